/*
 * Manages one TCP client link to a device. connect opens the socket with a 500 ms timeout, reports
 * the link through the StatusNotifier, starts a MessageReceiver thread on the same socket, then
 * sends a CON greeting made of the device id and type. send turns a command into text ended by a
 * carriage return or into a binary frame, and writes it with bounded retries. disconnect stops the
 * receiver before closing the socket.
 */
package jp.selvedex.avsoft.android.server;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

public final class ClientConnection {
	StatusNotifier listener;
	MessageListener eventSink;
	PacketEncoder encoder;
	PacketEncoder secondaryEncoder;
	Socket socket = null;
	ConnectionInfo info;
	public MessageReceiver worker;
	boolean binaryMode = false;

	public ClientConnection(StatusNotifier listener, MessageListener eventSink, String deviceId, String deviceType) {
		this.listener = listener;
		this.eventSink = eventSink;
		this.info = new ConnectionInfo();
		this.info.deviceId = deviceId;
		this.info.deviceType = deviceType;
		this.encoder = null;
		this.secondaryEncoder = null;
	}
	/**
	 * Must be synchronized because wait needs this object's monitor; an interrupt just ends the
	 * delay early.
	 */
	private synchronized void pause(long msec) {
		try {
			wait(msec);
		} catch (InterruptedException e) {
			/*empty*/
		}
	}
	public final void disconnect() {
		if (this.socket != null && this.socket.isConnected()) {
			try {
				// The receiver is told to stop before its socket closes; socket is nulled only if
				// both succeed, so a failed close leaves the old socket in place.
				this.worker.terminate();
				this.socket.close();
				this.socket = null;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public final boolean send(String opcode) {
		byte[] buffer;
		try {
			if (binaryMode) {
				if (this.encoder == null) {
					byte[] commandArray = opcode.getBytes("UTF8");
					int orgLen = commandArray.length;
					// The payload is capped at 256, so a 300-byte command sends 256 bytes in a
					// 262-byte frame: 4 header bytes, the data, 0x01 and a check byte.
					int dataLen = (orgLen > 256) ? 256: orgLen;
					buffer = new byte[dataLen + 6];
					int i = 0;
					//start char
					buffer[i++] = 0x02;
					buffer[i++] = (byte) 0x82;
					buffer[i++] = (byte) ((dataLen >> 8) & 0xFF);// MSB first
					buffer[i++] = (byte) (dataLen & 0xFF);
					for (int j = 0; j < dataLen; ++ j) {
						buffer[i++] = commandArray[j];
					}
					buffer[i++] = (byte) (0x01);
					// The check byte is the XOR of every byte before it, header included, since
					// buffer[i] starts at zero; the length is big-endian, so 5 data bytes give
					// 0x00, 0x05.
					for (int j = 0; j < i; ++ j) {
						buffer[i] ^= buffer[j];
					}
				} else {
					buffer = this.encoder.getSendBytes();
				}
			} else {
				// Text mode sends UTF-8 plus a carriage return, e.g. PWR becomes P, W, R, 0x0D.
				buffer = new StringBuilder(String.valueOf(opcode)).append("\r").toString().getBytes("UTF8");
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			buffer = null;
		}
		//send
		if (this.socket != null && this.socket.isConnected()) {
			// A write is tried up to 10 times, 20 ms apart, and the tenth failure returns false; a
			// null or unconnected socket returns false without trying.
			int retries = 0;
			boolean sent;
			do {
				try {
					this.socket.getOutputStream().write(buffer);
					sent = true;
				} catch (IOException e) {
					pause(20L);
					++ retries;
					if (retries == 10) {
						return false;
					}
					sent = false;
				}
			} while (!sent);
			return true;
		}
		return false;
	}

	public final boolean connect(String address, int port) {
		InetSocketAddress socketAddress = new InetSocketAddress(address, port);
		try {
			this.socket = new Socket();
			this.socket.connect(socketAddress, 500);

			if (this.socket != null) {
				this.info.address = this.socket.getInetAddress().toString();
				this.info.port = this.socket.getPort();
				this.info.connected = true;
				if (this.listener != null) {
					this.listener.fireStatus(this.info);
				}
				this.worker = new MessageReceiver(this, this.socket, this.listener, this.eventSink, this.secondaryEncoder);
				this.worker.setName("PClientThread");
				this.worker.start();
				pause(1000L);
				StringBuilder conCommand = new StringBuilder("CON ");
				conCommand.append(this.info.deviceId);
				conCommand.append(" ");
				conCommand.append(this.info.deviceType);
				this.send(conCommand.toString());
				return true;

			} else {
				return false;
			}

		} catch (SocketTimeoutException e) {
			System.out.println("SocketTimeout");
			return false;
		} catch (Exception e) {
			return false;
		}
	}
	public final ConnectionInfo getInfo() {
		return this.info;
	}
	public final boolean isConnected() {
		if (this.socket != null) {
			return this.socket.isConnected();
		}
		return false;
	}
}
