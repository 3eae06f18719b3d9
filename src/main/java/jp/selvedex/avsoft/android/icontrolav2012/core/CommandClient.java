/*
 * Client side of the device link. Commands reach transmit either directly or through enqueue,
 * which feeds a CommandThread2 looper. In normal mode transmit sends over the ClientConnection
 * and, on a dropped link, tries reconnecting up to five times. In remote mode it hands commands to
 * the local CommandThread instead. Incoming lines and values go to a MessageRouter
 * (ResponseParser, or AltResponseParser for version other than 1), which posts them to the main
 * thread. The connected, authFailed and wifiFailed flags feed getStatus.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

import jp.selvedex.avsoft.android.device.DeviceInfo;
import jp.selvedex.avsoft.android.server.ClientConnection;
import jp.selvedex.avsoft.android.server.ConnectionInfo;
import jp.selvedex.avsoft.android.server.ConnectionListener;
import jp.selvedex.avsoft.android.server.InfoEvent;
import jp.selvedex.avsoft.android.server.InfoListener;
import jp.selvedex.avsoft.android.server.StatusNotifier;

public final class CommandClient implements ConnectionListener, InfoListener,
		ValueCallback {
	private boolean linkUp;
	/**
	 * Built by connect; deviceInfo stays null when Wi-Fi was off, and every send path checks for
	 * that.
	 */
	public ConnectionState state;
	DeviceInfo device = null;

	private CommandThread cmdThread;

	private boolean connected;

	private boolean authFailed;

	private boolean wifiFailed;

	private int statusCode = -1;
	private Message pendingMsg = null;
	private StatusListener statusListener = null;

	/**
	 * Holds commands enqueued before the transmitter's handler exists; set to null once
	 * CommandThread2 takes them over.
	 */
	List pendingCmds;

	Handler cmdHandler;

	HandlerThread cmdLooperThread;

	private MessageRouter router;

	public CommandClient() {
		pendingCmds = new LinkedList();

		connected = false;
		authFailed = false;
		wifiFailed = false;
		statusListener = null;

		router = new ResponseParser();
	}

	public static void clearState() {
	}

	/**
	 * Reconnects before sending: drops the current link, then tries connect up to five times. If
	 * every try fails it sets authFailed, raises the keep-alive flag on DeviceController and
	 * reports the error. If connecting works but the send fails, it sets wifiFailed instead and
	 * disconnects.
	 */
	private void sendCommand(String cmd) {
		// Without a connection object there is nothing to reconnect, so only the error message is
		// sent.
		if ((state != null) && (state.deviceInfo != null)) {
			disconnect();
			connected = false;
			if ((device == null) || (state == null) || (state.deviceInfo == null)) {
				connected = false;
			} else {
				// reconnect, trying up to five times
				for (int i = 0; i < 5; i++) {
					connected = state.deviceInfo.connect(device.ipAddress, device.tcpPort
							.intValue());
					if (connected) {
						break;
					}
				}
			}
			if (!connected) {
				authFailed = true;
				DeviceController.getInstance();
				DeviceController.setKeepAlive(true);
				notifyStatus();
				notifyConnectError();
			} else {
				linkUp = state.deviceInfo.send(cmd);
				if (!linkUp) {
					wifiFailed = true;
					disconnect();
					notifyStatus();
					notifyConnectError();
				} else {
					wifiFailed = false;
				}
			}
		} else {
			notifyConnectError();
		}
	}

	private void notifyStatus() {
		if (this.statusListener != null) {
			this.statusListener.onStatus(this.statusCode);
		}
	}

	/**
	 * Returns false and leaves deviceInfo null when Wi-Fi is disabled. The Wi-Fi MAC address goes
	 * into the ClientConnection, and both status sources report back to this object through
	 * onInfo.
	 */
	public final boolean connect(int version, WifiManager wifiManager) {
		this.state = new ConnectionState();
		this.state.wifiManager = wifiManager;
		state.systemInfo = new StatusNotifier();
		state.sourceInfo = new jp.selvedex.avsoft.android.server.MessageListener();
		if (state.wifiManager.isWifiEnabled()) {
			WifiInfo wifiInfo = state.wifiManager.getConnectionInfo();
			state.deviceInfo = new ClientConnection(state.systemInfo, state.sourceInfo,
					wifiInfo.getMacAddress(), "AndroidClient");
			// Version 1 keeps the ResponseParser chosen in the constructor.
			if (1 != version) {
				router = new AltResponseParser();
			}
			state.systemInfo.setListener(this);
			state.sourceInfo.setListener(this);
			return true;
		}
		return false;
	}

	/**
	 * Sends once with no reconnect and no flag changes; false when connect never built a
	 * connection.
	 */
	public final boolean sendRaw(String cmd) {
		if ((state != null) && (state.deviceInfo != null)) {
			return state.deviceInfo.send(cmd);
		}
		return false;
	}

	/**
	 * Clears both failure flags before a single connect attempt; the device is kept so sendCommand
	 * can reconnect to it later.
	 */
	public final boolean connectDevice(DeviceInfo device) {
		boolean result = false;
		this.authFailed = false;
		this.wifiFailed = false;
		this.device = device;

		if ((state != null) && (state.deviceInfo != null)) {
			result = state.deviceInfo.connect(this.device.ipAddress,
					this.device.tcpPort.intValue());
		}
		this.connected = result;
		return result;
	}

	/**
	 * Stops both worker threads and disconnects; status callbacks stop because the listener is
	 * dropped.
	 */
	public final void shutdown() {
		if (this.cmdThread != null) {
			this.cmdThread.stopLooper();
		}
		if (this.cmdLooperThread != null) {
			this.cmdLooperThread.quit();
		}
		disconnect();
		statusListener = null;
	}

	/**
	 * The transmitter thread is created on first use, and the lock on it is shared with
	 * CommandThread2.onLooperPrepared. Because the handler is set and the queue handed over inside
	 * that lock, each command is either queued before the handover or sent through the handler,
	 * never lost in between.
	 */
	public final void enqueue(String cmd) {
		if (this.cmdLooperThread == null) {
			this.cmdLooperThread = new CommandThread2(this, "CommandTransmitter");
			this.cmdLooperThread.start();
		}
		synchronized (this.cmdLooperThread) {
			if (cmdHandler != null) {
				Handler handler = this.cmdHandler;
				Message msg = handler.obtainMessage(0, cmd);
				handler.sendMessage(msg);
			} else {
				// the transmitter thread is not ready yet, keep the command for later
				if (this.pendingCmds != null) {
					this.pendingCmds.add(cmd);
				}
			}
		}
	}

	/**
	 * Fills page-dependent settings for profiles 0, 1 and 2; any other value only records
	 * pageCount. Only profile 0 sets a fourth zone code and only profile 2 sets pageSize (152).
	 * Nothing happens if the command thread or its state does not exist yet.
	 */
	public final void applyProfile(int pageCount) {
		if (cmdThread != null) {
			if (cmdThread.state != null) {
				Settings state = cmdThread.state;
				state.pageCount = pageCount;
				switch (state.pageCount) {
				case 0:
					state.bits = "111111112111111112111000000000";
					state.zoneCodes[0] = "1110112000101202020111121100000001100010000011000000000000000000";
					state.zoneCodes[1] = "0110112000100202020000000000000001000010000011000000000000000000";
					state.zoneCodes[2] = "0110112000100202020000000000000001000010000011000000000000000000";
					state.zoneCodes[3] = "0000102000100002000111110100000000000000000000000000000000000000";
					state.presets[0] = "000000000001000000000000000000";
					state.presets[1] = "40721450612210111000009211111000011400001";
					break;
				case 1:
					state.bits = "111001112101100012111000000000";
					state.zoneCodes[0] = "0110112000100002020111111100000001000010000011000000000000000000";
					state.zoneCodes[1] = "0110112000100002020000000000000001000010000011000000000000000000";
					state.zoneCodes[2] = "0110112000100002000000000000000001000000000000000000000000000000";
					state.presets[0] = "000000000001000000000000000000";
					state.presets[1] = "40721450612210111000009211111000000000000";
					break;
				case 2:
					state.bits = "110000001100100011000000000000";
					state.pageSize = 152;
					state.zoneCodes[0] = "0110112000000002020111111100000001000010000011000000000000000000";
					state.zoneCodes[1] = "0110112000000002020000000000000001000010000011000000000000000000";
					state.presets[0] = "000000000001000000000000000000";
					state.presets[1] = "40721450612210111000000000000000000000000";
					break;
				default:
					break;
				}

			}
		}
	}

	public final void startCmdThread() {
		if (this.cmdThread == null) {
			this.cmdThread = new CommandThread("cmd_thread");
			this.cmdThread.start();
			// The listener is set after start, so the thread may already be running when it gets
			// this callback.
			this.cmdThread.setListener(this);
		}
	}

	/**
	 * Runs on the CommandThread2 looper when reached through enqueue.
	 */
	public final void transmit(String cmd) {
		// Drops a command silently when it is empty, when DeviceController's multiZone or
		// keepAlive flag is set, or when the text is "wrong" in any case.
		if (cmd.length() <= 0) {
			return;
		}
		DeviceController.getInstance();
		if (DeviceController.multiZone) {
			return;
		}
		DeviceController.getInstance();
		if (DeviceController.keepAlive) {
			return;
		}
		if (cmd.equalsIgnoreCase("wrong")) {
			return;
		}
		Log.v("pioneer", "SEND '" + cmd + "'");
		boolean demo = DeviceController.getInstance().isRemoteMode();
		if (demo == false) {
			if (state == null || state.deviceInfo == null) {
				notifyConnectError();
				return;
			}
			// A link that has already dropped goes straight to the reconnect path.
			linkUp = state.deviceInfo.isConnected();
			if (!linkUp) {
				this.sendCommand(cmd);
				return;
			}
			boolean wifi = state.wifiManager.isWifiEnabled();
			if (!wifi) {
				wifiFailed = true;
				notifyStatus();
				notifyConnectError();
				return;
			}

			// A failed send on a link that looked connected is retried once through sendCommand's
			// reconnect.
			linkUp = state.deviceInfo.send(cmd);
			if (!linkUp) {
				wifiFailed = true;
				sendCommand(cmd);
				return;
			}

			wifiFailed = false;
		} else if (this.cmdThread != null && this.cmdThread.handler != null) {
			// in demo mode the command goes to the local command thread
			pendingMsg = cmdThread.handler.obtainMessage(0, cmd);
			cmdThread.handler.sendMessage(pendingMsg);
		}
	}

	public final void disconnect() {
		this.connected = false;
		if ((this.state != null) && (this.state.deviceInfo != null)
				&& (this.state.deviceInfo.isConnected())) {
			this.state.deviceInfo.disconnect();
		}
	}

	public final boolean isLinkUp() {
		if (this.state != null && this.state.deviceInfo != null) {
			return this.state.deviceInfo.isConnected();
		}
		return false;
	}

	/**
	 * The first matching check wins: connected is 0, then Wi-Fi failure 3, then auth failure 2,
	 * otherwise 1. With both failure flags set the result is 3.
	 */
	public final int getStatus() {
		if (this.connected) {
			return 0;
		}
		if (wifiFailed) {
			return 3;
		}
		if (authFailed) {
			return 2;
		}
		return 1;
	}

	public final void notifyConnectError() {
		if (router != null) {
			// Message id 36 with the text "connect error", delivered on the main thread through
			// the router.
			router.sendToHandler(36, "connect error");
		}
	}

	@Override
	public final void onUpdate() {
	}

	/**
	 * Values from ValueCallback keep their id and object and are posted to the router's listener.
	 */
	@Override
	public final void onValue(int msgID, Object obj) {
		if (router != null) {
			router.sendToHandler(msgID, obj);
		}
	}

	@Override
	public final void onInfo(InfoEvent infoEvent) {
		// Incoming data is ignored completely in remote mode.
		boolean demo = DeviceController.getInstance().isRemoteMode();
		if (demo == true) {
			Log.v("pioneer", "CommuBase.RxEvent: on demo mode");
			return;
		}
		ConnectionInfo cinfo = infoEvent.info;

		switch (cinfo.state.intValue()) {
		case 0:
			String text = cinfo.deviceName;
			// Keeps the text before the first CRLF: "ABC\r\nDEF" becomes "ABC". A CRLF at position
			// 0 is not cut, because pos must be above 0.
			int pos = text.indexOf("\r\n");
			if (pos > 0) {
				text = text.substring(0, pos);
			}
			Log.v("pioneer", "RECV '" + text + "'");
			if (router != null) {
				// In the base MessageRouter onLine does nothing; line parsing happens in its
				// subclasses.
				router.onLine(text);
			}
			break;
		}
	}

	public final ConnectionInfo getStatusInfo() {
		if (this.state != null && this.state.deviceInfo != null) {
			return this.state.deviceInfo.getInfo();
		}
		return null;
	}

	public final void setListener(MessageListener listener) {
		if (router != null) {
			router.setListener(listener);
		}
	}

	/**
	 * The code is passed back unchanged on every onStatus call made after a connection failure.
	 */
	public final void setStatusListener(StatusListener listener, int code) {
		this.statusListener = listener;
		this.statusCode = code;
	}
}
