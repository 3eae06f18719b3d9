/*
 * Base for the app's screens: it builds the custom header title bar, wraps layouts in an aspect
 * frame chosen by preference, opens other screens with a one-shot transition animation, and shows
 * a shared product status dialog when the device controller reports a communication error. Static
 * state is shared by all screens: a caller sets transitionType just before a start or finish, and
 * applyTransitionAnimation consumes it; each navigation raises activityChanging, and onResume
 * clears it, so error dialogs stay off during a switch. onResume and onPause pair up to register
 * the screen-state receiver, hand the message listener to DeviceController, and flip the
 * controller's multi-zone flag depending on whether the top task belongs to this app. Subclasses
 * hook in through onFlowStep, isBackHandled, onClick and handleConnectMessage.
 */
package jp.selvedex.avsoft.android.icontrolav2012.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import jp.selvedex.avsoft.android.device.DeviceInfo;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.MessageListener;
import jp.selvedex.avsoft.android.icontrolav2012.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav2012.setting.DeviceSelectActivity;
import jp.selvedex.avsoft.android.icontrolav2012.setting.SettingActivity;

public class BaseActivity extends Activity implements View.OnClickListener {
    /**
     * Shared by every screen, starts at 1.5, and is read and written only through getFontScale and
     * setFontScale.
     */
    private static float fontScale = 1.5f;
    public static int displayMode = 0;
    public static String lastName = "";
    /**
     * Raised by each start or finish helper and cleared at the end of onResume; while it is
     * raised, showComErrorDialog does nothing, so an error that arrives mid-switch does not pop a
     * dialog on the leaving screen.
     */
    private static boolean activityChanging = false;
    protected static boolean demoMode = false;
    /**
     * One-shot animation choice for applyTransitionAnimation, where -1 means no override;
     * applyTransitionAnimation resets it to -1 after every use, so a caller must set it right
     * before the start or finish it is meant for.
     */
    private static int transitionType = -1;
    /**
     * Built by the first onResume that finds it null, then reused by every screen.
     */
    private static IntentFilter screenFilter = null;
    /**
     * A single static receiver for all screens: onResume registers it and onPause unregisters it,
     * so the two calls must stay paired.
     */
    private static final BroadcastReceiver screenReceiver = new ScreenStateReceiver();
    // Wrapper layouts indexed by the "list_aspect" preference; 0 means no wrapper
    private static final int[] aspectStyles = {
            0,
            R.layout.aspect_3_4,
            R.layout.aspect_13_19,
            R.layout.aspect_1_1,
            R.layout.aspect_9_16
    };
    /**
     * The one status dialog, built lazily by onCreateDialog; it and the three buttons below are
     * package-visible so ButtonClickListener can cancel the dialog and tell which button was
     * pressed.
     */
    Dialog dialog;
    private TextView statusText;
    private TextView errorTitleText;
    private TextView avrStatusText;
    private TextView bdpStatusText;
    private TextView errorCodeText;
    Button leftButton;
    Button centerButton;
    Button rightButton;
    /**
     * Sends controller messages into showComErrorDialog and handleConnectMessage; it is handed to
     * DeviceController in onCreate and again on every onResume.
     */
    protected MessageListener messageListener = new ActivityMessageListener(this);
    /**
     * Shared by the header's connect and settings buttons and by the status dialog's three
     * buttons.
     */
    private View.OnClickListener clickListener = new ButtonClickListener(this);
    /**
     * Attached to the status dialog each time onCreateDialog runs, so back and search cannot
     * dismiss it.
     */
    private DialogInterface.OnKeyListener keyListener = new BackKeyListener(this);

    /**
     * Catches any exception, so null, empty or non-numeric text all give defaultValue; for example
     * "3" gives 3 and "abc" gives defaultValue.
     */
    public static int parseIntOrDefault(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    // Returns the base activity of the currently running task
    private ComponentName onDone() {
        // getRunningTasks(1) reports at most the top task, and get(0) expects at least one;
        // onPause and onResume check whether the text of the returned component contains this
        // app's package name.
        ActivityManager am = (ActivityManager) getSystemService("activity");
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        Log.d("pioneer", "RunningBase: " + tasks.get(0).baseActivity);
        return tasks.get(0).baseActivity;
    }

    public static void setFontScale(float scale) {
        fontScale = scale;
    }

    /**
     * The counterpart of disconnect: it clears the controller's multi-zone flag that disconnect
     * sets, on screen-on and when onResume finds this app's task on top.
     */
    static void wakeUp() {
        Log.d("pioneer", "iControlAv2: wake up");
        DeviceController.getInstance().setMultiZone(false);
    }

    public static void setTransitionType(int type) {
        transitionType = type;
    }

    public static boolean isActivityChanging() {
        return activityChanging;
    }

    public static float getFontScale() {
        return fontScale;
    }

    /**
     * Sets the controller's multi-zone flag; called from onPause when the top task is not this
     * app's, and on screen-off or shutdown broadcasts.
     */
    static void disconnect() {
        DeviceController.getInstance().setMultiZone(true);
        Log.d("pioneer", "iControlAv2: disconnected");
    }

    private ImageView getIconView() {
        return (ImageView) findViewById(R.id.header_icon_memory);
    }

    private TextView getMessageText() {
        return (TextView) findViewById(R.id.header_message_text);
    }

    /**
     * Refreshes the status dialog's texts from DeviceController; it does nothing until
     * onCreateDialog has built the dialog, because it writes that dialog's text views and right
     * button.
     */
    private void updateProductStatusDialog() {
        if (dialog != null) {
            AppLog.info("hjf BaseActivity setProductStaDialog DIALOG_CHECK_PRODUCT_STATUS");
            // The AVR code comes from computeState(1, mainFlag) and the BDP code from
            // computeState(0, subFlag); if either one is 1, the status line reads inactive.
            int m_nAVRErrCode = DeviceController.getInstance().computeState(1, DeviceController.getInstance().mainFlag);
            int m_nBDPErrCode = DeviceController.getInstance().computeState(0, DeviceController.getInstance().subFlag);
            if (1 == m_nAVRErrCode || 1 == m_nBDPErrCode) {
                statusText.setText(R.string.str_rs_Status_Inactivate);
            } else {
                statusText.setText(R.string.str_rs_Status_Activate);
            }
            // The error code is B followed by the AVR code, the BDP code and connectionState as a
            // zero-padded three-digit decimal: AVR 0, BDP 7 and state 5 give "(Error
            // Code:B07005)".
            String m_cErrorHex = String.format("%1$03d", Integer.valueOf(DeviceController.getInstance().connectionState));
            String errorCode = "(Error Code:B" + m_nAVRErrCode;
            String chStatusText = (errorCode + m_nBDPErrCode) + m_cErrorHex + ")";
            errorTitleText.setText(R.string.str_rs_Status_Error_Title);
            errorCodeText.setText(chStatusText);
            String m_cAVRErr = "AVR:";
            // For each device, code 0 shows the OK text, 7 shows dashes and any other code shows
            // NG; the BDP switch below follows the same rule.
            switch (m_nAVRErrCode) {
                case 0:
                    m_cAVRErr = m_cAVRErr + getString(R.string.str_rs_Status_Ok);
                    break;

                case 7:
                    m_cAVRErr = m_cAVRErr + "----";
                    break;

                default:
                    m_cAVRErr = m_cAVRErr + getString(R.string.str_rs_Status_Ng);
                    break;
            }
            avrStatusText.setText(m_cAVRErr);
            String m_cBDPErr = "BDP:";
            switch (m_nBDPErrCode) {
                case 0:
                    m_cBDPErr = m_cBDPErr + getString(R.string.str_rs_Status_Ok);
                    break;

                case 7:
                    m_cBDPErr = m_cBDPErr + "----";
                    break;

                default:
                    m_cBDPErr = m_cBDPErr + getString(R.string.str_rs_Status_Ng);
                    break;
            }
            bdpStatusText.setText(m_cBDPErr);
            // The right button becomes OK; in ButtonClickListener it cancels the dialog and goes
            // to the portal unless SelectMode is 2.
            rightButton.setText(R.string.str_rs_Status_Ok);
        }
    }

    /**
     * requestWindowFeature(FEATURE_CUSTOM_TITLE, value 7) must come before setContentView, and
     * setFeatureInt then installs the header layout as the title bar; only after that can
     * findViewById find the header views. The setContentView called here is this class's override,
     * so the aspect wrapper applies too.
     */
    protected final void setContentWithTitle(int layoutId, String title) {
        requestWindowFeature(7);
        setContentView(layoutId);
        getWindow().setFeatureInt(7, R.layout.header);
        findViewById(R.id.header_connect_button).setOnClickListener(clickListener);
        findViewById(R.id.header_menu_setting).setOnClickListener(clickListener);
        getTitleTextView().setText(title);
        getTitleTextView().setSingleLine(true);
    }

    /**
     * Does nothing by default; CustomDialogBaseActivity sends its dialog button clicks here, so
     * subclasses override this to react.
     */
    public void onClick(View view) {
    }

    /**
     * Only message 101 is handled: its obj is the AVR friendly name, which is saved against the
     * MAC and IP stored under AVRMAC and AVRIP; other messages are ignored here.
     */
    public void handleConnectMessage(Message msg) {
        if (msg.what == 101) {
            String m_cAVRFriendName = (String) msg.obj;
            SharedPreferences sp = this.getSharedPreferences("CONNECTINFO", MODE_PRIVATE);
            if (null != sp) {
                String m_cMAC = sp.getString("AVRMAC", "");
                String m_cIP = sp.getString("AVRIP", "");
                saveAvrFriendName(m_cAVRFriendName, m_cMAC, m_cIP);
            }
        }
    }

    /**
     * Raises activityChanging before starting, and applies the pending transition after
     * startActivity, because overridePendingTransition must follow the start it animates.
     */
    public void startActivityWithTransition(Class targetClass) {
        activityChanging = true;
        Intent intent = new Intent();
        intent.setClass(this, targetClass);
        startActivity(intent);
        applyTransitionAnimation();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands this screen's listener to the controller as soon as the screen is created;
        // onResume repeats this each time the screen returns.
        DeviceController.getInstance().forwardEvent(messageListener);
    }

    public final void startActivityWithExtra(Class targetClass, String key, int value) {
        activityChanging = true;
        Intent extraIntent = new Intent();
        extraIntent.setClass(this, targetClass);
        extraIntent.putExtra(key, value);
        startActivity(extraIntent);
        applyTransitionAnimation();
    }

    public final void startActivityWithExtras(Class targetClass, String[] keys, String[] values) {
        activityChanging = true;
        Intent intent = new Intent();
        intent.setClass(this, targetClass);
        // Pairs keys and values by index and stops at the shorter array: three keys and two values
        // give two extras.
        for (int i = 0; i < keys.length && i < values.length; ++i) {
            intent.putExtra(keys[i], values[i]);
        }
        startActivity(intent);
        applyTransitionAnimation();
    }

    /**
     * Does nothing if either mac or ip is empty. Otherwise it sets udn on the first listed device
     * whose MAC matches and always stores the name as AVRFRIEND. It also stores the name as
     * AVRSETFRIENDNAME, but only when the stored AVRIPADDRESS is non-empty and equals ip.
     */
    protected final void saveAvrFriendName(String m_cAVRFriendName, String mac, String ip) {
        if ("".equals(mac) || "".equals(ip)) {
            return;
        }
        // Stops at the first match; if nothing matches, the list is left unchanged and the
        // preferences below are still written.
        for (int i = 0; i < DeviceController.getInstance().deviceList.size(); ++i) {
            DeviceInfo m_tInfo = (DeviceInfo) DeviceController.getInstance().deviceList.get(i);
            if (m_tInfo != null && m_tInfo.macAddress.equals(mac)) {
                m_tInfo.udn = m_cAVRFriendName;
                break;
            }
        }
        SharedPreferences sp = this.getSharedPreferences("CONNECTINFO", MODE_PRIVATE);
        if (null != sp) {
            String m_cIP = sp.getString("AVRIPADDRESS", "");
            if (!"".equals(m_cIP) && m_cIP.equals(ip)) {
                sp.edit().putString("AVRSETFRIENDNAME", m_cAVRFriendName)
                        .commit();
            }
            sp.edit().putString("AVRFRIEND", m_cAVRFriendName)
                    .commit();
        }
    }

    /**
     * The memory icon is the inverse of the connect button: INVISIBLE (4), which keeps its space,
     * when enabled, and VISIBLE (0) when disabled.
     */
    public final void setConnectEnabled(boolean enabled) {
        findViewById(R.id.header_connect_button).setEnabled(enabled);
        if (enabled) {
            getIconView().setVisibility(4);
        } else {
            getIconView().setVisibility(0);
        }
    }

    /**
     * Returns false and changes nothing for any state outside 0 to 3. State 0 clears the title and
     * hides the settings button, 1 only clears the title, 2 leaves the header as it is, and 3
     * drops the divider background and shows Input.
     */
    protected final boolean setStateDisplay(int state) {
        boolean result = true;
        switch (state) {
            case 0:
                clearTitle();
                findViewById(R.id.header_menu_setting).setVisibility(4);
                break;
            case 1:
                clearTitle();
                break;
            case 2:
                break;
            case 3:
                findViewById(R.id.header_divider).setBackgroundResource(0);
                getMessageText().setText("Input");
                break;
            default:
                result = false;
        }
        return result;
    }

    protected final void setConnectButtonVisibility(int visibility) {
        findViewById(R.id.header_connect_button).setVisibility(visibility);
    }

    /**
     * The finish runs after the start, so this screen leaves the back stack; the transition type
     * has already been reset, so the finish gets no override.
     */
    protected final void startActivityAndClose(Class targetClass) {
        startActivityWithTransition(targetClass);
        finish();
    }

    protected final void startActivityClearTop(Class targetClass, String[] keys, String[] values) {
        activityChanging = true;
        Intent intent = new Intent();
        intent.setClass(this, targetClass);
        // 67108864 is FLAG_ACTIVITY_CLEAR_TOP (0x04000000): if the target already runs in the
        // task, the screens above it are closed instead of a new copy being stacked on top.
        intent.setFlags(67108864);
        for (int i = 0; i < keys.length && i < values.length; ++i) {
            intent.putExtra(keys[i], values[i]);
        }
        startActivity(intent);
        applyTransitionAnimation();
        finish();
    }

    /**
     * The header connect button's action: leaves with the pop animation (5) and returns true to
     * report that it was handled.
     */
    protected boolean onBackNavigate() {
        transitionType = 5;
        finishWithTransition();
        return true;
    }

    /**
     * Clears the message area's background before setting its text from resId.
     */
    protected final void setTitleText(int resId) {
        findViewById(R.id.header_msg_layout).setBackgroundResource(0);
        ((TextView) findViewById(R.id.header_msg_text)).setText(resId);
    }

    /**
     * Like startActivityClearTop without extras; this screen finishes too.
     */
    public final void startActivityClearTopAndFinish(Class targetClass) {
        activityChanging = true;
        Intent intent = new Intent();
        intent.setClass(this, targetClass);
        intent.setFlags(67108864);
        startActivity(intent);
        applyTransitionAnimation();
        finish();
    }

    /**
     * Hook for subclasses, called after the dialog's navigation actions: 0 from openDeviceSelect,
     * 1 from openDeviceSelectWithSettings and 2 from openPortalIfNotMode2.
     */
    protected void onFlowStep(int step) {
    }

    /**
     * The header settings button's action; slides settings in with transition 3 and returns true.
     */
    protected boolean openSettings() {
        transitionType = 3;
        startActivityWithTransition(SettingActivity.class);
        return true;
    }

    protected final void showInputTitle() {
        findViewById(R.id.header_divider).setBackgroundResource(0);
        getMessageText().setText(R.string.cancel_input);
    }

    /**
     * Subclasses return true to consume the back key in onKeyDown; false passes it on to the
     * default handling.
     */
    protected boolean isBackHandled() {
        return false;
    }

    /**
     * Here finish comes before the animation call, because overridePendingTransition must follow
     * the finish it animates.
     */
    public void finishWithTransition() {
        activityChanging = true;
        finish();
        applyTransitionAnimation();
    }

    /**
     * Maps transitionType to enter and exit animations; -2 turns both off, while -1 or any
     * unlisted value leaves the system default.
     */
    public final void applyTransitionAnimation() {
        switch (transitionType) {
            case -2:
                overridePendingTransition(0, 0);
                break;
            case 0:
                overridePendingTransition(R.anim.acticity_fade_in, 0);
                break;
            case 1:
                overridePendingTransition(0, R.anim.acticity_fade_out);
                break;
            case 2:
                overridePendingTransition(R.anim.left_in, 0);
                break;
            case 3:
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case 4:
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case 5:
                overridePendingTransition(R.anim.pop_in, R.anim.pop_out);
                break;
            case 6:
                overridePendingTransition(0, R.anim.right_out);
                break;
            case 7:
                overridePendingTransition(R.anim.quick_right_in, 0);
                break;
            case 8:
                overridePendingTransition(R.anim.pop_top_in, 0);
                break;
            case -1:
            default:
                break;
        }
        // Reset so the next start or finish uses the default animation unless a caller sets the
        // type again.
        transitionType = -1;
    }

    protected final TextView getTitleTextView() {
        return ((TextView) findViewById(R.id.header_title_text));
    }

    /**
     * Empties the message text and restores the drop-shadow divider that state 3 and
     * showInputTitle remove.
     */
    protected final void clearTitle() {
        getMessageText().setText("");
        findViewById(R.id.header_divider).setBackgroundResource(R.drawable.line_dropshadow);
    }

    /**
     * On the first call, builds the single status dialog with FEATURE_NO_TITLE (1), caches its
     * views and wires its buttons once; the back-and-search key filter is reattached on every
     * call. Every id returns the same dialog, and only id 99 refreshes its texts first.
     */
    protected Dialog onCreateDialog(int id) {
        if (dialog == null) {
            dialog = new Dialog(this);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_common);
            statusText = (TextView) dialog.findViewById(R.id.dialog_common_status);
            errorTitleText = (TextView) dialog.findViewById(R.id.dialog_common_error_title);
            avrStatusText = (TextView) dialog.findViewById(R.id.dialog_common_error_avr);
            bdpStatusText = (TextView) dialog.findViewById(R.id.dialog_common_error_bdp);
            errorCodeText = (TextView) dialog.findViewById(R.id.dialog_common_error_code);
            leftButton = (Button) dialog.findViewById(R.id.dialog_common_button_left);
            centerButton = (Button) dialog.findViewById(R.id.dialog_common_button_center);
            rightButton = (Button) dialog.findViewById(R.id.dialog_common_button_right);
            // The null checks let the dialog layout leave out any of the three buttons.
            if (null != centerButton) {
                centerButton.setOnClickListener(clickListener);
            }
            if (null != rightButton) {
                rightButton.setOnClickListener(clickListener);
            }
            if (null != leftButton) {
                leftButton.setOnClickListener(clickListener);
            }
        }
        dialog.setOnKeyListener(keyListener);
        switch (id) {
            case 99:
                updateProductStatusDialog();
                return dialog;
            default:
                return dialog;
        }
    }

    /**
     * Called for message 36. Does nothing while a screen switch is under way or while the dialog
     * is already visible. A dialog built earlier is refreshed and shown directly; only the first
     * time goes through showDialog(99), so that onCreateDialog builds it.
     */
    protected void showComErrorDialog() {
        if (activityChanging) {
            AppLog.info("hjf BaseActivity onComError isActivityChanging return");
        } else if (dialog != null && dialog.isShowing()) {
            AppLog.info("hjf BaseActivity onComError isShowing return");
        } else if (dialog != null) {
            AppLog.info("hjf BaseActivity onComError reShow dialog");
            updateProductStatusDialog();
            dialog.show();
        } else {
            AppLog.info("hjf BaseActivity onComError Show dialog");
            showDialog(99);
        }
    }

    /**
     * Sets the controller's remote mode, then starts settings and device select with transition 4
     * each, since each start resets the type; device select ends up on top of settings. Reports
     * flow step 0.
     */
    protected final void openDeviceSelect() {
        DeviceController.getInstance().setRemoteMode(true);
        transitionType = 4;
        startActivityWithTransition(SettingActivity.class);
        transitionType = 4;
        startActivityWithTransition(DeviceSelectActivity.class);
        onFlowStep(0);
    }

    /**
     * Always turns keep-alive off. Unless SelectMode is 2, it replaces the stack with the portal
     * (transition 3) and reports step 2; a missing SelectMode counts as 0.
     */
    protected void openPortalIfNotMode2() {
        SharedPreferences prefs = this.getSharedPreferences("CONNECTINFO", MODE_PRIVATE);
        int currentMode = prefs.getInt("SelectMode", 0);
        DeviceController.getInstance().setKeepAlive(false);
        if (2 != currentMode) {
            transitionType = 3;
            startActivityClearTopAndFinish(PortalActivity.class);
            onFlowStep(2);
        }
    }

    /**
     * Adds the developer preference item with id 2, which onOptionsItemSelected opens.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 2, 0, R.string.menu_devel_preference);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only back (KEYCODE_BACK, 4) is offered to isBackHandled; every other key, and back when it
     * is not consumed, goes to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        switch (keyCode) {
            case 4:
                consumed = isBackHandled();
                break;
        }
        if (!consumed) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            case 2:
                startActivityWithTransition(DevelPreferenceActivity.class);
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * Unregisters the screen receiver that onResume registered. It then disconnects only if the
     * top task's base activity lies outside this app's package, so moving between the app's own
     * screens skips disconnect.
     */
    protected void onPause() {
        unregisterReceiver(screenReceiver);
        super.onPause();
        if (!onDone().toString().contains("jp.selvedex.avsoft.android.icontrolav2012")) {
            disconnect();
        }
    }

    /**
     * Runs wakeUp before super when the top task belongs to this app. It then registers the screen
     * receiver for screen off, screen on and shutdown, hands the listener to the controller again,
     * turns keep-alive off and clears activityChanging, which marks the end of a switch.
     */
    protected void onResume() {
        if (onDone().toString().contains("jp.selvedex.avsoft.android.icontrolav2012")) {
            wakeUp();
        }
        super.onResume();
        BroadcastReceiver screenStateReceiver = screenReceiver;
        if (screenFilter == null) {
            screenFilter = new IntentFilter();
            screenFilter.addAction("android.intent.action.SCREEN_OFF");
            screenFilter.addAction("android.intent.action.SCREEN_ON");
            screenFilter.addAction("android.intent.action.ACTION_SHUTDOWN");
        }
        registerReceiver(screenStateReceiver, screenFilter);
        DeviceController.getInstance().forwardEvent(messageListener);
        DeviceController.getInstance().setKeepAlive(false);
        activityChanging = false;
    }

    /**
     * Sets transition 4 only once, and the first start consumes it, so device select opens with
     * the default animation on top of settings; reports flow step 1. Unlike openDeviceSelect, it
     * leaves remote mode untouched.
     */
    protected final void openDeviceSelectWithSettings() {
        transitionType = 4;
        startActivityWithTransition(SettingActivity.class);
        startActivityWithTransition(DeviceSelectActivity.class);
        onFlowStep(1);
    }

    /**
     * For a non-zero layout, a non-zero list_aspect preference picks a wrapper from aspectStyles,
     * and the layout is inflated into the wrapper's baseContentFrame; for example "2" gives
     * aspect_13_19. The preference must hold 0 to 4, and text that does not parse counts as 0.
     */
    public void setContentView(int layoutResId) {
        if (layoutResId != 0) {
            String aspectValue = PreferenceManager.getDefaultSharedPreferences(this).getString("list_aspect", "0");
            int aspect = parseIntOrDefault(aspectValue, 0);
            if (aspect != 0) {
                super.setContentView(aspectStyles[aspect]);
                getLayoutInflater().inflate(layoutResId, (ViewGroup) this.findViewById(R.id.baseContentFrame));
            } else {
                super.setContentView(layoutResId);
            }
            // Both paths refresh DeviceController.unlocked from the demo_mode_display_mid_model
            // preference, which defaults to false; layout 0 does only that.
            DeviceController.unlocked = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("demo_mode_display_mid_model", false);
            return;
        }
        DeviceController.unlocked = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("demo_mode_display_mid_model", false);
    }
}
