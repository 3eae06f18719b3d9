/*
 * Screen that controls a device's emphasis setting, either by tilting the phone (mode 1, dial
 * view) or through a second view (mode 2, bass view); mode 3 hands off to FigureEQActivity. On
 * resume it sends a power query and waits for a ready status, then requests the device's ILV
 * string. The first response sets valueCode and the restored level, and from then on each frame
 * value from the view is sent back as a 34-character ILV command made of two-digit fields.
 * Accelerometer y readings drive the view unless the screen is in HOLD, which freezes it. Static
 * fields keep the mode, the hold flags and the last command across activity instances.
 */
package jp.selvedex.avsoft.android.icontrolav2012.emphasis;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

import jp.selvedex.avsoft.android.icontrolav2012.app.ShareModule;
import jp.selvedex.avsoft.android.icontrolav2012.base.AppLog;
import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.StatusFlag;
import jp.selvedex.avsoft.android.icontrolav2012.custom.BassView;
import jp.selvedex.avsoft.android.icontrolav2012.custom.DialogView;
import jp.selvedex.avsoft.android.icontrolav2012.custom.EmphasisView;
import jp.selvedex.avsoft.android.icontrolav2012.custom.ValueCallback;
import jp.selvedex.avsoft.android.icontrolav2012.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav2012.setting.SettingActivity;

public class EmphasisActivity extends BaseActivity implements  DialogInterface.OnKeyListener, SensorEventListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Active mode, shared by all instances: 1 uses dialView, 2 uses bassView, and 3 redirects to
     * the EQ screen.
     */
    static int mode = 1;
    /**
     * Whether HOLD was on when mode 2 was last left; startTracking re-enters HOLD if this is set.
     */
    static boolean modeTwoDone = false;
    /**
     * Whether HOLD was on when mode 1 was last left; startTracking re-enters HOLD if this is set.
     */
    static boolean modeOneDone = false;
    /**
     * Last ILV command sent; an ILV response equal to it shows that the device still holds this
     * app's setting.
     */
    public static String lastCommand = null;
    /**
     * Field at offset 4 of the last mode 1 response that differed from lastCommand, or "50" when
     * all the other checked fields were "50".
     */
    public static String lastValue = null;
    /**
     * Posted one second after leaving HOLD; it is cancelled when HOLD is entered or the view
     * changes.
     */
    Runnable holdRunnable;
    EmphasisView currentView;
    private EmphasisView dialView;
    private EmphasisView bassView;
    private RadioButton tiltButton;
    private RadioButton holdButton;
    private RadioButton eqButton;
    View overlay;
    private ImageView bassIcon;
    private View indicator;
    private TextView statusText3;
    SensorManager sensorManager;
    Sensor sensor;
    /**
     * Two-digit field at offset 14 of the device's ILV response. It is null until the first
     * response after becoming ready, and sendLevel sends nothing while it is null.
     */
    String valueCode = null;
    private View loadingView;
    /**
     * True while in HOLD: sensor input is ignored and the view is frozen.
     */
    boolean holding = false;
    /**
     * Set only after a positive power status. Until then, radio changes are reverted and the
     * overlay and send button have no click handler.
     */
    boolean ready = false;
    private ShareModule shareModule;
    private ViewGroup container;
    private View sendButton;
    /**
     * Raw mode 1 field value read from the device response; startTracking shows it as step level -
     * 26.
     */
    int level = 0;
    private ValueCallback levelListener = new EmphasisLevelListener(this);
    private Animation.AnimationListener fadeListener = new AnimationHider(this);

    /**
     * Lets package classes set the transition type to -2, the value this screen uses when it
     * leaves for the portal or EQ screens.
     */
    static void resetTransition()
    {
        setTransitionType(-2);
    }

    // Starts the view and the tilt sensor, restoring the saved level and hold state.
    static void startTracking(EmphasisActivity activity)
    {
        // The third argument, 1, is SensorManager.SENSOR_DELAY_GAME.
        activity.currentView.setEntering(true);
        activity.currentView.init(activity);
        if (activity.sensor != null && activity.sensorManager != null) {
            activity.sensorManager.registerListener(activity, activity.sensor, 1);
        }

        // Before the ready status arrives, the view stays hidden and no step is restored.
        if (activity.ready) {
            activity.currentView.setVisibility(View.VISIBLE);
            if (mode == 1) {
                // Device fields are offset by 26 from view steps, so field 50 is shown as step 24.
                activity.currentView.setStep(activity.level - 26);
                if (modeOneDone) {
                    // disconnect toggles, so clearing holding first makes sure it ends in HOLD,
                    // which restores the saved state.
                    activity.holding = false;
                    activity.disconnect();
                }
            } else {
                // Mode 2 takes its step from the response field at offset 14, so valueCode must
                // already hold digits here.
                activity.currentView.setStep(Integer.valueOf(activity.valueCode).intValue() - 26);
                if (modeTwoDone) {
                    activity.holding = false;
                    activity.disconnect();
                }
            }
        }
    }

    final void disconnect()
    {
        // The toggle does nothing while the shared mode is 3.
        if (shareModule.getMode() == 3) {
            return;
        }

        if (holding) {
            holding = false;
            statusText3.setText("TILT");
            // The indicator's background drawable level is 1 for TILT and 0 for HOLD.
            indicator.getBackground().setLevel(1);
            // holdRunnable runs after one second unless HOLD is entered again first.
            indicator.postDelayed(holdRunnable, 1000);
        } else {
            holding = true;
            indicator.removeCallbacks(holdRunnable);
            statusText3.setText("HOLD");
            indicator.getBackground().setLevel(0);
            // Clears any fade started by onDone before the overlay is shown.
            overlay.setAnimation(null);
            overlay.setVisibility(View.VISIBLE);
        }

        // After every toggle, the view's frozen state matches holding.
        currentView.setFrozen(holding);
    }

    private void startLevelUpdates()
    {
        // Asks the device for its current ILV state and routes view frames to sendLevel through
        // levelListener.
        DeviceController.getInstance().requestIlv();
        currentView.setFrameListener(levelListener);
    }

    private void saveHoldState()
    {
        // Stores the hold flag under the current mode so startTracking can restore it; mode 3
        // falls into the else branch and writes modeTwoDone.
        if (mode == 1) {
            modeOneDone = holding;

        } else {

            modeTwoDone = holding;
        }
    }

    public final void onDone()
    {
        // Fades the overlay from opaque to transparent over 300 ms; fadeListener receives the
        // animation callbacks.
        AlphaAnimation fadeAnim = new AlphaAnimation(1.0F, 0.0F);
        fadeAnim.setDuration(300);
        fadeAnim.setAnimationListener(fadeListener);
        overlay.setAnimation(fadeAnim);
        fadeAnim.start();
    }

    @Override
    public final void handleConnectMessage(Message message)
    {
        switch (message.what) {
            // Power status is acted on only once per resume, because ready stays true afterwards.
            case 0: {
                if (!ready) {
                    StatusFlag status = (StatusFlag)message.obj;
                    if (status.flag) {
                        // Clearing valueCode and the frame listener stops sends until a fresh ILV
                        // response arrives.
                        valueCode = null;
                        currentView.setFrameListener(null);
                        DeviceController.getInstance().requestIlv();
                        ready = true;
                        overlay.setOnClickListener(this);
                        sendButton.setOnClickListener(this);
                        loadingView.setVisibility(View.INVISIBLE);
                        // Dialog 1 is the CANCEL/START prompt built in onCreateDialog.
                        showDialog(1);
                    } else {
                        // The device is off: request power on and stay not ready.
                        DeviceController.getInstance().sendPowerOn();
                    }
                }

                break;
            }

            case 35: {
                String heath = message.obj.toString();
                // Responses shorter than 16 characters are ignored.
                if ((heath != null) && (!"".equals(heath)) && (heath.length() >= 16)) {
                    // Later responses only refresh valueCode; the restore logic below runs only on
                    // the first response after becoming ready.
                    if (valueCode != null) {
                        if (heath.length() > 16) {
                            valueCode = heath.substring(14, 16);
                        } else {
                            // A response of exactly 16 characters takes "50" instead of reading
                            // offset 14.
                            valueCode = "50";
                        }
                    } else {
                        if (heath.length() > 16) {
                            valueCode = heath.substring(14, 16);
                        } else {
                            valueCode = "50";
                        }

                        if (mode == 1) {
                            if ((heath != null) && (!"".equals(heath)) && (heath.length() >= 6)) {
                                // The device still holds what this app last sent, so the level is
                                // read back from offset 4.
                                if (heath.equals(lastCommand)) {
                                    level = Integer.valueOf(heath.substring(4, 6)).intValue();
                                } else {
                                    // A different state clears the saved mode 1 hold flag.
                                    modeOneDone = false;
                                    if (heath.length() > 24) {
                                        // Every two-digit field except positions 4 and 14 at the neutral "50"?
                                        boolean allDefault = true;
                                        // Checks offsets 0, 2, 6, 8, 10, 12, 16, 18, 20 and 22;
                                        // only the first 24 characters are examined.
                                        for (int i = 0; i < 24; i += 2) {
                                            if (i != 4 && i != 14) {
                                                if ("50".equals(heath.substring(i, i + 2))) {
                                                    continue;
                                                }
                                                allDefault = false;
                                            }
                                        }

                                        // When all of them are "50", level keeps its earlier
                                        // value; otherwise it takes the field at offset 4. For
                                        // example, "48503850..." fails the check at offset 0, so
                                        // level becomes 38.
                                        if (allDefault) {
                                            lastValue = "50";

                                        } else {
                                            lastValue = heath.substring(4, 6);
                                            level = Integer.valueOf(heath.substring(4, 6));
                                        }
                                    }
                                }
                            }
                        } else if ((heath != null) && (!"".equals(heath)) && (!heath.equals(lastCommand))) {
                            // Mode 2 clears its saved hold only when the response differs from the
                            // last command.
                            modeTwoDone = false;
                        }

                        // Frames flow to sendLevel again only now that valueCode is known.
                        currentView.setFrameListener(levelListener);
                    }
                }

                break;
            }

            default: {
                super.handleConnectMessage(message);
            }
        }
    }

    @Override
    protected final boolean onBackNavigate()
    {
        // The hold state is saved before leaving so startTracking can restore it on return.
        saveHoldState();
        setTransitionType(-2);
        startActivityClearTopAndFinish(PortalActivity.class);
        return true;
    }

    /**
     * Builds 17 two-digit fields, all "50" except the controlled one: offset 14 in mode 2, or
     * offset 4 in mode 1 with valueCode kept at offset 14. For example, mode 1 with step 10 and
     * valueCode "44" gives 5050365050505044 followed by nine "50". The field is two characters
     * wide only while level + 26 is between 10 and 99. In mode 3, lastCommand is left unchanged
     * and sent again.
     */
    public final void sendLevel(int level)
    {
        if (valueCode != null) {
            if (mode == 2) {
                lastCommand = "50505050505050" + (level + 26) + "505050505050505050";
            } else if (mode == 1) {
                lastCommand = "5050" + (level + 26) + "50505050" + valueCode + "505050505050505050";
            }

            DeviceController.getInstance().sendIlvWithPrefix(lastCommand);
            AppLog.info("IVL commond send: " + lastCommand + "\n");
        }
    }

    @Override
    protected final boolean openSettings()
    {
        saveHoldState();
        setTransitionType(3);
        startActivityWithTransition(SettingActivity.class);
        return true;
    }

    @Override
    public void onAccuracyChanged(Sensor changedSensor, int accuracy)
    {
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked)
    {

        // Before ready, any radio change is reverted to the stored mode. The listeners are
        // detached so these setChecked calls do not re-enter this method.
        if (!ready) {
            holdButton.setOnCheckedChangeListener(null);
            eqButton.setOnCheckedChangeListener(null);
            tiltButton.setOnCheckedChangeListener(null);

            switch (shareModule.getMode()) {
                case 1:
                    holdButton.setChecked(false);
                    eqButton.setChecked(false);
                    tiltButton.setChecked(true);
                    break;
                case 2:
                    holdButton.setChecked(true);
                    tiltButton.setChecked(false);
                    eqButton.setChecked(false);
                    break;
                case 3:
                    holdButton.setChecked(false);
                    eqButton.setChecked(true);
                    tiltButton.setChecked(false);
                    break;

                // An unknown mode shows TILT, as mode 1 does.
                default:
                    holdButton.setChecked(false);

                    eqButton.setChecked(false);
                    tiltButton.setChecked(true);
                    break;
            }

            holdButton.setOnCheckedChangeListener(this);
            tiltButton.setOnCheckedChangeListener(this);
            eqButton.setOnCheckedChangeListener(this);
        } else {
            EmphasisView previousView = currentView;
            // Uncheck callbacks from the radio group are ignored; only the newly checked button
            // acts.
            if (checked) {
                if (button == tiltButton) {
                    currentView = dialView;
                    shareModule.setMode(1);
                    mode = 1;

                    // A new ILV request and frame listener start, and both saved hold flags are
                    // cleared because the mode changed.
                    startLevelUpdates();
                    modeOneDone = false;
                    modeTwoDone = false;
                } else if (button == holdButton) {
                    currentView = bassView;
                    shareModule.setMode(2);
                    mode = 2;
                    startLevelUpdates();
                    modeOneDone = false;
                    modeTwoDone = false;
                } else if (button == eqButton) {
                    // Mode 3 leaves for the EQ screen. currentView is still the previous view, so
                    // the swap below is skipped.
                    saveHoldState();
                    mode = 3;
                    shareModule.setMode(3);
                    container.removeView(previousView);
                    previousView.release();
                    setTransitionType(-2);
                    startActivityWithTransition(FigureEQActivity.class);
                    finish();
                }

                // The views are swapped only when the mode actually changed; the old view is
                // released before the new one is attached and initialised.
                if (!currentView.equals(previousView)) {
                    container.removeView(previousView);
                    previousView.release();
                    container.addView(currentView);
                    currentView.init(this);

                    // Any pending holdRunnable is cancelled, and the new view starts unfrozen.
                    indicator.removeCallbacks(holdRunnable);
                    currentView.setFrozen(false);
                }

                // Every checked change ends out of HOLD with the overlay hidden.
                holding = false;
                overlay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        if (view == sendButton) {
            // Mode 1 needs the offset 14 field from the device before it can build the reset
            // command.
            if (mode == 1 && valueCode == null) {
                return;
            }
            currentView.restart(this);
            // holding is cleared so that disconnect toggles into HOLD after the restart.
            holding = false;
            disconnect();
            if (mode == 2) {
                // Mode 2 resets all 17 fields to "50"; mode 1 also keeps valueCode at offset 14.
                // In mode 3, lastCommand is sent unchanged.
                lastCommand = "5050505050505050505050505050505050";
            } else if (mode == 1) {
                lastCommand = "50505050505050" + valueCode + "505050505050505050";
            }

            DeviceController.getInstance().sendIlvWithPrefix(lastCommand);
            AppLog.info("IVL commond send: " + lastCommand + "\n");
        } else if (view == overlay) {
            // Tapping the overlay toggles between HOLD and TILT.
            disconnect();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentWithTitle(2130903075, "EMPHASIS");
        setStateDisplay(2);
        shareModule = (ShareModule) getApplication();
        loadingView = findViewById(2131165191);
        container = (ViewGroup) findViewById(2131165652);
        bassIcon = (ImageView) findViewById(2131165659);
        overlay = findViewById(2131165660);
        overlay.setVisibility(View.GONE);
        indicator = findViewById(2131165661);
        statusText3 = (TextView) findViewById(2131165662);
        getSystemService("vibrator");
        dialView = new DialogView(this);
        // Mode 1 uses dialView; mode 2 uses bassView, which is given bassIcon.
        bassView = new BassView(this, bassIcon);

        tiltButton = (RadioButton) findViewById(2131165655);
        holdButton = (RadioButton) findViewById(2131165656);
        eqButton = (RadioButton) findViewById(2131165658);
        sendButton = findViewById(2131165653);
        // The first accelerometer is used. sensor stays null when there is none, and startTracking
        // then skips registering it.
        sensorManager = (SensorManager) getSystemService("sensor");
        List sensorList = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
        if (sensorList.size() > 0) {
            sensor = (Sensor) sensorList.get(0);
        }

        holdRunnable = new ActivityRunner(this);
    }

    @Override
    protected Dialog onCreateDialog(int dialogId)
    {
        Dialog dialog;
        // Dialog 1 cannot be cancelled. Its CANCEL and START buttons go to ConfirmClickListener
        // and DismissClickListener.
        if (dialogId == 1) {
            Resources resources = getResources();
            ProgressDialog dialog2 = new ProgressDialog(this);
            dialog = dialog2;
            dialog2.setTitle(null);
            dialog2.setIcon(null);
            dialog2.setMessage(resources.getString(2131361836));
            dialog2.setButton("CANCEL", new ConfirmClickListener(this));
            dialog2.setButton3("START", new DismissClickListener(this));
            dialog2.setCancelable(false);
            dialog2.setOnKeyListener(this);
        } else {
            dialog = super.onCreateDialog(dialogId);
        }

        return dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        // Consumes the search key (84) and the back key (4), so keys cannot dismiss the dialog.
        return keyCode == 84 || keyCode == 4;
    }

    @Override
    public void onPause()
    {
        findViewById(2131165651).setVisibility(View.INVISIBLE);
        container.setBackgroundResource(0);
        // Releasing the view and unregistering the sensor stop input while paused; onResume
        // attaches the view again and sends a new power query.
        currentView.release();
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Every resume waits for a new power status before enabling input.
        ready = false;

        // Opaque black background (ARGB 0xFF000000).
        container.setBackgroundColor(-16777216);
        switch (shareModule.getMode())
        {
        default:
            mode = 1;
            currentView = dialView;
            // The listener is removed around setChecked so that restoring the radio does not
            // trigger onCheckedChanged.
            tiltButton.setOnCheckedChangeListener(null);
            tiltButton.setChecked(true);
            tiltButton.setOnCheckedChangeListener(this);
            break;
        case 2:
            mode = 2;
            currentView = bassView;
            holdButton.setOnCheckedChangeListener(null);
            holdButton.setChecked(true);
            holdButton.setOnCheckedChangeListener(this);
            break;
        // Mode 3 goes straight to the EQ screen, and nothing below runs.
        case 3:
            mode = 3;
            currentView = dialView;
            startActivityWithTransition(FigureEQActivity.class);
            finish();
            return;
        }

        // addView rejects a view that already has a parent, so an attached view is not added
        // again.
        if (currentView.getParent() == null) {
            container.addView(currentView);
        }

        findViewById(2131165651).setVisibility(View.VISIBLE);
        DeviceController.getInstance().sendPowerQuery(1);
        loadingView.setVisibility(View.VISIBLE);
        // The view stays hidden, and the overlay and send button do nothing, until the ready
        // status arrives.
        currentView.setVisibility(View.INVISIBLE);
        overlay.setVisibility(View.GONE);
        overlay.setOnClickListener(null);
        tiltButton.setOnCheckedChangeListener(this);
        holdButton.setOnCheckedChangeListener(this);
        eqButton.setOnCheckedChangeListener(this);
        sendButton.setOnClickListener(null);
    }


    @Override
    public void onSensorChanged(SensorEvent event)
    {

        // Sensor input is ignored in HOLD and when the shared mode is 3.
        if (!holding && shareModule.getMode() != 3) {
            if (event.sensor == sensor) {
                // Only the y axis (values[1]) is passed on as the zoom target.
                double value = event.values[1];
                currentView.updateTargetZoom(value);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {

        // A press that reaches the activity toggles HOLD, and the event is always consumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            disconnect();
        }
        if (sensor != null) {
        }
        return true;

    }


}
