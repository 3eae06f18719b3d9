/*
 * Slider screen for the testTone setting, which launch() opens with. Each connection message
 * updates the setting from onDone(), moves the slider to its value and writes the value as text,
 * where 0 shows OFF.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav2012.custom.OnSliderMovedListener;
import jp.selvedex.avsoft.android.icontrolav2012.custom.SliderView;

public class SoundSettingXCurveActivity extends SoundSettingBaseActivity {

    /**
     * Attached to the slider in onCreate().
     */
    private OnSliderMovedListener sliderListener = new XCurveSeekListener(
            SoundSettingXCurveActivity.this);

    public static void launch(BaseActivity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, SoundSettingXCurveActivity.class);
        launchSetting(activity, intent,
                SoundSetting.testTone);
    }

    @Override
    public final void handleConnectMessage(Message msg) {
        super.handleConnectMessage(msg);

        SoundSetting setting = onDone();
        if (setting != null) {
            setting.handleEvent(msg.what, msg.obj);
            int xCurve = setting.getValue();

            // Reuses the phase slider and value ids within this layout.
            SliderView slider = (SliderView) findViewById(
                    R.id.sound_exp_phase_control);
            TextView xCurveText = (TextView) findViewById(R.id.sound_exp_phase_value);

            slider.setPosition(xCurve);
            // Non-zero values are shown multiplied by -0.5. Example: 3 becomes -1.5 and 6 becomes
            // -3.0; 0 shows OFF.
            xCurveText.setText(xCurve == 0 ? "OFF" : ("" + xCurve * -0.5f));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.sound_layout_xcurve);

        SliderView sliderView = (SliderView) findViewById(R.id.sound_exp_phase_control);
        sliderView.setRange(0, 6, 0);
        sliderView.setOnSliderMovedListener(sliderListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SoundSetting phaseSetting = onDone();
        if (phaseSetting != null) {
            // Reapplied on every resume unless onDone() returns null.
            phaseSetting.apply();
        }
    }
}
