/*
 * Opens the tone, video and status screens from the control screen shared through
 * ControlScreenTest. It drives their switches, radio buttons and sliders with synthetic touches.
 * It then checks the encoded values that reach the device's state map and the labels the screens
 * show. Slider drags go through dragToMax, which reuses ControlScreenTest.touch. Each test
 * finishes the screens it opened, so the next test starts from the control screen.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.balance.BalanceActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandInDevice;

/** The control screen's tone, video and status buttons, against the stand-in AVR. */
@RunWith(RobolectricTestRunner.class)
public class ToneVideoStatusTest {
    @BeforeClass
    public static void startDevice() throws Exception {
        ControlScreenTest.startDevice();
    }

    @AfterClass
    public static void stopDevice() {
        ControlScreenTest.stopDevice();
    }

    static StandInDevice device() {
        return ControlScreenTest.device;
    }

    /** Drags a slider's knob from x (on the knob) to the right end. */
    static void dragToMax(View slider, float x) {
        // Presses at x on the vertical middle, moves to the last pixel column and lifts there; for
        // a 300 px slider the drag ends at x 299. The slider must be laid out first, or its width
        // is 0.
        float y = slider.getHeight() / 2f;
        ControlScreenTest.touch(slider, MotionEvent.ACTION_DOWN, x, y);
        ControlScreenTest.touch(slider, MotionEvent.ACTION_MOVE, slider.getWidth() - 1, y);
        ControlScreenTest.touch(slider, MotionEvent.ACTION_UP, slider.getWidth() - 1, y);
    }

    @Test
    public void toneSwitchAndBassSliderReachTheDevice() throws Exception {
        ControlActivity c = ControlScreenTest.control();
        AppRun.click(c, R.id.tone);
        ToneBalanceActivity t = AppRun.nextFromEarlier(c, ToneBalanceActivity.class, 5000);
        RadioGroup tone = (RadioGroup) t.findViewById(R.id.tone_holder);
        // Clicks only after the device's tone state is shown, with tone_on checked.
        AppRun.runUntil(5000, () -> tone.getCheckedRadioButtonId() == R.id.tone_on);
        t.findViewById(R.id.tone_off).performClick();
        // Turning tone off disables the bass slider, and turning it back on enables it again; each
        // step waits until TO matches.
        AppRun.runUntil(5000, () -> "0".equals(device().state.get("TO")) && !t.findViewById(R.id.bass_bar).isEnabled());
        t.findViewById(R.id.tone_on).performClick();
        AppRun.runUntil(5000, () -> "1".equals(device().state.get("TO")) && t.findViewById(R.id.bass_bar).isEnabled());
        // The main zone's bass runs -6..6 and goes out as 6 minus the value: +6 is 00BA.
        View bass = t.findViewById(R.id.bass_bar);
        dragToMax(bass, bass.getWidth() / 2f);
        // The drag reaches +6, which goes out as 6 - 6 = 0 in two digits, "00". A bass of -6 would
        // go out as 12.
        AppRun.runUntil(5000, () -> "00".equals(device().state.get("BA")));
        assertEquals("6", ((TextView) t.findViewById(R.id.bass_label)).getText().toString());
        AppRun.click(t, R.id.tone_reset_button);
        // The reset button opens BalanceActivity; the tone screen is finished afterwards.
        AppRun.next(t, BalanceActivity.class, 5000);
        t.finish();
    }

    @Test
    public void videoSettingsAndTheirSubScreens() throws Exception {
        ControlActivity c = ControlScreenTest.control();
        AppRun.runUntil(5000, () -> c.findViewById(R.id.videoMode).isEnabled());
        AppRun.click(c, R.id.videoMode);
        VideoModeActivity v = AppRun.nextFromEarlier(c, VideoModeActivity.class, 5000);
        RadioGroup cinema = (RadioGroup) v.findViewById(R.id.CinemaRadioGroup);
        // The group shows the device's value (VTD0) and takes clicks once it has reported.
        AppRun.runUntil(5000, () -> cinema.getCheckedRadioButtonId() == R.id.CinemaOffButton);
        // Cinema 2.35 goes out as VTD 2, and the group shows it checked only after the device's
        // reply.
        v.findViewById(R.id.Cinema235Button).performClick();
        AppRun.runUntil(5000, () -> "2".equals(device().state.get("VTD")));
        AppRun.runUntil(5000, () -> cinema.getCheckedRadioButtonId() == R.id.Cinema235Button);
        v.findViewById(R.id.ResolutionButton).performClick();
        // Resolution opens a sub-screen, which is closed again at once.
        AppRun.next(v, VideoResolutionActivity.class, 5000).finish();
        v.findViewById(R.id.SmootherButton).performClick();
        VideoAdjustActivity a = AppRun.next(v, VideoAdjustActivity.class, 5000);
        // Memory: 4VTG, and the memory screen opens when the device confirms it.
        a.findViewById(R.id.AdvancedAdjustButton).performClick();
        // This screen opens only after the device confirms, so VTG already reads 4 when it is
        // checked below.
        VideoAdjMemoryActivity m = AppRun.next(a, VideoAdjMemoryActivity.class, 5000);
        assertEquals("4", device().state.get("VTG"));
        View first = m.findViewById(R.id.slider6);
        // Waits for layout as well as for the slider to be enabled, since dragToMax needs the
        // slider's width.
        AppRun.runUntil(5000, () -> first.isEnabled() && first.getWidth() > 0);
        // VTH50 puts the knob at the left end (0 of 0..8); the right end, 8, goes out as 58VTH.
        AppRun.runUntil(5000, () -> "0".equals(((TextView) m.findViewById(R.id.seekbar6Percent)).getText().toString()));
        // Starts at x 2, on the knob at the left end.
        dragToMax(first, 2);
        AppRun.runUntil(5000, () -> "58".equals(device().state.get("VTH")));
        // Finished innermost first, so each screen returns to its parent.
        m.finish();
        a.finish();
        v.finish();
    }

    @Test
    public void statusShowsTheInputSignal() throws Exception {
        ControlActivity c = ControlScreenTest.control();
        AppRun.click(c, R.id.status);
        StatusActivity s = AppRun.nextFromEarlier(c, StatusActivity.class, 5000);
        // ?AST answers 05 (codec) 02 (rate): the names of entries 5 and 2.
        AppRun.runUntil(5000, () -> "DOLBY DIGITAL".equals(((TextView) s.findViewById(R.id.audio_codec)).getText().toString()));
        // Returns to the shared control screen.
        s.finish();
    }
}
