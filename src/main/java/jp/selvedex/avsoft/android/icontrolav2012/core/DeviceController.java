/*
 * Keeps one shared controller that finds receivers on the network, reads their description XML,
 * and queues text commands on two command links: a main link and a sub link. Most public methods
 * build one command string and enqueue it on mainLink. The sendRu* family uses subLink instead,
 * and when it is absent falls back to pollIfIdle. Per-link status fields are written by
 * connectLink, disconnectLink, refreshStatus and resetRangeState, and computeState reads them to
 * produce one error code. getInstance builds the controller lazily, and disconnectAll tears it
 * down and clears the static reference, so the next getInstance starts from a fresh object.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import jp.selvedex.avsoft.android.device.DeviceInfo;
import jp.selvedex.avsoft.android.device.DeviceFinder;
import jp.selvedex.avsoft.android.server.ConnectionInfo;

public final class DeviceController {

	/**
	 * Created on demand by getInstance and set back to null by disconnectAll.
	 */
	private static DeviceController instance = null;
	/**
	 * Written by setMultiZone; setting it to true also disconnects both links.
	 */
	public static boolean multiZone = false;
	/**
	 * Written through setKeepAlive; being static and public, it is shared process-wide rather than
	 * per instance.
	 */
	public static boolean keepAlive = false;
	/**
	 * When true, isExpired returns true at once without reading the clock.
	 */
	public static boolean unlocked = false;
	/**
	 * isKnownModel compares against these entries with exact, case-sensitive equality, so a name
	 * differing only in case or spacing is not recognised.
	 */
	private static final String[] supportedModels = {
		"SC-37/UXJCB", "SC-LX83/SYXJ5", "SC-LX83/DLPWXJ", "SC-LX83/FXJ", "SC-LX83/AXJ5", "SC-LX83/JXJ", "SC-35/UXJCB", "SC-1525/CUXJ",
		"SC-LX73/SYXJ5", "SC-LX73/DLPWXJ", "SC-LX73/FXJ", "SC-LX73/AXJ5", "SC-LX73/JXJ",
		"VSX-33/UXJCB", "VSX-1325/CUXJ", "VSX-LX53/SYXJ5", "VSX-2020/SYXJ5", "VSX-LX53/DLPWXJ", "VSX-LX53/FXJ", "VSX-LX53/AXJ5", "VSA-LX53/JXJ",
		"VSX-32/UXJCB", "VSX-1125/CUXJ", "VSX-1120/UXJCB",
		"VSX-31/UXCNCB", "VSX-1025/CUXCN", "VSX-1020/UXCNCB", "VSX-1020/SYXCN5", "VSX-1025/SYXCN5", "VSX-1020/FLXCN", "VSA-1020/JXCN",
		"VSX-30/UXCNCB", "VSX-925/CUXCN", "VSX-920/SYXCN5", "VSX-920/FLXCN", "VSX-920/AXCN5", "VSA-920/JXCN",
	};

	/**
	 * A new thread is created on every startListUpdate; disconnectAll sets its connected flag.
	 */
	private DeviceSearchThread updateThread = null;
	VoidCallback listener;
	/**
	 * Set only by refreshStatus: 114 or 108 for the main link, 214 or 208 for the sub link, chosen
	 * by link status 3 or 2; any other status leaves it unchanged.
	 */
	public int connectionState = 0;

	/**
	 * The main* group is read together by computeState when connectionID is 1. resetRangeState(1)
	 * resets slot, index and code to -1, while disconnectLink and refreshStatus set index to 0.
	 */
	public boolean mainReady = false;
	public int mainType = -1;

	public int mainSlot = -1;
	public int mainIndex = -1;
	public int mainCode = -1;
	public boolean mainFlag = false;

	/**
	 * The sub* group mirrors the main* group for connectionID 0 and resetRangeState(0).
	 */
	public boolean subReady = false;
	public int subType = -1;
	public int subSlot = -1;
	public int subIndex = -1;
	public int subCode = -1;
	public boolean subFlag = false;

	/**
	 * Updated by connectLink (from the connect result), updateWifiState and refreshStatus; while
	 * false, computeState skips its detailed checks and reports 1.
	 */
	private boolean wifiOn = true;
	/**
	 * mainLink is created in the constructor, so main-link commands can be queued before
	 * connectLink. subLink stays null until connectLink is called with id 0 or 2.
	 */
	CommandClient mainLink = null;
	CommandClient subLink = null;
	/**
	 * Holds the DeviceFinder once startSearch has created one; disconnectAll stops the search
	 * through it.
	 */
	ConnectionState session = null;

	private Thread connectionThread = null;
	/**
	 * Bound to the main looper in the constructor; sendUpdateMessage posts to it.
	 */
	UiHandler connectionHandler;
	/**
	 * postResult and postCallback do nothing while this is null.
	 */
	Handler uiHandler = null;
	Handler mainHandler = null;
	/**
	 * connectLink registers this relay on each link it sets up, with id 1 for the main link and 0
	 * for the sub link.
	 */
	protected StatusListener callback = new CommandRelay(this);
	/**
	 * When true, computeState always yields 0, pollIfIdle stays silent, and setLevelIfEnabled and
	 * closeTimer are allowed to act.
	 */
	private boolean remoteMode = false;
	/**
	 * Replaced by refreshDeviceList and reset to null by startListUpdate.
	 */
	public ArrayList deviceList;

	/**
	 * デバイスの情報を記述した XML データの取得を試みます。
	 *
	 * @param ipAddress
	 *        IP アドレス
	 * @param kind
	 *        0 はポート 80、1 はポート 8080、それ以外はポート 38400 から取得
	 * @return 読み込んだテキスト 失敗すれば空文字列
	 */
	static String fetchDescription(String ipAddress, int kind) {

		// Starts empty, so a bad URL, a failed connect or a timeout all return "" rather than
		// null. A read that fails partway returns the lines already read, each followed by "\n".
		String bufferString = "";
		String urlString = null;
		// URLを作成する
		if (kind == 0) {
			urlString = "http://" + ipAddress + ":80/BasicDevice.xml";
		} else if (kind == 1) {
			urlString = "http://" + ipAddress + ":8080/description.xml";
		} else {
			urlString = "http://" + ipAddress + ":38400/description.xml";
		}

		URL url = null;
		// URLオブジェクトを作成
		try {
			// On MalformedURLException only a log line is written; url stays null and the
			// connection block is skipped.
			url = new URL(urlString);
		} catch (MalformedURLException e) {
			Log.d("getXML", "MalformedURLException");
		}

		// 接続
		if (url != null) {
			HttpURLConnection con = null;
			InputStreamReader reader = null;
			try {
				con = (HttpURLConnection) url.openConnection();
				// Each limit is 20 seconds: one for connecting and one for each blocking read, so
				// a silent host can hold the calling thread for a long time.
				con.setConnectTimeout(20 * 1000);
				con.setReadTimeout(20 * 1000);
				reader = new InputStreamReader(con.getInputStream());
				BufferedReader bufferReader = new BufferedReader(reader);

				for (;;) {
					String oneLine = bufferReader.readLine();
					if (oneLine == null) {
						break;
					}
					bufferString += oneLine + "\n";
				}
			} catch (IOException e) {
				Log.d("getXML", "IOException");
			} finally {
				// Closing the reader closes the connection's input stream, and disconnect runs
				// even when the read failed.
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException e) {
						Log.d("getXML", "IOException");
					}
				}
				if (con != null) {
					con.disconnect();
				}
			}
		}
		return bufferString;
	}

	/**
	 * 機器の検索を開始します。検索オブジェクトがなければ作成します。
	 *
	 * @return 検索オブジェクトの準備に失敗すれば false
	 */
	static boolean startSearch(DeviceController controller) {
		// An existing finder is reused to run the search again.
		if (controller.session != null && controller.session.settings != null) {
			controller.session.settings.search();
		} else {
			DeviceFinder settings = new DeviceFinder();
			// session is replaced before open() is tried. If open fails, session is left non-null
			// with settings null, so the next call takes this branch again and builds another
			// finder.
			controller.session = new ConnectionState();
			if (!settings.open()) {
				return false;
			}
			controller.session.settings = settings;
			settings.search();
		}
		return true;
	}

	/**
	 * Posts a message with what = 0 to connectionHandler, so it is handled on the main looper
	 * rather than on the caller's thread; does nothing if the handler is null.
	 */
	static void sendUpdateMessage(DeviceController controller) {
		if (controller.connectionHandler != null) {
			Message message = controller.connectionHandler.obtainMessage(0);
			controller.connectionHandler.sendMessage(message);
		}
	}

	/**
	 * 検索結果を機器リストに取り込みます。
	 *
	 * @return 機器が 1 台以上あれば true
	 */
	static boolean refreshDeviceList(DeviceController controller) {
		// Starts true; only the empty-list case and the no-finder case clear it.
		boolean found = true;
		if (controller.session != null && controller.session.settings != null) {
			// The list reference is fetched from the finder again on every call, replacing
			// whatever deviceList held before.
			controller.deviceList = controller.session.settings.getDeviceList();
			if (controller.deviceList.size() <= 0) {
				found = false;
			}
		} else {
			// With no finder, both link types are forced to 1. computeState then reports 2 for any
			// failed operation on either link.
			controller.mainType = 1;
			controller.subType = 1;
			found = false;
		}
		return found;
	}

	/**
	 * ARPテーブルからMACアドレスを取得します。
	 *
	 * @param ipAddress
	 *        IPアドレス
	 * @return MACアドレス 見つからなければnull
	 */
	public static String getMacAddress(String ipAddress) {
		// A null address returns null before the ARP file is opened.
		if (ipAddress == null) {
			return null;
		}
		BufferedReader reader = null;
		// Caps the scan at 100 lines, and the header line counts toward that limit.
		int count = 100;
		String macAddress = null;

		try {
			reader = new BufferedReader(new FileReader("/proc/net/arp"));
			String line;
			while ((line = reader.readLine()) != null && count > 0) {
				// Columns are split on runs of spaces, so column 0 is the IP address and column 3
				// the hardware address.
				String[] splitText = line.split(" +");
				// split する 4つあれば
				if ((splitText != null) && (splitText.length >= 4)) {
					String iPAddr = splitText[0];
					if (ipAddress.equals(iPAddr)) {
						// MACアドレスの検査
						String mac = splitText[3];
						// matches() tests the whole string, so the value must be exactly 17
						// characters with a colon at every third position. The loop breaks on the
						// first IP match even when this check fails, and null is then returned.
						if (mac.matches("..:..:..:..:..:..")) {
							macAddress = mac;
						}
						break;
					}
				}
				count--;
			}
		} catch (Exception e) {
			// Any exception, such as an unreadable file, is only printed; the method still returns
			// whatever macAddress holds.
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return macAddress;
	}

	public static void setKeepAlive(boolean enabled){
		keepAlive = enabled;
	}

	/**
	 *
	 * @return boolean unlocked が立っているか、2012/7/1 を過ぎていれば true
	 */
	public static boolean isExpired() {

		// Defaults to true, so unlocked returns true without the date check.
		boolean result = true;
		if (!unlocked) {
			Date target = Calendar.getInstance().getTime();

			Calendar lastDay = Calendar.getInstance();
			// clear() zeroes the time fields, so the boundary falls at local midnight.
			// Calendar.set takes a zero-based month, and after() is strict, so the exact boundary
			// instant still counts as not past.
			lastDay.clear();
			lastDay.set(2012, 6, 1);
			// 2012/7/1 をすぎていなければ false
			result = target.after(lastDay.getTime());
		}
		return result;
	}

	private DeviceController() {
		// Created before any connect so that main-link commands have somewhere to queue.
		mainLink = new CommandClient();
		connectionHandler = new UiHandler(this, Looper.getMainLooper());
		// The looper thread is given this controller and started for every new instance, including
		// instances created after disconnectAll.
		connectionThread = new LooperThread(this, "ConnectionThread");
		connectionThread.start();
		mainHandler = new Handler(Looper.getMainLooper());
	}

	public static DeviceController getInstance() {
		// Builds a controller on the first call, and again on the first call after disconnectAll.
		if (instance == null) {
			instance = new DeviceController();
		}
		return instance;
	}

	/**
	 * 36 文字の識別子の末尾 12 文字をコロン区切りの MAC アドレス表記に変換します。
	 * @param address 入力アドレス
	 * @return 変換後MACアドレス 長さが合わなければ空文字列
	 */
	public static String formatMac(String address) {
		// For a 36-character value, keeps the last 12 characters, from index 24 to the end.
		// address must not be null.
		final int baseOfBf = 24;
		final int dataLength = 36;

		if (address.length() == dataLength) {
			// 後方に MAC アドレスが含まれている物をすべてコロンを入れる
			StringBuffer macAddress = new StringBuffer(address.substring(baseOfBf));
			// Inserts at 2, 5, 8, 11 and 14; each insert shifts later characters right by one,
			// hence the step of 3. For example "0123456789ab" becomes "01:23:45:67:89:AB" after
			// toUpperCase.
			for (int i = 0; i < 5; i++) {
				macAddress.insert(2 + 3 * i, ":");
			}
			return macAddress.toString().toUpperCase();
		}
		return "";
	}

	public static boolean isKnownModel(String modelName) {
		// null or empty input returns false without scanning the list.
		if (modelName != null && !"".equals(modelName)) {
			for (int i = 0; i < supportedModels.length; i++) {
				if (modelName.equals(supportedModels[i])) {
					return true;
				}
			}
		}
		return false;
	}

	public static boolean hasBfSerial(String serialno) {
		// Accepts only a 36-character value whose characters 16–17 are "BF" in any case; any other
		// length, or null, gives false.
		final int baseBf = 16;
		final int endBf = 18;
		final int dataLength = 36;
		if (serialno != null && serialno.length() == dataLength) {
			return "BF".equalsIgnoreCase(serialno.substring(baseBf, endBf));
		}
		return false;
	}

	static String parseModelName(String xml) {
		// Uses the first opening tag and the first closing tag; 11 is the length of "<modelName>".
		int start = xml.indexOf("<modelName>");
		int end = xml.indexOf("</modelName>");
		String modelName;
		// start > 0 means a tag at index 0 is treated as absent. Example:
		// "x<modelName>AB</modelName>" gives start 1, then 12 after the shift, end 14, result
		// "AB". An empty element gives "".
		if (start > 0 && end >= start + 11) {
			start += 11;
			modelName = xml.substring(start, end);
		} else {
			modelName = "";
		}
		return modelName;
	}

	static String parseFriendlyName(String xml) {
		// Same scheme as parseModelName; 14 is the length of "<friendlyName>".
		int start = xml.indexOf("<friendlyName>");
		int end = xml.indexOf("</friendlyName>");
		String friendlyName;
		if (start > 0 && end >= start + 14) {
			start += 14;
			// fromHtml decodes character entities such as "&amp;" in the name; this is the only
			// parser that does so.
			friendlyName = Html.fromHtml(xml.substring(start, end)).toString();
		} else {
			friendlyName = "";
		}
		return friendlyName;
	}

	static String parseUdn(String xml) {
		// 5 is the length of "<UDN>"; start > 0 and the end check work as in parseModelName.
		int start = xml.indexOf("<UDN>");
		int end = xml.indexOf("</UDN>");
		String udn;
		if (start > 0 && end >= start + 5) {
			start += 5;
			udn = xml.substring(start, end);
			// "uuid:" の接頭辞を取り除く
			int uuidIndex = udn.indexOf("uuid:");
			if (uuidIndex >= 0 && uuidIndex + 5 < udn.length()) {
				uuidIndex += 5;
				udn = udn.substring(uuidIndex);
			}
		} else {
			udn = "";
		}
		return udn;
	}

	static String parseRemoteReady(String xml) {
		String value = "";
		// The opening tag is matched without its ">", so attributes are allowed. The value is the
		// text after the first ">" up to the closing tag. Example:
		// "<av:X_ipRemoteReady>1</av:X_ipRemoteReady>" gives "1".
		int start = xml.indexOf("<av:X_ipRemoteReady");
		int end = xml.indexOf("</av:X_ipRemoteReady>");
		if (start > 0 && end > start) {
			String element = xml.substring(start, end);
			int tagEnd = element.indexOf(">");
			if (tagEnd > 0) {
				value = element.substring(tagEnd + 1);
			}
		}
		return value;
	}

	public final void sendRgbCommand(String string, int page) {
		// Appends to the caller's prefix; page 3 adds "1RGB03". Pages of 100 or more add three or
		// more digits.
		string += String.format("1RGB%02d", page);
		if (mainLink != null) {
			mainLink.enqueue(string);
		}
	}


	public final void postResult(DeviceInfo info, int position, BooleanCallback result) {
		// Runs ZoneUpdateTask on the thread of uiHandler.
		if (uiHandler != null) {
			uiHandler.post(new ZoneUpdateTask(this, position, info, result));
		}
	}

	public final void postCallback(String message, int code, StringsCallback delegated) {
		if (uiHandler != null) {
			// Runs InfoParseTask on the thread of uiHandler; dropped while uiHandler is null.
			uiHandler.post(new InfoParseTask(this, code, message, delegated));
		}
	}

	public final void setListener(VoidCallback newListener) {
		this.listener = newListener;
	}


	public final void forwardEvent(MessageListener listener) {
		// The listener goes only to links that exist now. A subLink built later by connectLink is
		// a new object and does not get it.
		if (mainLink != null) {
			mainLink.setListener(listener);
		}
		if (subLink != null) {
			subLink.setListener(listener);
		}
	}


	public final void setRemoteMode(boolean isRemote) {
		remoteMode = isRemote;
		// Turning remote mode on starts the main link's command thread. Turning it off calls the
		// static CommandClient.clearState, but only when a main link exists.
		if (isRemote) {
			if (mainLink != null) {
				mainLink.startCmdThread();
			}
		} else if (mainLink != null) {
			CommandClient.clearState();
		}
	}

	public final void sendPowerByZone(boolean on, int zone) {
		// Zones 1–4 pick the command pair; any other zone is ignored silently.
		switch (zone) {
		case 1:
			if (mainLink != null) {
				mainLink.enqueue(on ? "PO" : "PF");
			}
			break;
		case 2:
			if (mainLink != null) {
				mainLink.enqueue(on ? "APO" : "APF");
			}
			break;
		case 3:
			if (mainLink != null) {
				mainLink.enqueue(on ? "BPO" : "BPF");
			}
			break;
		case 4:
			if (mainLink != null) {
				mainLink.enqueue(on ? "ZEO" : "ZEF");
			}
			break;
		default:
			break;
		}


	}


	public final boolean connectLink(int linkId, WifiManager wifi) {

		boolean setupMainLink = false;
		boolean success = false;
		boolean setupSubLink = false;
		// Id 0 always builds a fresh sub link on channel 0, replacing the old reference.
		if (linkId == 0) {
			// リンクセットアップ
			subLink = new CommandClient();
			success = subLink.connect(0, wifi);
			setupSubLink = true;
		} else if (1 == linkId) {
			// Id 1 reuses the existing main link when there is one, connecting it on channel 1.
			if (mainLink != null) {
				success = mainLink.connect(1, wifi);
				setupMainLink = true;
			} else {
				mainLink = new CommandClient();
				success = mainLink.connect(1, wifi);
				setupMainLink = true;
			}
		} else if (2 == linkId) {
			// Id 2 connects both links. success is overwritten by the main link's result, so only
			// that result is returned and stored.
			subLink = new CommandClient();
			success = subLink.connect(0, wifi);
			setupMainLink = true;
			setupSubLink = true;
			if (mainLink != null) {
				success = mainLink.connect(1, wifi);
			} else {
				mainLink = new CommandClient();
				success = mainLink.connect(1, wifi);
			}
		}
		// ステータス通知先を設定
		if (setupMainLink) {
			mainLink.setStatusListener(callback, 1);
		}
		if (setupSubLink) {
			this.subLink.setStatusListener(callback, 0);
		}
		// wifiOn follows the latest connect result here, not the radio state.
		wifiOn = success;
		return success;
	}

	public final boolean updateWifiState(WifiManager wifi) {
		// A null manager counts as Wi-Fi off.
		boolean active = false;
		if (wifi != null) {
			active = wifi.isWifiEnabled();
		}
		wifiOn = active;
		return active;
	}

	public final void disconnectLink(int linkId) {

		// 0 selects the sub link and any other value the main link. The index becomes 0 even when
		// no link exists, which makes computeState report 4 once code and slot are non-zero.
		if (linkId == 0) {
			if (subLink != null) {
				subLink.disconnect();
			}
			subIndex = 0;
		} else {
			if (mainLink != null) {
				mainLink.disconnect();
			}
			mainIndex = 0;
		}
	}

	/**
	 * Every sendRu* method queues one fixed frame on the sub link. Without a sub link nothing is
	 * queued, and pollIfIdle reports a connect error through the main link unless remote mode is
	 * on.
	 */
	public final void sendRuAfb9() {
		if (subLink != null) {
			subLink.enqueue("/A181AFB9/RU");
		} else {
			pollIfIdle();
		}
	}

	public final void sendRuAfb0() {
		if (subLink != null) {
			subLink.enqueue("/A181AFB0/RU");
		} else {
			pollIfIdle();
		}
	}

	public final void sendRuAff4() {
		if (subLink != null) {
			subLink.enqueue("/A181AFF4/RU");
		} else {
			pollIfIdle();
		}
	}

	public final void sendRuAfbc() {
		if (subLink != null) {
			subLink.enqueue("/A181AFBC/RU");
		} else {
			pollIfIdle();
		}
	}

	public final void sendRuAfef() {
		if (subLink != null) {
			subLink.enqueue("/A181AFEF/RU");
		} else {
			pollIfIdle();
		}
	}

	public final void sendRuAfea() {
		if (subLink != null) {
			subLink.enqueue("/A181AFEA/RU");
		} else {
			pollIfIdle();
		}
	}

	public final void sendRuA184() {
		if (subLink != null) {
			subLink.enqueue("/A184FFFF/RU");
		} else {
			pollIfIdle();
		}
	}

	public final void sendRuA185() {
		if (subLink != null) {
			subLink.enqueue("/A185FFFF/RU");
		} else {
			pollIfIdle();
		}
	}

	public final void sendRuA187() {
		if (subLink != null) {
			subLink.enqueue("/A187FFFF/RU");
		} else {
			pollIfIdle();
		}
	}

	public final void sendRuA186() {
		if (subLink != null) {
			subLink.enqueue("/A186FFFF/RU");
		} else {
			pollIfIdle();
		}
	}

	public final void sendRuAf20() {
		if (subLink != null) {
			subLink.enqueue("/A181AF20/RU");
		} else {
			pollIfIdle();
		}
	}

	public final void sendRuAf3e() {
		if (subLink != null) {
			subLink.enqueue("/A181AF3E/RU");
		} else {
			pollIfIdle();
		}
	}

	public final void sendRuAf38() {
		if (subLink != null) {
			subLink.enqueue("/A181AF38/RU");
		} else {
			pollIfIdle();
		}
	}

	public final void sendRuAf3d() {
		if (subLink != null) {
			subLink.enqueue("/A181AF3D/RU");
		} else {
			pollIfIdle();
		}
	}

	public final void sendRuAf39() {
		if (subLink != null) {
			subLink.enqueue("/A181AF39/RU");
		} else {
			pollIfIdle();
		}
	}

	public final void sendRuAfe9() {
		if (subLink != null) {
			subLink.enqueue("/A181AFE9/RU");
		} else {
			pollIfIdle();
		}
	}

	public final void sendRuAf24() {
		if (subLink != null) {
			subLink.enqueue("/A181AF24/RU");
		} else {
			pollIfIdle();
		}
	}

	public final void sendRuAf3a() {
		if (subLink != null) {
			subLink.enqueue("/A181AF3A/RU");
		} else {
			pollIfIdle();
		}
	}

	public final void sendRuAf25() {
		if (subLink != null) {
			subLink.enqueue("/A181AF25/RU");
		} else {
			pollIfIdle();
		}
	}

	public final void sendRuAfb4() {
		if (subLink != null) {
			subLink.enqueue("/A181AFB4/RU");
		} else {
			pollIfIdle();
		}
	}

	/**
	 * サブリンクへ L/A181AFBC/RU を送信します。
	 */
	public final void sendRuAfbcLocal() {
		// The L-prefixed variants use the same sub-link-or-pollIfIdle fallback as the other
		// sendRu* methods.
		if (subLink != null) {
			subLink.enqueue("L/A181AFBC/RU");
		} else {
			pollIfIdle();
		}
	}

	public final void sendRuAf3eLocal() {
		if (subLink != null) {
			subLink.enqueue("L/A181AF3E/RU");
		} else {
			pollIfIdle();
		}
	}

	public final void sendRuAf38Local() {
		if (subLink != null) {
			subLink.enqueue("L/A181AF38/RU");
		} else {
			pollIfIdle();
		}
	}

	public final void sendRuAf3dLocal() {
		if (subLink != null) {
			subLink.enqueue("L/A181AF3D/RU");
		} else {
			pollIfIdle();
		}
	}

	public final void sendRuAfeaLocal() {
		if (subLink != null) {
			subLink.enqueue("L/A181AFEA/RU");
		} else {
			pollIfIdle();
		}
	}

	public final void sendRuAf39Local() {
		if (subLink != null) {
			subLink.enqueue("L/A181AF39/RU");
		} else {
			pollIfIdle();
		}
	}

	public final void sendRuAfe9Local() {
		if (subLink != null) {
			subLink.enqueue("L/A181AFE9/RU");
		} else {
			pollIfIdle();
		}
	}

	public final void sendRuAf24Local() {
		if (subLink != null) {
			subLink.enqueue("L/A181AF24/RU");
		} else {
			pollIfIdle();
		}
	}

	public final void sendRuAf3aLocal() {
		if (subLink != null) {
			subLink.enqueue("L/A181AF3A/RU");
		} else {
			pollIfIdle();
		}
	}

	public final void sendRuAf25Local() {
		if (subLink != null) {
			subLink.enqueue("L/A181AF25/RU");
		} else {
			pollIfIdle();
		}
	}

	/**
	 * リモートモードのときだけメインリンクへ値を渡します。
	 *
	 * @param quickCode 渡す値
	 */
	public final void setLevelIfEnabled(int quickCode) {
		// Ignored outside remote mode.
		if (remoteMode && mainLink != null) {
			mainLink.applyProfile(quickCode);
		}
	}

	/**
	 * リモートモードのときだけ CLOSETIMER を送信します。
	 */
	public final void closeTimer() {
		// As with setLevelIfEnabled, only remote mode with a main link sends this.
		if (remoteMode && mainLink != null) {
			mainLink.enqueue("CLOSETIMER");
		}
	}

	/**
	 * The fixed NW, SI and query strings below go to the main link and are dropped silently when
	 * mainLink is null.
	 */
	public final void sendCode31Nw() {
		if (mainLink != null) {
			mainLink.enqueue("31NW");
		}
	}

	public final void sendCode30Nw() {
		if (mainLink != null) {
			mainLink.enqueue("30NW");
		}
	}

	public final void sendCode10Nw() {
		if (mainLink != null) {
			mainLink.enqueue("10NW");
		}
	}

	public final void sendCode11Nw() {
		if (mainLink != null) {
			mainLink.enqueue("11NW");
		}
	}

	public final void sendCode12Nw() {
		if (mainLink != null) {
			mainLink.enqueue("12NW");
		}
	}

	public final void sendCode20Nw() {
		if (mainLink != null) {
			mainLink.enqueue("20NW");
		}
	}

	public final void sendCode13Nw() {
		if (mainLink != null) {
			mainLink.enqueue("13NW");
		}
	}

	public final void sendCode23Si() {
		if (mainLink != null) {
			mainLink.enqueue("23SI");
		}
	}

	public final void sendCode11Si() {
		if (mainLink != null) {
			mainLink.enqueue("11SI");
		}
	}

	public final void requestAtb() {
		if (mainLink != null) {
			mainLink.enqueue("?ATB");
		}
	}

	public final void requestRgc() {
		if (mainLink != null) {
			mainLink.enqueue("?RGC");
		}
	}

	public final void requestRgd() {
		if (mainLink != null) {
			mainLink.enqueue("?RGD");
		}
	}

	public final void requestGah() {
		if (mainLink != null) {
			mainLink.enqueue("?GAH");
		}
	}

	public final void requestTq() {
		if (mainLink != null) {
			mainLink.enqueue("?TQ");
		}
	}

	public final void requestAst() {
		if (mainLink != null) {
			mainLink.enqueue("?AST");
		}
	}

	public final void requestIlv() {
		if (mainLink != null) {
			mainLink.enqueue("?ILV");
		}
	}

	public final void requestSso() {
		if (mainLink != null) {
			mainLink.enqueue("?SSO");
		}
	}

	/*
	 * 現在の状態からエラー種別を得ます。
	 * @param connectionID 0 はサブ、1 はメイン
	 * @param success この呼び出しを行う通信操作が成功したかどうか
	 * @return int エラー種別 0 はエラーなし リモートモードでは常に 0
	*/
	public final int computeState(int connectionID, boolean success) {
		// Starts at 1, which is returned when the link is ready but wifiOn is false.
		int result = 1;
		boolean ready = false;
		int type = -1;
		int slot = -1;
		int index = -1;
		int code = -1;

		switch (connectionID) {
		case 0:
			ready = subReady;
			type = subType;
			slot = subSlot;
			index = subIndex;
			code = subCode;
			// The flag is stored for ids 0 and 1 only. Any other id leaves ready false, giving 7.
			subFlag = success;
			break;
		case 1:
			ready = mainReady;
			type = mainType;
			slot = mainSlot;
			index = mainIndex;
			code = mainCode;
			mainFlag = success;
			break;
		default:
			// 準備済みでない扱いになる
			break;
		}
		// Priority order: not ready 7; failure on a type-1 link 2; code 0 gives 5; slot 0 gives 3;
		// index 0 gives 4; slot and index both -1 give 6; otherwise 0. After resetRangeState, code
		// is -1, so a ready link with Wi-Fi on and success gives 6.
		if (!ready) {
			result = 7;
		} else if (wifiOn) {
			if (!success && 1 == type) {
				result = 2;
			} else if (0 == code) {
				result = 5;
			} else if (0 == slot) {
				result = 3;
			} else if (0 == index) {
				result = 4;
			} else if (-1 == slot && -1 == index) {
				result = 6;
			} else {
				result = 0;
			}
		}
		// Overrides every case, including not ready.
		if (remoteMode) {
			// リモートモードならエラーについて無視する
			result = 0;
		}
		return result;
	}

	/*
	 * 指定のリンクの状態値を破棄
	 * @param type 0 はサブ、1 はメイン
	 */
	public final void resetRangeState(int type) {
		// Leaves the ready, type and flag fields untouched. Unknown types do nothing.
		switch (type) {
		case 0:
			subSlot = -1;
			subIndex = -1;
			subCode = -1;
			break;
		case 1:
			mainSlot = -1;
			mainIndex = -1;
			mainCode = -1;
			break;
		default:
			break;
		}

	}

	/**
	 *
	 * FN / ZS / ZT / ZEA コマンド送信
	 *
	 * @param opcode
	 *        コマンドに付ける番号
	 * @param zone
	 *        1 から 4 のゾーン
	 */
	public final void sendFnCommand(int opcode, int zone) {

		String commandText;
		if (mainLink != null) {
			// opcode is zero-padded to two digits, so opcode 5 for zone 2 gives "05ZS" and values
			// of 100 or more give three digits. Zones outside 1–4 send nothing.
			switch (zone) {
			case 1:
				commandText = String.format("%02dFN", opcode);
				mainLink.enqueue(commandText);
				break;
			case 2:
				commandText = String.format("%02dZS", opcode);
				mainLink.enqueue(commandText);
				break;
			case 3:
				commandText = String.format("%02dZT", opcode);
				mainLink.enqueue(commandText);
				break;
			case 4:
				commandText = String.format("%02dZEA", opcode);
				mainLink.enqueue(commandText);
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Zoneのchannelレベルをセット
	 *
	 * @param zoneId ゾーンID
	 * @param leftChannel 左か右チャンネルか
	 * @param nowSetting 現在の変化量
	 */
	public final void sendChannelLevel(int zoneId, boolean leftChannel, int nowSetting) {
		if (mainLink != null) {
			String channelType;
			if (leftChannel) {
				channelType = "L__";
			} else {
				channelType = "R__";
			}
			// Offset by 50 so a signed change becomes a non-negative number. For example -3 gives
			// "47", and the left channel in zone 2 sends "L__47ZGE".
			String levelValue = String.format("%02d", nowSetting + 50);
			switch (zoneId) {
			case 2:
				mainLink.enqueue(channelType + levelValue + "ZGE");
				break;
			case 3:
				mainLink.enqueue(channelType + levelValue + "ZHE");
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Zoneのchannelレベルを問い合わせ
	 *
	 * @param zoneId ゾーンID
	 * @param leftChannel 左か右チャンネルか
	 */
	public final void requestChannelLevel(int zoneId, boolean leftChannel) {
		if (mainLink != null) {
			String channelType;
			if (leftChannel) {
				channelType = "L__";
			} else {
				channelType = "R__";
			}
			// The query puts the channel after the code, for example "?ZGEL__". Only zones 2 and 3
			// send anything.
			switch (zoneId) {
			case 2:
				mainLink.enqueue("?ZGE" + channelType);
				break;
			case 3:
				mainLink.enqueue("?ZHE" + channelType);
				break;
			default:
				break;
			}
		}
	}

	public final void sendPrCommand(String zone) {
		if (mainLink != null) {
			// The zone string is used verbatim as the prefix.
			mainLink.enqueue(zone + "PR");
		}
	}


	public final void sendIlvWithPrefix(String prefix) {
		if (mainLink != null) {
			mainLink.enqueue(prefix + "ILV");
		}
	}

	public final void sendAtbWithPrefix(String prefix) {
		if (mainLink != null) {
			mainLink.enqueue(prefix + "ATB");
		}
	}

	/**
	 * 設定値の問い合わせ送信
	 * VWD ATA ATC ATD ATE ATG ATH ATI ATV SST SSX
	 */
	public final void requestVwd() {
		// Precondition for this group and the setters below that omit the check: mainLink must be
		// non-null, because it is dereferenced directly.
		mainLink.enqueue("?VWD");
	}

	public final void requestAta() {
		mainLink.enqueue("?ATA");
	}

	public final void requestAtc() {
		mainLink.enqueue("?ATC");
	}

	public final void requestAtd() {
		mainLink.enqueue("?ATD");
	}

	public final void requestAte() {
		mainLink.enqueue("?ATE");
	}

	public final void requestAtg() {
		mainLink.enqueue("?ATG");
	}

	public final void requestAth() {
		mainLink.enqueue("?ATH");
	}

	public final void requestAti() {
		mainLink.enqueue("?ATI");
	}

	public final void requestAtv() {
		mainLink.enqueue("?ATV");
	}

	public final void requestSst() {
		mainLink.enqueue("?SST");
	}

	public final void requestSsx() {
		mainLink.enqueue("?SSX");
	}

	/**
	 * 設定値の送信
	 * ATE ATG ATH ATI ATV SST SSX
	 *
	 * @param iChecked ステータス
	 */
	public final void setAte(int iChecked) {
		// Only ATE pads the value to two digits (1 gives "01ATE"); the following setters append
		// the plain decimal, so 1 gives "1ATG".
		mainLink.enqueue(String.format("%02dATE", iChecked));
	}

	public final void setAtg(int iChecked) {
		mainLink.enqueue(iChecked + "ATG");

	}

	public final void setAth(int iChecked) {
		mainLink.enqueue(iChecked + "ATH");
	}

	public final void setAti(int iChecked) {
		mainLink.enqueue(iChecked + "ATI");
	}

	public final void setAtv(int iChecked) {
		mainLink.enqueue(iChecked + "ATV");
	}

	public final void setSst(int iChecked) {
		mainLink.enqueue(iChecked + "SST");
	}

	public final void setSsx(int iChecked) {
		mainLink.enqueue(iChecked + "SSX");
	}

	/**
	 * 設定値の送信
	 * VDP SSG GFI GGI GFH GGH AUA
	 *
	 * @param iChecked ステータス
	 */
	public final void setVdp(int iChecked) {
		mainLink.enqueue(iChecked + "VDP");
	}
	public final void requestVdp() {
		mainLink.enqueue("?VDP");
	}

	public final void setSsg(int iChecked) {
		// Builds the "?SSG" form followed by a two-digit value, so 3 gives "?SSG03".
		mainLink.enqueue(String.format("?SSG%02d", iChecked));
	}

	public final void setGfi(int iChecked) {
		String writeCmd = String.format("%02dGFI", iChecked);

		if (mainLink != null) {
			mainLink.enqueue(writeCmd);
		}
	}

	public final void setGgi(int iChecked) {
		// Pads to five digits: 42 gives "00042GGI". GGH below does the same, while GFI and GFH use
		// two digits.
		String writeCmd = String.format("%05dGGI", iChecked);

		if (mainLink != null) {
			mainLink.enqueue(writeCmd);
		}
	}

	public final void setGfh(int iChecked) {
		String writeCmd = String.format("%02dGFH", iChecked);

		if (mainLink != null) {
			mainLink.enqueue(writeCmd);
		}
	}
	public final void requestAua() {
		mainLink.enqueue("?AUA");
	}

	public final void setGgh(int iChecked) {
		String writeCmd = String.format("%05dGGH", iChecked);

		if (mainLink != null) {
			mainLink.enqueue(writeCmd);
		}
	}

	/**
	 * 機種のリスト列挙のスレッドを始めます。
	 */
	public final void startListUpdate() {

		// Cleared first, so readers see null until the new thread refreshes the list. An earlier
		// thread is not stopped here; it is only replaced as the reference.
		deviceList = null;
		updateThread = new DeviceSearchThread(this);
		updateThread.setName("updatelist");
		// Runs one step below normal priority.
		updateThread.setPriority(Thread.NORM_PRIORITY - 1);
		updateThread.start();
	}

	/**
	 * ビデオセレクトの動作
	 * VTB VTC VTD VTE VTF VTG VTH VTI VTJ VTK VTL VTM VTN VTO VTP VTQ VTR VTS
	 *
	 * @param videoSelect ステータス
	 * @param area       コマンドに付ける数値
	 */
	public final void sendVideoTrack(int videoSelect, int area) {
		String commandBuf = null;
		String endBuf = null;
		// Only case 1 zero-pads area to two digits. The other cases append area as a plain number,
		// so (1, 5) gives "05VTC" and (3, 5) gives "5VTE".
		switch (videoSelect) {
		case 0:
			endBuf = "VTB";
			break;
		case 1:
			commandBuf = String.format("%02d", area);
			endBuf = "VTC";
			break;
		case 2:
			endBuf = "VTD";
			break;
		case 3:
			endBuf = "VTE";
			break;
		case 4:
			endBuf = "VTF";
			break;
		case 5:
			endBuf = "VTG";
			break;
		case 6:
			endBuf = "VTH";
			break;
		case 7:
			endBuf = "VTI";
			break;
		case 8:
			endBuf = "VTJ";
			break;
		case 9:
			endBuf = "VTK";
			break;
		case 10:
			endBuf = "VTL";
			break;
		case 11:
			endBuf = "VTM";
			break;
		case 12:
			endBuf = "VTN";
			break;
		case 13:
			endBuf = "VTO";
			break;
		case 14:
			endBuf = "VTP";
			break;
		case 15:
			endBuf = "VTQ";
			break;
		case 16:
			endBuf = "VTR";
			break;
		case 17:
			endBuf = "VTS";
			break;
		default:
			commandBuf = "wrong";
			break;
		}

		// Out-of-range selections leave endBuf null, so nothing is sent.
		if (endBuf != null) {
			// 2 桁指定がなければ数値をそのまま付ける
			if (commandBuf == null) {
				commandBuf = String.valueOf(area);
			}
			commandBuf += endBuf;
			if (mainLink != null) {
				mainLink.enqueue(commandBuf);
			}
		}

	}

	public final void sendPowerOn() {
		if (mainLink != null) {
			mainLink.enqueue("PO");
		}
	}

	/**
	 * 上下ボタンの押下を送信
	 *
	 * @param updown 送信先の対象
	 * @param up falseなら下を対象とします
	 */
	public final void sendVolumeDirection(int updown,boolean up) {

		// 1 means up and 0 means down. Target 1 sends "1TO" or "0TO", target 2 the ZGA form; other
		// targets send nothing.
		int operation = 0;
		if (up) {
			operation = 1;
		}
		if (mainLink != null) {
			switch (updown) {
			case 1:
				mainLink.enqueue(operation + "TO");
				break;
			case 2:
				mainLink.enqueue(operation + "ZGA");
				break;
			default:
				break;
			}
		}

	}

	/**
	 * ヴォリューム問い合わせ
	 *
	 * @param volumeType　クエリボリュームコマンド選択
	 */
	public final void sendVolumeQuery(int volumeType) {
		if (mainLink != null) {
			switch (volumeType) {
			case 1:
				mainLink.enqueue("?V");
				break;
			case 2:
				mainLink.enqueue("?ZV");
				break;
			case 3:
				mainLink.enqueue("?YV");
				break;
			default:
				break;
			}

		}
	}

	/**
	 * バランス設定を送信
	 *
	 * @param zone　設定するゾーン
	 * @param balanceType　設定値
	 */
	public final void sendBalance(int zone, int balanceType) {
		if (mainLink != null) {
			// バランスコマンドを選択
			switch (zone) {
			case 1:
				// Zone 1 reverses the value around 6, so balanceType 2 gives "04BA". Zone 2
				// offsets it by 50, so 2 gives "52ZGB".
				String writeCmd = String.format("%02dBA", 6 - balanceType);
				mainLink.enqueue(writeCmd);
				break;
			case 2:
				String writeCmd2 = String.format("%02dZGB", balanceType + 50);
				mainLink.enqueue(writeCmd2);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * トーン調整を送信
	 *
	 * @param zone　設定するゾーン
	 * @param trsqType　設定値
	 */
	public final void sendTrebleAdjust(int zone, int trsqType) {
		if (mainLink != null) {
			switch (zone) {
			case 1:
				// Same mapping as sendBalance: trsqType 2 gives "04TR" in zone 1 and "52ZGC" in
				// zone 2.
				String writeCmd = String.format("%02dTR", 6 - trsqType);
				mainLink.enqueue(writeCmd);
				break;
			case 2:
				String writeCmd2 = String.format("%02dZGC", trsqType + 50);
				mainLink.enqueue(writeCmd2);
				break;
			default:
				break;
			}
		}
	}

	public final void setMuteState(boolean value) {

		// Sends the same strings as zone 1 of setMuteByZone.
		String isSetMuteCommand = null;
		if (value) {
			isSetMuteCommand = "MO";
		} else {
			isSetMuteCommand = "MF";
		}
		if (mainLink != null) {
			mainLink.enqueue(isSetMuteCommand);
		}
	}

	public final void setMuteByZone(boolean on, int zone) {

		if (mainLink != null) {
			switch (zone) {
			case 1:
				mainLink.enqueue(on ? "MO" : "MF");
				break;
			case 2:
				mainLink.enqueue(on ? "Z2MO" : "Z2MF");
				break;
			case 3:
				mainLink.enqueue(on ? "Z3MO" : "Z3MF");
				break;
			default:
				break;
			}
		}
	}

	public final void setTrimByZone(boolean increment, int zone) {
		if (mainLink != null) {
			switch (zone) {
			case 1:
				// Zones 1–3 pick a one-step up or down command; other zones send nothing.
				mainLink.enqueue(increment ? "VU" : "VD");
				break;
			case 2:
				mainLink.enqueue(increment ? "ZU" : "ZD");
				break;
			case 3:
				mainLink.enqueue(increment ? "YU" : "YD");
				break;
			default:
				break;
			}
		}
	}

	public final void sendPowerQuery(int zone) {
		if (mainLink != null) {
			switch (zone) {
			case 1:
				mainLink.enqueue("?P");
				break;
			case 2:
				mainLink.enqueue("?AP");
				break;
			case 3:
				mainLink.enqueue("?BP");
				break;
			case 4:
				mainLink.enqueue("?ZEP");
				break;
			default:
				break;
			}
		}
	}

	public final void requestP() {
		if (mainLink != null) {
			mainLink.enqueue("?P");
		}
	}

	public final void requestL() {
		if (mainLink != null) {
			mainLink.enqueue("?L");
		}
	}

	public final void sendMuteQuery(int zone) {
		if (mainLink != null) {
			switch (zone) {
			case 1:
				mainLink.enqueue("?M");
				break;
			case 2:
				mainLink.enqueue("?Z2M");
				break;
			case 3:
				mainLink.enqueue("?Z3M");
				break;
			default:
				break;
			}
		}
	}

	public final void requestPq() {
		if (mainLink != null) {
			mainLink.enqueue("?PQ");
		}
	}

	public final void sendInputQuery(int resourceIndex) {
		if (mainLink != null) {
			// Query forms of the zone suffixes used by sendFnCommand, mapped to indexes 1–4.
			switch (resourceIndex) {
			case 1:
				mainLink.enqueue("?F");
				break;
			case 2:
				mainLink.enqueue("?ZS");
				break;
			case 3:
				mainLink.enqueue("?ZT");
				break;
			case 4:
				mainLink.enqueue("?ZEA");
				break;
			default:
				break;
			}
		}
	}

	public final void sendSsaQuery() {
		if (mainLink != null) {
			mainLink.enqueue("?SSA");
		}
	}

	public final void sendRgQuery(int number) {
		if (mainLink != null) {
			switch (number) {
			case 1:
				mainLink.enqueue("?RGF");
				break;
			case 2:
				mainLink.enqueue("?RGH");
				break;
			case 3:
				mainLink.enqueue("?RGI");
				break;
			case 4:
				mainLink.enqueue("?RGJ");
				break;
			default:
				break;
			}
		}
	}

	public final void sendAteQuery() {
		if (mainLink != null) {
			mainLink.enqueue("?ATE");
		}
	}

	public final void sendRgbSet(int iCheckedPage) {
		String writeCmd = String.format("?RGB%02d", iCheckedPage);

		if (mainLink != null) {
			mainLink.enqueue(writeCmd);
		}
	}

	/**
	 * KOF 送信
	 *
	 */
	public final void sendKof() {
		if (mainLink != null) {
			mainLink.enqueue("KOF");
		}
	}

	public final void sendSscSet(int id4kAntiAliase) {
		// The second field is always 1, so 7 gives "?SSC0701".
		String writeCmdKindOne = String.format("?SSC%02d%02d", id4kAntiAliase, 1);

		if (mainLink != null) {
			mainLink.enqueue(writeCmdKindOne);
		}
	}

	public final void sendGaiQuery() {
		if (mainLink != null) {
			mainLink.enqueue("?GAI");
		}
	}

	public final void sendSrSet(int sampleIndex) {
		// Pads to four digits: 48 gives "0048SR".
		String writeCmd = String.format("%04dSR", sampleIndex);

		if (mainLink != null) {
			mainLink.enqueue(writeCmd);
		}
	}

	public final void sendStuQuery() {
		if (mainLink != null) {
			mainLink.enqueue("?STU");
		}
	}

	/**
	 * VIDEO関連の問い合わせ
	 * VTA VTB VTC VTD VTE VTF VTG VTH VTI VTJ VTK VTL VTM VTN VTO VTP VTQ VTR VTS VST
	 *
	 * @param position  ステータス
	 */
	public final void sendVtSelect(int position) {
		String commandBuf = null;
		// Positions 0–17 use the same letters as sendVideoTrack; 18 and 19 select two further
		// queries.
		switch (position) {
		case 0:
			commandBuf = "?VTB";
			break;
		case 1:
			commandBuf = "?VTC";
			break;
		case 2:
			commandBuf = "?VTD";
			break;
		case 3:
			commandBuf = "?VTE";
			break;
		case 4:
			commandBuf = "?VTF";
			break;
		case 5:
			commandBuf = "?VTG";
			break;
		case 6:
			commandBuf = "?VTH";
			break;
		case 7:
			commandBuf = "?VTI";
			break;
		case 8:
			commandBuf = "?VTJ";
			break;
		case 9:
			commandBuf = "?VTK";
			break;
		case 10:
			commandBuf = "?VTL";
			break;
		case 11:
			commandBuf = "?VTM";
			break;
		case 12:
			commandBuf = "?VTN";
			break;
		case 13:
			commandBuf = "?VTO";
			break;
		case 14:
			commandBuf = "?VTP";
			break;
		case 15:
			commandBuf = "?VTQ";
			break;
		case 16:
			commandBuf = "?VTR";
			break;
		case 17:
			commandBuf = "?VTS";
			break;
		case 18:
			commandBuf = "?VTA";
			break;
		case 19:
			commandBuf = "?VST";
			break;

		default:
			commandBuf = "wrong";
			break;
		}
		if (mainLink != null) {
			mainLink.enqueue(commandBuf);
		}
	}

	public final void send18Ip() {
		if (mainLink != null) {
			mainLink.enqueue("18IP");
		}
	}

	public final void sendPqSet(int sampleIndex) {
		if (mainLink != null) {
			mainLink.enqueue(sampleIndex + "PQ");
		}
	}

	public final void send17Ip() {
		if (mainLink != null) {
			mainLink.enqueue("17IP");
		}
	}


	public final void sendSsaSet(int iCheckedZgn) {
		if (mainLink != null) {
			mainLink.enqueue(iCheckedZgn + "SSA");
		}
	}

	public final void send00Ip() {
		if (mainLink != null) {
			mainLink.enqueue("00IP");
		}
	}

	public final void sendToQuery(int toBtnIndex) {
		if (mainLink != null) {
			switch (toBtnIndex) {
			case 1:
				mainLink.enqueue("?TO");
				break;
			case 2:
				mainLink.enqueue("?ZGA");
				break;
			default:
				break;
			}
		}
	}

	public final void send01Ip() {
		if (mainLink != null) {
			mainLink.enqueue("01IP");
		}
	}

	public final void sendBaQuery(int topBtnNum) {
		if (mainLink != null) {
			switch (topBtnNum) {
			case 1:
				mainLink.enqueue("?BA");
				break;
			case 2:
				mainLink.enqueue("?ZGB");
				break;
			default:
				break;
			}
		}
	}

	public final void send03Ip() {
		if (mainLink != null) {
			mainLink.enqueue("03IP");
		}
	}

	public final void sendTrQuery(int topBtnNum) {
		if (mainLink != null) {
			switch (topBtnNum) {
			case 1:
				mainLink.enqueue("?TR");
				break;
			case 2:
				mainLink.enqueue("?ZGC");
				break;
			default:
				break;
			}
		}
	}

	public final void send04Ip() {
		if (mainLink != null) {
			mainLink.enqueue("04IP");
		}
	}


	public final void sendIsQuery(int topBtnNum) {
		// Like the other unchecked methods, this needs a non-null mainLink.
		mainLink.enqueue(topBtnNum + "IS");
	}

	public final void send05Ip() {
		if (mainLink != null) {
			mainLink.enqueue("05IP");
		}
	}

	public final void sendVsbSet(int setting) {
		mainLink.enqueue(setting + "VSB");
	}

	public final void send06Ip() {
		if (mainLink != null) {
			mainLink.enqueue("06IP");
		}
	}


	public final void sendVhtSet(int setting) {
		mainLink.enqueue(setting + "VHT");
	}

	public final void send10Ip() {
		if (mainLink != null) {
			mainLink.enqueue("10IP");
		}
	}



	public final void sendVwdSet(int setting) {
		mainLink.enqueue(setting + "VWD");
	}

	/**
	 * 指定の通信リンクの状態を取り直します。
	 *
	 * @param protocol
	 *        0 はサブ、1 はメイン
	 */
	public final void refreshStatus(int protocol) {

		CommandClient link = null;
		// Defaults to 1. A missing link therefore leaves connectionState unchanged, though its
		// index is still set to 0.
		int state = 1;

		switch (protocol) {
		case 0:
			link = subLink;
			if (subLink != null) {
				state = subLink.getStatus();
			}
			if (state == 3) {
				connectionState = 214;
			} else if (state == 2) {
				connectionState = 208;
			}
			subIndex = 0;
			break;
		case 1:
			link = mainLink;
			if (mainLink != null) {
				state = mainLink.getStatus();
			}
			if (state == 3) {
				connectionState = 114;
			} else if (state == 2) {
				connectionState = 108;
			}
			mainIndex = 0;
			break;
		default:
			break;
		}
		// Runs only when the selected link exists; an unknown protocol leaves wifiOn as it was.
		if (link != null) {
			// Wi-Fi の有効状態を取り直す
			wifiOn = link.state.wifiManager.isWifiEnabled();
		}

	}

	public final void requestIs() {
		mainLink.enqueue("?IS");
	}

	public final void requestVsb() {
		mainLink.enqueue("?VSB");
	}

	public final void requestVht() {
		mainLink.enqueue("?VHT");
	}

	public final void sendAtaSet(int setting) {
		mainLink.enqueue(setting + "ATA");
	}

	public final void sendAtcSet(int setting) {
		mainLink.enqueue(setting + "ATC");
	}

	public final void sendAtdSet(int setting) {
		mainLink.enqueue(setting + "ATD");
	}

	/**
	 * リンク情報を取得します。
	 *
	 * @param mode 0 はサブ、それ以外はメイン
	 * @return リンク情報 リンクがなければ null
	 */
	public final ConnectionInfo getLinkStatus(int mode) {
		ConnectionInfo info = null;
		// 0 selects the sub link; any other mode selects the main link.
		if (mode == 0) {
			if (subLink != null) {
				info = subLink.getStatusInfo();
			}
		} else {
			if (mainLink != null) {
				info = mainLink.getStatusInfo();
			}
		}
		return info;
	}


	public final void disconnectAll() {

		// 機器検索を停止
		if (session != null && session.settings != null) {
			session.settings.stop();
		}
		if (updateThread != null) {
			updateThread.connected = true;
		}
		if (mainLink != null) {
			// The status listener is cleared with id -1 before shutdown, so the relay is no longer
			// registered while the link closes.
			mainLink.setStatusListener(null, -1);
			mainLink.shutdown();
		}
		if (subLink != null) {
			subLink.setStatusListener(null, -1);
			subLink.shutdown();
		}

		// インスタンスを破棄
		instance = null;
	}

	public final boolean isLinkReady(int mode) {
		boolean isLineUp = false;
		// Mirrors getLinkStatus: 0 means sub and anything else means main; a missing link reads as
		// not up.
		if (mode == 0) {
			if (subLink != null) {
				isLineUp = subLink.isLinkUp();
			}
		} else {
			if (mainLink != null) {
				isLineUp = mainLink.isLinkUp();
			}
		}
		return isLineUp;
	}

	public final boolean isRemoteMode() {
		return remoteMode;
	}

	/** サブリンクがないとき、リモートモードでなければメインリンクへ接続エラーを通知する。 */
	private void pollIfIdle() {
		// Silent in remote mode, or when there is no main link to report through.
		if (!remoteMode && mainLink != null) {
			mainLink.notifyConnectError();
		}
	}

	public final void setMultiZone(boolean supported) {
		multiZone = supported;
		// Enabling disconnects both links and sets both index fields to 0 through disconnectLink.
		// Disabling only clears the flag.
		if (supported) {
			// 両方のリンクを切断
			disconnectLink(0);
			disconnectLink(1);
		}
	}

}
