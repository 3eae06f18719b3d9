/*
 * Runs the launch screen. The user ticks AVR and/or BDP check boxes, which build a bit mask (1
 * AVR, 2 BDP) kept in m_iConnectMode and stored in the "CONNECTINFO" preferences. From there the
 * screen either enters a demo or brings up the network link and starts a device search through the
 * DeviceController singleton. When the search ends, onDone sorts the found devices by type and
 * sets error codes. checkSearchResult then takes each pending device in turn from
 * m_iConnectMode_temp; connectDevice either hands the device to the controller with a callback or
 * clears its bit and re-evaluates. Once every bit is clear, the per-device states decide whether
 * the app opens the portal or player, shows a result dialog, or opens the settings. AVR
 * authentication runs against a TimeoutTimer, and its stage messages and expiry decide how the
 * connection finishes.
 */
package jp.selvedex.avsoft.android.icontrolav2012.start;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.device.DeviceInfo;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.AppLog;
import jp.selvedex.avsoft.android.icontrolav2012.base.BackKeyListener;
import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav2012.base.TimeoutCallback;
import jp.selvedex.avsoft.android.icontrolav2012.base.TimeoutTimer;
import jp.selvedex.avsoft.android.icontrolav2012.control.BdpPlayActivity;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.ValueEntry;
import jp.selvedex.avsoft.android.icontrolav2012.core.VoidCallback;
import jp.selvedex.avsoft.android.icontrolav2012.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav2012.setting.DeviceSelectActivity;
import jp.selvedex.avsoft.android.icontrolav2012.setting.SettingActivity;

public class StartingActivity extends BaseActivity
implements Handler.Callback, CompoundButton.OnCheckedChangeListener, VoidCallback {
	private final String STR_UNKNOWN_HOST = "????";
	/**
	 * Starts at -1. onCreate sets it to 0 or 2 depending on DeviceController.isExpired(), and the
	 * demo buttons fall back to level 2 while it is still negative.
	 */
	private int m_iDemoSel = -1;			/* Selected demo level */
	/**
	 * True only between getIconView registering this activity as the controller's listener and
	 * onDone or onDestroy clearing it. This lets onDestroy remove the listener only when this
	 * activity owns it.
	 */
	private boolean m_bSearching = false;	/* Listener set for a running search */
	/**
	 * Rebuilt on each successful search in onDone. It holds the DeviceInfo entries whose isAvr()
	 * is true.
	 */
	ArrayList m_cDeviceAvr = null;			/* AVR device list */
	/**
	 * Rebuilt on each successful search. It holds DeviceInfo entries that are BDPs and not AVRs.
	 */
	ArrayList m_cDeviceBdp = null;			/* BDP device list */
	/**
	 * Non-null while AVR authentication is in progress. handleConnectMessage treats a non-null
	 * timer as "authenticating", and every exit path cancels it and sets it back to null.
	 */
	TimeoutTimer m_pkAuthTimer = null;		/* Authentication timer */
	/**
	 * Set once authentication reaches stage 2. When the timer then expires, wakeUp does not mark
	 * the AVR as failed.
	 */
	private boolean m_bAuthRetry = false;	/* Retry authentication */
	/**
	 * -1 means no authentication stage has been reported. Message 100 stores the reported stage
	 * plus one, and checkSearchResult shows dialog 2 in AVR-only mode when the value is 0 or above
	 * but not 2.
	 */
	int m_iAuthStatus = -1;
	/**
	 * 0 means no demo content. The values 1 and 2 select one of two market search URIs. In
	 * AVR-only mode a non-zero value leads to dialog 5, and onDone resets it to 0.
	 */
	int m_iDemoContentID = 0;
	private String m_strMrktID = null;	/* Market URI */
	/**
	 * Given to each TimeoutTimer that startAuthTimer creates.
	 */
	protected TimeoutCallback m_pkAuthCallback = new StartCallback(this);
	/**
	 * The AVR most recently passed to selectDevice. onDone clears it, and disconnect copies it
	 * into the AVR slot.
	 */
	DeviceInfo m_cDeviceAvr_info = null;
	private DeviceInfo m_cDeviceBdp_info = null;
	/**
	 * Bit mask of the selected devices: 1 AVR, 2 BDP, 3 both. onCreate loads it from "SelectMode",
	 * and the check boxes change it.
	 */
	private int m_iConnectMode = 0;
	/**
	 * Snapshot of the mode taken when a search finishes. Authentication stage 2 clears its AVR
	 * bit. disconnect adopts new slot data only for bits that are clear here, and the dialog 4 OK
	 * button drops the bits still set here from the mode.
	 */
	int m_iConnectMode_old = 0;
	/**
	 * Devices still waiting in the connection sequence. connectDevice clears a device's bit when
	 * that device can't be connected, until checkSearchResult finds no bits left.
	 */
	int m_iConnectMode_temp = 0;
	/**
	 * Result dialog id used by showDialog and updateDialogContent: 1 network link failed, 2
	 * authentication error, 3 general failure, 4 partial result with both devices selected, 5 demo
	 * content with install option.
	 */
	int m_iDeviceSel = 0;
	private DialogInterface.OnKeyListener m_cDialogListener = new BackKeyListener(this);
	private SharedPreferences m_cSettings;
	/**
	 * Built with this activity as its Handler.Callback, so what 0 (the delayed demo start) reaches
	 * handleMessage.
	 */
	private Handler m_cHandler;
	/**
	 * Plain handler used to post the exit and reset runnables to the thread that created it in
	 * onCreate.
	 */
	private Handler m_cHandlerUi;
	/**
	 * Created once in onCreateDialog and reused. Later results only refresh and re-show it.
	 */
	private Dialog m_cDialogCon = null;
	private View m_cButtonNetCon;
	private View m_cButtonDemo;
	private View m_cProgressDlg;
	private View m_cLoadingView;
	private CheckBox m_cAVRCheckBox;
	private CheckBox m_cBDPCheckBox;
	/**
	 * Saved AVR identity (host, friendly name, IP, MAC, manual flag), read from preferences in
	 * onCreate and written back in disconnect.
	 */
	private DeviceSlot m_pkAvrSlot;
	private DeviceSlot m_pkBdpSlot;
    
	/**
	 * These dialog views are only set after onCreateDialog has built m_cDialogCon.
	 * updateDialogContent uses them only when the dialog exists.
	 */
	private TextView Title;
    private TextView ErrorTxt;
    private TextView ErrorTxt2;
    private TextView AVRTxt;
    private TextView BDPTxt;
    private TextView ErrorCode;
    private TextView But_OK;
    private TextView But_Timeset;
    private TextView Btn_Market;    
	/**
	 * Activity create
	 * @param savedInstanceState Not used
	 */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppLog.info("hjf StartingActivity onCreate");
		// demoMode is set to true just below, so a second launch while it is already true finishes
		// this instance at once and leaves the running one alone.
		if (true == demoMode) {
			AppLog.warn("hjf StartingActivity App is running");
			finish();
			return;
		}
		demoMode = true;
		setContentView(R.layout.start);

		/* Text size and screen resolution calculation */
		Display cDisplay = getWindowManager().getDefaultDisplay();
		int iWidth = cDisplay.getWidth();
		// Fonts are scaled against a 320-pixel-wide screen. For example, a 480-pixel width gives a
		// scale of 1.5.
		setFontScale((float)iWidth / (float)320);
		
		/* Handler creation for displaying during control processing and media P */
		m_cHandler = new Handler(this);
		m_cHandlerUi = new Handler();
		
		/* Display item object creation */
		m_cButtonNetCon = findViewById(R.id.btnConnect);
		m_cButtonDemo = findViewById(R.id.btnDemo);
		
		/* Click listener set */
		m_cButtonNetCon.setOnClickListener(this);
		m_cButtonDemo.setOnClickListener(this);
		
		/* Button display disabled */
		m_cButtonNetCon.setEnabled(false);
		
		/* AVR */
		m_cAVRCheckBox = (CheckBox) findViewById(R.id.avr);
		/* BDPCheckBox */
		m_cBDPCheckBox = (CheckBox) findViewById(R.id.bdp);
		/* CheckBox listener set */
		m_cAVRCheckBox.setOnCheckedChangeListener(this);
		m_cBDPCheckBox.setOnCheckedChangeListener(this);
		
        /* Progress and loading views */
        m_cProgressDlg = findViewById(R.id.avr_bdp_progressBar);
        m_cLoadingView = findViewById(R.id.MessageProgress);
        
        // The demo host name is written under "AVRDEMOSEL" together with the matching demo level
        // (0 when expired, 2 otherwise). The level is used later by the demo buttons.
        SharedPreferences settings = getSharedPreferences("CONNECTINFO", MODE_PRIVATE);
		if (settings != null) {
			String strHost;

			/* Demo device */
			if (DeviceController.isExpired()) {
				strHost = "SC-XXXXX/Demo Mid";
				m_iDemoSel = 0;		
			} else {
				strHost = "VSX-XXXXX/Demo Reg-H";
				m_iDemoSel = 2;
			}
			settings.edit().putString("AVRDEMOSEL", strHost).commit();
		}

		m_cSettings = getSharedPreferences("CONNECTINFO", MODE_PRIVATE);
		// A missing key reads as 0, meaning no device was selected last time, so the screen waits
		// for user input.
		m_iConnectMode = m_cSettings.getInt("SelectMode", 0);
		AppLog.info("hjf StartingActivity loadConnectMode m_iConnectMode:"+m_iConnectMode);
		
        /* Device information object creation */
        m_pkAvrSlot = new DeviceSlot();
        m_pkBdpSlot = new DeviceSlot();
  	        
		/* AVR */
		if ((m_iConnectMode&1) != 0) {
			/* Read parameters */
			m_pkAvrSlot.hostName = m_cSettings.getString("AVRHOST", "");
			m_pkAvrSlot.friendlyName = m_cSettings.getString("AVRFRIEND", "");
			m_pkAvrSlot.ipAddress = m_cSettings.getString("AVRIP", "");
			m_pkAvrSlot.macAddress = m_cSettings.getString("AVRMAC", "");
			String strIpAdress = m_cSettings.getString("AVRIPADDRESS", "");
			/* Manual setting check */
			if(!strIpAdress.equals("") && m_pkAvrSlot.ipAddress.equals(strIpAdress)){
				/* Manual setting (true) */
				m_pkAvrSlot.manual = true;
				AppLog.info("hjf StartingActivity load m_cDeviceAvr bManual true");
			}else{
				AppLog.info("hjf StartingActivity load m_cDeviceAvr bManual false:\"" + strIpAdress + "\"");
			}	
			AppLog.info("hjf StartingActivity load Avr.strName:"+m_pkAvrSlot.hostName+" getip:"+m_pkAvrSlot.ipAddress+" strMac:"+m_pkAvrSlot.macAddress);
			// mainReady and subReady tell the controller which of the two devices takes part in
			// the connection.
			DeviceController.getInstance().mainReady = true;
		}else{
			DeviceController.getInstance().mainReady = false;
		}
		/* BDP */
		if ((m_iConnectMode&2) != 0) {
			/* Read parameters */
			m_pkBdpSlot.hostName = m_cSettings.getString("BDPHOST", "");
			m_pkBdpSlot.friendlyName = m_cSettings.getString("BDPFRIEND", "");
			m_pkBdpSlot.ipAddress = m_cSettings.getString("BDPIP", "");
			m_pkBdpSlot.macAddress = m_cSettings.getString("BDPMAC", "");
			String strIpAdress = m_cSettings.getString("BDPIPADDRESS", "");
			/* Manual setting check */
			if(!strIpAdress.equals("") && m_pkBdpSlot.ipAddress.equals(strIpAdress)){
				/* Manual setting (true) */
				m_pkBdpSlot.manual = true;
				AppLog.info("hjf StartingActivity load m_cDeviceBdp bManual true");
			}else{
				AppLog.info("hjf StartingActivity load m_cDeviceBdp bManual false:\"" + strIpAdress + "\"");
			}	
			AppLog.info("hjf StartingActivity load Bdp.strName:"+m_pkBdpSlot.hostName+" getip:"+m_pkBdpSlot.ipAddress+" strMac:"+m_pkBdpSlot.macAddress);
			DeviceController.getInstance().subReady = true;
		}else{
			DeviceController.getInstance().subReady = false;
		}
		/* Mode 4 is not kept as a start selection */
		if(m_iConnectMode == 4){
			m_iConnectMode = 0;
		}
		/* Automatic connection check */
		if (m_iConnectMode != 0) {//Automatic connection
			m_cLoadingView.setVisibility(View.INVISIBLE);
			/* Start the device search */
			getIconView();
		}else{//Without automatic connection
	        /* Animation generation and execution */
			Animation anmRotate = null;
	        // Without a saved selection, the start view plays its scale animation and waits for a
	        // button.
	        anmRotate = AnimationUtils.loadAnimation(this, R.anim.scale);
	        
	        m_cLoadingView.setAnimation(anmRotate);
		}
		
	}
	/**
	 * Activity resume
	 */
    @Override
	protected void onResume() {
		super.onResume();
		/* Dialog if necessary update */
		if (null != m_cDialogCon && true == m_cDialogCon.isShowing()) {
			updateDialogContent();
		}
        /* Labels update */
        TextView cMessage1 = (TextView) findViewById(R.id.message1);
        cMessage1.setText(R.string.STR_DEV_SEL);

        TextView cMess = (TextView) findViewById(R.id.mess);
        cMess.setText(R.string.CONNECT_NET);
        
        TextView cDemo = (TextView) findViewById(R.id.demo);
        cDemo.setText(R.string.DEMO_RUN);
 
        m_cAVRCheckBox.setText(R.string.DEV_AVR);
        m_cBDPCheckBox.setText(R.string.DEV_BDP);
        
		AppLog.info("hjf StartingActivity onResume");
	}
	/**
	 * Activity destroy
	 */
    @Override
	protected void onDestroy() {
		AppLog.info("hjf StartingActivity onDestroy");
		if (null != m_cHandler){
			// Removing what 0 drops a pending delayed demo start, so it can't launch a screen
			// after this activity is destroyed.
			m_cHandler.removeMessages(0);
		}
		if (m_bSearching) {
			m_bSearching = false;
			DeviceController.getInstance().setListener(null);
		}
		// Cancelling here stops wakeUp from running after the activity is gone.
		if (null != m_pkAuthTimer) {
			m_pkAuthTimer.cancel();
			m_pkAuthTimer = null;
		}
		super.onDestroy();
	}
	/**
	 * Callback for search finish.
	 */
    @Override
	public final void onDone() {
		// The listener is removed before the result is read. A null device list means the search
		// failed as a whole.
		m_bSearching = false;
		DeviceController.getInstance().setListener(null);
		if (DeviceController.getInstance().deviceList != null) {
			// The old snapshot and the pending set both start from the current mode, so each
			// selected device is tried in checkSearchResult.
			m_iConnectMode_old = m_iConnectMode;
			m_iConnectMode_temp = m_iConnectMode_old;
			// The chosen devices are cleared so disconnect can't save a device from an earlier
			// search.
			m_cDeviceAvr_info = null;
			m_cDeviceBdp_info = null;
			/* Clear devices */
			if (null == m_cDeviceAvr) {
				m_cDeviceAvr = new ArrayList();
			}
			m_cDeviceAvr.clear();
			if (null == m_cDeviceBdp) {
				m_cDeviceBdp = new ArrayList();
			}
			m_cDeviceBdp.clear();
			/* Add devices */
			DeviceInfo device;
			// Null entries are skipped, and so are devices that are neither AVR nor BDP. A device
			// that reports both types goes to the AVR list only.
			for (int i = 0; i < DeviceController.getInstance().deviceList.size(); i++) {
				device = (DeviceInfo)(DeviceController.getInstance().deviceList.get(i));
				if (null != device) {
					if(device.isAvr()) {
						m_cDeviceAvr.add(device);
					} else if(device.isBdp()) {
						m_cDeviceBdp.add(device);
					}
				}
			}
			/* Assign found devices */
			assignFoundDevices();
			/* Reset logic */
			m_bAuthRetry = false;
			m_iAuthStatus = -1;
			m_iDemoContentID = 0;
			/* Check the AV device. */
			checkSearchResult();
		} else {
			// With both devices selected, the AVR failure code 101 takes precedence over the BDP
			// code 201.
			if ((m_iConnectMode&1) != 0) {
				DeviceController.getInstance().connectionState = 101;/* Connection failure */
			} else if ((m_iConnectMode&2) != 0) {
				DeviceController.getInstance().connectionState = 201;/* Connection failure */
			}
			AppLog.info("hjf StartingActivity OnSrchFinEvent null device");
			// Dialog 3 reports a general failure.
			m_iDeviceSel = 3;
			/* Present result */
			presentationResult();
		}
	}
	/**
	 * Handling of message for connection
	 * @param message Message
	 */
    @Override
	public final void handleConnectMessage(Message message) {
		// What 100 reports an authentication stage in a ValueEntry. The stored status is value +
		// 1, so a value of 1 becomes status 2.
		if (100 == message.what) {
			/* Authentication stage update */
			m_iAuthStatus = ((ValueEntry)message.obj).value + 1;
			/* During authentication timer */
			if (null != m_pkAuthTimer) {
				if (2 == m_iAuthStatus) {
					// At stage 2 the AVR counts as newly connected: its bit leaves the old
					// snapshot, so disconnect will adopt its device data. The retry flag keeps
					// wakeUp from reporting failure.
					m_iConnectMode_old &= ~1;
					m_bAuthRetry = true;
					DeviceController.getInstance().mainCode = 1;
				} else {
					// Any other stage ends authentication as a failure: the timer stops, the AVR
					// link is dropped and the state becomes 110.
					m_pkAuthTimer.cancel();
					m_pkAuthTimer = null;
					/* Disconnect AVR */
					DeviceController.getInstance().disconnectLink(1);
					/* Connection failure */
					DeviceController.getInstance().connectionState = 110;
				}
			}
			// Status 1 posts the exit runnable, status 2 asks the controller for SSO, and every
			// other status posts the reset runnable.
			switch (m_iAuthStatus) {
			case 1:
				m_cHandlerUi.post(new ExitRunnable(this));
				break;
			case 2:
				DeviceController.getInstance().requestSso();
				break;
			default:
				m_cHandlerUi.post(new ResetRunnable(this));
				break;
			}
		} else if (101 == message.what) {
			// What 101 ends a stage 2 authentication early: the timer stops and the exit runnable
			// is posted. The base class still handles the message afterwards.
			if(null != m_pkAuthTimer && 2 == m_iAuthStatus) {
				m_pkAuthTimer.cancel();
				m_pkAuthTimer = null;
				m_cHandlerUi.post(new ExitRunnable(this));
			}
			super.handleConnectMessage(message);
		} else {
			super.handleConnectMessage(message);
		}
	}
	/**
	 * Authentication timer expired.
	 */
	public final void wakeUp() {
		// The reference is dropped because the timer has already fired.
		m_pkAuthTimer = null;		
		// Without a stage 2 report, the AVR is marked failed with state 113 and its link is
		// dropped. The exit runnable is posted in either case.
		if (false == m_bAuthRetry) {/* Not retry, return failure */
			DeviceController.getInstance().mainCode = 0;
			/* Result update */
			DeviceController.getInstance().connectionState = 113;
			DeviceController.getInstance().disconnectLink(1);
		}
		/* Process main thread */
		m_cHandlerUi.post(new ExitRunnable(this));
	}
	/**
	 * Handling of message
	 * @param message Message
	 */
    @Override
	public boolean handleMessage(Message message) {
		// Only what 0 is acted on. onClick posts it 500 ms after the Demo button is pressed.
		switch (message.what) {
           case 0:
				/* Demo timer expired */
				AppLog.info("hjf StartingActivity handleMessage TIMER_MODE_DEMO");
				// A selection of exactly 2 (BDP only) opens the BDP play screen. Every other
				// selection, including 3, goes to the portal.
				if (2 == m_iConnectMode) {
						setTransitionType(3);
						startActivityWithTransition(BdpPlayActivity.class);
						finish();
						break;
				}
				enterPortal();
				break;
			default:
				break;
		}
		// Returns true for every message, including unknown ones, so no other handler code sees
		// them.
		return true;
	}
	/**
	 * Back key: stop everything and leave the application
	 */
    @Override
	protected final boolean isBackHandled() {
		// Back clears the listener, all links and the timer, finishes the activity, then tries to
		// end the process. If exit is refused with a SecurityException, the finish still stands
		// and true reports the key as handled.
		DeviceController.getInstance().setListener(null);
		DeviceController.getInstance().disconnectAll();
		if(null != m_pkAuthTimer) {
			m_pkAuthTimer.cancel();
			m_pkAuthTimer = null;
		}		
		finish();
    	try {
			System.exit(0);
		} catch(SecurityException ex) {
			/* Nothing to do */
		}
    	return true;
    }

    @Override
	protected final void showComErrorDialog() {
		/* Nothing to do on this screen */
	}
	/**
	 * Dialog creation
	 * @param id Dialog Id
	 * @return Created Dialog
	 */
    @Override
	protected Dialog onCreateDialog(int id) {
		// The dialog and its views are looked up only on the first call. Later calls return the
		// same dialog.
		if (null == m_cDialogCon) {
			m_cDialogCon = new Dialog(this);
			m_cDialogCon.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
			m_cDialogCon.setContentView(R.layout.medium_dialog);
			Title = (TextView)m_cDialogCon.findViewById(R.id.MessageTitle);
			ErrorTxt = (TextView)m_cDialogCon.findViewById(R.id.MessageText);
			ErrorTxt2 = (TextView)m_cDialogCon.findViewById(R.id.MessageText2);
			AVRTxt = (TextView)m_cDialogCon.findViewById(R.id.AVRText);
			BDPTxt = (TextView)m_cDialogCon.findViewById(R.id.BDPText);
			ErrorCode = (TextView)m_cDialogCon.findViewById(R.id.ErrorCodeText);
			But_OK = (TextView)m_cDialogCon.findViewById(R.id.BtnLeft);
			But_Timeset = (TextView)m_cDialogCon.findViewById(R.id.BtnMiddle);
			Btn_Market = (TextView) m_cDialogCon.findViewById(R.id.BtnMarket);	
	        if (null != But_Timeset){
	        	But_Timeset.setOnClickListener(this);
	        }
	        if (null != Btn_Market){
	        	Btn_Market.setOnClickListener(this);
	        }
			if(null != But_OK){
				But_OK.setOnClickListener(this);
			}
				
		}
		// The back key listener is attached on every call.
		m_cDialogCon.setOnKeyListener(m_cDialogListener);
		// Ids 1 to 5 are the m_iDeviceSel values and fill the text. Other ids return the dialog
		// unchanged.
		switch (id) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			updateDialogContent();
			break;
		default:
			break;
		}
		return m_cDialogCon;
	}

	/**
	 * Check box change
	 * @param button Check box originating the event.
	 * @param isChecked New state
	 */
	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// Each check box keeps its mode bit and the controller's ready flag in step. For example,
		// mode 1 becomes 3 when BDP is ticked and 2 when AVR is then unticked.
		if(button == m_cAVRCheckBox){
			if(isChecked){
				m_iConnectMode |= 1;
				DeviceController.getInstance().mainReady = true;
			}else{
				m_iConnectMode &= ~1;
				DeviceController.getInstance().mainReady = false;				
			}
		}else if(button == m_cBDPCheckBox){
			if(isChecked){
				m_iConnectMode |= 2;
				DeviceController.getInstance().subReady = true;
			}else{
				m_iConnectMode &= ~2;
				DeviceController.getInstance().subReady = false;
			}
		}
		// Connect is enabled exactly when at least one box is ticked.
		if(!m_cAVRCheckBox.isChecked() && !m_cBDPCheckBox.isChecked()){
			m_cButtonNetCon.setEnabled(false);
		}else{
			m_cButtonNetCon.setEnabled(true);
		}
		AppLog.info("hjf StartingActivity onCheckedChanged m_iConnectMode:"+m_iConnectMode);
	}

	/**
	 * Click event
	 * @param view Button Clicked View
	 */
	@Override
	public void onClick(View view) {

		// Stays 1 unless the market button finds no URI for the current demo content id.
		int iExec = 1;
		
		if (view.equals(m_cButtonDemo)) {
            // Both start buttons stop taking clicks, so a second tap can't start a second demo or
            // search.
            m_cButtonDemo.setClickable(false);
            m_cButtonNetCon.setClickable(false);

            getMessageText();
			/* Save connection mode */
			saveConnectMode(true);
			/* Demo mode on */
			DeviceController.getInstance().setRemoteMode(true);
			/* Demo level */
			if (m_iDemoSel >= 0) {
				DeviceController.getInstance().setLevelIfEnabled(m_iDemoSel);
			} else {
				DeviceController.getInstance().setLevelIfEnabled(2);
			}
			// handleMessage receives what 0 after 500 ms and leaves for the demo screen.
			m_cHandler.sendMessageDelayed(
					m_cHandler.obtainMessage(0), 500L);
		} else if (view.equals(m_cButtonNetCon)) {
            m_cButtonDemo.setClickable(false);
            m_cButtonNetCon.setClickable(false);
            getMessageText();
			/* Save connection mode*/
			saveConnectMode(false);
			saveConnectMode(true);
			/* Start the device search */
			getIconView();
		} else if (view.equals(But_OK)) {/* [OK] button */
			// Dialog 4 continues with the devices that connected. Every other dialog sends OK to
			// the device settings.
			if (m_iDeviceSel == 4) {
				/* Drop the devices that were not connected */
				m_iConnectMode &= ~m_iConnectMode_old;
				if ((m_iConnectMode & 1) == 0) {
					DeviceController.getInstance().mainReady = false;
				}
				if ((m_iConnectMode & 2) == 0) {
					DeviceController.getInstance().subReady = false;
				}				
				saveConnectMode(false);
				enterApp();
			} else {
				enterSettings();
			}

		}  else if (view.equals(But_Timeset)) {
			// The dialog's demo button repeats the demo setup from the Demo button, but leaves at
			// once. It uses the stored "SelectModeDemo", where 2 means the BDP play screen.
			m_cDialogCon.cancel();
			/* Demo mode on */
			DeviceController.getInstance().setRemoteMode(true);
			/* Demo level */
			if (m_iDemoSel >= 0) {
				DeviceController.getInstance().setLevelIfEnabled(m_iDemoSel);
			} else {
				DeviceController.getInstance().setLevelIfEnabled(2);
			}
			if (2 == m_cSettings.getInt("SelectModeDemo", 0)) {
				setTransitionType(3);
				startActivityWithTransition(BdpPlayActivity.class);
				finish();
			} else {
				enterPortal();
			}
					

		} else if (view.equals(Btn_Market)) {
			// Keep-alive is turned off before either branch below.
			m_cDialogCon.cancel();
			DeviceController.getInstance();
			DeviceController.setKeepAlive(false);
			// In dialog 5 this button opens a market search for demo content id 1 or 2, and any
			// other id does nothing. In the other dialogs it reads as an update button and
			// restarts the search.
			if (m_iDeviceSel == 5) {
				/* market */
				switch (m_iDemoContentID) {
				case 1:					
					m_strMrktID = "market://search?q=pname:jp.selvedex.avsoft.android.icontrolav2";
					break;
				case 2:
					m_strMrktID = "market://search?q=pname:jp.selvedex.avsoft.android.controlapp";
					break;
				default:
					iExec = 0;
					break;
				}
				if (iExec != 0) {
					Uri uri = Uri.parse(m_strMrktID);
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						/* Display the Activity */
						startActivity(intent);
						DeviceController.getInstance().disconnectAll();
						System.exit(0);
					} catch (Exception e) {
						/* Nothing to do */
					}
				}
			} else {
				/* Retry the search */
				getIconView();
			}
		}
	}
	
	/**
	 * Connect the pending devices, or evaluate the search result.
	 */
	final void checkSearchResult() {
		/* Check device priority */
		if ((m_iConnectMode_temp&1) != 0) {
			connectDevice(1);
		} else if ((m_iConnectMode_temp&2) != 0) {			
			connectDevice(2);
		} else {
			/* Stop the connection sequence */
			m_cProgressDlg.setVisibility(View.INVISIBLE);			
			/* AVR device result check */
			int iAvrSt = toSearchCode(DeviceController.getInstance().computeState(1, m_pkAvrSlot.manual));
			
			/* BDP device result check */
			int iBdpSt = toSearchCode(DeviceController.getInstance().computeState(0, m_pkBdpSlot.manual));
			// The app opens only when both codes are 0.
			if (0 == iAvrSt && 0 == iBdpSt) {
				AppLog.info("hjf StartingActivity OnSrchFinEvent onConnectOk");
				/* Succeeded */
				enterApp();
			} else if (1 != iAvrSt && 1 != iBdpSt) {
				m_iDeviceSel = 3;
				switch (m_iConnectMode) {
				case 1:
					if (m_iAuthStatus >= 0 && m_iAuthStatus != 2) {
						m_iDeviceSel = 2;
						break;
					}
					if (m_iDemoContentID != 0) {
						m_iDeviceSel = 5;
					}
					break;
				case 3:
					if ((m_iConnectMode_old&2) != 0 && (m_iConnectMode_old&1) != 0) {
						break;
					}
					m_iDeviceSel = 4;
					AppLog.info("hjf StartingActivity OnSrchFinEvent single select dialog");
					break;
				default:
					break;
				}
				/* Present result */
				presentationResult();
			} else {
				/* Save what was found */
				disconnect();
				/* Setting screen (no device) */
				enterSettings();
			}
		}
	}
	/**
	 * Assign found devices to AVR, BDP variable
	 */
	private void assignFoundDevices() {
		/* AVR device selection */
		int iErrAvr = 0;
		// For the AVR: none found sets mainType 1 and error 102; a saved slot matching a found AVR
		// sets mainSlot 1; a saved slot with no match gives 103; no saved slot gives 104.
		if ((m_iConnectMode&1) != 0) {
			if (0 == m_cDeviceAvr.size()) {
				DeviceController.getInstance().mainType = 1;
				iErrAvr = 102;
			} else {
				DeviceController.getInstance().mainType = 0;
				if (m_pkAvrSlot.isSet()) {
					/* Look for the saved device */
					boolean bFound = false;
					for (int u = 0; u < DeviceController.getInstance().deviceList.size(); u++) {
						DeviceInfo device = (DeviceInfo)(DeviceController.getInstance().deviceList.get(u));
						/* AVR check */
						if (null != device && device.isAvr()) {
							/* Compare matching information */
							if (m_pkAvrSlot.matches(device)) {
								bFound = true;
								break;
							}
						}
					}
					if (bFound) {
						DeviceController.getInstance().mainSlot = 1;
					} else {
						DeviceController.getInstance().mainSlot = 0;
						iErrAvr = 103;
					}
				} else {
					/* No slot settings */
					DeviceController.getInstance().mainSlot = 0;
					iErrAvr = 104;
				}
			}
		}
		/* BDP device selection */
		int iErrBdp = 0;
		if ((m_iConnectMode&2) != 0) {
			if (0 == m_cDeviceBdp.size()) {
				DeviceController.getInstance().subType = 1;
				iErrBdp = 202;
			} else {
				DeviceController.getInstance().subType = 0;
				if (m_pkBdpSlot.isSet()) {
					/* Look for the saved device */
					boolean bFound = false;
					for (int u = 0; u < DeviceController.getInstance().deviceList.size(); u++) {
						DeviceInfo device = (DeviceInfo)(DeviceController.getInstance().deviceList.get(u));
						/* BDP check */
						if (null != device && device.isBdp()) {
							/* Compare matching information */
							if (m_pkBdpSlot.matches(device)) {
								bFound = true;
								break;
							}
						}
					}
					if (bFound) {
						DeviceController.getInstance().subSlot = 1;
					} else {
						DeviceController.getInstance().subSlot = 0;
						iErrBdp = 203;
					}
				} else {
					/* No slot settings */
					DeviceController.getInstance().subSlot = 0;
					iErrBdp = 204;
				}
			}
		}
		/* Error code set */
		if ((m_iConnectMode&1) != 0 && iErrAvr != 0) {
			DeviceController.getInstance().connectionState = iErrAvr;
		}
		if ((m_iConnectMode&2) != 0 && iErrBdp != 0 &&
			(iErrBdp == 202 || iErrAvr != 102)) {
			DeviceController.getInstance().connectionState = iErrBdp;
		}
	}
	/**
	 * Model part of a device name ("model/name").
	 * @param strName Device name
	 * @return Model name, or "" when empty
	 */
	private static String getModelName(String strName) {
		// Returns the text before the first "/". For example, "ABC/Living" gives "ABC", a name
		// without "/" comes back whole, and null or "" gives "".
		return strName != null && !"".equals(strName) ? strName.split("/")[0] : "";
	}
	/**
	 * Device selection
	 * @param iDeviceSel Device ID (1: AVR, 2: BDP)
	 * @param pkDevice Device
	 */
	private void selectDevice(int iDeviceSel, DeviceInfo pkDevice) {
		int iAuthStage;
		int iTask;
		// The AVR uses authentication stage 1 and task 109, and the BDP uses stage 0 and task 209.
		// The device is remembered for disconnect. Any other id does nothing.
		switch (iDeviceSel) {
		case 1:
			/* Set initial values */
			m_cDeviceAvr_info = pkDevice;
			iAuthStage = 1;
			iTask = 109;
			break;

		case 2:
			/* Set initial values */
			m_cDeviceBdp_info = pkDevice;
			iAuthStage = 0;
			iTask = 209;
			break;
		default:
			return;
		}
		/* Set callback */
		DeviceSelectCallback callback = new DeviceSelectCallback(this, iDeviceSel, iTask);
		/* Connect */
		DeviceController.getInstance().postResult(pkDevice, iAuthStage, callback);
	}

	/**
	 * This static helper and the others below give code outside this method access to private
	 * state. An authentication status of 0 counts as an authentication error in AVR-only mode.
	 */
	static void resetAuthStatus(StartingActivity activity) {
		activity.m_iAuthStatus = 0;
	}

	static void connectFoundDevice(StartingActivity activity, int iDeviceSel, DeviceInfo pkDevice) {
		activity.selectDevice(iDeviceSel, pkDevice);
	}
	/**
	 * Save connection modes
	 * @param mode true to save the demo selection, false for the normal selection
	 */
    private void saveConnectMode(boolean mode) {
        AppLog.info("hjf StartingActivity saveConnectMode m_iConnectMode:"+m_iConnectMode);
        if (mode) {
        	m_cSettings.edit().putInt("SelectModeDemo", m_iConnectMode).commit();
        } else {
        	m_cSettings.edit().putInt("SelectMode", m_iConnectMode).commit();
        }
	}

	/**
	 * A non-null timer marks authentication as in progress for handleConnectMessage. The timer is
	 * started before the controller's request is sent.
	 */
	static void startAuthTimer(StartingActivity activity) {
		activity.m_pkAuthTimer = new TimeoutTimer();
		activity.m_pkAuthTimer.setCallback(activity.m_pkAuthCallback);
		activity.m_pkAuthTimer.start();
		DeviceController.getInstance().requestRgd();
	}
	/**
	 * Connection device selection
	 * @param iDeviceSel device (1: AVR, 2: BDP)
	 */
	private void connectDevice(int iDeviceSel) {
		DeviceSlot pkSlot;
		ArrayList pkArray;
		// Ids other than 1 or 2 are ignored.
		switch (iDeviceSel) {
		case 1:
			/* Set initial values */
			pkSlot = m_pkAvrSlot;
			pkArray = m_cDeviceAvr;
			break;
		case 2:
			/* Set initial values */
			pkSlot = m_pkBdpSlot;
			pkArray = m_cDeviceBdp;
			break;
		default:
			return;
		}
		// With a saved device, a manual slot matches by IP and any other slot by MAC. pkFound is
		// reset to null at the end of each non-matching pass, so it stays null when nothing
		// matches.
		if (pkSlot.isSet()) {
			/* Search for the device */
			DeviceInfo pkFound = null;
			if (null != pkArray) {
				for (int i = 0; i < pkArray.size(); i++) {
					pkFound = (DeviceInfo)(pkArray.get(i));
					/* Manual setting check */
					if (pkSlot.manual) {
						if (pkFound.ipAddress.equals(pkSlot.ipAddress) == true) {
							break;
						}
					} else {
						if (pkFound.macAddress.equals(pkSlot.macAddress) == true) {
							break;
						}
					}
					pkFound = null;
				}
			} else {
				AppLog.info("hjf StartingActivity OnSrchFinEvent null device");
			}
			// A found device is connected directly. A manual slot with no match is reached by its
			// saved IP (force 1 for the AVR, 0 for the BDP). A MAC slot with no match is skipped.
			if (null != pkFound) {/* Connect to the detected device as it is */
				selectDevice(iDeviceSel, pkFound);
			} else if (pkSlot.manual) {
				/*  Rebuild connection information */
				String strIP = pkSlot.ipAddress;
				int iForce = (1 == iDeviceSel) ? 1 : 0;
				DeviceConnectCallback pkCallback = new DeviceConnectCallback(this, pkSlot, iDeviceSel);
				DeviceController.getInstance().postCallback(strIP, iForce, pkCallback);
			} else {/* Next connection sequence */
				m_iConnectMode_temp &= ~iDeviceSel;
				checkSearchResult();				
			}
		} else {/* No saved device: take it if it is the only one */
			if (1 == pkArray.size()) {
				/* Connect to the detected device as it is */
				selectDevice(iDeviceSel, (DeviceInfo)(pkArray.get(0)));
			} else {
				m_iConnectMode_temp &= ~iDeviceSel;
				checkSearchResult();
			}
		}
	}

	/**
	 * Makes the next result dialog the demo content dialog, id 5.
	 */
	static void showDemoResult(StartingActivity activity) {
		activity.m_iDeviceSel = 5;
	}
	/**
	 * Search result notation: 0 success, 1 no device, 2 error
	 */
	private static int toSearchCode(int iError) {
		int iCode;
		switch (iError) {
		case 0:
		case 7:
			/* In case of success */
			iCode = 0;
			break;
		case 3:
			/* Device not found*/
			iCode = 1;
			break;
		default:
			/* Error */
			iCode = 2;
			break;
		}
		return iCode;
	}
	/**
	 * Save the connected devices
	 */
	private void disconnect() {
		/* Take over the newly connected devices */
		if ((m_iConnectMode_old&1) == 0) {
			/* AVR setting check */
			if ((m_iConnectMode&1) != 0 && null != m_cDeviceAvr_info) {
				m_pkAvrSlot.assign(m_cDeviceAvr_info);
			}
		}
		if ((m_iConnectMode_old&2) == 0) {
			/* BDP setting check */
			if ((m_iConnectMode&2) != 0 && null != m_cDeviceBdp_info) {
				m_pkBdpSlot.assign(m_cDeviceBdp_info);
			}
		}
		/* Save device information */
		/* AVR */
		if ((m_iConnectMode&1) != 0) {
			m_cSettings.edit().putString("AVRHOST",m_pkAvrSlot.hostName).commit();
			m_cSettings.edit().putString("AVRFRIEND",m_pkAvrSlot.friendlyName).commit();
			m_cSettings.edit().putString("AVRIP", m_pkAvrSlot.ipAddress).commit();
			m_cSettings.edit().putString("AVRMAC", m_pkAvrSlot.macAddress).commit();
			/* State logging */
			AppLog.info("hjf StartingActivity save Avr.strName:"+m_pkAvrSlot.hostName+" strIpAddress:"+m_pkAvrSlot.ipAddress+" strMac:"+m_pkAvrSlot.macAddress);
		}
		/* BDP */
		if ((m_iConnectMode&2) != 0) {
			m_cSettings.edit().putString("BDPHOST",m_pkBdpSlot.hostName).commit();
			m_cSettings.edit().putString("BDPFRIEND",m_pkBdpSlot.friendlyName).commit();
			m_cSettings.edit().putString("BDPIP", m_pkBdpSlot.ipAddress).commit();
			m_cSettings.edit().putString("BDPMAC", m_pkBdpSlot.macAddress).commit();
			/* State logging */
			AppLog.info("hjf StartingActivity save Bdp.strName:"+m_pkBdpSlot.hostName+" strIpAddress:"+m_pkBdpSlot.ipAddress+" strMac:"+m_pkBdpSlot.macAddress);
		}
	}
    /**
	 * Reset the links and start the device search.
	 */
	private void getIconView() {
		// Demo mode is switched off, open links are dropped and the connection state and ranges
		// are reset before each search.
		DeviceController.getInstance().setRemoteMode(false);
		/* AP connection control */
		if (DeviceController.getInstance().isLinkReady(0)) {
			DeviceController.getInstance().disconnectLink(0);
		}
		if (DeviceController.getInstance().isLinkReady(1)) {
			DeviceController.getInstance().disconnectLink(1);
		}
		/* Re-setting */
		DeviceController.getInstance().connectionState = 0;
		DeviceController.getInstance().resetRangeState(1);
		DeviceController.getInstance().resetRangeState(0);
		int Mode;
		/*Mode*/
		if(m_iConnectMode == 1){//AVR only
			Mode = 1;
		}else if(m_iConnectMode == 2){//BDP only
			Mode = 0;
		}else{
			Mode = 2;
		}
		/* AP connection control */
		WifiManager pkWifi = (WifiManager)this.getSystemService(Context.WIFI_SERVICE);
		// If the link comes up, this activity listens for onDone and the search starts behind the
		// progress bar. If it doesn't, state 1 is set and dialog 1 is shown.
		if (DeviceController.getInstance().connectLink(Mode, pkWifi)) {
			/* Connection completion wait */
			DeviceController.getInstance().setListener(this);
			m_bSearching = true;
			/* Search start */
			DeviceController.getInstance().startListUpdate();
			m_cProgressDlg.setVisibility(View.VISIBLE);
			AppLog.info("hjf StartingActivity SrchDev");
		} else {	
			DeviceController.getInstance().connectionState = 1;// WiFi Disabled
			m_iDeviceSel = 1;
			/* Show dialog*/
			presentationResult();
			AppLog.info("hjf StartingActivity wifi error");
		}
	}
    /**
	 * Hide the start view with an animation.
	 */
	private void getMessageText() {
		/* Animation generation and execution */
		Animation anmRotate = null;
        anmRotate = AnimationUtils.loadAnimation(this, R.anim.scale_reverse);
        // setFillAfter keeps the reversed animation's last frame before the view is hidden.
        anmRotate.setFillAfter(true);
        m_cLoadingView.setAnimation(anmRotate);
        
        m_cLoadingView.setVisibility(View.INVISIBLE);
        
	}
	/**
	 * Show the result dialog.
	 */		
	final void presentationResult() {
		// The first result goes through showDialog, so onCreateDialog builds the dialog. Later
		// results refresh the existing dialog and show it again.
		if (null != m_cDialogCon) {
			AppLog.info("hjf StartingActivity OnSrchFinEvent reShow");
			updateDialogContent();
			m_cDialogCon.show();
		} else {
			AppLog.info("hjf StartingActivity OnSrchFinEvent Show");
			showDialog(m_iDeviceSel);
		}
	}
	/**
	 * Update dialog content
	 */
	private void updateDialogContent() {
		// Stays true while the install button should be visible in dialog 5.
		boolean flag = true;
		if (null != m_cDialogCon) {
			/* Set string */
			Title.setText(R.string.STR_CONDITION_TITLE);
			But_Timeset.setText(R.string.DEMO_RUN);
			BDPTxt.setVisibility(View.VISIBLE);
			ErrorCode.setVisibility(View.VISIBLE);
			/* OK button text */
			if(m_iDeviceSel == 4) {//OnlyOK
				But_OK.setText(R.string.STR_CONDITION_OK);
			}else{
				But_OK.setText(R.string.STR_SET_NETWORK_SETTING);
			}
			/* Set message according to the dialog type */
			switch (m_iDeviceSel) {			
			case 2:
				ErrorTxt.setText(R.string.STR_CONDITION_AUTHERROR);
				ErrorTxt2.setText(R.string.STR_CONDITION_RECOM2);
				if (null != m_cDeviceAvr_info) {
					AVRTxt.setText("AVR:" + getModelName(m_cDeviceAvr_info.modelName));
				}
				BDPTxt.setVisibility(View.GONE);
				ErrorCode.setVisibility(View.GONE);
				Btn_Market.setVisibility(View.GONE);
				break;
			case 5: {
				ErrorTxt.setText(R.string.STR_CONDITION_AUTHERROR);
				ErrorTxt2.setText(R.string.STR_CONDITION_RECOM2);
				if (null != m_cDeviceAvr_info) {
					AVRTxt.setText("AVR:" + getModelName(m_cDeviceAvr_info.modelName));
				}
				BDPTxt.setVisibility(View.GONE);
				ErrorCode.setVisibility(View.GONE);
				Btn_Market.setText(R.string.STR_BTN_INSTALL);
				String strUri = null;
				int iExec;
				switch (m_iDemoContentID) {
				case 1:
					strUri = "market://search?q=pname:jp.selvedex.avsoft.android.icontrolav2";
					iExec = 1;
					break;
				case 2:
					strUri = "market://search?q=pname:jp.selvedex.avsoft.android.controlapp";
					iExec = 1;
					break;
				default:
					iExec = 0;
					break;
				}
				/* Show the install button only when a market can open the URI */
				if (iExec != 0) {
					Uri uri = Uri.parse(strUri);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
						flag = false;
					}
				} else {
					flag = false;
				}
				if (flag) {
					Btn_Market.setVisibility(View.VISIBLE);
					break;
				}
				Btn_Market.setVisibility(View.GONE);
				break;
			}
			// This branch serves dialogs 1, 3 and 4. The code is "B", then the AVR state, then the
			// BDP state, then connectionState padded to three digits. For example, states 3 and 0
			// with connectionState 102 give "(Error Code:B30102)".
			default: {
				Btn_Market.setText(R.string.BTN_ICONUPDATE);
				Btn_Market.setVisibility(View.VISIBLE);
				String strState = String.format("%1$03d", Integer.valueOf(DeviceController.getInstance().connectionState));
				String strError = "(Error Code:B" + DeviceController.getInstance().computeState(1, m_pkAvrSlot.manual)
						+ DeviceController.getInstance().computeState(0, m_pkBdpSlot.manual) + strState + ")";
				switch (m_iDeviceSel) {
				case 1:
					ErrorTxt.setText(R.string.STR_NETWORK_ERR);
					ErrorCode.setText(strError);
					break;
				case 3:
				case 4:
					ErrorTxt.setText(R.string.STR_CONDITION_ERROR);
					ErrorCode.setText(strError);
					break;
				default:
					break;
				}
				ErrorTxt2.setText(R.string.STR_CONDITION_RECOM);
				String strFail = getBaseContext().getResources().getString(R.string.STR_CONDITION_FAIL);
				String strSuccess = getBaseContext().getResources().getString(R.string.CONNECT_NET);
				// Each selected device shows success when its computeState is 0 and failure
				// otherwise. An unselected device shows "----".
				if((m_iConnectMode&1) != 0){
					if(DeviceController.getInstance().computeState(1, m_pkAvrSlot.manual) == 0){
						AVRTxt.setText("AVR:" + strSuccess);
					}else{
						AVRTxt.setText("AVR:" + strFail);
					}
				}else{
					AVRTxt.setText("AVR:----");
				}
				if((m_iConnectMode&2) != 0){
					if(DeviceController.getInstance().computeState(0, m_pkBdpSlot.manual) == 0){
						BDPTxt.setText("BDP:" + strSuccess);
						break;
					}
					BDPTxt.setText("BDP:" + strFail);
					break;
				}
				BDPTxt.setText("BDP:----");
				break;
			}
			}
		}
	}
	/**
	 * Save the devices and move to the control screen.
	 */
	private void enterApp() {
		// The dialog is closed and the devices are saved before leaving. A BDP-only selection
		// opens the player, and every other selection opens the portal.
		if (m_cDialogCon != null) {
			m_cDialogCon.cancel();
		}
		/* Save devices */
		disconnect();
		if (2 == m_iConnectMode) {
				setTransitionType(3);
				startActivityWithTransition(BdpPlayActivity.class);
				finish();
		} else {
			enterPortal();
		}
	}
	/**
	 * Move to portal screen.
	 */
	private void enterPortal() {
		setTransitionType(3);
		startActivityWithTransition(PortalActivity.class);
		finish();
	}

	/**
	 * Move to device selection settings screen.
	 */
	private void enterSettings() {
		if (m_cDialogCon != null) {
			m_cDialogCon.cancel();
		}
		// The portal, settings and device selection screens are started in that order, then this
		// activity finishes.
		setTransitionType(4);
		startActivityWithTransition(PortalActivity.class);
		startActivityWithTransition(SettingActivity.class);
		startActivityWithTransition(DeviceSelectActivity.class);

		finish();
	}
}
