/*
 * Screen for the subwoofer phase setting with an AUTO/MANUAL radio pair and a slider. launch()
 * opens it for SoundSetting.subwooferPhase; each connection message is fed to the setting returned
 * by onDone(), and the UI is redrawn from its value, where -1 selects AUTO and any other value
 * selects MANUAL and shows the slider.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav2012.custom.OnSliderMovedListener;
import jp.selvedex.avsoft.android.icontrolav2012.custom.SliderView;

public class SoundSettingPhaseControlPlusActivity extends SoundSettingBaseActivity {

    /**
     * Built with this activity and attached to the slider in onCreate().
     */
    private OnSliderMovedListener sliderListener = new SeekListener(
            SoundSettingPhaseControlPlusActivity.this);

    public static void launch(BaseActivity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, SoundSettingPhaseControlPlusActivity.class);
        launchSetting(activity, intent,
                SoundSetting.subwooferPhase);
    }

    @Override
    public final void handleConnectMessage(Message msg) {
        super.handleConnectMessage(msg);

        SoundSetting setting = onDone();
        if (setting != null) {
            setting.handleEvent(msg.what, msg.obj);
            // Value -1 checks button id 0 (AUTO); anything else checks id 1 (MANUAL). Example: a
            // value of 5 checks MANUAL, moves the slider to 5 and shows the text 5.
            int phase = setting.getValue();
            ((RadioGroup) findViewById(R.id.sound_buttons)).check(phase == -1 ? 0 : 1);

            View phaseLayout = findViewById(R.id.sound_exp_phase);
            if (phase != -1) {
                SliderView slider = (SliderView) findViewById(
                        R.id.sound_exp_phase_control);
                TextView phaseText = (TextView) findViewById(R.id.sound_exp_phase_value);
                slider.setPosition(phase);
                phaseText.setText("" + phase);
                phaseLayout.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the layout's space reserved while the manual controls are
                // hidden.
                phaseLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.sound_layout_phase_plus);

        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.sound_buttons);
        TextView radioButton0 = (TextView) radioGroup.getChildAt(0);
        radioButton0.setText("AUTO");
        // The buttons' ids are replaced with 0 and 1 so RadioGroup.check() can take the
        // value-derived index directly.
        radioButton0.setId(0);
        radioButton0.setOnTouchListener(new TouchResetListener(this));

        TextView radioButton1 = (TextView) radioGroup.getChildAt(1);
        radioButton1.setText("MANUAL");
        radioButton1.setId(1);
        radioButton1.setOnTouchListener(new TouchCommitListener(this));

        SliderView sliderView = (SliderView) findViewById(R.id.sound_exp_phase_control);
        sliderView.setRange(0, 16, 0);
        sliderView.setOnSliderMovedListener(sliderListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SoundSetting phaseSetting = onDone();
        if (phaseSetting != null) {
            // Reapplies the setting each time the screen returns to the foreground; nothing
            // happens when onDone() returns null.
            phaseSetting.apply();
        }
    }
}
