/*
 * Lets the user type an IPv4 address into four octet fields and tries to reach an AVR or BDP at
 * that address, showing and saving what is learned about the device. Enter in any field runs
 * onEnterDown, which checks Wi-Fi and the fields, builds ip, and either saves fixed demo data in
 * remote mode or posts connectRunnable; connect then posts the attempt to DeviceController with a
 * ManualIpConnectListener. onConnectResult and onMacResult turn connection and lookup results into
 * a DeviceInfo for applyDevice, whose AVR branch starts a TimeoutTimer that handleConnectMessage
 * and onDone finish. The fields busy, state, connectionTimer, isCancelLocked, connectResult and
 * errorCode carry one attempt across these asynchronous steps; every failure re-enables input and
 * shows a dialog from showErrorDialog.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.device.DeviceInfo;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.AppLog;
import jp.selvedex.avsoft.android.icontrolav2012.base.CustomDialogBaseActivity;
import jp.selvedex.avsoft.android.icontrolav2012.base.TimeoutCallback;
import jp.selvedex.avsoft.android.icontrolav2012.base.TimeoutTimer;
import jp.selvedex.avsoft.android.icontrolav2012.core.BooleanCallback;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.StringsCallback;
import jp.selvedex.avsoft.android.icontrolav2012.core.ValueEntry;
import jp.selvedex.avsoft.android.icontrolav2012.portal.PortalActivity;

/**
 * IP設定(手動)画面
 */
public class ManualIpSettingActivity extends CustomDialogBaseActivity implements TextWatcher, DialogInterface.OnKeyListener{
    
    /**
     * Value of deviceType for an AVR screen; DeviceController calls in this class use link index 1
     * for this type.
     */
    private static final int AVR = 0;
    
    /**
     * Value of deviceType for a BDP screen; DeviceController calls in this class use link index 0
     * for this type.
     */
    private static final int BDP = 1;
    
    /**
     * Untyped list read from DeviceController in connectToInput; its elements are cast to
     * DeviceInfo there.
     */
    ArrayList deviceList;
    
    RelativeLayout progressLayout;   //プログレスバーレイアウト
    
    private InputMethodManager mInputMethodManager;
    
	Handler handler;
    
    private TextView labelDevice;
    private TextView deviceNameView;   //デバイス名表示テキスト
    private TextView labelModel;
    private TextView modelView;   //モデル表示テキスト
    private TextView labelMac;
    private TextView macView;   //MACアドレス表示テキスト
    private TextView labelPort;
    private TextView portView;   //ポート表示テキスト
    private TextView labelName;
    
    /**
     * Dotted address built from the four fields in onEnterDown; connectToInput compares it with
     * each known device's ipAddress.
     */
    String ip;    //IPアドレス
    
    private SharedPreferences pref;
    
    /**
     * Set once in onCreate from the "TYPE" extra: "AVR" selects AVR, and any other value,
     * including a missing extra, selects BDP.
     */
    int deviceType = AVR;  //接続先種（AVR or BDP）
    
    /**
     * Kinds for showErrorDialog: one is a connection failure, two and four name the model, and
     * three is sent by onEnterDown when Wi-Fi is not usable.
     */
    public final int dialogTypeOne = 1;    //ダイアログ種別
    public final int dialogTypeTwo = 2;
    public final int dialogTypeThree = 3;
    public final int dialogTypeFour = 4;
    
    /**
     * Placeholder shown and saved for an unknown model, name or MAC; showDeviceInfo and wakeUp
     * also test incoming values against it.
     */
    private final String unknownText = "????";
    
    /**
     * The four octet inputs, index 0 holding the first octet; set to null in onDestroy.
     */
    EditText[] et = null;
	
    /**
     * True from the start of an attempt in onEnterDown until a result path resets it; while true,
     * Enter is not consumed and Back is swallowed.
     */
    boolean busy = false;

    /**
     * Built in onCreate and shown by restrictFilter when an octet would exceed 255, so the filter
     * depends on onCreate having run.
     */
    Toast toast = null;
    
    /**
     * 2 while a connection request or the AVR check is pending, 0 otherwise; applyDevice
     * re-enables input only when it finds 0.
     */
    int state = 0;
    
    /**
     * Non-null only while applyDevice's AVR check is waiting; handleConnectMessage, onPause and
     * onDestroy cancel it, and onDone clears it.
     */
    private TimeoutTimer connectionTimer = null;
    
    /**
     * Device under the AVR check, stored by applyDevice and given its friendly name when message
     * 101 arrives.
     */
    DeviceInfo connectingDevice  = null;
	
	/**
	 * Set when message 100 reports success, so a later onDone does not record a timeout; connect
	 * clears it for each attempt.
	 */
	boolean isCancelLocked = false;
	
	/**
	 * -1 until message 100 arrives, then the reported value plus one; 2 marks a successful link.
	 */
	private int connectResult = -1;
	
	/**
	 * Selects which store search onClick opens from dialog 4; 0 opens nothing.
	 */
	private int errorCode = 0;
	
	private static final int ERR_OFFLINE = 1;
	
	private static final int ERR_AUTHENTICATE = 2;
	
	/**
	 * Given to each new connectionTimer in applyDevice.
	 */
	protected TimeoutCallback timeoutCallback = new ManualIpCallback(this);
	
	/**
	 * Shared by all four fields and only reacts to key-down: Enter starts a connection, left and
	 * right move focus in a ring, and every other key is left unconsumed so digits still reach the
	 * field.
	 */
	View.OnKeyListener keyEvent = new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			if (event.getAction() != KeyEvent.ACTION_DOWN) {
				return false;
			}
			switch (keyCode) {
				case KeyEvent.KEYCODE_ENTER:
					return onEnterDown();
				case KeyEvent.KEYCODE_DPAD_LEFT:
					focusPrevious();
					return true;
				case KeyEvent.KEYCODE_DPAD_RIGHT:
					focusNext();
					return true;
				default:
					return false;
			}
		}
	};
	
	/**
	 * Posted by onEnterDown with a one-second delay to run the attempt.
	 */
	Runnable connectRunnable = new ManualIpUpdateTask(this);
	
	/**
	 * テキスト書き換え時に一時的に使う、入力をそのまま通すInputFilter
	 */
	InputFilter passThroughFilter = new PassThroughInputFilter(this);
	
    /**
     * テキスト入力範囲を制限するInputFilter
     */
	InputFilter restrictFilter = new InputFilter() {
		// Builds the text the field would hold after the edit and accepts it only as a number from
		// 0 to 255. Example: a field holding "25" receiving "6" gives 256, which shows the toast
		// and drops the edit; "007" parses to 7, is accepted, and a replacement with "7" is
		// queued.
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			String input = dest.subSequence(0, dstart).toString()
					+ source.subSequence(start, end)
					+ dest.subSequence(dend, dest.length());
			// An empty field is allowed so an octet can be deleted; onEnterDown refuses to connect
			// while any field is empty.
			if ("".equals(input)) {
				return null;
			}
			int value;
			try {
				value = Integer.parseInt(input);
			} catch (NumberFormatException e) {
				// Any non-digit input, such as a dot or a sign that does not parse, is dropped.
				return "";
			}
			if (value > 255) {
				toast.show();
				return "";
			}
			final String normalized = String.valueOf(value);
			// The rewrite is posted instead of done here so the field is changed only after this
			// filter has returned its result.
			if (!input.equals(normalized)) {
				// 先頭の0を除いた値に置き換える
				handler.post(new Runnable() {
					@Override
					public void run() {
						setFocusedText(normalized);
					}
				});
			}
			return null;
		}
	};
    
    /**
     * Keeps the text before the first "/", so "VSX-XXXXX/Demo Reg-H" gives "VSX-XXXXX"; text
     * without "/" comes back whole, and null or empty gives "".
     */
    private static String parseModelName(String orgModelName) {
        if(orgModelName == null || "".equals(orgModelName)) {
            return "";
        }
        String[] modelName = orgModelName.split("/" );
        return modelName[0];
    }
    
    /**
     * Fills the info views for the screen's own type; when the device reports the other type, or
     * its model part equals the placeholder, the name, model and MAC views all show the
     * placeholder. A null tcpPort leaves the port view as it was.
     */
    private void showDeviceInfo(DeviceInfo devInfo) {
        String deviceName;
        if(deviceType == AVR) {
        	deviceName = getResources()
                    .getString(2131361800);
        	if("BDP".compareToIgnoreCase(devInfo.deviceType) == 0) {
        	    deviceName = unknownText;
        	}
        } else {
        	deviceName = getResources()
			                    .getString(2131361801);
        	if("AVR".compareToIgnoreCase(devInfo.deviceType) == 0) {
        	    deviceName = unknownText;
        	}        	
        }
        
        if(deviceName.equals(unknownText) || 
                unknownText.equals(parseModelName(devInfo.modelName))) {
            
            macView.setText(unknownText);
            modelView.setText(unknownText);
            deviceName = unknownText;
        }
        else {
            modelView.setText(parseModelName(devInfo.modelName));
            macView.setText(devInfo.macAddress);
        }
        
        deviceNameView.setText(deviceName);
        if(devInfo.tcpPort != null) {
            portView.setText(devInfo.tcpPort.toString());
        }
    }

    /**
     * Key handler for dialogs: swallows the search key and lets every other key through.
     */
    @Override
    public boolean onKey(DialogInterface di, int keyCode, KeyEvent event) {
        
        if(keyCode == KeyEvent.KEYCODE_SEARCH){
            return true;
        }        
        return false;
    }

    
    /**
     * Closes this type's link first, then starts one attempt: with isGetDeviceInfo it copies
     * model, IP, port, MAC and type from the known device, otherwise it uses only the IP. The copy
     * is shown and saved before the request is posted with state set to 2.
     */
    private void connect(DeviceInfo device, final boolean isGetDeviceInfo) {
        
        AppLog.info(" connect( device , isHasFlg ) called\n");
        DeviceInfo devInfo=new DeviceInfo();
        
        disconnect();
        
        
        if(isGetDeviceInfo) {
            
            
            devInfo.modelName = device.modelName;
            devInfo.ipAddress = device.ipAddress;
            devInfo.tcpPort = device.tcpPort;
            devInfo.macAddress = device.macAddress;
            devInfo.deviceType = device.deviceType; 
        } else {    //先にIP接続、その後SSODPで型式を取得する場合
            // Port used when only the address is known; the demo device in onEnterDown uses the
            // same port.
            devInfo.tcpPort = 8102;
            devInfo.ipAddress = device.ipAddress;
        }
        
        // Per-attempt flags are reset here so values left by an earlier attempt cannot steer
        // handleConnectMessage or onDone.
        isCancelLocked = false;
        connectResult = -1;
        errorCode = 0;
        
        // Cleared so error codes shown later reflect only this attempt.
        DeviceController.getInstance().connectionState = 0;
        
        // Maps the screen type to the link index used by DeviceController: AVR is 1, BDP is 0.
        int type = -1;
        switch (deviceType) {
            case AVR:
                type = 1;
                break;

            case BDP:
                type = 0;
                break;
            default:
                break;
        }
        
        DeviceController.getInstance().resetRangeState(type);
        DeviceController.getInstance().connectLink(type,
                (WifiManager) getSystemService(Context.WIFI_SERVICE));
        
        // Reached whenever only the IP was given, since devInfo.modelName is then unset; the
        // address is saved with the placeholder model.
        if(devInfo.modelName == null || "".equals(devInfo.modelName)) {
        
            devInfo.modelName = unknownText;
        	saveDevice(devInfo, false, false);
        
        } else {
        	
            DeviceInfo item = new DeviceInfo();
            item.ipAddress = devInfo.ipAddress;
            item.modelName = devInfo.modelName;
            item.tcpPort =  devInfo.tcpPort;
            item.macAddress = devInfo.macAddress;
            item.deviceType = devInfo.deviceType;
            showDeviceInfo(item);
            
            saveDevice(item, true, false);
        }
        
        final DeviceInfo info = devInfo;
        
        BooleanCallback connectionListener = new ManualIpConnectListener(this, info, isGetDeviceInfo);
        state = 2;
        DeviceController.getInstance().postResult(info, type, connectionListener);

    }
    
    /**
     * フォーカス中の入力欄のテキストを置き換える
     */
    void setFocusedText(String text) {
        // Replaces the text of the focused field only. The pass-through filter is installed while
        // the text is rewritten so restrictFilter does not check the value again, and the key
        // listener is detached meanwhile; append puts the cursor after the new text before both
        // are restored.
        for (int i = 0; i < 4; i++) {
            if (et[i].isFocused()) {
                et[i].setFilters(new InputFilter[]{passThroughFilter});
                et[i].setOnKeyListener(null);
                et[i].setText("");
                et[i].append(text);
                et[i].setFilters(new InputFilter[]{restrictFilter});
                et[i].setOnKeyListener(keyEvent);
            }
        }
    }
    
    /**
     * 接続結果の処理
     */
    void onConnectResult(final DeviceInfo device, boolean connected, boolean hasDeviceInfo) {
        // With a connection and no device info, asks DeviceController for the model and
        // identifiers via ManualIpListListener; with info, passes the device to applyDevice. On
        // failure it sets code 110 (AVR) or 210 (BDP), keeps model and MAC only when the reported
        // type matches this screen, saves, re-enables input and shows dialog one.
        state = 0;
        if (connected) {
            if (!hasDeviceInfo) {
                // Same mapping as in connect: AVR stays 1, BDP becomes 0.
                int type = 1;
                switch (deviceType) {
                    case AVR:
                        break;
                    case BDP:
                        type = 0;
                        break;
                    default:
                        type = -1;
                        break;
                }
                StringsCallback macListener = new ManualIpListListener(this, device);
                DeviceController.getInstance().postCallback(device.ipAddress, type, macListener);
            } else {
                applyDevice(device);
            }
        } else {
            switch (deviceType) {
                case AVR:
                    DeviceController.getInstance().connectionState = 110;
                    break;
                case BDP:
                    DeviceController.getInstance().connectionState = 210;
                    break;
                default:
                    break;
            }
            DeviceInfo item = new DeviceInfo();
            item.ipAddress = device.ipAddress;
            boolean isMatched;
            if (hasDeviceInfo) {
                switch (deviceType) {
                    case AVR:
                        isMatched = "AVR".compareToIgnoreCase(device.deviceType) == 0;
                        break;
                    case BDP:
                        isMatched = "BDP".compareToIgnoreCase(device.deviceType) == 0;
                        break;
                    default:
                        isMatched = false;
                        break;
                }
            } else {
                isMatched = false;
            }
            // Unmatched devices get the placeholder as model, and saveDevice is called with
            // hasModel true, so the placeholder itself is what gets saved as the model.
            if (isMatched) {
                item.modelName = device.modelName;
                item.macAddress = device.macAddress;
            } else {
                item.modelName = unknownText;
                item.macAddress = unknownText;
            }
            item.tcpPort = device.tcpPort;
            saveDevice(item, true, false);
            showDeviceInfo(item);
            setConnectEnabled(true);
            busy = false;
            progressLayout.setVisibility(View.INVISIBLE);
            showErrorDialog(dialogTypeOne, device.modelName);
        }
    }
    
    /**
     * MACアドレス取得結果の処理
     */
    void onMacResult(DeviceInfo device, String[] result) {
        // When result has more than three entries and the fourth is "1", entries 0 to 2 are model,
        // udn and uuid, and the MAC is formatted from the uuid; otherwise the MAC is looked up
        // from the IP and uppercased if found. A non-empty model and a MAC that is not "" lead to
        // applyDevice, anything else to the failure path.
        boolean isSupported = true;
        if (result.length > 3 && result[3].equals("1")) {
            device.modelName = result[0];
            device.udn = result[1];
            device.uuid = result[2];
            device.macAddress = DeviceController.formatMac(device.uuid);
        } else {
            String mac = DeviceController.getMacAddress(device.ipAddress);
            if (mac != null && !"".equals(mac)) {
                device.macAddress = mac.toUpperCase();
            }
        }
        AppLog.info("jdoe get mac called mac:" + device.macAddress + "modelname:" + device.modelName);
        if (device.modelName != null && !"".equals(device.modelName) && !"".equals(device.macAddress)) {
            // A 36-character uuid is read for a type code in characters 16 and 17: "BB" or "BF"
            // mean AVR, "BC" means BDP, and anything else leaves deviceType empty. Example: a uuid
            // with "bc" there uppercases to "BC" and becomes a BDP.
            if (result.length > 3 && result[3].equals("1") && device.uuid.length() == 36) {
                // UUIDの機種コードから種別を判定する
                String typeCode = device.uuid.substring(16, 18).toUpperCase();
                if (!typeCode.equals("BB") && !typeCode.equals("BF")) {
                    if (typeCode.equals("BC")) {
                        device.deviceType = "BDP";
                    } else {
                        device.deviceType = "";
                        isSupported = false;
                    }
                } else {
                    device.deviceType = "AVR";
                }
                // Only supported devices are added to the shared list, which is created if it does
                // not exist yet; unsupported ones still go to applyDevice, where the empty type
                // fails the type check.
                if (isSupported) {
                    if (DeviceController.getInstance().deviceList == null) {
                        DeviceController.getInstance().deviceList = new ArrayList<>();
                    }
                    DeviceController.getInstance().deviceList.add(device);
                }
            }
            applyDevice(device);
        } else {
            // Same failure code as onConnectResult: 110 for AVR, 210 for BDP.
            switch (deviceType) {
                case AVR:
                    DeviceController.getInstance().connectionState = 110;
                    break;
                case BDP:
                    DeviceController.getInstance().connectionState = 210;
                    break;
                default:
                    break;
            }
            device.modelName = unknownText;
            showDeviceInfo(device);
            saveDevice(device, false, false);
            disconnect();
            setConnectEnabled(true);
            busy = false;
            progressLayout.setVisibility(View.INVISIBLE);
            showErrorDialog(dialogTypeOne, device.modelName);
        }
    }
    
    /**
     * 入力されたIPアドレスで接続を開始する
     * @return キー入力を消費したか
     */
    boolean onEnterDown() {
        // Returns true, consuming Enter, when it refuses to start: Wi-Fi unusable outside remote
        // mode, an empty field, or the address 0.0.0.0. It returns false when an attempt is
        // started, when demo data is saved, or while busy.
        AppLog.info("onEnterDown called\n");
        if (!DeviceController.getInstance().isRemoteMode()) {
            if (!DeviceController.getInstance().updateWifiState((WifiManager) getSystemService(Context.WIFI_SERVICE))) {
                // Without usable Wi-Fi both links are closed, whatever this screen's type is,
                // before code 105 or 205 is set and dialog three is shown.
                if (DeviceController.getInstance().isLinkReady(1)) {
                    DeviceController.getInstance().disconnectLink(1);
                }
                if (DeviceController.getInstance().isLinkReady(0)) {
                    DeviceController.getInstance().disconnectLink(0);
                }
                switch (deviceType) {
                    case AVR:
                        DeviceController.getInstance().connectionState = 105;
                        break;
                    case BDP:
                        DeviceController.getInstance().connectionState = 205;
                        break;
                    default:
                        break;
                }
                showErrorDialog(dialogTypeThree, null);
                return true;
            }
        }
        for (int i = 0; i < 4; i++) {
            String text = et[i].getText().toString();
            if (text == null || "".equals(text)) {
                return true;
            }
        }
        if ("0".equals(et[0].getText().toString()) && "0".equals(et[1].getText().toString())
                && "0".equals(et[2].getText().toString())
                && "0".equals(et[3].getText().toString())) {
            return true;
        }
        // The busy check follows the field checks, so a blank or all-zero form is still consumed
        // during an attempt.
        if (busy) {
            return false;
        }
        if (progressLayout != null) {
            progressLayout.setVisibility(View.VISIBLE);
        }
        setConnectEnabled(false);
        busy = true;
        ip = et[0].getText().toString() + "."
                + et[1].getText().toString() + "."
                + et[2].getText().toString() + "."
                + et[3].getText().toString();
        // Remote mode saves fixed demo data for the typed address with isFinish true, which
        // navigates back; no connection is made.
        if (DeviceController.getInstance().isRemoteMode()) {
            // デモモード時は固定のデバイス情報を使う
            DeviceInfo demoDevice = new DeviceInfo();
            demoDevice.ipAddress = ip;
            if (deviceType == AVR) {
                demoDevice.deviceType = "AVR";
                demoDevice.macAddress = "00:00:00:00:00:02";
                demoDevice.modelName = "VSX-XXXXX/Demo Reg-H";
                demoDevice.udn = parseModelName("VSX-XXXXX/Demo Reg-H");
            } else {
                demoDevice.deviceType = "BDP";
                demoDevice.macAddress = "00:00:00:00:01:02";
                demoDevice.modelName = "BDP-XXXXX/VUSNX";
                demoDevice.udn = "BDP-XXXXX";
            }
            demoDevice.tcpPort = 8102;
            showDeviceInfo(demoDevice);
            saveDevice(demoDevice, true, true);
            return false;
        }
        // The attempt runs after one second through connectRunnable; busy is already set so
        // repeated Enter presses do nothing.
        handler.postDelayed(connectRunnable, 1000L);
        return false;
    }
    
    /**
     * 検出済みデバイスの中に入力IPがあればその情報で、なければIPのみで接続する
     */
    void connectToInput() {
        // Uses the first known device whose ipAddress equals ip, together with its stored details;
        // a null list or no match falls back to an IP-only DeviceInfo.
        deviceList = DeviceController.getInstance().deviceList;
        boolean found = false;
        for (int i = 0; deviceList != null && i < deviceList.size(); i++) {
            if (((DeviceInfo) deviceList.get(i)).ipAddress.equals(ip)) {
                connect((DeviceInfo) deviceList.get(i), true);
                found = true;
                break;
            }
        }
        if (!found) {
            DeviceInfo device = new DeviceInfo();
            device.ipAddress = ip;
            connect(device, false);
        }
    }
    
    void focusPrevious() {
        // (i + 3) % 4 steps back with wrap-around, so the first field moves focus to the fourth;
        // nothing moves when no field has focus.
        for (int i = 0; i < 4; i++) {
            if (et[i].isFocused()) {
                et[(i + 3) % 4].requestFocus();
                break;
            }
        }
    }
    
    void focusNext() {
        // (i + 1) % 4 wraps from the fourth field back to the first.
        for (int i = 0; i < 4; i++) {
            if (et[i].isFocused()) {
                et[(i + 1) % 4].requestFocus();
                break;
            }
        }
    }
    
    /**
     * 切断処理
     */
    final void disconnect() {
        // Closes only the link for this screen's type, and only when DeviceController reports it
        // ready.
        if( deviceType == AVR) {
        	if (DeviceController.getInstance().isLinkReady(1)) {
	            DeviceController.getInstance().disconnectLink(1);
	        }
        }  else {
        	if (DeviceController.getInstance().isLinkReady(0)) {
	            DeviceController.getInstance().disconnectLink(0);
	        }
        }
        
    }
    
    public final void onDone() {
		// Ends the AVR wait on timeout. Unless a success already set isCancelLocked, it records
		// mainCode 0 and code 113 and closes the AVR link; in both cases it posts IpApplyRunnable.
		connectionTimer = null;
    	
    	//タイムアウトで完了するのはキャンセルしていない時のみ
		if(!isCancelLocked) {

			DeviceController.getInstance().mainCode = 0;
			DeviceController.getInstance().connectionState = 113;
			DeviceController.getInstance().disconnectLink(1);
		}
		handler.post(new IpApplyRunnable(this));

    }
    
    @Override
    public final void handleConnectMessage(Message msg) {
        // Message 100 carries the link result and is acted on only while connectionTimer runs. A
        // result other than 2 stops the timer, closes the AVR link and sets code 110; 2 keeps the
        // timer running, blocks the timeout path and asks for SSO.
        if(msg.what == 100) {
        
            connectResult = ((ValueEntry)msg.obj).value + 1;
            if(connectionTimer != null){
                
                if(connectResult != 2) {
                    connectionTimer.cancel();
                    connectionTimer = null;
                    DeviceController.getInstance().disconnectLink(1);
                    DeviceController.getInstance().connectionState = 110;

                } else {
                    //接続成功時はタイムアウトで切断しない
                	isCancelLocked = true;
                    
                    DeviceController.getInstance().mainCode = 1;
                }
                
                switch(connectResult){
		                // Result 1 marks the device as offline for onClick's store link and posts
		                // IpCheckRunnable; results other than 1 and 2 post ManualIpResetTask.
		                case 1:
		                    
		                    errorCode = ERR_OFFLINE;
		                    handler.post(new IpCheckRunnable(this));
		                    break; 
                    case 2:
                       DeviceController.getInstance().requestSso();

                       break;

                    default:
                    	handler.post(new ManualIpResetTask(this));
                       break;
                }

            }
        } else if(msg.what == 101) {
            // Message 101 carries a name string: after a success result it stops the timer and
            // stores the name as udn before saving it with the MAC and IP. While the timer runs
            // without a success result the message is dropped; with no timer it goes to the base
            // class.
            if(connectionTimer != null) {
				if(connectResult == 2) {

					connectionTimer.cancel();
					connectionTimer = null;
					connectingDevice.udn = new String((String)msg.obj);

					super.saveAvrFriendName(connectingDevice.udn, connectingDevice.macAddress, connectingDevice.ipAddress);
					handler.post(new ManualIpShowTask(this));

				}
            } else {
            	super.handleConnectMessage(msg);
            }
        } else {
        	super.handleConnectMessage(msg);

        }

    }
    

	/**
	 * デバイス情報を保存する。
	 * @param device 保存対象の情報
	 * @param hasModel モデル名を取得済みか。trueなら取得済み。falseなら未取得。
	 * @param isFinish 保存後に戻るか
	 */
    public final void saveDevice(DeviceInfo device, boolean hasModel, boolean isFinish) {


        // Copies model (or the placeholder when hasModel is false), udn, IP and MAC into a fresh
        // object; the port is not saved. Normal mode writes eight keys per type, where the host,
        // friend, MAC and IP values are each written under two keys.
        DeviceInfo saveDevice = new DeviceInfo();
		
		if(hasModel) {
			saveDevice.modelName = device.modelName;
		} else {
	        saveDevice.modelName = unknownText;
		}
		
		saveDevice.udn = device.udn;
		saveDevice.ipAddress = device.ipAddress;
        saveDevice.macAddress = device.macAddress;

        pref = getSharedPreferences("CONNECTINFO", Context.MODE_PRIVATE);

		if(pref != null) {
			// Demo mode writes separate demo keys, plus a selection marker that is a string for
			// AVR and the int 2 for BDP.
			if(!DeviceController.getInstance().isRemoteMode())
			{
                if(deviceType == AVR) {
	                // Each key is written with its own editor and commit, so each write completes
	                // before the next starts.
	                pref.edit().putString("AVRIPADDRESS", saveDevice.ipAddress).commit();
			        pref.edit().putString("AVRSETHOSTNAME", saveDevice.modelName).commit();
			        pref.edit().putString("AVRSETFRIENDNAME", saveDevice.udn).commit();
			        pref.edit().putString("AVRHOST", saveDevice.modelName).commit();
			        pref.edit().putString("AVRFRIEND", saveDevice.udn).commit();
			        pref.edit().putString("AVRSETMAC", saveDevice.macAddress).commit();
			        pref.edit().putString("AVRIP", saveDevice.ipAddress).commit();
			        pref.edit().putString("AVRMAC", saveDevice.macAddress).commit();
                } else {
                	pref.edit().putString("BDPIPADDRESS", saveDevice.ipAddress).commit();
			        pref.edit().putString("BDPSETHOSTNAME", saveDevice.modelName).commit();
			        pref.edit().putString("BDPSETFRIENDNAME", saveDevice.udn).commit();
			        pref.edit().putString("BDPHOST", saveDevice.modelName).commit();
			        pref.edit().putString("BDPFRIEND", saveDevice.udn).commit();
			        pref.edit().putString("BDPSETMAC", saveDevice.macAddress).commit();
			        pref.edit().putString("BDPIP", saveDevice.ipAddress).commit();
			        pref.edit().putString("BDPMAC", saveDevice.macAddress).commit();
                }
			}
			else {

                if(deviceType == AVR) {
                    pref.edit().putString("AVRDEMOIP", saveDevice.ipAddress).commit();
                    pref.edit().putString("AVRHOSTDEMO", saveDevice.modelName).commit();
                    pref.edit().putString("AVRFRIENDDEMO", saveDevice.udn).commit();
                    pref.edit().putString("AVRDEMOSEL", "VSX-XXXXX/Demo Reg-H").commit();
            	} else {
            	    pref.edit().putString("BDPDEMOIP", saveDevice.ipAddress).commit();
            	    pref.edit().putString("BDPHOSTDEMO", saveDevice.modelName).commit();
            	    pref.edit().putString("BDPFRIENDDEMO", saveDevice.udn).commit();
            	    pref.edit().putInt("BDPDEMOSEL", 2).commit();
            	}    					
			}
		}

		// With isFinish the screen is left through onBackNavigate after the save.
		if(isFinish) {
			onBackNavigate();
		}

	}

    @Override
    public void afterTextChanged(Editable s) {
	
	}

	/**
	 * ダイアログ生成
	 * @param type	ダイアログのタイプ
	 * @param model	モデル名
	 */    
    protected final void showErrorDialog(int type, String model) {
        
        // Builds the error code from both device states and the current connectionState, then
        // shows the dialog for type. The other device's alive flag comes from DeviceController,
        // while this screen's device is counted as alive.
        String titleOk = getString(2131361795);

        boolean isBdpAlive;
        boolean iAvrAlive; 

        switch (deviceType) {

            case AVR:
                isBdpAlive = DeviceController.getInstance().subFlag;
                iAvrAlive = true;
                break;
            case BDP:
                iAvrAlive = DeviceController.getInstance().mainFlag;
                isBdpAlive = true;
                break;
            default:
                isBdpAlive = true;
                iAvrAlive = true;
                break;
        }

        int avr_state = DeviceController.getInstance().computeState(1,
                                iAvrAlive);
        int bdp_state = DeviceController.getInstance().computeState(0,
                                        isBdpAlive);
        
        // Pads to three digits: connectionState 5 gives "005" and 110 gives "110".
        String errorText = String
                .format("%1$03d", Integer.valueOf(DeviceController.getInstance().connectionState));
        
        // Example: avr_state 0, bdp_state 7 and connectionState 110 give "(Error Code:B07110)".
        String errorCodeText = "(Error Code:B";
        errorCodeText += avr_state;
        errorCodeText += bdp_state;
        errorCodeText += errorText + ")";
        
        String dialog_error_code1;
        String dialog_error_code2;
        
        // State 0 and state 7 each get their own text, and every other state shares one resource
        // string.
        switch (avr_state) {
            case 0:
                dialog_error_code1 = "AVR:" + getString(2131361806);
                break;
            case 7:
                dialog_error_code1 = "AVR:" + "----";
                break;
            default:
                dialog_error_code1 = "AVR:" + getString(2131361809);
                break;
        }
        
        switch (bdp_state) {
            case 0:
                dialog_error_code2 = "BDP:" + getString(2131361806);
                break;
            case 7:
                dialog_error_code2 = "BDP:" + "----";
                break;
            default:
                dialog_error_code2 = "BDP:" + getString(2131361809);
                break;
        }
        
        // Types one and three share a layout and dialog id 1, differing only in the first line;
        // types two and four name the model, where "" prints the placeholder and null prints
        // nothing, since parseModelName returns "" for it.
        switch (type) {
            case dialogTypeOne:
                String title46_messageText = getString(2131361797);
                title46_messageText += "\n";
                title46_messageText += getString(2131361802);
                title46_messageText += "\n";
                title46_messageText += dialog_error_code1 + "\n";
                title46_messageText += dialog_error_code2 + "\n";
                title46_messageText += errorCodeText;
                dialogManager.showThreeButtonDialog(1, titleOk, title46_messageText, getString(2131361806));
                break;
            case dialogTypeTwo:
                String titleAuthenticatingError = getString(2131361859);
                titleAuthenticatingError += "\n";
                titleAuthenticatingError += getString(2131361860);
                titleAuthenticatingError += "\n";
                if(deviceType == AVR) {
                    titleAuthenticatingError += "AVR:";
                    if("".equals(model)) {
                        titleAuthenticatingError += unknownText;
                    } else {
                        titleAuthenticatingError += parseModelName(model);
                    }
                } else {
                    titleAuthenticatingError += "BDP:";
                    if("".equals(model)) {
                        titleAuthenticatingError += unknownText;
                    } else {
                        titleAuthenticatingError += parseModelName(model);
                    }                   
                }
                dialogManager.showThreeButtonDialog(2, titleOk, titleAuthenticatingError, getString(2131361806));
                break;
            case dialogTypeThree:
                String title40_messageText = getString(2131361796);
                title40_messageText += "\n";
                title40_messageText += getString(2131361802);
                title40_messageText += "\n";
                title40_messageText += dialog_error_code1 + "\n";
                title40_messageText += dialog_error_code2 + "\n";
                title40_messageText += errorCodeText;
                dialogManager.showThreeButtonDialog(1, titleOk, title40_messageText, getString(2131361806));
                break;
            case dialogTypeFour:
			    String titleForgotError = getString(2131361859);
			    titleForgotError += "\n";
			    titleForgotError += getString(2131361860);
			    titleForgotError += "\n";

                if(deviceType == AVR) {
                    titleForgotError += "AVR:";
                    if("".equals(model)) {
                    	titleForgotError += unknownText;
                    } else {
	                    titleForgotError += parseModelName(model);
                    }
                    titleForgotError += "\n";
 				} else {
                    titleForgotError += "BDP:";
                    if("".equals(model)) {
                        titleForgotError += unknownText;
                    } else {
                        titleForgotError += parseModelName(model);
                    }
                    titleForgotError += "\n";
 				}

                titleForgotError += getString(2131361862);
                // Type four is the only two-button dialog and adds one more line after the model.
                dialogManager.showTwoButtonDialog(titleOk, titleForgotError, getString(2131361855), getString(2131361806));
                break;
            
            default:
                break;
        }
        
    }
    
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    
    }
    
    /**
     * 戻るボタン処理実装
     * 
     *  @return 戻るボタンの処理を終了させるか
     */
    @Override
    protected final boolean isBackHandled() {
        // While an attempt is running, Back is consumed and nothing happens; otherwise
        // onBackNavigate decides.
        if(busy) {
            return true;
        } else {
            return onBackNavigate();
        }
        
    }
    /**
     * While a dialog is showing, any click dismisses it and counts as OK only when it came from
     * the dialog's button. For dialog id 4, OK opens PortalActivity with a store search link
     * chosen by errorCode; errorCode 0 opens nothing.
     */
    @Override
    public void onClick(View v) {
    	
        if(dialogManager != null && dialogManager.getDialog() != null && dialogManager.getDialog().isShowing()) {
            boolean isOk = false;
            int type = dialogManager.getDialogId();
            if (v == dialogManager.getButton()){ 
          
                isOk = true;
            }
            
            dialogManager.dismiss();
            if (4 == type ) {
                if( isOk ) {
                    String url = null;
                    switch(errorCode) {
                        case ERR_OFFLINE:
                            url = "market://search?q=pname:jp.selvedex.avsoft.android.icontrolav2";
                            break;
                        case ERR_AUTHENTICATE:
                            url = "market://search?q=pname:jp.selvedex.avsoft.android.controlapp";
                            break;
                        default:
                            break;
                    }
                    if (url != null) {
                        startActivityClearTop(
                                      PortalActivity.class,
                                      new String[]{ "OpenUrl" },
                                      new String[]{ url });
                    }
                    
                }
            }
            
        } else {
            super.onClick(v);

        }
	}
    

    /**
     * 表示の設定を行う。
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets up views, the handler and the screen type, then either puts "0" in every field and
        // forces the keyboard open, or fills the form from the incoming extras and hides it.
        super.onCreate(savedInstanceState);
        
        String title = getResources().getString(2131361847);
        setContentWithTitle(2130903086, title);   
        this.setStateDisplay(0);

        progressLayout = (RelativeLayout)findViewById(R.id.settingAddreesProgress);
        progressLayout.setVisibility(View.INVISIBLE);
        
        labelDevice = (TextView)findViewById(R.id.TextView_DeviceTitle);
        labelModel = (TextView)findViewById(R.id.TextView_ModelTitle);
        labelMac = (TextView)findViewById(R.id.TextView_MacTitle);
        labelName = (TextView)findViewById(R.id.TextView_NameTitle);
        labelPort= (TextView)findViewById(R.id.TextView_PortTitle);
        
        labelDevice.setText(getResources().getString(2131361848) + " :");
        labelModel.setText(getResources().getString(2131361849) + " :");
        labelMac.setText(getResources().getString(2131361850) + " :");
        labelName.setText(getResources().getString(2131361851) + " :");
        labelPort.setText(getResources().getString(2131361852) + " :");

        deviceNameView = (TextView)findViewById(R.id.TextView_Device);
        modelView = (TextView)findViewById(R.id.TextView_Model);
        macView = (TextView)findViewById(R.id.TextView_Mac);

        portView = (TextView)findViewById(R.id.TextView_Port);

        // Exactly four fields; focusPrevious, focusNext and onEnterDown all assume this size.
        et = new EditText[4];
        et[0] = (EditText)findViewById(R.id.editT0);
        et[1] = (EditText)findViewById(R.id.editT1);
        et[2] = (EditText)findViewById(R.id.editT2);
        et[3] = (EditText)findViewById(R.id.editT3);
        
        // Created here, before any field can run restrictFilter, which posts to it.
        handler = new Handler();
        
        for(int i=0; i<et.length; i++) {
            et[i].setTextColor(Color.WHITE);
            et[i].setFocusable(true);            
            et[i].setFocusableInTouchMode(true);
            
            et[i].setOnKeyListener(keyEvent);

        }
        
        Intent intent = getIntent();
        
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);        
        
        String st = intent.getStringExtra("TYPE");
        
        if("AVR".equals(st)) {
        	deviceType = AVR;
        } else {
        	deviceType = BDP;
        }
        
        toast = Toast.makeText(this, 2131361867, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        
        // A missing or empty "ip" extra means a blank form; otherwise the extras describe a device
        // to show.
        if(intent.getStringExtra("ip") == null || "".equals(intent.getStringExtra("ip"))) {

            for (int i = 0; i < et.length; i++) {
                
                et[i].setText("0");
            }
         
            toggleKeyboard(true);
            
        } else {
            wakeUp();
            toggleKeyboard(false);
            
        }

        // Filters are installed only after the initial text is set, so the values written by this
        // method are not checked by restrictFilter.
        for (int i = 0; i < et.length; i++) {
			et[i].setFilters(new InputFilter[]{restrictFilter});
        }

        state = 0;


    }    

    @Override
    protected void onDestroy() {
        if(connectionTimer != null){
            connectionTimer.cancel();
            connectionTimer = null;
        }
        if(dialogManager != null) {
            dialogManager.dismiss();
        }
        
        dialogManager = null;
        
        
        et = null;
        handler = null;

        super.onDestroy();
    }    
       
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isConsumed = false;
        switch(keyCode){
            case KeyEvent.KEYCODE_BACK:
                if(dialogManager != null && dialogManager.getDialog() != null && dialogManager.getDialog().isShowing()) {
                    dialogManager.dismiss();
                } else {
                    isConsumed = this.isBackHandled();
                }
                break;
            case KeyEvent.KEYCODE_SEARCH:
                isConsumed = true;
                break;
            default:
                break;
            
        }

        if(!isConsumed) {
            return super.onKeyDown(keyCode, event);
        }
        return isConsumed;
    }


   
    @Override
    protected void onPause() {
        super.onPause();

        
        state = 0;
        
        //接続ポーリング中だったらキャンセル
        if(connectionTimer != null) {
            connectionTimer.cancel();
            connectionTimer = null;
            if(progressLayout != null) {
                progressLayout.setVisibility(View.INVISIBLE);
            }
            this.setConnectEnabled(true);
            busy = false;
        }
        
        
        if(dialogManager != null) {
            dialogManager.dismiss();
        }
        if(toast != null) {
            toast.cancel();
        }
        if(mInputMethodManager != null) {
            mInputMethodManager.hideSoftInputFromWindow( et[0].getWindowToken() , 0 );
        }
        
    }

    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    
    }

    
    /**
     * キーボードの表示/非表示を設定する
     * @param isVisible 表示するか
     */
    private void toggleKeyboard(boolean isVisible) {
        // SHOW_FORCED toggles the keyboard on; hiding uses the first field's window token.
        if(isVisible) {
            mInputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } else {
            mInputMethodManager.hideSoftInputFromWindow( et[0].getWindowToken() , 0 );
        }
    }
    
    /**
     * 受け取ったIPを表示する
     */
    private void wakeUp() {
        // Fills the views from the "device", "model", "mac" and "port" extras and splits "ip" on
        // dots into the fields in order. A model equal to the placeholder or empty blanks the
        // name, model and MAC views. The "port" extra must be present, since toString is called on
        // it.
        Intent intent = getIntent();
        deviceNameView.setText(intent.getStringExtra("device"));
        modelView.setText(intent.getStringExtra("model"));
        
        if(unknownText.equals(intent.getStringExtra("model")) || "".equals(intent.getStringExtra("model"))) {
            macView.setText(unknownText);
            deviceNameView.setText(unknownText);
            modelView.setText(unknownText);
        }
        else {
            macView.setText(intent.getStringExtra("mac"));
        }
        
        portView.setText(intent.getSerializableExtra("port").toString());
        String[] ip = intent.getStringExtra("ip").split("\\.");
        for (int i = 0; i < ip.length; i++) {
            et[i].setText(ip[i]);
        }
        
    }
    
    /**
     * For AVR, a wrong type, a model for which isKnownModel reports true, or a uuid for which
     * hasBfSerial reports true each stop the attempt with a dialog; otherwise the timer starts and
     * requestRgd is sent, and handleConnectMessage completes the wait. For BDP the device is saved
     * and the screen closes, with the placeholder model when the type does not match.
     */
    private void applyDevice(DeviceInfo device) {
    	
    	switch (deviceType) {
            case AVR:
               //接続先がAVRでなかった場合の処理
               if("AVR".compareToIgnoreCase(device.deviceType) != 0) {
                   DeviceController.getInstance().connectionState = 110;
                   disconnect();
               
                   showDeviceInfo(device);
                   saveDevice(device, false, false);
                   setConnectEnabled(true);
                   busy = false;
                   progressLayout.setVisibility(View.INVISIBLE);
                   showErrorDialog(dialogTypeOne, device.modelName);
                   return;
               }
               showDeviceInfo(device);
               saveDevice(device, true, false);
               
               //接続先が未登録型式だった場合の処理
               if(DeviceController.isKnownModel(device.modelName)) {
                   connectResult = 0;
                   DeviceController.getInstance().connectionState = 110;
                   disconnect();
                   
                   setConnectEnabled(true);
                   busy = false;
                   progressLayout.setVisibility(View.INVISIBLE);
                   showErrorDialog(dialogTypeTwo, device.modelName);
                   return;
               }

               //接続先が連携不可能型式だった場合の処理
               if(DeviceController.hasBfSerial(device.uuid)) {
                   errorCode = ERR_AUTHENTICATE;
                   DeviceController.getInstance().connectionState = 110;
                   disconnect();
                   setConnectEnabled(true);
                   busy = false;
                   progressLayout.setVisibility(View.INVISIBLE);
                   showErrorDialog(dialogTypeFour, device.modelName);
                   return;
               }
       
               // Setting state to 2 keeps busy set and input disabled past the check at the end of
               // this method, until the timer or a message ends the wait.
               state = 2;
               connectingDevice = device;

               connectionTimer = new TimeoutTimer();
               connectionTimer.setCallback(timeoutCallback);
               connectionTimer.start();
               
               DeviceController.getInstance().requestRgd();
               break;
           case BDP:
                //接続先がBDPでなかった場合の処理
				if("BDP".compareToIgnoreCase(device.deviceType) != 0) {
					device.modelName = unknownText;
				
	                showDeviceInfo(device);
	                 saveDevice(device, false, true);
				
				} else {
	                showDeviceInfo(device);
	                 saveDevice(device, true, true);
				}
               break;
           default:
               break;
       }
        
    	// After the BDP branch or an unknown type state is still 0, so input is re-enabled here.
    	if(state == 0) {
            setConnectEnabled(true);
            busy = false;
        }

    }
	
}
