package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CompoundButton;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.portal.PortalActivity;
import org.junit.After;
import org.junit.Before;
import standin.StandInDevice;

/**
 * Sound Explorer reached from the portal's button, connected to the stand-in AVR. A test class
 * holds one test: the portal is reached once per test JVM.
 */
abstract class SoundExpRun {
    StandInDevice device;
    PortalActivity portal;
    SoundExpActivity a;
    SoundExpView v;

    @Before
    public void startDevice() throws Exception {
        device = AppRun.startDevice();
        AppRun.accelerometer();
    }

    @After
    public void stopDevice() {
        device.stop();
    }

    /** Opens the screen from the portal button; waitKnobs waits for the knobs and their drawing. */
    void open(boolean waitKnobs) throws Exception {
        portal = AppRun.connectedPortal();
        AppRun.click(portal, R.id.soundexp);
        a = AppRun.next(portal, SoundExpActivity.class, 5000);
        v = a.onDone();
        if (waitKnobs) {
            AppRun.runUntil(10000, () -> a.items != null && v.drawHandler != null);
        }
    }

    void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    void tap(Transform t) {
        touch(MotionEvent.ACTION_DOWN, t.x, t.y);
        touch(MotionEvent.ACTION_UP, t.x, t.y);
    }

    /** A quarter turn clockwise on a knob, from the right of its centre to below it. */
    void turn(Transform t) {
        float r = t.scale / 4;
        touch(MotionEvent.ACTION_DOWN, t.x + r, t.y);
        touch(MotionEvent.ACTION_MOVE, t.x, t.y + r);
        touch(MotionEvent.ACTION_UP, t.x, t.y + r);
    }

    /** The line-up spot of the knob group headed by the setting. */
    SoundNode spot(SoundSetting setting) {
        for (Object o : v.allItems) {
            if (o instanceof GridSpotLayout && ((SoundExpItem) ((SoundNode) o).handler).getSetting() == setting) {
                return (SoundNode) o;
            }
        }
        throw new AssertionError("no knob for " + setting.getLabel(a.getResources()));
    }

    /** Lines the knobs up (radio), taps the setting's knob and waits for its group, zoomed. */
    KnobGroup zoomInto(SoundSetting setting) throws Exception {
        ((CompoundButton) a.findViewById(R.id.sound_exp_check)).setChecked(true);
        AppRun.runUntil(3000, () -> v.isDefaultState(v.activeState));
        SoundNode node = spot(setting);
        tap(node.transformFor(v.activeState));
        AppRun.runUntil(3000, () -> v.isEqualizerState(v.activeState) && a.running);
        return ((SoundExpItem) node.handler).listener;
    }

    boolean deviceHas(String key, String value) {
        synchronized (device.state) {
            return value.equals(device.state.get(key));
        }
    }
}
