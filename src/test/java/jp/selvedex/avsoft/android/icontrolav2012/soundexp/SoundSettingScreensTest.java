/*
 * Opens each detail screen from Sound Explorer's list and checks both the device value it sends
 * and how its views react. row finds the list position whose first element holds the wanted
 * setting, clicks it and waits for the screen. release and slideToEnd send raw touch sequences to
 * a single view. The screens are opened one after another from the same list, and each is finished
 * before the next opens.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.custom.SliderView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The detail screens, each opened from its row in Sound Explorer's list, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SoundSettingScreensTest extends SoundExpRun {
    /**
     * Set by the test before row is first called; row reads it for its count and clicks.
     */
    ListView list;

    <T extends Activity> T row(SoundSetting setting, Class<T> screen) throws Exception {
        // Positions in the list and in a.items line up, so the index found in items is the one
        // clicked. If no row matches, an AssertionError is thrown once all rows have been scanned.
        for (int i = 0; i < list.getCount(); i++) {
            if (((SoundExpItem) a.items[i].getElements()[0]).getSetting() == setting) {
                list.performItemClick(null, i, i);
                return AppRun.next(a, screen, 3000);
            }
        }
        throw new AssertionError("no row");
    }

    /**
     * Sends down, move and up at the same x, with y 1 and one timestamp, so the view sees a press
     * released in place with no drag.
     */
    static void release(View v, float x) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 1, 0));
    }

    /** Drags the slider's thumb from the left end (its lowest value) to the right end. */
    static void slideToEnd(SliderView s) {
        // Starts at x 1, near the left end, and moves to the slider's full width, so the thumb
        // ends at the last step whatever the slider's size.
        long t = SystemClock.uptimeMillis();
        s.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        s.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, s.getWidth(), 1, 0));
        s.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, s.getWidth(), 1, 0));
    }

    @Test
    public void detailScreensSetTheDevice() throws Exception {
        device.state.put("SSG02", "2");
        device.state.put("SSG03", "2");
        open(true);
        ((CompoundButton) a.findViewById(R.id.sound_exp)).setChecked(true);
        list = (ListView) a.findViewById(R.id.drawer_list);
        AppRun.runUntil(3000, () -> list.getChildCount() > 0);

        // Simple: releasing a radio button applies its index.
        SoundSettingSimpleActivity simple = row(SoundSetting.balance, SoundSettingSimpleActivity.class);
        RadioGroup buttons = (RadioGroup) simple.findViewById(R.id.sound_buttons);
        assertEquals(a.getString(R.string.soundexp_name_geq),
                ((TextView) simple.findViewById(R.id.setting_label)).getText().toString());
        // Child 1 is the second radio button. Releasing it must both send ATC 1 and leave the
        // group checking id 1, so this button's id equals its index.
        release(buttons.getChildAt(1), 1);
        AppRun.runUntil(3000, () -> deviceHas("ATC", "1") && buttons.getCheckedRadioButtonId() == 1);
        simple.finish();

        // Tone: BYPASS hides the bass and treble sliders, ON shows them.
        SoundSettingToneActivity tone = row(SoundSetting.crossover, SoundSettingToneActivity.class);
        // Ids 0 and 1 reach the two mode buttons: id 0 sends TO 0 (BYPASS) and id 1 sends TO 1
        // (ON).
        release(tone.findViewById(0), 1);
        // Hidden here means INVISIBLE, so the slider keeps its space; ON brings treble back to
        // VISIBLE.
        AppRun.runUntil(3000, () -> deviceHas("TO", "0")
                && tone.findViewById(R.id.sound_exp_bass).getVisibility() == View.INVISIBLE);
        release(tone.findViewById(1), 1);
        AppRun.runUntil(3000, () -> deviceHas("TO", "1")
                && tone.findViewById(R.id.sound_exp_treble).getVisibility() == View.VISIBLE);
        tone.finish();

        // Phase Control Plus: AUTO is 97 on the device and hides the slider; MANUAL sends the slider's step.
        SoundSettingPhaseControlPlusActivity plus = row(SoundSetting.subwooferPhase, SoundSettingPhaseControlPlusActivity.class);
        // Id 0 sends ATE 97. Id 1 then sends ATE 00, the step the slider still sits at.
        release(plus.findViewById(0), 1);
        AppRun.runUntil(3000, () -> deviceHas("ATE", "97")
                && plus.findViewById(R.id.sound_exp_phase).getVisibility() == View.INVISIBLE);
        release(plus.findViewById(1), 1);
        AppRun.runUntil(3000, () -> deviceHas("ATE", "00")
                && plus.findViewById(R.id.sound_exp_phase).getVisibility() == View.VISIBLE);
        plus.finish();

        // X-Curve: the slider's end is 6, shown as -3.0.
        SoundSettingXCurveActivity curve = row(SoundSetting.testTone, SoundSettingXCurveActivity.class);
        // The device value and the label are polled together, since either may lag behind the
        // touch.
        slideToEnd((SliderView) curve.findViewById(R.id.sound_exp_phase_control));
        AppRun.runUntil(3000, () -> deviceHas("SST", "6") && "-3.0".equals(
                ((TextView) curve.findViewById(R.id.sound_exp_phase_value)).getText().toString()));
        curve.finish();

        // Virtual SP: the unavailable surround back group is hidden; ON for height sends 1VHT.
        SoundSettingVirtualSpActivity sp = row(SoundSetting.phaseControl, SoundSettingVirtualSpActivity.class);
        // The surround back group is GONE, so it takes no space, while the height group stays
        // VISIBLE.
        assertEquals(View.GONE, sp.findViewById(R.id.sound_exp_virtual_surround_bass_off).getVisibility());
        assertEquals(View.VISIBLE, sp.findViewById(R.id.sound_exp_virtual_height_off).getVisibility());
        // levelValues is looked up inside the height group, so the radio group found is the one
        // for height.
        RadioGroup height = (RadioGroup) sp.findViewById(R.id.sound_exp_virtual_height).findViewById(R.id.levelValues);
        // Child 1 is ON; it must send VHT 1 and leave id 1 checked.
        release(height.getChildAt(1), 1);
        AppRun.runUntil(3000, () -> deviceHas("VHT", "1") && height.getCheckedRadioButtonId() == 1);
    }
}
