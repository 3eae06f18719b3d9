/*
 * Tone screen built around the crossover setting, which launch() opens with. Each connection
 * message is passed to the crossover, bass and treble settings; the crossover value checks a
 * BYPASS/ON radio button and, when non-zero, shows the bass and treble sliders and texts filled
 * from their settings. onResume() reapplies all three settings.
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
import jp.selvedex.avsoft.android.icontrolav2012.custom.SliderView;

public class SoundSettingToneActivity extends SoundSettingBaseActivity {

    public static void launch(BaseActivity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, SoundSettingToneActivity.class);
        launchSetting(activity, intent, SoundSetting.crossover);
    }

    @Override
    public final void handleConnectMessage(Message msg) {
        super.handleConnectMessage(msg);

        // All three settings see every message, since the screen shows them together.
        SoundSetting.crossover.handleEvent(msg.what, msg.obj);
        SoundSetting.bass.handleEvent(msg.what, msg.obj);
        SoundSetting.treble.handleEvent(msg.what, msg.obj);
        int crossover = SoundSetting.crossover.getValue();
        ((RadioGroup) findViewById(R.id.sound_buttons)).check(crossover);

        // Crossover 0 matches the BYPASS button (id 0) and hides both controls; any other value
        // shows them. Example: crossover 1, bass 3, treble -2 puts the sliders at 3 and -2 and the
        // texts at 3 and -2.
        if (crossover == 0) {
            findViewById(R.id.sound_exp_bass).setVisibility(View.INVISIBLE);
            // INVISIBLE rather than GONE, so the layout keeps its space.
            findViewById(R.id.sound_exp_treble).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.sound_exp_bass).setVisibility(View.VISIBLE);
            findViewById(R.id.sound_exp_treble).setVisibility(View.VISIBLE);
            ((SliderView) findViewById(R.id.sound_exp_bass_control)).setPosition(
                    SoundSetting.bass.getValue());
            ((SliderView) findViewById(R.id.sound_exp_treble_control)).setPosition(
                    SoundSetting.treble.getValue());
            ((TextView) findViewById(R.id.sound_exp_bass_value)).setText(""
                    + SoundSetting.bass.getValue());
            ((TextView) findViewById(R.id.sound_exp_treble_value)).setText(""
                    + SoundSetting.treble.getValue());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.sound_layout_tone);

        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.sound_buttons);
        TextView radioButton0 = (TextView) radioGroup.getChildAt(0);
        radioButton0.setText("BYPASS");
        // Ids 0 and 1 let check(crossover) address these buttons directly.
        radioButton0.setId(0);
        radioButton0.setOnTouchListener(new ToneOffListener(this));

        TextView radioButton1 = (TextView) radioGroup.getChildAt(1);
        radioButton1.setText("ON");
        radioButton1.setId(1);
        radioButton1.setOnTouchListener(new ToneOnListener(this));

        SliderView sliderBass = (SliderView) findViewById(R.id.sound_exp_bass_control);
        // Both sliders use setBounds(+6, -6), and their positions are set from the settings'
        // values unchanged.
        sliderBass.setBounds(+6, -6);
        sliderBass.setOnSliderMovedListener(new BassSliderListener(this));

        SliderView sliderTreble = (SliderView) findViewById(R.id.sound_exp_treble_control);
        sliderTreble.setBounds(+6, -6);
        sliderTreble.setOnSliderMovedListener(new TrebleSliderListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reapplies all three settings in the same order as the message handling.
        SoundSetting.crossover.apply();
        SoundSetting.bass.apply();
        SoundSetting.treble.apply();
    }
}
