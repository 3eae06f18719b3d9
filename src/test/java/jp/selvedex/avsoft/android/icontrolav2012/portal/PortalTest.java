package jp.selvedex.avsoft.android.icontrolav2012.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import java.lang.reflect.Field;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.balance.BalanceActivity;
import jp.selvedex.avsoft.android.icontrolav2012.control.ControlActivity;
import jp.selvedex.avsoft.android.icontrolav2012.custom.FrameAnimationView;
import jp.selvedex.avsoft.android.icontrolav2012.emphasis.EmphasisActivity;
import jp.selvedex.avsoft.android.icontrolav2012.soundexp.SoundExpActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import standin.StandInDevice;

/** Portal reached from the start: its frame animation runs and each button opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class PortalTest {
    /**
     * Stopped in stop() after each test so no device is left running for the next.
     */
    StandInDevice device;

    @After
    public void stop() {
        if (device != null) {
            device.stop();
        }
    }

    @Test
    public void animationRunsAndButtonsOpenTheirScreens() throws Exception {
        device = AppRun.startDevice();
        // The phone's accelerometer, which the sound explorer listens to.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        PortalActivity portal = AppRun.connectedPortal();
        FrameAnimationView view = (FrameAnimationView) portal.findViewById(R.id.animation1);
        Field frame = FrameAnimationView.class.getDeclaredField("currentFrame");
        frame.setAccessible(true);
        // Three frames show the animation advancing, not just drawn once.
        AppRun.runUntil(5000, () -> frame.getInt(view) >= 3);

        // buttons and screens are parallel: the button at each index must open the screen at the
        // same index.
        int[] buttons = {R.id.control, R.id.balance, R.id.soundexp, R.id.emphasis};
        Class<?>[] screens = {ControlActivity.class, BalanceActivity.class, SoundExpActivity.class,
                EmphasisActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            AppRun.click(portal, buttons[i]);
            // getNextStartedActivity consumes the intent, so each pass sees only the one its own
            // click started.
            Intent started = shadowOf(portal).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Each screen is built from that intent and set up, then checked for the header's
            // settings button.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup().get();
            assertTrue(screen.findViewById(R.id.header_menu_setting) != null);
        }

        // Leaving the portal stops the animation; coming back starts it on a fresh thread.
        portal.onPause();
        int stopped = frame.getInt(view);
        Thread.sleep(500);
        // Allows at most one more frame after the pause.
        assertTrue(frame.getInt(view) <= stopped + 1);
        portal.onResume();
        // Three frames past the paused one show the animation running again.
        AppRun.runUntil(5000, () -> frame.getInt(view) >= stopped + 3);
    }
}
