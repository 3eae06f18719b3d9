/*
 * onResume reads the zone into source, chooses the visible and enabled bars from its id, sets up
 * four sliders, and queries the device for tone, bass, treble and both channel levels. Replies
 * reach handleConnectMessage as CommandRequest objects and are applied only when their payload is
 * the same object as source. The static send methods take the activity and read its source, so the
 * zone id always comes from the most recent resume. Radio changes for tone on/off are sent at once
 * through sendTone.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav2012.core.CommandRequest;
import jp.selvedex.avsoft.android.icontrolav2012.custom.OnSliderMovedListener;
import jp.selvedex.avsoft.android.icontrolav2012.custom.SliderView;

/**
 * Tone, bass, treble and left/right level controls for the zone that ControlActivity.getCurrentUnit()
 * returns. The zone is read again on each resume.
 */
public class ToneBalanceActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /** The source. */
    jp.selvedex.avsoft.android.icontrolav2012.core.Zone source;

    /**
     * Applies the transition used when leaving this screen.
     */
    static void applyTransition() {
        // Sets type 3, the same type that finishWithTransition sets before every exit from this
        // screen.
        setTransitionType(3);
    }

    /**
     * Sends the bass level.
     *
     * @param activity the activity
     * @param value the value
     */
    static void sendBass(ToneBalanceActivity activity, int value) {
        Log.d("pioneer", "reqSetBass(" + value + ")");
        // Sends through DeviceController.sendBalance with the zone id; source must already be set,
        // which onResume does before any slider is active.
        jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController.getInstance().sendBalance(activity.source.getId(), value);
    }

    /**
     * Sends the treble level.
     *
     * @param activity the activity
     * @param value the value
     */
    static void sendTreble(ToneBalanceActivity activity, int value) {
        Log.d("pioneer", "reqSetTreble(" + value + ")");
        // Sends through sendTrebleAdjust for the zone in source.
        jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController.getInstance().sendTrebleAdjust(activity.source.getId(), value);
    }

    /**
     * Sends the left channel level.
     *
     * @param activity the activity
     * @param value the value
     */
    static void sendLch(ToneBalanceActivity activity, int value) {
        Log.d("pioneer", "reqSetLch(" + value + ")");
        // true selects the left channel and false the right, here and in requestChannelLevel.
        jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController.getInstance().sendChannelLevel(activity.source.getId(), true, value);
    }

    /**
     * Sends the right channel level.
     *
     * @param activity the activity
     * @param value the value
     */
    static void sendRch(ToneBalanceActivity activity, int value) {
        Log.d("pioneer", "reqSetRch(" + value + ")");
        jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController.getInstance().sendChannelLevel(activity.source.getId(), false, value);
    }

    /* (non-Javadoc)
     * @see jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity#onBackNavigate()
     */
    @Override
    protected final boolean onBackNavigate() {
        // Goes through the overridden finishWithTransition, so type 3 is applied.
        finishWithTransition();
        return true;
    }

    /* (non-Javadoc)
     * @see jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity#isBackHandled()
     */
    @Override
    protected final boolean isBackHandled() {
        // Takes the same exit as onBackNavigate, through the overridden finishWithTransition.
        finishWithTransition();
        return true;
    }

    /* (non-Javadoc)
     * @see jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity#finishWithTransition()
     */
    @Override
    public final void finishWithTransition() {
        // Type 3 is set here rather than in each caller, so every exit from this screen uses it.
        setTransitionType(3);
        super.finishWithTransition();
    }

    /* (non-Javadoc)
     * @see android.widget.RadioGroup.OnCheckedChangeListener#onCheckedChanged(android.widget.RadioGroup, int)
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the two tone buttons send anything, and the choice goes to the device at once.
        switch (checkedId) {
            case R.id.tone_on:
                sendTone(true);
                break;

            case R.id.tone_off:
                sendTone(false);
                break;

            default:
                break;
        }
    }

    /* (non-Javadoc)
     * @see jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentWithTitle(R.layout.tone_balance, "TONE/BALANCE");
        setStateDisplay(1);
    }

    /* (non-Javadoc)
     * @see jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity#onPause()
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /* (non-Javadoc)
     * @see jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();
        // source is replaced on every resume, so the bars, ranges and queries follow the zone
        // chosen most recently.
        source = jp.selvedex.avsoft.android.icontrolav2012.control.ControlActivity.getCurrentUnit();
        // Zone id 1 shows balance_holder_z2 instead of balance_holder and narrows bass and treble
        // from -10..10 to -6..6.
        boolean flag = source.getId() == 1;
        findViewById(R.id.balance_holder_z2).setVisibility(flag ? View.VISIBLE : View.GONE);
        findViewById(R.id.balance_holder).setVisibility(flag ? View.GONE : View.VISIBLE);
        // Zone id 3 shows tone_bar_z2 and disables the tone label, tone buttons, bass and treble.
        boolean flag1 = source.getId() == 3;
        View view = findViewById(R.id.tone_bar);
        // 0 is VISIBLE and 8 is GONE: a visible tone_bar is hidden for zone 3, and a gone one is
        // shown again for other zones; INVISIBLE, which only a tone reply sets, is left as it is.
        switch (view.getVisibility()) {
            case 0:
                if (flag1) {
                    view.setVisibility(View.GONE);
                }
                break;

            case 8:
                if (!flag1) {
                    view.setVisibility(View.VISIBLE);
                }
                break;

            default:
                break;
        }
        findViewById(R.id.tone_bar_z2).setVisibility(flag1 ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.tone_bar_z2).setOnTouchListener(
            new ToneBalanceTouchListener(this));
        findViewById(R.id.tone_label).setEnabled(!flag1);
        findViewById(R.id.tone_holder).setEnabled(!flag1);
        findViewById(R.id.bass_bar).setEnabled(!flag1);
        findViewById(R.id.treble_bar).setEnabled(!flag1);
        ((RadioGroup) findViewById(R.id.tone_holder)).setOnCheckedChangeListener(this);
        findViewById(R.id.tone_reset_button).setOnClickListener(new ToneBalanceClickListener(this));
        // Each slider gets its value, max and min labels, a range (for example -12..12 for
        // balance), and its own listener object.
        setupSlider(R.id.bass_bar, R.id.bass_label, R.id.bass_max, R.id.bass_min,
            flag ? -6 : -10, flag ? 6 : 10, new ToneBalanceSlider1Listener(this));
        setupSlider(R.id.treble_bar, R.id.treble_label, R.id.treble_max, R.id.treble_min,
            flag ? -6 : -10, flag ? 6 : 10, new ToneBalanceSlider2Listener(this));
        setupSlider(R.id.balance_bar, R.id.balance_label, R.id.balance_max, R.id.balance_min,
            -12, 12, new ToneBalanceSlider3Listener(this));
        setupSlider(R.id.balance_bar_z2, R.id.balance_label_z2, R.id.balance_max_z2, R.id.balance_min_z2,
            -12, 12, new ToneBalanceSlider4Listener(this));
        Log.d("pioneer", "reqGetTone()");
        // All five queries are sent after the sliders are ready; the replies are handled in
        // handleConnectMessage.
        jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController.getInstance().sendToQuery(source.getId());
        Log.d("pioneer", "reqGetBass()");
        jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController.getInstance().sendBaQuery(source.getId());
        Log.d("pioneer", "reqGetTreble()");
        jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController.getInstance().sendTrQuery(source.getId());
        Log.d("pioneer", "reqGetLch()");
        jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController.getInstance().requestChannelLevel(source.getId(), true);
        Log.d("pioneer", "reqGetRch()");
        jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController.getInstance().requestChannelLevel(source.getId(), false);
    }

    /* (non-Javadoc)
     * @see jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity#handleConnectMessage(android.os.Message)
     */
    @Override
    public final void handleConnectMessage(Message message) {
        // The base class sees every message first; this method then acts on types 39 to 43.
        super.handleConnectMessage(message);
        switch (message.what) {
            case 39:
                CommandRequest cmd1 = (CommandRequest) message.obj;
                // Replies are matched to the zone by object identity with source, so a reply whose
                // payload is another zone object changes nothing.
                if (cmd1.payload != source) {
                    break;
                }
                boolean flag = cmd1.enabled;
                Log.d("pioneer", (new StringBuilder("onToneUpdate(")).append(flag).append(")").toString());
                RadioGroup radiogroup = (RadioGroup) findViewById(R.id.tone_holder);
                // The listener is removed while checking so that showing the device's value does
                // not send the tone back through onCheckedChanged.
                radiogroup.setOnCheckedChangeListener(null);
                radiogroup.check(flag ? R.id.tone_on : R.id.tone_off);
                radiogroup.setOnCheckedChangeListener(this);
                // With tone off, tone_bar is shown (or GONE while tone_bar_z2 is visible); with
                // tone on it becomes INVISIBLE, and bass and treble are enabled only while tone is
                // on.
                boolean flag_ = !flag;
                if (findViewById(R.id.tone_bar_z2).getVisibility() == View.VISIBLE) {
                    findViewById(R.id.tone_bar).setVisibility(flag_ ? View.GONE : View.INVISIBLE);
                } else {
                    findViewById(R.id.tone_bar).setVisibility(flag_ ? View.VISIBLE : View.INVISIBLE);
                }
                findViewById(2131165501).setEnabled(!flag_);
                findViewById(R.id.bass_bar).setEnabled(!flag_);
                findViewById(R.id.treble_bar).setEnabled(!flag_);
                break;

            case 40:
                CommandRequest cmd2 = (CommandRequest) message.obj;
                if (cmd2.payload != source) {
                    break;
                }
                // The level is in mode and moves the bass slider directly; the same pattern
                // follows for treble (41), balance_bar (42) and balance_bar_z2 (43).
                int i = cmd2.mode;
                Log.d("pioneer", (new StringBuilder("onBassUpdate(")).append(i).append(")").toString());
                ((SliderView) findViewById(R.id.bass_bar)).setValue(i);
                break;

            case 41:
                CommandRequest cmd3 = (CommandRequest) message.obj;
                if (cmd3.payload != source) {
                    break;
                }
                int j = cmd3.mode;
                Log.d("pioneer", (new StringBuilder("onTrebleUpdate(")).append(j).append(")").toString());
                ((SliderView) findViewById(R.id.treble_bar)).setValue(j);
                break;

            case 42:
                CommandRequest cmd4 = (CommandRequest) message.obj;
                if (cmd4.payload != source) {
                    break;
                }
                int k = cmd4.mode;
                Log.d("pioneer", (new StringBuilder("onLchUpdate(")).append(k).append(")").toString());
                ((SliderView) findViewById(R.id.balance_bar)).setValue(k);
                break;

            case 43:
                CommandRequest cmd5 = (CommandRequest) message.obj;
                if (cmd5.payload != source) {
                    break;
                }
                int l = cmd5.mode;
                Log.d("pioneer", (new StringBuilder("onRchUpdate(")).append(l).append(")").toString());
                ((SliderView) findViewById(R.id.balance_bar_z2)).setValue(l);
                break;

            default:
                break;
        }
    }

    /**
     * Setup slider.
     *
     * @param id the id
     * @param valueId the value id
     * @param enabledId the enabled id
     * @param disabledId the disabled id
     * @param min the min
     * @param max the max
     * @param listener the listener
     */
    private void setupSlider(int id, int valueId, int enabledId, int disabledId, int min, int max, OnSliderMovedListener listener) {
        // Every id passed in must exist in the tone_balance layout; the listener is attached
        // before setActive(true) turns the slider on.
        SliderView slider = (SliderView) findViewById(id);
        slider.setValueView((TextView) findViewById(valueId));
        slider.setEnabledView((TextView) findViewById(enabledId));
        slider.setDisabledView((TextView) findViewById(disabledId));
        slider.setRange(min, max, 0);
        slider.setOnSliderMovedListener(listener);
        slider.setActive(true);
    }

    /**
     * Send tone.
     *
     * @param flag the flag
     */
    private void sendTone(boolean flag) {
        Log.d("pioneer", (new StringBuilder("reqSetTone(")).append(flag).append(")").toString());
        // The tone choice goes out through sendVolumeDirection, with the zone id and true meaning
        // on.
        jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController.getInstance().sendVolumeDirection(source.getId(), flag);
    }
}
