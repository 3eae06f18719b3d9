/*
 * Runs the screen for choosing which AVR and BDP devices to control: it searches the network,
 * lists what was found and connects the chosen device. onCreate turns the saved select mode from
 * the "CONNECTINFO" preferences into the checked type tab, then either starts a search or
 * reconnects the saved devices. startSearch registers this activity as the DeviceController
 * listener; when the search ends, onDone rebuilds the rows with buildDeviceList and connects
 * according to searchMode. A tapped row goes through onDeviceSelected, connectToDevice and
 * DeviceController.postResult, then onConnectResult and, for manual entries, onDeviceInfoReceived,
 * before reaching connectDevice. AVR connections then wait for messages 100 and 101 in
 * handleConnectMessage under a TimeoutTimer, while BDP connections are saved at once. All of these
 * methods share the DeviceController singleton's deviceList and connectionState, and in remote
 * mode fixed demo rows replace the real search.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.selvedex.avsoft.android.device.DeviceInfo;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.AppLog;
import jp.selvedex.avsoft.android.icontrolav2012.base.CustomDialogBaseActivity;
import jp.selvedex.avsoft.android.icontrolav2012.base.TimeoutCallback;
import jp.selvedex.avsoft.android.icontrolav2012.base.TimeoutTimer;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.LabelInfo;
import jp.selvedex.avsoft.android.icontrolav2012.core.ValueEntry;
import jp.selvedex.avsoft.android.icontrolav2012.core.VoidCallback;
import jp.selvedex.avsoft.android.icontrolav2012.custom.AspectLayout;
import jp.selvedex.avsoft.android.icontrolav2012.custom.ResizeTextView;
import jp.selvedex.avsoft.android.icontrolav2012.portal.PortalActivity;
import jp.selvedex.avsoft.android.server.ConnectionInfo;

public class DeviceSelectActivity extends CustomDialogBaseActivity implements DialogInterface.OnClickListener,
		DialogInterface.OnKeyListener, CompoundButton.OnCheckedChangeListener, VoidCallback {

	/**
	 * Values of deviceType. Throughout this class the AVR tab works on DeviceController link 1 and
	 * the BDP tab on link 0.
	 */
	private static final int DEV_AVR = 0;
	private static final int DEV_BDP = 1;
	/**
	 * Values of searchMode, which onDone reads after a search ends. onCreate sets SEARCH_AUTO, the
	 * search button sets SEARCH_MANUAL and requestSearchConnect sets SEARCH_SEARCH.
	 */
	private static final int SEARCH_AUTO = 1;
	private static final int SEARCH_SEARCH = 2;
	private static final int SEARCH_MANUAL = 3;
	/**
	 * True from the start of a non-remote search until onDone or onDestroy. While it is set,
	 * resetSearchView leaves the busy UI in place.
	 */
	private boolean searchActive;
	/**
	 * Set by resetSearchView. onPause removes queued retryRunnable posts only while this is true,
	 * then clears it.
	 */
	private boolean retryPending;
	/**
	 * Created in onCreate and set to null in onDestroy. It carries every delayed retry and UI task
	 * this screen posts.
	 */
	Handler handler;
	private SharedPreferences selectPrefs;
	/**
	 * The "CONNECTINFO" preferences. loadConnectInfo reads them and saveConnectHost writes the
	 * connected host into them.
	 */
	SharedPreferences connectPrefs;
	/**
	 * Mode read in onCreate from "SelectMode", or from "SelectModeDemo" in remote mode. 0 means no
	 * mode has been stored.
	 */
	private int savedSelectMode;
	/**
	 * Placeholder shown for an unknown model or hostname. buildDeviceList also compares it with
	 * the saved manual MAC.
	 */
	private final String unknownText;
	/**
	 * Working alias of DeviceController.deviceList. Each scan loads it again before use because
	 * entries can be removed or added elsewhere.
	 */
	private ArrayList deviceInfos;
	private ProgressDialog progressDialog;
	private ListView listView;
	private RadioButton avrRadio;
	private RadioButton bdpRadio;
	/**
	 * 0 when idle, 1 while a search runs (startSearch) and 2 while a connection is pending
	 * (connectToDevice). onDone and getIconView read it to choose what to show.
	 */
	int connectState;
	/**
	 * Busy counter raised by startSearch and getMessageText and cleared by resetSearchView. While
	 * it is above 0, the back key is swallowed and rows do not open detail or manual screens.
	 */
	int searchCount;
	private AlertDialog.Builder alertBuilder;
	private Button searchButton;
	private boolean firstRun;
	int deviceType;
	/**
	 * avrMac, bdpMac, avrIp and bdpIp hold the last connected device from AVRMAC, BDPMAC, AVRIP
	 * and BDPIP. The *Set*, *IpAddress*, *Hostname* and *FriendlyName* fields hold the manual
	 * setting for each type.
	 */
	private String avrMac;
	private String bdpMac;
	private String avrIp;
	private String bdpIp;
	private String avrSetMac;
	private String bdpSetMac;
	/**
	 * Saved manual demo address per type; an empty value means no demo manual row has an address.
	 */
	String avrDemoIp = null;
	String bdpDemoIp = null;
	/**
	 * Model string of the selected AVR demo row; bdpDemoSelection is the selected BDP demo row
	 * index, where 2 means the manual row.
	 */
	String demoSelection;
	int bdpDemoSelection;
	private String avrIpAddress;
	private String bdpIpAddress;
	private String avrHostname;
	private String bdpHostname;
	private String avrFriendlyName;
	private String bdpFriendlyName;
	String avrLabel;
	String bdpLabel;
	/**
	 * 1 selects only the AVR, 2 only the BDP, 3 both; any other value selects neither. This
	 * decides which links connectByMode restores and which ready flags onCreate sets.
	 */
	int selectMode;
	RadioGroup typeGroup;
	RadioGroup modeGroup;
	RelativeLayout titleLayout;
	ResizeTextView titleResizeText;
	TextView titleText;
	TextView statusText4;
	RelativeLayout infoLayout;
	AspectLayout aspectLayout;
	FrameLayout frameLayout;
	RelativeLayout progressLayout;
	/**
	 * View ids of the ON and OFF buttons in modeGroup. Most list and search behaviour depends on
	 * whether the ON button is checked.
	 */
	int onRadioId;
	int offRadioId;
	int searchMode;
	ImageView checkMark;
	List deviceList;

	/**
	 * True while connecting from a manual row. showErrorDialog passes it to computeState for the
	 * side being connected.
	 */
	boolean manualMode;
	/**
	 * Timer for an AVR connection in progress. While it is non-null, handleConnectMessage treats
	 * messages 100 and 101 as part of that connection.
	 */
	private TimeoutTimer connectTask;
	/**
	 * Device whose AVR connection is pending. Message 101 gives it a friendly name before it is
	 * saved.
	 */
	DeviceInfo pendingDevice;
	/**
	 * Set once step 2 is reported. onConnectTimeout drops link 1 only when it is still false.
	 */
	boolean connectConfirmed;
	/**
	 * Step reported by message 100 plus one, or -1 before any report. onConnectTimeout and message
	 * 101 check it against 2.
	 */
	int connectStep;
	/**
	 * 0 by default, 1 after connect step 1 and 2 after hasBfSerial matches. The dialog click
	 * handler reads it.
	 */
	int errorKind;
	protected TimeoutCallback connectCallback = new DeviceSelectCompleteListener(this);

	/**
	 * Row the user last picked; checkedIndex is the row shown as checked in remote mode.
	 */
	int selectedIndex;
	int checkedIndex;
	Runnable retryRunnable = new DeviceRefreshRunnable(this);
	private AdapterView.OnItemClickListener itemListener = new DeviceItemClickListener(this);
	private static final int ERROR_REGIONFORBID = 2;
	/**
	 * Shared across instances. Each holds "0", or "1" followed by the demo address when the manual
	 * demo row of that type is selected. addDemoDevices and onDeviceSelected set them.
	 */
	public static String avrSelectionKey = "0";
	public static String bdpSelectionKey = "0";
	private RadioGroup.OnCheckedChangeListener modeListener = new RadioCheckedListener(this);
	private static final int ERROR_WIFIOFF = 3;
	private static final int ERROR_NOMODEL = 1;
	private static final int ERROR_UPDATEVERSION = 4;

	/**
	 * Gives each field its idle value. connectStep starts at -1 so that no connect step counts as
	 * reached.
	 */
	public DeviceSelectActivity() {
		this.unknownText = "????";
		this.handler = null;
		this.avrMac = null;
		this.bdpMac = null;
		this.avrIp = null;
		this.bdpIp = null;
		this.avrSetMac = "";
		this.bdpSetMac = "";
		this.avrDemoIp = null;
		this.bdpDemoIp = null;
		this.avrIpAddress = "";
		this.bdpIpAddress = "";
		this.avrHostname = "";
		this.bdpHostname = "";
		this.avrFriendlyName = "";
		this.bdpFriendlyName = "";
		this.selectMode = 0;
		this.titleLayout = null;
		this.titleResizeText = null;
		this.titleText = null;
		this.statusText4 = null;
		this.infoLayout = null;
		this.aspectLayout = null;
		this.frameLayout = null;
		this.progressLayout = null;
		this.listView = null;
		this.checkMark = null;
		this.selectedIndex = 0;
		this.deviceType = 0;
		this.progressDialog = null;
		this.alertBuilder = null;
		this.searchCount = 0;
		this.retryPending = false;
		this.avrLabel = "";
		this.bdpLabel = "";
		this.checkedIndex = 0;
		this.searchMode = 0;
		this.firstRun = false;
		this.searchActive = false;
		this.manualMode = false;
		this.connectState = 0;
		this.connectTask = null;
		this.pendingDevice = null;
		this.connectConfirmed = false;
		this.connectStep = -1;
		this.errorKind = 0;
	}

	/**
	 * Restores the idle screen, but only in remote mode or when no search is active, so a running
	 * search keeps its progress view. The list panels come back only when ON is checked. The
	 * controls are enabled again, the busy count is cleared and the list is rebuilt through
	 * getIconView.
	 */
	final void resetSearchView() {
		if (DeviceController.getInstance().isRemoteMode() || !this.searchActive) {
			if (this.progressDialog != null) {
				this.progressDialog.cancel();
				this.progressDialog = null;
			}
			if (this.onRadioId == modeGroup.getCheckedRadioButtonId()) {
				this.aspectLayout.setVisibility(View.VISIBLE);
				this.frameLayout.setVisibility(View.VISIBLE);
			}
			this.progressLayout.setVisibility(View.INVISIBLE);
			this.avrRadio.setClickable(true);
			this.bdpRadio.setClickable(true);
			this.searchButton.setClickable(true);
			this.modeGroup.findViewById(2131165836).setClickable(true);
			this.modeGroup.findViewById(2131165837).setClickable(true);
			setConnectEnabled(true);
			this.searchCount = 0;
			this.retryPending = true;
			getIconView();
		}
	}

	/**
	 * Closes any progress dialog. When something was counted as busy, it shows the empty-status or
	 * demo text and hides the info panel.
	 */
	private void showConnectedText() {
		if (this.progressDialog != null) {
			this.progressDialog.cancel();
			this.progressDialog = null;
		}
		if (this.searchCount != 0) {
			if (!(DeviceController.getInstance().isRemoteMode())) {
				this.statusText4.setText(R.string.search_select_status_none);
			} else {
				this.statusText4.setText(R.string.base_demo_message);
			}
			this.infoLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * Like showConnectedText, except that outside remote mode a busy screen raises the no-model
	 * error dialog instead of setting text.
	 */
	private void showNotConnectedText() {
		if (this.progressDialog != null) {
			this.progressDialog.cancel();
			this.progressDialog = null;
		}
		if (this.searchCount != 0) {
			if (DeviceController.getInstance().isRemoteMode()) {
				this.statusText4.setText(R.string.base_demo_message);
			} else {
				showErrorDialog(ERROR_NOMODEL, null);
			}
		}

	}

	/**
	 * Removes later entries that have both the same MAC and the same IP as an earlier one, keeping
	 * the first. For example, with [A(ip1,m1), B(ip2,m2), C(ip1,m1)], C is removed. It edits the
	 * controller's shared list in place.
	 */
	private void removeDuplicateDevices() {
		deviceInfos = DeviceController.getInstance().deviceList;
		for (int i = 0; (deviceInfos != null) && i < deviceInfos.size(); i++) {
			deviceInfos = DeviceController.getInstance().deviceList;
			for (int j = i + 1; (deviceInfos != null) && j < deviceInfos.size(); j++) {
				if ((((DeviceInfo) deviceInfos.get(i)).macAddress.equals(((DeviceInfo) deviceInfos
						.get(j)).macAddress))
						&& ((((DeviceInfo) deviceInfos.get(i)).ipAddress.equals(((DeviceInfo) deviceInfos
								.get(j)).ipAddress)))) {
					AppLog.info("appdev DeviceInfo isSame ip: \"" + ((DeviceInfo) deviceInfos.get(j)).ipAddress + "DeviceInfo isSame mac:" + ((DeviceInfo) deviceInfos.get(j)).macAddress);
					DeviceController.getInstance().deviceList.remove(j);
					// the next entry has moved into slot j
					j--;
				}
			}
		}
	}

	/**
	 * Builds the row maps the adapter shows, one map per row with keys such as "model", "ip",
	 * "mac", "checked" and "forwardto". In remote mode the rows come from addDemoDevices.
	 * Otherwise duplicates are removed, and each valid entry of the current type becomes a
	 * "Detail" row. The entry matching the manual setting, or a placeholder, becomes the last
	 * "Manual" row.
	 */
	private List buildDeviceList() {
		AppLog.info("appdev getListData called ");
		List deviceItems = new ArrayList();

		// Loaded first so that the saved addresses used for matching and check marks are current.
		loadConnectInfo();
		if ((DeviceController.getInstance().isRemoteMode())) {
			addDemoDevices(deviceItems);
		} else {
			removeDuplicateDevices();
			boolean hasConnectDevice = false;
			deviceInfos = DeviceController.getInstance().deviceList;
			DeviceInfo manualDevice = null;
			int manualIndex = 0;
			String productType;
			String setMac;
			String ipAddress;
			String hostname;
			String friendlyName;
			String logKey;
			int linkIndex;
			String connectedIp;
			// Chooses the manual setting, the connected address and the link for the current tab.
			// Any other deviceType returns an empty list.
			switch (deviceType) {
			case DEV_AVR:
				setMac = this.avrSetMac;
				ipAddress = this.avrIpAddress;
				hostname = this.avrHostname;
				friendlyName = this.avrFriendlyName;
				connectedIp = this.avrIp;
				productType = "AVR";
				logKey = "AvrIpAddress";
				linkIndex = 1;
				break;
			case DEV_BDP:
				setMac = this.bdpSetMac;
				ipAddress = this.bdpIpAddress;
				hostname = this.bdpHostname;
				friendlyName = this.bdpFriendlyName;
				connectedIp = this.bdpIp;
				productType = "BDP";
				logKey = "BdpIpAddress";
				linkIndex = 0;
				break;
			default:
				return deviceItems;
			}
			if (deviceInfos != null) {
				for (int index = 0; index < deviceInfos.size(); index++) {
					DeviceInfo info = (DeviceInfo) deviceInfos.get(index);
					boolean valid;
					// An entry is skipped unless its type, IP, MAC and model are non-empty and it
					// has a port.
					if (info == null) {
						valid = false;
					} else if (info.deviceType != null
							&& !"".equals(info.deviceType)
							&& info.ipAddress != null && !"".equals(info.ipAddress)
							&& info.macAddress != null
							&& !"".equals(info.macAddress)
							&& info.tcpPort != null
							&& info.modelName != null
							&& !"".equals(info.modelName)) {
						AppLog.info("appdev device info is not null");
						valid = true;
					} else {
						AppLog.info("appdev device info is null");
						valid = false;
					}
					if (!valid) {
						continue;
					}
					// The type is upper-cased on the shared DeviceInfo itself, not on a copy.
					info.deviceType = info.deviceType.toUpperCase();
					if (info.deviceType.compareToIgnoreCase(productType) != 0) {
						continue;
					}
					// the device saved by manual setting is listed last
					if ((unknownText).equals(setMac)) {
						// When the saved manual MAC is the placeholder, matching the manual IP
						// alone is enough; otherwise both IP and MAC must match. If several
						// entries match, the last one is kept.
						if (info.ipAddress.equals(ipAddress)) {
							AppLog.info("appdev getListData " + logKey + ": "
									+ ipAddress + "mac:" + setMac);
							manualIndex = index;
							manualDevice = info;
							continue;
						}
					} else if (info.ipAddress.equals(ipAddress)
							&& info.macAddress.equals(setMac)) {
						AppLog.info("appdev getListData " + logKey + ": "
								+ ipAddress + "mac:" + setMac);
						manualIndex = index;
						manualDevice = info;
						continue;
					}
					Map item = new HashMap();
					item.put("cellAccessory", Integer
							.valueOf(R.drawable.icn_toolbarnext));
					item.put("pioproduc", info.deviceType);
					item.put("model", info.modelName);
					item.put("friendlyname", info.udn);
					item.put("mac", info.macAddress);
					item.put("port", info.tcpPort);
					item.put("ip", info.ipAddress);
					item.put("deviceIndex", Integer.valueOf(index));
					// A row is checked when the saved connection matches it and its link is up.
					// hasConnectDevice records this so that the placeholder row is not checked as
					// well.
					if (isDeviceChecked(info)) {
						item.put("checked", "1");
						hasConnectDevice = true;
					} else {
						item.put("checked", "0");
					}
					item.put("forwardto", "Detail");
					deviceItems.add(item);
				}
			}
			if (manualDevice != null) {
				Map manualItem = new HashMap();
				manualItem.put("cellAccessory", Integer
						.valueOf(R.drawable.icn_toolbarnext));
				// The model is shown only when the device has one and the saved hostname is not
				// the placeholder; otherwise the placeholder is shown.
				if (!"".equals(manualDevice.modelName)
						&& !(unknownText).equals(hostname)) {
					manualItem.put("model", manualDevice.modelName);
				} else {
					manualItem.put("model", unknownText);
				}
				manualItem.put("friendlyname", manualDevice.udn);
				manualItem.put("pioproduc", manualDevice.deviceType);
				manualItem.put("mac", manualDevice.macAddress);
				manualItem.put("port", manualDevice.tcpPort);
				manualItem.put("ip", manualDevice.ipAddress);
				manualItem.put("deviceIndex", Integer.valueOf(manualIndex));
				if (isDeviceChecked(manualDevice)) {
					manualItem.put("checked", "1");
				} else {
					manualItem.put("checked", "0");
				}
				manualItem.put("forwardto", "Manual");
				deviceItems.add(manualItem);
			} else {
				// No discovered device matched the manual setting, so a placeholder row with
				// deviceIndex -1 stands for it.
				Map manualItem = new HashMap();
				manualItem.put("deviceIndex", Integer.valueOf(-1));
				// With a saved manual IP, the row shows that IP and the saved hostname. It is
				// checked only if the link is up, the connected IP equals it and no discovered row
				// is checked. Without one, the row is blank and uses the icn_toolbarnone
				// accessory.
				if (!"".equals(ipAddress)) {
					manualItem.put("ip", ipAddress);
					if (DeviceController.getInstance().isLinkReady(linkIndex)) {
						if (!"".equals(connectedIp) && connectedIp.equals(ipAddress)
								&& !hasConnectDevice) {
							manualItem.put("checked", "1");
						} else {
							manualItem.put("checked", "0");
						}
					} else {
						manualItem.put("checked", "0");
					}
					if ("".equals(hostname)) {
						manualItem.put("model", unknownText);
					} else {
						manualItem.put("model", hostname);
					}
					manualItem.put("friendlyname", friendlyName);
					manualItem.put("mac", setMac);
					manualItem.put("cellAccessory", Integer
							.valueOf(R.drawable.icn_toolbarnext));
					manualItem.put("pioproduc", productType);
				} else {
					manualItem.put("ip", "");
					manualItem.put("model", "");
					manualItem.put("friendlyname", "");
					manualItem.put("cellAccessory", Integer
							.valueOf(R.drawable.icn_toolbarnone));
					manualItem.put("pioproduc", productType);
				}
				manualItem.put("forwardto", "Manual");
				deviceItems.add(manualItem);
			}
		}
		return deviceItems;
	}

	/**
	 * Package-level access to shortModelName.
	 */
	static String getShortModelName(String name) {
		return shortModelName(name);
	}

	/**
	 * fromList selects between an index into DeviceController.deviceList and a device built from
	 * the saved manual setting. With Wi-Fi off outside remote mode, it records a failure code for
	 * the tab, shows the Wi-Fi error, drops both links and resets the view. An already linked
	 * device only shows its check mark; otherwise the screen turns busy, the link opens and
	 * postResult starts the connection.
	 */
	private void connectToDevice(int deviceIndex, boolean fromList) {
		int linkType = -1;
		boolean needConnect = false;
		AppLog.info("appdev connectToDevice called .started connecting... ");
		if (!DeviceController.getInstance().isRemoteMode()
				&& !DeviceController.getInstance().updateWifiState((WifiManager) getSystemService("wifi"))) {
			switch (deviceType) {
			case DEV_AVR:
				DeviceController.getInstance().connectionState = 105;
				break;
			case DEV_BDP:
				DeviceController.getInstance().connectionState = 205;
				break;
			default:
				break;
			}
			showErrorDialog(ERROR_WIFIOFF, null);
			if (DeviceController.getInstance().isLinkReady(1)) {
				DeviceController.getInstance().disconnectLink(1);
			}
			if (DeviceController.getInstance().isLinkReady(0)) {
				DeviceController.getInstance().disconnectLink(0);
			}
			AppLog.info("appdev device checkWIFIOn is false");
			resetSearchView();
		} else {
			DeviceInfo currentInfo;
			if (fromList) {
				deviceInfos = DeviceController.getInstance().deviceList;
				// An index past the end of the list returns without changing the screen.
				if ((deviceInfos == null)
						|| (deviceInfos.size() <= deviceIndex)) {
					return;
				}
				currentInfo = (DeviceInfo) deviceInfos.get(deviceIndex);

			} else {
				// connect to the address entered in the manual setting
				currentInfo = new DeviceInfo();
				// Manual entries always use port 8102.
				currentInfo.tcpPort = 8102;

				if (deviceType == DEV_AVR) {
					currentInfo.ipAddress = this.avrIpAddress;
					currentInfo.modelName = this.avrHostname;
					currentInfo.udn = this.avrFriendlyName;
					currentInfo.macAddress = this.avrSetMac;
				} else {
					currentInfo.ipAddress = this.bdpIpAddress;
					currentInfo.modelName = this.bdpHostname;
					currentInfo.udn = this.bdpFriendlyName;
					currentInfo.macAddress = this.bdpSetMac;
				}
			}
			// checkAlreadyConnected also drops a link to any other device before a new one is
			// opened.
			if (checkAlreadyConnected(currentInfo)) {
				if (checkMark != null) {
					checkMark.setVisibility(View.VISIBLE);
				}
			} else {
				if (checkMark != null) {
					checkMark.setVisibility(View.VISIBLE);
				}
				if (statusText4 != null) {
					statusText4.setVisibility(View.INVISIBLE);
				}
				// Row taps are switched off while connecting. getIconView turns them back on when
				// the list is rebuilt.
				listView.setOnItemClickListener(null);
				getMessageText();
				// Clears the outcome of any earlier connection attempt.
				connectConfirmed = false;
				connectStep = -1;
				errorKind = 0;
				switch (deviceType) {
				case DEV_AVR:
					linkType = 1;
					break;
				case DEV_BDP:
					linkType = 0;
					break;
				default:
					break;
				}
				DeviceController.getInstance().connectLink(linkType, (WifiManager) getSystemService("wifi"));
				if (fromList) {
					AppLog.info("appdev checkDevice current modelname"
							+ currentInfo.modelName);
					// AVR rows of a known model or with a matching serial are refused with a
					// dialog. In that case link 1 is closed again and the screen refreshes after
					// 300 ms instead of connecting.
					if (deviceType == DEV_AVR) {
						if (DeviceController.isKnownModel(currentInfo.modelName)) {
							connectStep = 0;
							if (DeviceController.getInstance().isLinkReady(1)) {
								DeviceController.getInstance().disconnectLink(1);
							}
							showErrorDialog(ERROR_REGIONFORBID, currentInfo.modelName);
						} else if (DeviceController.hasBfSerial(currentInfo.uuid)) {
							errorKind = 2;
							if (DeviceController.getInstance().isLinkReady(1)) {
								DeviceController.getInstance().disconnectLink(1);
							}
							showErrorDialog(ERROR_UPDATEVERSION, currentInfo.modelName);
						} else {
							needConnect = true;
						}
					} else {
						// The BDP tab closes any open link 0 before postResult.
						if (DeviceController.getInstance().isLinkReady(0)) {
							DeviceController.getInstance().disconnectLink(0);
						}
						needConnect = true;
					}
					if (!needConnect) {
						handler.postDelayed(retryRunnable, 300L);
						return;
					}
				}
				ConnectResultCallback connectListener = new ConnectResultCallback(this, currentInfo, fromList);
				connectState = 2;
				DeviceController.getInstance().postResult(currentInfo, linkType, connectListener);
			}
		}
	}

	/**
	 * Fills remote mode with fixed rows. AVR gets one row, or two when isExpired is true, minus
	 * one when a demo manual address is saved. For example, isExpired true with a saved address
	 * gives only the "SC-XXXXX/Demo Mid" row, and false with a saved address gives none. BDP
	 * always gets two rows. A manual row follows, and the selection keys and control level are set
	 * from the saved demo selection.
	 */
	private void addDemoDevices(List itemList) {
		if (deviceType == 0) {
			boolean is360Flag = DeviceController.isExpired();
			int count = 1;
			if (is360Flag) {
				count = 2;
			}
			if (this.avrDemoIp != null && !"".equals(this.avrDemoIp)) {
				count--;
			}

			for (int index = 0; index < count; index++) {
				Map demoItem = new HashMap();
				demoItem.put("cellAccessory", Integer
						.valueOf(R.drawable.icn_toolbarnext));
				String model;
				// The first row is the "SC" model only when two AVR rows are possible; otherwise
				// every fixed row is the "VSX" model.
				if (index == 0 && is360Flag) {
					model = "SC-XXXXX/Demo Mid";
				} else {
					model = "VSX-XXXXX/Demo Reg-H";
				}
				demoItem.put("model", model);
				demoItem.put("friendlyname", shortModelName(model));
				demoItem.put("mac", "00:00:00:00:00:0" + (index + 1));
				demoItem.put("port", 8102);
				demoItem.put("ip", "255.255.255." + (index + 1));
				demoItem.put("deviceIndex", Integer.valueOf(index));
				if (model.equals(demoSelection)) {
					checkedIndex = index;
					demoItem.put("checked", "1");
				} else {
					demoItem.put("checked", "0");
				}
				demoItem.put("forwardto", "Detail");
				demoItem.put("pioproduc", "AVR");

				itemList.add(demoItem);
			}
		} else {
			for (int index = 0; index < 2; index++) {
				Map demoItem = new HashMap();
				demoItem.put("cellAccessory", Integer
						.valueOf(R.drawable.icn_toolbarnext));
				// This "pioproduc" value is replaced by "BDP" further down in the same loop.
				demoItem.put("pioproduc", "AVR" + index);
				demoItem.put("friendlyname", "BDP-XXXXX");
				demoItem.put("model", "BDP-XXXXX/CVD" + index);
				demoItem.put("mac", "00:00:00:00:01:0" + (index + 1));
				demoItem.put("port", 8102);
				demoItem.put("ip", "255.255.254." + (index + 1));
				demoItem.put("deviceIndex", Integer.valueOf(index));
				if (index == bdpDemoSelection) {
					checkedIndex = index;
					demoItem.put("checked", "1");
				} else {
					demoItem.put("checked", "0");
				}
				demoItem.put("pioproduc", "BDP");
				demoItem.put("forwardto", "Detail");
				itemList.add(demoItem);
			}
		}

		// Both keys start at "0" and are set again below only when a demo manual row is selected.
		avrSelectionKey = "0";
		bdpSelectionKey = "0";
		Map manualItem = new HashMap();
		if (deviceType == 0) {
			if (this.avrDemoIp != null && !"".equals(this.avrDemoIp)) {
				manualItem.put("model", "VSX-XXXXX/Demo Reg-H");
				manualItem.put("friendlyname", shortModelName("VSX-XXXXX/Demo Reg-H"));
				manualItem.put("ip", this.avrDemoIp);
				manualItem.put("cellAccessory", Integer
						.valueOf(R.drawable.icn_toolbarnext));
				manualItem.put("forwardto", "Manual");
				manualItem.put("pioproduc", "AVR");
				manualItem.put("mac", "00:00:00:00:00:03");
				manualItem.put("port", 8102);
				manualItem.put("deviceIndex", Integer.valueOf(-1));
				if (("VSX-XXXXX/Demo Reg-H").equals(demoSelection)) {
					// The manual row is the last row, so its index equals the current row count.
					this.checkedIndex = itemList.size();
					manualItem.put("checked", "1");
					avrSelectionKey = "1" + this.avrDemoIp;
				} else {
					manualItem.put("checked", "0");
				}
			} else {
				manualItem.put("ip", "");
				manualItem.put("model", "");
				manualItem.put("friendlyname", "");
				manualItem.put("cellAccessory", Integer.valueOf(R.drawable.icn_toolbarnone));
				manualItem.put("forwardto", "Manual");
				manualItem.put("deviceIndex", Integer.valueOf(-1));
				manualItem.put("mac", "");
			}
			manualItem.put("pioproduc", "AVR");
		} else {
			if (bdpDemoIp != null && !"".equals(this.bdpDemoIp)) {
				manualItem.put("model", "BDP-XXXXX/VUSNX");
				manualItem.put("friendlyname", "BDP-XXXXX");
				manualItem.put("ip", this.bdpDemoIp);
				manualItem.put("cellAccessory", Integer
						.valueOf(R.drawable.icn_toolbarnext));
				manualItem.put("forwardto", "Manual");
				manualItem.put("pioproduc", "BDP");
				manualItem.put("mac", "00:00:00:00:01:02");
				manualItem.put("port", 8102);
				manualItem.put("deviceIndex", Integer.valueOf(-1));

				// BDP selection 2 means the manual row, which follows the two fixed rows and so
				// has index 2.
				if (2 == bdpDemoSelection) {
					this.checkedIndex = 2;
					manualItem.put("checked", "1");
					bdpSelectionKey = "1" + this.bdpDemoIp;
				} else {
					manualItem.put("checked", "0");
				}
			} else {
				manualItem.put("ip", "");
				manualItem.put("model", "");
				manualItem.put("friendlyname", "");
				manualItem.put("cellAccessory", Integer
						.valueOf(R.drawable.icn_toolbarnone));
				manualItem.put("forwardto", "Manual");
				manualItem.put("deviceIndex", Integer.valueOf(-1));
				manualItem.put("mac", "");
			}
			manualItem.put("pioproduc", "BDP");
		}

		// These checks run for both tabs, so the other type's key is refreshed as well.
		if (2 == bdpDemoSelection) {
			bdpSelectionKey = "1" + this.bdpDemoIp;
		}

		if (("VSX-XXXXX/Demo Reg-H").equals(this.demoSelection) && avrDemoIp != null && !"".equals(avrDemoIp)) {
			avrSelectionKey = "1" + this.avrDemoIp;
		}

		// The control level follows the selected AVR demo model: 0 for the "SC" row, 2 for
		// anything else.
		if (("SC-XXXXX/Demo Mid").equals(this.demoSelection)) {
			DeviceController.getInstance().setLevelIfEnabled(0);
		} else {
			DeviceController.getInstance().setLevelIfEnabled(2);
		}
		itemList.add(manualItem);
	}

	/**
	 * Paints the checked button of either radio group white and the other grey. The group is told
	 * apart by comparing it with typeGroup, and any other group is treated as modeGroup.
	 */
	static void updateRadioTextColors(DeviceSelectActivity activity, RadioGroup group, int checkedId) {
		for (int index = 0; index < 2; index++) {
			int buttonId;
			boolean known;
			switch (index) {
			case 0:
				known = true;
				if (group == activity.typeGroup) {
					buttonId = R.id.search_select_avr;
				} else {
					buttonId = 2131165836;
				}
				break;
			case 1:
				known = true;
				if (group == activity.typeGroup) {
					buttonId = R.id.search_select_bdp;
				} else {
					buttonId = 2131165837;
				}
				break;
			default:
				buttonId = -1;
				known = false;
				break;
			}
			if (known) {
				RadioButton button = (RadioButton) group.findViewById(buttonId);
				if (button != null) {
					if (checkedId == buttonId) {
						button.setTextColor(Color.rgb(255, 255, 255));
					} else {
						button.setTextColor(Color.rgb(190, 190, 190));
					}
				}
			}
		}
	}

	/**
	 * On failure it clears the pending state, records the failure code for the tab, hides the
	 * check mark, shows the no-model error and refreshes after 100 ms. A manual connection first
	 * asks the device for its details through postCallback on the tab's link. A list connection
	 * goes straight to connectDevice.
	 */
	static void onConnectResult(DeviceSelectActivity activity, DeviceInfo info, boolean success, boolean fromList) {
		int linkIndex = 1;
		if (!success) {
			activity.connectState = 0;
			switch (activity.deviceType) {
			case DEV_AVR:
				DeviceController.getInstance().connectionState = 110;
				break;
			case DEV_BDP:
				DeviceController.getInstance().connectionState = 210;
				break;
			default:
				break;
			}
			if (activity.checkMark != null) {
				activity.checkMark.setVisibility(View.INVISIBLE);
			}
			activity.showErrorDialog(ERROR_NOMODEL, info.modelName);
			activity.handler.postDelayed(activity.retryRunnable, 100L);
		} else if (!fromList) {
			switch (activity.deviceType) {
			case DEV_AVR:
				break;
			case DEV_BDP:
				linkIndex = 0;
				break;
			default:
				linkIndex = -1;
				break;
			}
			StringArrayCallback infoListener = new StringArrayCallback(activity, info);
			DeviceController.getInstance().postCallback(info.ipAddress, linkIndex, infoListener);
		} else {
			activity.connectDevice(info);
		}
	}

	/**
	 * Fills in the manual device from the reply. When at least four values are returned and the
	 * fourth is "1", the model, friendly name and id come from the reply and the MAC is derived
	 * from the id; otherwise the MAC is looked up from the IP. For AVR, an unknown model, a
	 * refused model or a matching serial drops link 1, shows the matching dialog and ends here.
	 * Otherwise the entry is typed, added to the shared list and connected.
	 */
	static void onDeviceInfoReceived(DeviceSelectActivity activity, DeviceInfo info, String[] values) {
		if (values.length > 3 && values[3].equals("1")) {
			info.modelName = values[0];
			info.udn = values[1];
			info.uuid = values[2];
			info.macAddress = DeviceController.formatMac(info.uuid);
		} else {
			String mac = DeviceController.getMacAddress(info.ipAddress);
			if (mac != null && !"".equals(mac)) {
				info.macAddress = mac.toUpperCase();
			}
		}
		AppLog.info("appdev get mac called mac:" + info.macAddress + "modelname:" + info.modelName);
		if (activity.deviceType == DEV_AVR) {
			if ("????".equals(info.modelName)) {
				if (DeviceController.getInstance().isLinkReady(1)) {
					DeviceController.getInstance().disconnectLink(1);
				}
				DeviceController.getInstance().connectionState = 110;
				activity.showErrorDialog(ERROR_NOMODEL, info.modelName);
				activity.handler.postDelayed(activity.retryRunnable, 100L);
				return;
			}
			if (DeviceController.isKnownModel(info.modelName)) {
				activity.connectStep = 0;
				if (DeviceController.getInstance().isLinkReady(1)) {
					DeviceController.getInstance().disconnectLink(1);
				}
				DeviceController.getInstance().connectionState = 110;
				activity.showErrorDialog(ERROR_REGIONFORBID, info.modelName);
				activity.handler.postDelayed(activity.retryRunnable, 100L);
				return;
			}
			if (DeviceController.hasBfSerial(info.uuid)) {
				activity.errorKind = 2;
				if (DeviceController.getInstance().isLinkReady(1)) {
					DeviceController.getInstance().disconnectLink(1);
				}
				DeviceController.getInstance().connectionState = 110;
				activity.showErrorDialog(ERROR_UPDATEVERSION, info.modelName);
				activity.handler.postDelayed(activity.retryRunnable, 100L);
				return;
			}
		}
		// The type string depends on whether the link for the current tab has a status and the
		// model is known, not on the reply itself.
		if (activity.deviceType == DEV_AVR) {
			if (DeviceController.getInstance().getLinkStatus(1) == null || "????".equals(info.modelName)) {
				info.deviceType = "BDP";
			} else {
				info.deviceType = "AVR";
			}
		} else if (DeviceController.getInstance().getLinkStatus(0) != null && !"????".equals(info.modelName)) {
			info.deviceType = "BDP";
		} else {
			info.deviceType = "AVR";
		}
		if (info.modelName == null || "".equals(info.modelName)) {
			info.modelName = "????";
		}
		// Added without a duplicate check; removeDuplicateDevices runs on the next list build.
		if (DeviceController.getInstance().deviceList == null) {
			DeviceController.getInstance().deviceList = new ArrayList();
		}
		DeviceController.getInstance().deviceList.add(info);
		activity.connectDevice(info);
	}

	/**
	 * Keeps the text before the first "/": "VSX-XXXXX/Demo Reg-H" becomes "VSX-XXXXX". Null or
	 * empty input gives "".
	 */
	private static String shortModelName(String name) {
		String newString;
		if ((name != null) && (!("".equals(name)))) {
			newString = name.split("/")[0];
		} else {
			newString = "";
		}
		return newString;
	}

	/**
	 * flag hides the aspect layout during the search; false keeps it visible. The screen turns
	 * busy and the controls are locked. Outside remote mode the tab's link is closed and Wi-Fi is
	 * checked, and the listener and list update start only if Wi-Fi is on. Remote mode runs no
	 * search and only refreshes after 1500 ms.
	 */
	private void startSearch(boolean flag) {
		boolean wifiOn;
		AppLog.info("appdev searchDev called ");
		if (flag) {
			aspectLayout.setVisibility(View.INVISIBLE);
		} else {
			aspectLayout.setVisibility(View.VISIBLE);
		}
		frameLayout.setVisibility(View.INVISIBLE);
		statusText4.setVisibility(View.INVISIBLE);
		progressLayout.setVisibility(View.VISIBLE);
		searchCount++;
		infoLayout.setVisibility(View.GONE);
		setConnectEnabled(false);
		avrRadio.setClickable(false);
		bdpRadio.setClickable(false);
		modeGroup.findViewById(2131165836).setClickable(false);
		modeGroup.findViewById(2131165837).setClickable(false);
		searchButton.setClickable(false);
		if (!(DeviceController.getInstance().isRemoteMode())) {
			AppLog.info("appdev disconnect all connect ");
			if (deviceType == DEV_AVR) {
				if (DeviceController.getInstance().isLinkReady(1)) {
					DeviceController.getInstance().disconnectLink(1);
				}
			} else {
				if (DeviceController.getInstance().isLinkReady(0)) {
					DeviceController.getInstance().disconnectLink(0);
				}
			}
			AppLog.info("appdev checkWIFIOn called ");

			if (DeviceController.getInstance().updateWifiState((WifiManager) getSystemService("wifi"))) {
				wifiOn = true;
			} else {
				switch (deviceType) {
					case DEV_AVR:
						DeviceController.getInstance().connectionState = 100;
						break;
					case DEV_BDP:
						DeviceController.getInstance().connectionState = 200;
						break;
					default:
						break;
				}
				showErrorDialog(ERROR_WIFIOFF, null);
				wifiOn = false;
			}

			if (!wifiOn) {
				AppLog.info("appdev device checkWIFIOn is false");
				// searchActive is still false here, so resetSearchView does restore the screen.
				resetSearchView();
				return;
			}
		}
		if (DeviceController.getInstance().isRemoteMode()) {
			this.handler.postDelayed(this.retryRunnable, 1500L);
		}

		if (!DeviceController.getInstance().isRemoteMode()) {
			AppLog.info("appdev device SrchDev is called");
			manualMode = false;
			DeviceController.getInstance().connectionState = 0;
			switch (deviceType) {
			case DEV_AVR:
				DeviceController.getInstance().resetRangeState(1);
				break;
			case DEV_BDP:
				DeviceController.getInstance().resetRangeState(0);
				break;
			default:
				break;
			}
			connectState = 1;
			// The listener is set before the update starts so that the end of the search reaches
			// this activity's onDone.
			DeviceController.getInstance().setListener(this);
			DeviceController.getInstance().startListUpdate();
			this.searchActive = true;
		}
	}

	/**
	 * Builds the error text from both link states and the controller's connectionState. The code
	 * is zero-padded to three digits: states 0 and 7 with connectionState 102 give "(Error
	 * Code:B07102)". Each side reads OK for state 0, "----" for 7, and a failure word otherwise.
	 */
	protected final void showErrorDialog(int type, String modelname) {
		String strtitle = getString(R.string.base_message);
		boolean aflag;
		boolean bflag;
		// On the AVR tab manualMode feeds link 1 and subFlag feeds link 0; on the BDP tab mainFlag
		// feeds link 1 and manualMode feeds link 0.
		switch (deviceType) {
		case DEV_AVR:
			aflag = manualMode;
			bflag = DeviceController.getInstance().subFlag;
			break;
		case DEV_BDP:
			aflag = DeviceController.getInstance().mainFlag;
			bflag = manualMode;
			break;
		default:
			bflag = false;
			aflag = false;
			break;
		}

		int statecode1 = DeviceController.getInstance().computeState(1, aflag);
		int statecode2 = DeviceController.getInstance().computeState(0, bflag);
		String cde = String.format("%1$03d", Integer
				.valueOf(DeviceController.getInstance().connectionState));
		String cdestr = "(Error Code:B" + statecode1 + statecode2 + cde
				+ ")";
		String avrmessage;
		String bdpmessage;

		switch (statecode1) {
		case 0:
			avrmessage = "AVR:" + getString(R.string.base_button_ok);
			break;
		case 7:
			avrmessage = "AVR:" + "----";
			break;
		default:
			avrmessage = "AVR:" + getString(2131361809);
			break;
		}

		switch (statecode2) {
		case 0:
			bdpmessage = "BDP:" + getString(R.string.base_button_ok);
			break;
		case 7:
			bdpmessage = "BDP:" + "----";
			break;
		default:
			bdpmessage = "BDP:" + getString(2131361809);
			break;
		}

		String messageAll;

		switch (type) {
		case ERROR_NOMODEL:
			messageAll = getString(2131361797) + "\n";
			messageAll += getString(R.string.device_error_alert_unit_no_message);
			messageAll += "\n" + avrmessage + "\n" + bdpmessage
					+ "\n" + cdestr;
			dialogManager.showThreeButtonDialog(1, strtitle, messageAll, getString(R.string.base_button_ok));
			break;
		case ERROR_REGIONFORBID:
			messageAll = getString(2131361859) + "\n";
			messageAll += getString(2131361860);
			messageAll += "\n";
			if (deviceType == DEV_AVR) {
				messageAll += "AVR:";
			} else {
				messageAll += "BDP:";
			}
			// A null model also ends up empty here, since shortModelName returns "" for it.
			if ("".equals(modelname)) {
				messageAll += unknownText;
			} else {
				messageAll += shortModelName(modelname);
			}
			dialogManager.showThreeButtonDialog(2, strtitle, messageAll, getString(R.string.base_button_ok));
			break;
		case ERROR_WIFIOFF:
			messageAll = getString(R.string.wwifi_error_alert_title) + "\n";
			messageAll += getString(R.string.device_error_alert_unit_no_message);
			messageAll += "\n" + avrmessage + "\n"
					+ bdpmessage + "\n" + cdestr;
			dialogManager.showThreeButtonDialog(1, strtitle, messageAll, getString(R.string.base_button_ok));
			break;
		case ERROR_UPDATEVERSION:
			messageAll = getString(2131361859) + "\n";
			messageAll += getString(2131361860);
			messageAll += "\n";
			if (deviceType == DEV_AVR) {
				messageAll += "AVR:";
			} else {
				messageAll += "BDP:";
			}
			if ("".equals(modelname)) {
				messageAll += unknownText;
			} else {
				messageAll += shortModelName(modelname);
			}
			messageAll += "\n";
			messageAll += getString(2131361862);
			// Unlike the other cases, this error uses a two-button dialog.
			dialogManager.showTwoButtonDialog(strtitle, messageAll, getString(2131361855),
					getString(R.string.base_button_ok));
			break;
		default:
			break;
		}
	}

	private boolean checkAlreadyConnected(DeviceInfo currentInfo) {
		String connectIp = "";
		String connectMac = "";
		AppLog.info("appdev disConectDev called");
		if (currentInfo != null) {
			connectIp = currentInfo.ipAddress;
			connectMac = currentInfo.macAddress;
			AppLog.info("input connect ip:" + connectIp + "connectMac:" + connectMac);
		}
		if (deviceType == DEV_AVR) {
			if (DeviceController.getInstance().isLinkReady(1)) {
				ConnectionInfo linkStatus = DeviceController.getInstance().getLinkStatus(1);
				if ((linkStatus != null) &&
						(connectIp != null) && (!"".equals(connectIp))) {
					String linkAddress = linkStatus.address.replace("/", "");
					if ((connectIp.equals(linkAddress))
							&& (connectMac.equals(avrMac))) {
						AppLog.info("appdev disConectDev current avr connecteded ip:" + linkAddress + "connecteded mac:" + avrMac);
						return true;
					}
				}
				DeviceController.getInstance().disconnectLink(1);
			}
		} else if (DeviceController.getInstance().isLinkReady(0)) {
			ConnectionInfo linkStatus = DeviceController.getInstance().getLinkStatus(0);
			if ((linkStatus != null) &&
					(connectIp != null) && (!"".equals(connectIp))) {
				String linkAddress = linkStatus.address.replace("/", "");
				if ((connectIp.equals(linkAddress))
						&& (connectMac.equals(bdpMac))) {
					AppLog.info("appdev disConectDev current bdp connecteded ip:" + linkAddress + "connectMac:" + bdpMac);
					return true;
				}
			}
			DeviceController.getInstance().disconnectLink(0);
		}
		return false;
	}

	/**
	 * For AVR the device is held while a TimeoutTimer runs and requestRgd is sent, and
	 * handleConnectMessage or onConnectTimeout finishes the work. For BDP the connection is
	 * complete: the host is saved and the screen refreshes after 1500 ms.
	 */
	private void connectDevice(DeviceInfo deviceInfo) {
		if (deviceType == DEV_AVR) {
			pendingDevice = deviceInfo;
			connectTask = new TimeoutTimer();
			connectTask.setCallback(connectCallback);
			connectTask.start();
			DeviceController.getInstance().requestRgd();
		} else {
			connectState = 0;
			handler.postDelayed(retryRunnable, 1500L);
			saveConnectHost(deviceInfo);
		}
	}

	/**
	 * Opens the manual IP screen for a row, but only when nothing is busy. A row backed by a list
	 * entry passes that device's values. A blank placeholder passes only the type, and a saved
	 * placeholder passes its stored values with port "8102".
	 */
	static void openManualSetting(DeviceSelectActivity activity, int position) {
		if (activity.searchCount <= 0) {
			String label;
			String type;
			if (activity.deviceType == DEV_AVR) {
				label = activity.avrLabel;
				type = "AVR";
			} else {
				label = activity.bdpLabel;
				type = "BDP";
			}
			Map item = (Map) activity.deviceList.get(position);
			int deviceIndex = Integer.valueOf(((Map) activity.deviceList.get(position)).get("deviceIndex").toString());
			if (deviceIndex >= 0 && DeviceController.getInstance().deviceList != null
					&& DeviceController.getInstance().deviceList.size() > deviceIndex) {
				setTransitionType(4);
				DeviceInfo info = (DeviceInfo) DeviceController.getInstance().deviceList.get(deviceIndex);
				activity.startActivityWithExtras(ManualIpSettingActivity.class,
						new String[] { "device", "model", "mac", "ip", "port", "TYPE" },
						new String[] { label, shortModelName(info.modelName), info.macAddress, info.ipAddress,
								info.tcpPort.toString(), type });
			} else {
				setTransitionType(4);
				if ("".equals(item.get("ip"))) {
					activity.startActivityWithExtras(ManualIpSettingActivity.class, new String[] { "TYPE" },
							new String[] { type });
				} else {
					activity.startActivityWithExtras(ManualIpSettingActivity.class,
							new String[] { "device", "model", "mac", "ip", "port", "TYPE" },
							new String[] { label, shortModelName(item.get("model").toString()),
									item.get("mac").toString(), item.get("ip").toString(), "8102", type });
				}
			}
		}
	}

	/**
	 * True only when the tab's link is up and both the saved IP and the saved MAC are non-empty
	 * and equal to the device's.
	 */
	private boolean isDeviceChecked(DeviceInfo deviceInfo) {
		boolean flag = true;
		AppLog.info("appdev isDeviceChecked input ip:" + deviceInfo.ipAddress + "mac:" + deviceInfo.macAddress + "called ");
		if (deviceType == DEV_AVR) {
			if ((DeviceController.getInstance().isLinkReady(1)) &&
					(!"".equals(avrIp))) {
				if(avrIp.equals(deviceInfo.ipAddress)){
					if((!"".equals(avrMac))) {
						if (avrMac.equals(deviceInfo.macAddress)) {
							AppLog.info("appdev avr connected ip:" + avrIp + "mac:" + avrMac);
							return flag;
						}
					}
				}
			}
		} else if ((DeviceController.getInstance().isLinkReady(0)) &&
				(!"".equals(bdpIp))) {
			if(bdpIp.equals(deviceInfo.ipAddress)){
				if(!"".equals(bdpMac)){
					if(bdpMac.equals(deviceInfo.macAddress)) {
						AppLog.info("appdev bdp connected ip:" + bdpIp + "mac:" + bdpMac);
						return flag;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Opens the detail screen for a row, but only when nothing is busy. The label is the BDP one
	 * when the row's "pioproduc" is "BDP" in any case, and the AVR one otherwise.
	 */
	static void openDeviceDetail(DeviceSelectActivity activity, int position) {
		if (activity.searchCount <= 0) {
			Map item = (Map) activity.deviceList.get(position);
			String mac = item.get("mac").toString();
			String[] keys = { "device", "model", "mac", "ip", "port" };
			String[] values = {
					"BDP".compareToIgnoreCase(item.get("pioproduc").toString()) == 0 ? activity.bdpLabel
							: activity.avrLabel,
					shortModelName((String) item.get("model")), mac, (String) item.get("ip"),
					item.get("port").toString() };
			setTransitionType(4);
			activity.startActivityWithExtras(DeviceDetailActivity.class, keys, values);
		}
	}

	/**
	 * Handles a tap on selectedIndex. In remote mode a blank manual row opens the manual screen;
	 * otherwise the check moves, and a new selection passes through getMessageText's delayed
	 * refresh. Outside remote mode a blank manual row opens the manual screen. A manual
	 * placeholder connects from the saved setting, and any other row connects by its list index,
	 * with manualMode recording which case applies.
	 */
	static void onDeviceSelected(DeviceSelectActivity activity) {
		activity.loadConnectInfo();
		String type;
		if (activity.deviceType == DEV_AVR) {
			type = "AVR";
			if ("VSX-XXXXX/Demo Reg-H".equals(activity.demoSelection) && activity.avrDemoIp != null
					&& !"".equals(activity.avrDemoIp)) {
				avrSelectionKey = "1" + activity.avrDemoIp;
			} else {
				avrSelectionKey = "0";
			}
		} else {
			type = "BDP";
			if (2 == activity.bdpDemoSelection) {
				bdpSelectionKey = "1" + activity.bdpDemoIp;
			} else {
				bdpSelectionKey = "0";
			}
		}
		String[] keys = { "TYPE" };
		String[] values = { type };
		Map item = (Map) activity.deviceList.get(activity.selectedIndex);
		if (DeviceController.getInstance().isRemoteMode()) {
			if ("".equals(item.get("ip"))) {
				setTransitionType(4);
				activity.startActivityWithExtras(ManualIpSettingActivity.class, keys, values);
			} else {
				if (activity.selectedIndex != activity.checkedIndex) {
					activity.getMessageText();
					activity.checkedIndex = activity.selectedIndex;
				}
				if (activity.checkMark != null) {
					activity.checkMark.setVisibility(View.VISIBLE);
				}
			}
		} else {
			String forwardTo = (String) ((Map) activity.deviceList.get(activity.selectedIndex)).get("forwardto");
			int deviceIndex = Integer.valueOf(((Map) activity.deviceList.get(activity.selectedIndex))
					.get("deviceIndex").toString());
			if ("Manual".equals(forwardTo)) {
				setTransitionType(4);
				if ("".equals(item.get("ip"))) {
					activity.startActivityWithExtras(ManualIpSettingActivity.class, keys, values);
					return;
				}
				activity.manualMode = true;
				DeviceController.getInstance().connectionState = 0;
				switch (activity.deviceType) {
				case DEV_AVR:
					DeviceController.getInstance().resetRangeState(1);
					break;
				case DEV_BDP:
					DeviceController.getInstance().resetRangeState(0);
					break;
				default:
					break;
				}
				// A manual row backed by a found device keeps its index and connects from the list
				// below, with manualMode still true.
				if (deviceIndex < 0) {
					activity.connectToDevice(-1, false);
					return;
				}
			} else {
				activity.manualMode = false;
				DeviceController.getInstance().connectionState = 0;
				switch (activity.deviceType) {
				case DEV_AVR:
					DeviceController.getInstance().resetRangeState(1);
					break;
				case DEV_BDP:
					DeviceController.getInstance().resetRangeState(0);
					break;
				default:
					break;
				}
			}
			activity.connectToDevice(deviceIndex, true);
		}
	}

	/**
	 * Sets the title to 18 sp and replaces any earlier ResizeTextView, so that only one is ever
	 * attached to the title layout.
	 */
	static void resizeTitleText(DeviceSelectActivity activity) {
		activity.titleText.setTextSize(2, 18.0F);
		if (activity.titleResizeText != null) {
			activity.titleLayout.removeView(activity.titleResizeText);
			activity.titleResizeText = null;
		}
		activity.titleResizeText = new ResizeTextView(activity, activity.titleText);
		activity.titleLayout.addView(activity.titleResizeText);
	}

	/**
	 * Stores the connected device's model, friendly name, IP and MAC under the keys for the
	 * current tab, committing each value separately. The AVR tab also sends requestRgc. The select
	 * mode is saved last.
	 */
	public final void saveConnectHost(DeviceInfo deviceInfo) {
		AppLog.info("appdev saveConnectHost called ! device name :"
				+ deviceInfo.modelName + "Ip:" + deviceInfo.ipAddress
				+ "mac:" + deviceInfo.macAddress);
		if (deviceType == DEV_AVR) {
			if (this.connectPrefs != null)
				this.connectPrefs.edit().putString("AVRHOST", deviceInfo.modelName).commit();
			if (this.connectPrefs != null)
				this.connectPrefs.edit().putString("AVRFRIEND", deviceInfo.udn).commit();
			if (this.connectPrefs != null)
				this.connectPrefs.edit().putString("AVRIP", deviceInfo.ipAddress).commit();
			if (this.connectPrefs != null)
				this.connectPrefs.edit().putString("AVRMAC", deviceInfo.macAddress).commit();
			DeviceController.getInstance().requestRgc();
		} else {
			if (this.connectPrefs != null)
				this.connectPrefs.edit().putString("BDPHOST", deviceInfo.modelName).commit();
			if (this.connectPrefs != null)
				this.connectPrefs.edit().putString("BDPFRIEND", deviceInfo.udn).commit();
			if (this.connectPrefs != null)
				this.connectPrefs.edit().putString("BDPIP", deviceInfo.ipAddress).commit();
			if (this.connectPrefs != null)
				this.connectPrefs.edit().putString("BDPMAC", deviceInfo.macAddress).commit();
		}
		saveSelectMode();
		infoLayout.setVisibility(View.GONE);
	}

	/**
	 * Attaches modeListener to both radio groups and this activity to the search button.
	 */
	final void disconnect() {
		typeGroup.setOnCheckedChangeListener(modeListener);
		modeGroup.setOnCheckedChangeListener(modeListener);
		searchButton.setOnClickListener(this);
	}

	/**
	 * Rebuilds the rows and the adapter, and turns row taps back on. The info panel shows only for
	 * a single row with ON checked, when there is no saved manual IP or the row is a placeholder.
	 * A saved IP, a busy screen or an open link hides it again. Outside remote mode the status
	 * text shows only with ON checked, when idle and not linked.
	 */
	final void getIconView() {
		AppLog.info("appdev ViewChange called ");
		this.deviceList = buildDeviceList();

		DeviceListAdapter adapter = new DeviceListAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemListener);

		if ((deviceList.size() == 1) && (onRadioId == modeGroup.getCheckedRadioButtonId())) {
			int index;
			if (((Map) deviceList.get(0)).containsKey("deviceIndex")) {
				index = Integer.parseInt(((Map) deviceList.get(0)).get("deviceIndex").toString());
			} else {
				index = 0;
			}
			if (deviceType == DEV_AVR) {
				if (("".equals(avrIpAddress)) || (index < 0)) {
					infoLayout.setVisibility(View.VISIBLE);
				} else {
					infoLayout.setVisibility(View.GONE);
				}
			} else {
				if (("".equals(bdpIpAddress)) || (index < 0)) {
					infoLayout.setVisibility(View.VISIBLE);
				} else {
					infoLayout.setVisibility(View.GONE);
				}
			}
		} else {
			infoLayout.setVisibility(View.INVISIBLE);
		}
		if (this.deviceType == DEV_AVR) {
			if (!"".equals(avrIpAddress))
				infoLayout.setVisibility(View.GONE);
		} else {
			if (!"".equals(bdpIpAddress)) {
				infoLayout.setVisibility(View.GONE);
			}
		}
		if (searchCount > 0)
			infoLayout.setVisibility(View.GONE);

		if (DeviceController.getInstance().isRemoteMode()) {
			statusText4.setText(R.string.base_demo_message);
			statusText4.setVisibility(View.VISIBLE);
		} else {
			int linkIndex = -1;
			switch (deviceType) {
			case DEV_AVR:
				linkIndex = 1;
				break;
			case DEV_BDP:
				linkIndex = 0;
				break;
			default:
				break;
			}
			boolean linked = DeviceController.getInstance().isLinkReady(linkIndex);
			if (linked) {
				infoLayout.setVisibility(View.GONE);
			}
			statusText4.setText(R.string.search_select_status_none);
			if ((onRadioId == modeGroup.getCheckedRadioButtonId()) && (connectState == 0) && !linked) {
				statusText4.setVisibility(View.VISIBLE);
			} else {
				statusText4.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Marks the screen busy and locks the controls like startSearch, without hiding the list. In
	 * remote mode, where nothing answers, a refresh is posted after 300 ms.
	 */
	final void getMessageText() {
		progressLayout.setVisibility(View.VISIBLE);

		searchCount += 1;
		setConnectEnabled(false);
		avrRadio.setClickable(false);
		bdpRadio.setClickable(false);
		modeGroup.findViewById(2131165836).setClickable(false);
		modeGroup.findViewById(2131165837).setClickable(false);
		searchButton.setClickable(false);
		if (DeviceController.getInstance().isRemoteMode())
			handler.postDelayed(retryRunnable, 300L);
	}

	/**
	 * Missing keys read as "", and BDPDEMOSEL as 0.
	 */
	final void loadConnectInfo() {
		AppLog.info("appdev loadConnectInfo called ");
		connectPrefs = getSharedPreferences("CONNECTINFO", 0);
		if (connectPrefs != null) {
			avrIp = connectPrefs.getString("AVRIP", "");
			bdpIp = connectPrefs.getString("BDPIP", "");
			avrMac = connectPrefs.getString("AVRMAC", "");
			bdpMac = connectPrefs.getString("BDPMAC", "");

			avrSetMac = connectPrefs.getString("AVRSETMAC", "");
			bdpSetMac = connectPrefs.getString("BDPSETMAC", "");
			avrIpAddress = connectPrefs.getString("AVRIPADDRESS", "");
			bdpIpAddress = connectPrefs.getString("BDPIPADDRESS", "");
			avrHostname = connectPrefs.getString("AVRSETHOSTNAME", "");
			bdpHostname = connectPrefs.getString("BDPSETHOSTNAME", "");
			avrFriendlyName = connectPrefs.getString("AVRSETFRIENDNAME", "");
			bdpFriendlyName = connectPrefs.getString("BDPSETFRIENDNAME", "");
			avrDemoIp = connectPrefs.getString("AVRDEMOIP", "");
			bdpDemoIp = connectPrefs.getString("BDPDEMOIP", "");
			demoSelection = connectPrefs.getString("AVRDEMOSEL", "");
			bdpDemoSelection = connectPrefs.getInt("BDPDEMOSEL", 0);
		}
	}

	/**
	 * Modes 1, 2 and 3 are stored as they are, and any other value as 4. For example, selectMode 0
	 * is written as 4. Remote mode uses its own key.
	 */
	final void saveSelectMode() {
		this.selectPrefs = getSharedPreferences("CONNECTINFO", 0);
		if (this.selectPrefs != null)
		{
			if (!DeviceController.getInstance().isRemoteMode())
			{
				if (selectMode == 1) {
					this.selectPrefs.edit().putInt("SelectMode", 1).commit();
				} else if (selectMode == 2) {
					this.selectPrefs.edit().putInt("SelectMode", 2).commit();
				} else if (selectMode == 3) {
					this.selectPrefs.edit().putInt("SelectMode", 3).commit();
				} else {
					this.selectPrefs.edit().putInt("SelectMode", 4).commit();
				}
			}
			else
			{
				if (selectMode == 1) {
					this.selectPrefs.edit().putInt("SelectModeDemo", 1).commit();
				} else if (selectMode == 2) {
					this.selectPrefs.edit().putInt("SelectModeDemo", 2).commit();
				} else if (selectMode == 3) {
					this.selectPrefs.edit().putInt("SelectModeDemo", 3).commit();
				} else {
					this.selectPrefs.edit().putInt("SelectModeDemo", 4).commit();
				}
			}
		}
	}

	/**
	 * Only sets the mode, so the next onDone reconnects the saved device of the current tab.
	 */
	static void requestSearchConnect(DeviceSelectActivity activity) {
		activity.searchMode = SEARCH_SEARCH;
	}

	/**
	 * Connects the first AVR whose MAC equals the saved one. Failing that, it connects the only
	 * AVR found, but only when no AVR IP is saved. For example, [BDP, AVR(m1)] with saved MAC m2
	 * and empty avrIp connects index 1, while two non-matching AVRs connect nothing.
	 */
	private void connectSavedAvr() {
		int i = 0;
		int candidate = -1;
		boolean onlyOne = false;
		deviceInfos = DeviceController.getInstance().deviceList;
		while ((deviceInfos != null) && i < deviceInfos.size()) {
			if (!((DeviceInfo) deviceInfos.get(i)).macAddress.equals(avrMac)
					|| !((DeviceInfo) deviceInfos.get(i)).isAvr()) {
				if (((DeviceInfo) deviceInfos.get(i)).isAvr()) {
					if (candidate >= 0) {
						onlyOne = false;
					} else {
						candidate = i;
						onlyOne = true;
					}
				}
				i++;
				continue;
			}
			AppLog.info("appdev onSearchFinishConnect AVR devsinfo.("
					+ i + "IP:"
					+ ((DeviceInfo) deviceInfos.get(i)).ipAddress
					+ "MAC" + ((DeviceInfo) deviceInfos.get(i)).macAddress);
			// connectToDevice reads deviceType, so the tab is switched to AVR for the call and
			// restored afterwards.
			int savedType = deviceType;
			deviceType = DEV_AVR;
			connectToDevice(i, true);
			deviceType = savedType;
			return;
		}
		if (onlyOne && ((avrIp == null) || "".equals(avrIp))) {
			AppLog.info("appdev only one AVR devsinfo.("
					+ candidate + "IP:" + ((DeviceInfo) deviceInfos.get(candidate)).ipAddress
					+ "MAC"
					+ ((DeviceInfo) deviceInfos.get(candidate)).macAddress);
			int savedType = deviceType;
			deviceType = DEV_AVR;
			connectToDevice(candidate, true);
			deviceType = savedType;
		}
	}

	static void startSearchFromButton(DeviceSelectActivity activity) {
		activity.startSearch(true);
	}

	/**
	 * Same choice as connectSavedAvr for BDP entries, using the saved BDP MAC and IP.
	 */
	private void connectSavedBdp() {
		int i = 0;
		int candidate = -1;
		boolean onlyOne = false;
		deviceInfos = DeviceController.getInstance().deviceList;
		while ((deviceInfos != null) && i < deviceInfos.size()) {
			if (!((DeviceInfo) deviceInfos.get(i)).macAddress.equals(bdpMac) ||
					!((DeviceInfo) deviceInfos.get(i)).isBdp()) {
				if (((DeviceInfo) deviceInfos.get(i)).isBdp()) {
					if (candidate >= 0) {
						onlyOne = false;
					} else {
						candidate = i;
						onlyOne = true;
					}
				}
				i++;
				continue;
			}
			AppLog.info("appdev onSearchFinishConnect BDP devsinfo.(" + i + "IP:" + ((DeviceInfo) deviceInfos.get(i)).ipAddress + "MAC" + ((DeviceInfo) deviceInfos.get(i)).macAddress);
			int savedType = deviceType;
			deviceType = DEV_BDP;
			connectToDevice(i, true);
			deviceType = savedType;
			return;
		}
		if (onlyOne && ((bdpIp == null) || "".equals(bdpIp))) {
			AppLog.info("appdev only one BDP devsinfo.(" + candidate + "IP:" + ((DeviceInfo) deviceInfos.get(candidate)).ipAddress + "MAC" + ((DeviceInfo) deviceInfos.get(candidate)).macAddress);
			int savedType = deviceType;
			deviceType = DEV_BDP;
			connectToDevice(candidate, true);
			deviceType = savedType;
		}
	}

	/**
	 * With a null device the compared IP is "", so this returns false and drops the tab's link if
	 * it is up.
	 */
	static boolean disconnectCurrentDevice(DeviceSelectActivity activity) {
		return activity.checkAlreadyConnected((DeviceInfo) null);
	}

	/**
	 * Restores the links that the select mode asks for and that are not yet up: AVR for modes 1
	 * and 3, BDP for modes 2 and 3.
	 */
	private void connectByMode() {
		if (((selectMode == 1) || (selectMode == 3))
				&& !(DeviceController.getInstance().isLinkReady(1))) {
			connectSavedAvr();
		}
		// with both devices selected, the BDP waits while an error dialog is shown
		if ((selectMode == 2 || selectMode == 3
				&& (dialogManager == null || dialogManager.getDialog() == null
						|| !dialogManager.getDialog().isShowing()))
				&& !(DeviceController.getInstance().isLinkReady(0))) {
			connectSavedBdp();
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

	/**
	 * The search button starts a manual search. When a dialog is showing, any press dismisses it;
	 * the dialog id and whether the press was the dialog's button are read first. Other views go
	 * to the base class.
	 */
	@Override
	public void onClick(View view) {
		if (view == this.searchButton) {
			this.searchMode = SEARCH_MANUAL;
			startSearch(true);
		} else if ((dialogManager != null) && (dialogManager.getDialog() != null) && (dialogManager.getDialog().isShowing())) {
			int dialogflag = dialogManager.getDialogId();
			boolean positive = view == dialogManager.getButton();
			dialogManager.dismiss();
			// errorKind decides which store page the positive button opens: 1 comes from connect
			// step 1 and 2 from hasBfSerial. Any other value only closes the dialog.
			if (4 == dialogflag && positive) {
				String url = null;
				switch (errorKind) {
				case 1:
					url = "market://search?q=pname:com.example.remoteapp2";
					break;
				case 2:
					url = "market://search?q=pname:com.example.remoteapp";
					break;
				default:
					break;
				}

				if (url != null) {
					startActivityClearTop(PortalActivity.class,
							new String[] { "OpenUrl" },
							new String[] { url });
				}
			}
		} else {
			super.onClick(view);
		}
	}

	/**
	 * Looks up the views and turns the saved mode into selectMode and a checked type tab. With no
	 * saved mode both devices are chosen. In mode 3, if only AVR is linked, the BDP tab opens.
	 * With ON checked outside remote mode, a first run with an empty list searches for any missing
	 * link; otherwise the saved devices are reconnected when Wi-Fi is on.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentWithTitle(R.layout.activity_search_select, getResources().getString(R.string.settings_search_device_title));
		setStateDisplay(0);
		// Titles of 18 characters or more are shrunk to 16.
		if (this.getTitleTextView().getText().toString().length() >= 18)
		{
			this.getTitleTextView().setTextSize(16);
		}
		if (!(DeviceController.getInstance().isRemoteMode())) {
			// firstRun is true when no devices have been found yet. It decides between searching
			// and reconnecting below.
			if ((DeviceController.getInstance().deviceList == null) || (DeviceController.getInstance().deviceList.size() == 0)) {
				this.firstRun = true;
			} else {
				this.firstRun = false;
			}
		}
		this.handler = new Handler();
		searchMode = SEARCH_AUTO;
		connectState = 0;
		modeGroup = (RadioGroup) findViewById(2131165790).findViewById(2131165835);
		((RadioButton) this.modeGroup.findViewById(2131165836)).setText("ON");
		onRadioId = 2131165836;
		((RadioButton) this.modeGroup.findViewById(2131165837)).setText("OFF");
		offRadioId = 2131165837;
		titleLayout = (RelativeLayout) findViewById(2131165791);
		titleText = ((TextView) findViewById(2131165792));
		this.searchButton = ((Button) findViewById(2131165795));
		statusText4 = ((TextView) findViewById(2131165799));
		infoLayout = ((RelativeLayout) findViewById(2131165797));
		aspectLayout = ((AspectLayout) findViewById(2131165794));
		frameLayout = ((FrameLayout) findViewById(2131165796));
		progressLayout = ((RelativeLayout) findViewById(2131165789));
		typeGroup = ((RadioGroup) findViewById(2131165800));
		avrRadio = ((RadioButton) findViewById(2131165801));
		bdpRadio = ((RadioButton) findViewById(2131165802));
		listView = ((ListView) findViewById(2131165299));
		aspectLayout.setVisibility(View.INVISIBLE);
		frameLayout.setVisibility(View.INVISIBLE);
		progressLayout.setVisibility(View.VISIBLE);
		infoLayout.setVisibility(View.GONE);
		selectPrefs = getSharedPreferences("CONNECTINFO", 0);
		if (this.selectPrefs != null) {
			if (!(DeviceController.getInstance().isRemoteMode())) {
				savedSelectMode = this.selectPrefs.getInt("SelectMode", 0);
			} else {
				savedSelectMode = this.selectPrefs.getInt("SelectModeDemo", 0);
			}
		}
		this.disconnect();
		int checkedTypeId;
		if (savedSelectMode == 0) {
			selectMode = 3;
			if (deviceType == DEV_AVR) {
				typeGroup.check(R.id.search_select_avr);
				checkedTypeId = R.id.search_select_avr;
			} else {
				typeGroup.check(R.id.search_select_bdp);
				checkedTypeId = R.id.search_select_bdp;
			}
		} else if (savedSelectMode == 1) {
			selectMode = 1;
			typeGroup.check(R.id.search_select_avr);
			checkedTypeId = R.id.search_select_avr;
		} else if (savedSelectMode == 2) {
			selectMode = 2;
			typeGroup.check(R.id.search_select_bdp);
			checkedTypeId = R.id.search_select_bdp;
		} else if (savedSelectMode == 3) {
			selectMode = 3;
			if ((DeviceController.getInstance().isLinkReady(1)) && !(DeviceController.getInstance().isLinkReady(0))) {
				typeGroup.check(R.id.search_select_bdp);
				checkedTypeId = R.id.search_select_bdp;
			} else {
				typeGroup.check(R.id.search_select_avr);
				checkedTypeId = R.id.search_select_avr;
			}
		} else {
			selectMode = 4;
			typeGroup.check(R.id.search_select_avr);
			checkedTypeId = R.id.search_select_avr;
		}
		// Tells the controller which sides the mode uses: mainReady for modes 1 and 3, subReady
		// for modes 2 and 3.
		if (!DeviceController.getInstance().isRemoteMode()) {
			if ((selectMode == 1) || (selectMode == 3)) {
				DeviceController.getInstance().mainReady = true;
			} else {
				DeviceController.getInstance().mainReady = false;
			}
			if ((selectMode == 2) || (selectMode == 3)) {
				DeviceController.getInstance().subReady = true;
			} else {
				DeviceController.getInstance().subReady = false;
			}
		}
		if (checkedTypeId >= 0) {
			// Applies the tab choice through the same listener the radio group uses.
			modeListener.onCheckedChanged(this.typeGroup, checkedTypeId);
		}

		if (onRadioId == modeGroup.getCheckedRadioButtonId()) {
			if (!(DeviceController.getInstance().isRemoteMode())) {
				if (this.firstRun) {
					if (selectMode == 3) {
						if (!(DeviceController.getInstance().isLinkReady(1)) ||
								!DeviceController.getInstance().isLinkReady(0)) {
							startSearch(false);
						}
					} else if (selectMode == 1) {
						if (!(DeviceController.getInstance().isLinkReady(1))) {
							startSearch(false);
						}
					} else if ((selectMode == 2) && !(DeviceController.getInstance().isLinkReady(0))) {
						startSearch(false);
					}
				} else {
					loadConnectInfo();
					if (DeviceController.getInstance().updateWifiState(
							(WifiManager) getSystemService("wifi"))) {
						connectByMode();
					}
					resetSearchView();
				}
			} else {
				resetSearchView();
			}
		} else {
			resetSearchView();
			this.statusText4.setVisibility(View.INVISIBLE);
		}
		// The labels are read last; the manual and detail screens pass them on.
		avrLabel = getResources().getString(R.string.base_avr);
		bdpLabel = getResources().getString(R.string.base_bdp);
	}

	/**
	 * Dismisses any dialog, removes the search listener if a search is running, drops the handler
	 * and cancels any pending AVR connection timer.
	 */
	@Override
	protected void onDestroy() {
		if (this.dialogManager != null) {
			this.dialogManager.dismiss();
		}
		this.dialogManager = null;
		if (this.searchActive) {
			DeviceController.getInstance().setListener((VoidCallback) null);
			this.searchActive = false;
		}
		handler = null;
		if (this.connectTask != null) {
			this.connectTask.cancel();
			this.connectTask = null;
		}
		super.onDestroy();
	}

	/**
	 * Runs when the search ends. It checks whether any device of the current tab was found,
	 * records the result and a failure code, and rebuilds the rows. It then connects according to
	 * searchMode and updates the status text. Finally it posts either a refresh or the check-mark
	 * update, and rebuilds the list again.
	 */
	@Override
	public final void onDone()
	{
		int firstIndex = 0;
		DeviceController.getInstance().setListener((VoidCallback) null);
		this.connectState = 0;
		if (!(DeviceController.getInstance().isRemoteMode()) && this.searchActive) {
			this.searchActive = false;
		}
		ArrayList searchedDevices = DeviceController.getInstance().deviceList;
		boolean found = false;
		for (int i = 0; (searchedDevices != null)
				&& i < searchedDevices.size(); i++) {
			DeviceInfo deviceInfo = (DeviceInfo) searchedDevices.get(i);
			if (deviceInfo != null) {
				switch (this.deviceType) {
				case DEV_AVR:
					if (deviceInfo.isAvr()) {
						found = true;
					}
					break;
				case DEV_BDP:
					if (deviceInfo.isBdp()) {
						found = true;
					}
					break;
				default:
					break;
				}
				if (found) {
					break;
				}
			}
		}

		// mainType and subType are 0 when a device of that tab was found and 1 otherwise.
		switch (deviceType) {
		case DEV_AVR:
			if (found) {
				DeviceController.getInstance().mainType = 0;
			} else {
				DeviceController.getInstance().mainType = 1;
				DeviceController.getInstance().connectionState = 102;
			}
			break;
		case DEV_BDP:
			if (found) {
				DeviceController.getInstance().subType = 0;
			} else {
				DeviceController.getInstance().subType = 1;
				DeviceController.getInstance().connectionState = 202;
			}
			break;
		default:
			break;
		}
		this.deviceList = buildDeviceList();
		DeviceListAdapter adapter = new DeviceListAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemListener);
		if (!(DeviceController.getInstance().isRemoteMode())) {
			if (searchMode == SEARCH_AUTO) {
				connectByMode();
			} else if (searchMode == SEARCH_MANUAL) {
				this.deviceInfos = DeviceController.getInstance().deviceList;
				if (this.deviceInfos != null) {
					if (this.deviceType == DEV_AVR) {
						for (int i = 0; i < this.deviceInfos.size(); i++) {
							if (((DeviceInfo) this.deviceInfos.get(i)).macAddress
									.equals(avrMac)
									&& ((DeviceInfo) this.deviceInfos.get(i))
											.isAvr()) {

								AppLog.info("appdev onUpdateSearchFinishConnect AVR devsinfo.("
										+ i
										+ "IP:"
										+ ((DeviceInfo) this.deviceInfos.get(i)).ipAddress
										+ "MAC"
										+ ((DeviceInfo) this.deviceInfos
												.get(i)).macAddress);
								if (((DeviceInfo) this.deviceInfos.get(i)).ipAddress
										.equals(avrIpAddress)) {
									AppLog.info("appdev onUpdateSearchFinishConnect AVR devsinfo.("
													+ i
													+ "IP:"
													+ ((DeviceInfo) this.deviceInfos
															.get(i)).ipAddress
													+ "Set Ip:"
													+ avrIpAddress);
									break;
								}
								connectToDevice(i, true);
								break;

							}
						}
					} else if (this.deviceType == DEV_BDP) {
						for (int i = 0; i < this.deviceInfos.size(); i++) {
							if (((DeviceInfo) this.deviceInfos.get(i)).macAddress
									.equals(bdpMac)
									&& ((DeviceInfo) this.deviceInfos.get(i))
											.isBdp()) {
								AppLog.info("appdev onUpdateSearchFinishConnect BDP devsinfo.("
										+ i
										+ "IP:"
										+ ((DeviceInfo) this.deviceInfos.get(i)).ipAddress
										+ "MAC"
										+ ((DeviceInfo) this.deviceInfos
												.get(i)).macAddress);
								if (((DeviceInfo) this.deviceInfos.get(i)).ipAddress
										.equals(bdpIpAddress)) {
									AppLog.info("appdev onUpdateSearchFinishConnect BDP devsinfo.("
													+ i
													+ "IP:"
													+ ((DeviceInfo) this.deviceInfos
															.get(i)).ipAddress
													+ "Set Ip:"
													+ bdpIpAddress);
									break;
								}
								connectToDevice(i, true);
								break;
							}
						}
					}
				}
			} else if (searchMode == SEARCH_SEARCH) {
				if (deviceType == DEV_AVR) {
					connectSavedAvr();
				} else if (deviceType == DEV_BDP) {
					connectSavedBdp();
				}
			}
		}
		// A single row means only the manual row exists. Text counts as found when a manual IP is
		// saved and that row is backed by a list entry.
		if ((this.deviceList != null) && (this.deviceList.size() == 1)) {
			if (((Map) this.deviceList.get(0)).containsKey("deviceIndex"))
				firstIndex = Integer
						.parseInt(((Map) this.deviceList.get(0)).get(
								"deviceIndex").toString());
			if (this.deviceType == DEV_AVR) {
				if (!("".equals(this.avrIpAddress)) && (firstIndex >= 0)) {
					showConnectedText();
				} else {
					showNotConnectedText();
				}
			} else if (!("".equals(this.bdpIpAddress)) && (firstIndex >= 0)) {
				showConnectedText();
			} else {
				showNotConnectedText();
			}
		} else {
			showConnectedText();
		}
		// connectState 0 means no connection started, so a busy screen refreshes after 10 ms; a
		// pending connection updates the check mark instead.
		if (connectState == 0) {
			if (searchCount > 0) {
				handler.postDelayed(retryRunnable, 10L);
			}
		} else {
			handler.post(new CheckedVisibilityTask(this));
		}
		getIconView();
	}

	/**
	 * Message 26 stores a label text. Message 100 sets connectStep to the reported value plus one.
	 * While a connection timer runs, step 2 continues with requestSso, and any other step ends the
	 * connection on link 1: value 1 gives step 2 and continues, value 0 gives step 1 and stops.
	 * Message 101 completes step 2 with the friendly name.
	 */
	@Override
	public final void handleConnectMessage(Message message) {
		int what = message.what;
		if (what == 26) {
			lastName = ((LabelInfo) message.obj).text;
		} else if (what == 100) {
			this.connectStep = ((ValueEntry) message.obj).value + 1;
			if (this.connectTask != null) {
				if (this.connectStep != 2) {
					this.connectTask.cancel();
					this.connectTask = null;
					this.connectState = 0;
					DeviceController.getInstance().disconnectLink(1);
					DeviceController.getInstance().connectionState = 110;
				} else {
					this.connectConfirmed = true;
					DeviceController.getInstance().mainCode = 1;
				}
				// Step 1 also sets errorKind to 1, which the error dialog handler reads.
				switch (this.connectStep) {
				case 1:
					this.errorKind = 1;
					handler.post(new ModelSelectTask(this));
					break;
				case 2:
					DeviceController.getInstance().requestSso();
					break;
				default:
					handler.post(new DeviceBindRunnable(this));
					break;
				}
			}
		} else if (what == 101) {
			// While a timer runs, a 101 arriving before step 2 is ignored and not passed to the
			// base class.
			if (this.connectTask != null) {
				if (this.connectStep == 2) {
					this.connectTask.cancel();
					this.connectTask = null;
					this.connectState = 0;
					// The reply becomes the pending device's friendly name before it is saved.
					this.pendingDevice.udn = new String((String) message.obj);
					super.saveAvrFriendName(pendingDevice.udn, pendingDevice.macAddress, pendingDevice.ipAddress);
					handler.post(new DeviceSelectRunnable(this));
				}
			} else {
				super.handleConnectMessage(message);
			}
		} else {
			super.handleConnectMessage(message);
		}
	}

	/**
	 * Runs when the AVR connection timer expires. Unless step 2 was reached, it records the
	 * failure code and drops link 1; the screen is refreshed either way.
	 */
	public final void onConnectTimeout() {
		this.connectTask = null;
		this.connectState = 0;
		if (!this.connectConfirmed) {
			DeviceController.getInstance().mainCode = 0;
			DeviceController.getInstance().connectionState = 113;
			DeviceController.getInstance().disconnectLink(1);
		}
		handler.post(new DeviceSelectRefreshTask(this));
	}

	/**
	 * Swallows the search key while a dialog has focus.
	 */
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		boolean flag = false;
		if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			flag = true;
		}
		return flag;
	}

	/**
	 * Back closes a showing dialog; otherwise it is swallowed while the screen is busy. The search
	 * key is always swallowed. Keys not handled here go to the base class, including a back press
	 * that closed a dialog.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if ((this.dialogManager != null)
					&& (this.dialogManager.getDialog() != null)
					&& (this.dialogManager.getDialog().isShowing())) {
				this.dialogManager.dismiss();
			} else {
				flag = isBackHandled();
			}
			break;
		case KeyEvent.KEYCODE_SEARCH:
			flag = true;
			break;
		default:
		}
		if (flag == false) {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	/**
	 * Removes queued retries only when resetSearchView has marked them, and closes any open
	 * dialogs.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (this.progressDialog != null) {
			this.progressDialog.cancel();
			this.progressDialog = null;
		}
		if (this.alertBuilder != null) {
			this.alertBuilder = null;
		}
		if (this.dialogManager != null) {
			this.dialogManager.dismiss();
		}
		if (this.retryPending) {
			this.handler.removeCallbacks(this.retryRunnable);
			this.retryPending = false;
		}
	}

	/**
	 * Outside remote mode with Wi-Fi off, both links are dropped, connectionState is set to 1 and
	 * the Wi-Fi error is shown. The list is rebuilt in every case.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (!(DeviceController.getInstance().isRemoteMode())
				&& !DeviceController.getInstance().updateWifiState((WifiManager) getSystemService("wifi"))) {
			if ((DeviceController.getInstance().isLinkReady(1))) {
				DeviceController.getInstance().disconnectLink(1);
			}

			if ((DeviceController.getInstance().isLinkReady(0))) {
				DeviceController.getInstance().disconnectLink(0);
			}
			DeviceController.getInstance().connectionState = 1;
			showErrorDialog(ERROR_WIFIOFF, null);
		}
		getIconView();
	}

	/**
	 * Back counts as handled while a search or connection keeps the busy count above zero.
	 */
	@Override
	protected final boolean isBackHandled() {
		return searchCount > 0;
	}

}
