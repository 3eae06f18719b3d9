package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.view.MotionEvent;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Tilting the phone sets the physics gravity: the knob balls roll to the low side, also after a
 * zoom into a lined-up knob, back, and Roll.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundExpTiltTest extends SoundExpRun {
    @Test
    public void tiltRollsTheKnobsToTheLowSide() throws Exception {
        open(true);
        zoomInto(SoundSetting.balance);
        touch(MotionEvent.ACTION_DOWN, 2, v.getHeight() - 2);
        touch(MotionEvent.ACTION_UP, 2, v.getHeight() - 2);
        AppRun.runUntil(3000, () -> v.isDefaultState(v.activeState));
        a.findViewById(R.id.sound_exp_activity).performClick();
        AppRun.runUntil(3000, () -> v.isAutoPlayState(v.activeState));
        float w = v.getWidth();
        AppRun.tilt(9.8f, 0, 0);
        AppRun.runUntil(40000, () -> meanX() < w / 3);
    }

    /** Mean x of the balls under physics, once all of them are in (NaN before). */
    float meanX() {
        float sum = 0;
        for (Object o : v.drawables) {
            ChildComponent c = (ChildComponent) o;
            if (c.component == null) {
                return Float.NaN;
            }
            sum += c.transformFor(v.states[0]).x;
        }
        return sum / v.drawables.size();
    }
}
