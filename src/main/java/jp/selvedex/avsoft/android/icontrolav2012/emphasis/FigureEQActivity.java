/*
 * Nine-band EQ screen used for mode 3. On resume it sends a power query; once the device reports
 * ready, it requests the ATB state, and the next 22-character ATB reply becomes nine levels in
 * FigureEQView. Levels travel as two-digit fields equal to 62 minus the level, both when parsed
 * and when sent. Its buttons reset the view, load stored levels from ShareModule and send them, or
 * save the current levels. Selecting mode 1 or 2 returns to EmphasisActivity.
 */
package jp.selvedex.avsoft.android.icontrolav2012.emphasis;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import jp.selvedex.avsoft.android.icontrolav2012.app.ShareModule;
import jp.selvedex.avsoft.android.icontrolav2012.base.AppLog;
import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.StatusFlag;
import jp.selvedex.avsoft.android.icontrolav2012.custom.FigureEQView;
import jp.selvedex.avsoft.android.icontrolav2012.custom.Refreshable;
import jp.selvedex.avsoft.android.icontrolav2012.portal.PortalActivity;

public class FigureEQActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    FigureEQView eqView;
    private RadioButton modeRadioOne;
    private RadioButton modeRadioTwo;
    private RadioButton modeRadioThree;
    private View resetButton;
    private Button sendButton;
    private Button applyButton;
    private ViewGroup container;
    private ShareModule shareModule;
    private View overlay;
    /**
     * Set once a positive power status arrives, and copied into eqView.active.
     */
    private boolean ready = false;
    /**
     * True between requestAtb and the first valid ATB reply; only that reply updates the view.
     */
    private boolean pending = false;
    private Refreshable listener = new FigureEQActionListener(this);

    static void sendCurrentLevels(FigureEQActivity activity)
    {
        sendBandValues(activity.eqView.getLevels((int[])null));
    }

    // Each band is sent as two digits (62 - level), framed by "00" and "50".
    private static void sendBandValues(int[] values)
    {
        // With no levels, sends the neutral frame: "00" followed by ten "50" fields.
        if (values == null || values.length == 0) {
            DeviceController.getInstance().sendAtbWithPrefix("0050505050505050505050");
            return;
        }

        // For example, nine levels of 12 give "00", nine "50" fields and a final "50", the same 22
        // characters as the empty case. Level 0 encodes as "62" and level 24 as "38".
        String command = "00";
        for (int i = 0; i < values.length; i++) {
            // A field stays two digits only while the level is between 0 and 52.
            command = command + String.valueOf(62 - values[i]);
        }

        command = command + "50";
        DeviceController.getInstance().sendAtbWithPrefix(command);
        AppLog.info("commond send: " + command + "ATB\n");
    }

    @Override
    public final void handleConnectMessage(Message message)
    {
        switch (message.what)
        {

            case 0:
                // Handled only once per resume; later status messages are ignored while ready.
                if (!ready) {
                    StatusFlag status = (StatusFlag)message.obj;
                    if (status.flag) {
                        ready = true;
                        eqView.active = ready;
                        DeviceController.getInstance().requestAtb();
                        // The ATB reply is accepted only while pending is true.
                        pending = true;
                        eqView.setListener(listener);
                        overlay.setVisibility(View.INVISIBLE);
                        resetButton.setOnClickListener(this);
                        sendButton.setOnClickListener(this);
                        applyButton.setOnClickListener(this);
                    } else {
                        // The device is off: request power on and stay not ready.
                        DeviceController.getInstance().sendPowerOn();
                    }
                }

                break;

            case 37:

                String adbRes = message.obj.toString();
                // Replies are ignored unless pending is set and the reply is exactly 22
                // characters: two leading characters, nine band fields at offsets 2 to 19, and two
                // trailing characters.
                if (!pending || adbRes == null || "".equals(adbRes) || adbRes.length() != 22) {
                    break;
                }

                // Reverses the send encoding: field "50" gives 12 and "38" gives 24.
                int[] bands = {
                        62 - Integer.valueOf(adbRes.substring(2, 4)).intValue(),
                        62 - Integer.valueOf(adbRes.substring(4, 6)).intValue(),
                        62 - Integer.valueOf(adbRes.substring(6, 8)).intValue(),
                        62 - Integer.valueOf(adbRes.substring(8, 10)).intValue(),
                        62 - Integer.valueOf(adbRes.substring(10, 12)).intValue(),
                        62 - Integer.valueOf(adbRes.substring(12, 14)).intValue(),
                        62 - Integer.valueOf(adbRes.substring(14, 16)).intValue(),
                        62 - Integer.valueOf(adbRes.substring(16, 18)).intValue(),
                        62 - Integer.valueOf(adbRes.substring(18, 20)).intValue()
                };
                // Clamps each band to 0..24, so "70" (62 - 70 = -8) becomes 0.
                for (int i = 0; i < bands.length; i++)
                    if (bands[i] <= 0) {
                        bands[i] = 0;
                        AppLog.info("devlog appBlockList <=0");
                    } else if (bands[i] >= 24) {
                        bands[i] = 24;
                        AppLog.info("devlog appBlockList >=24");
                    }

                eqView.setLevels(bands);
                // Only the first valid reply after the request is applied.
                pending = false;
                break;
            default:
                super.handleConnectMessage(message);
                break;

        }
    }

    @Override
    protected final boolean onBackNavigate()
    {
        setTransitionType(-2);
        startActivityClearTopAndFinish(PortalActivity.class);
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked)
    {
        // Selecting mode 1 or 2 stores the mode and restarts EmphasisActivity, which reads it in
        // onResume; the third radio does nothing here.
        if (isChecked) {
            if (button == modeRadioOne) {
                shareModule.setMode(1);
                setTransitionType(-2);
                startActivityClearTopAndFinish(EmphasisActivity.class);
            } else if (button == modeRadioTwo) {
                shareModule.setMode(2);
                setTransitionType(-2);
                startActivityClearTopAndFinish(EmphasisActivity.class);
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        // Reset fades out and restarts the view, then sends the levels it ends with.
        if (view == resetButton) {
            eqView.startFadeOut();
            eqView.restart(this);
            sendBandValues(eqView.getLevels((int[])null));
        } else if (view == sendButton) {
            FigureEQView eqView = this.eqView;
            ShareModule shareModule = this.shareModule;
            // Loads the stored levels into the view, which is restarted only when setLevels
            // returns true.
            if (eqView.setLevels(shareModule.getLevels())) {
                this.eqView.restart(this);
            }
            FigureEQView eqView2 = this.eqView;
            ShareModule shareModule2 = this.shareModule;
            sendBandValues(eqView2.getLevels(shareModule2.getLevels()));
        } else if (view == applyButton) {
            FigureEQView eqView3 = this.eqView;
            int[] levels = eqView3.getLevels((int[])null);
            // Null or empty levels are not stored.
            if (levels != null && levels.length != 0 ) {
                ShareModule shareModule3 = this.shareModule;
                shareModule3.setLevels(levels);
            }
        }
        // super.onClick runs for every click, including the three handled above.
        super.onClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentWithTitle(2130903076, "EMPHASIS");
        setStateDisplay(2);
        shareModule = (ShareModule) getApplication();

        container = (ViewGroup)findViewById(2131165652);
        overlay = findViewById(2131165191);
        eqView = new FigureEQView(this);

        modeRadioOne = (RadioButton)findViewById(2131165655);
        modeRadioOne.setOnCheckedChangeListener(this);
        modeRadioTwo = (RadioButton)findViewById(2131165656);
        modeRadioTwo.setOnCheckedChangeListener(this);
        modeRadioThree = (RadioButton)findViewById(2131165658);
        modeRadioThree.setOnCheckedChangeListener(this);
        resetButton = findViewById(2131165653);
        // These click listeners are removed again in onResume until the device reports ready.
        resetButton.setOnClickListener(this);
        // Checking the third radio goes through onCheckedChanged, which ignores it.
        modeRadioThree.setChecked(true);
        sendButton = (Button)findViewById(2131165663);
        sendButton.setOnClickListener(this);
        applyButton = (Button)findViewById(2131165664);
        applyButton.setOnClickListener(this);
        container.addView(eqView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean handled;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back goes straight to the portal without setting a transition type, unlike
            // onBackNavigate.
            startActivityClearTopAndFinish(PortalActivity.class);
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    @Override
    public void onPause()
    {
        // The current levels are saved to ShareModule's channels before the view is released.
        int[] levels = eqView.getLevels(shareModule.getChannels());
        shareModule.setChannels(levels);
        findViewById(2131165651).setVisibility(View.INVISIBLE);
        container.setBackgroundResource(0);
        eqView.release();
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Every resume starts not ready: the view is inactive and the buttons do nothing until the
        // power status arrives.
        ready = false;

        eqView.active = ready;
        eqView.init(this);
        container.setBackgroundResource(2130838136);
        findViewById(2131165651).setVisibility(View.VISIBLE);
        // Clearing pending makes sure an ATB reply that arrives before the new request is ignored.
        pending = false;
        DeviceController.getInstance().sendPowerQuery(1);
        // The overlay covers the screen until case 0 hides it.
        overlay.setVisibility(View.VISIBLE);
        resetButton.setOnClickListener(null);
        sendButton.setOnClickListener(null);
        applyButton.setOnClickListener(null);
    }
}
