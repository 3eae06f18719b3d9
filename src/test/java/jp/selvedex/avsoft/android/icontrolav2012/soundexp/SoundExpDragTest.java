package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import static org.junit.Assert.assertTrue;

import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Turning a zoomed knob steps its value; the bass and treble knobs stay still while Tone is BYPASS. */
@RunWith(RobolectricTestRunner.class)
public class SoundExpDragTest extends SoundExpRun {
    @Test
    public void turningAKnobStepsItUnlessToneIsBypassed() throws Exception {
        device.state.put("TO", "0");
        open(true);
        KnobGroup tone = zoomInto(SoundSetting.crossover);
        // Elements: Tone, treble, bass.
        turn(tone.elementBounds[2]);
        tap(tone.elementBounds[0]);
        AppRun.runUntil(3000, () -> deviceHas("TO", "1") && SoundSetting.crossover.getValue() == 1);
        assertTrue(deviceHas("BA", "06"));
        // Tone ON: the same turn raises bass one dB (6 - 1 = 05BA).
        turn(tone.elementBounds[2]);
        AppRun.runUntil(3000, () -> deviceHas("BA", "05") && SoundSetting.bass.getValue() == 1);
    }
}
