/*
 * Opens the control screen from a connected portal once and shares it across tests. A
 * StandInDevice is started in startDevice and stopped in stopDevice, and InputListeningTest and
 * ToneVideoStatusTest reuse these static members. Each test drives a widget, then polls the
 * device's state map for the command it received, and polls the screen or ControlActivity.units
 * for the reply. Because the screen and device persist between tests, the tests read current
 * values such as mute or VOL instead of assuming starting ones.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.portal.PortalActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandInDevice;

/** Control screen from the portal's CONTROL button: power, mute, volume dial and zone choice. */
@RunWith(RobolectricTestRunner.class)
public class ControlScreenTest {
    /**
     * Static so the class-level setup, the teardown and the sharing classes can all reach it.
     */
    static StandInDevice device;
    /**
     * Stays null until the first control() call, which caches the screen here for later tests.
     */
    static ControlActivity control;

    @BeforeClass
    public static void startDevice() throws Exception {
        device = AppRun.startDevice();
    }

    @AfterClass
    public static void stopDevice() {
        device.stop();
    }

    /** The control screen opened from the portal, with the main zone switched on once. */
    static ControlActivity control() throws Exception {
        // The portal path and the power-on run only on the first call. Later calls return the same
        // screen in whatever state the previous test left it.
        if (control == null) {
            PortalActivity portal = AppRun.connectedPortal();
            AppRun.click(portal, R.id.control);
            control = AppRun.next(portal, ControlActivity.class, 5000);
            CheckBox power = (CheckBox) control.findViewById(R.id.ccontrol);
            // Waits for unit 0's first power report with the box still unchecked, so the click
            // below lands after the screen knows the state.
            AppRun.runUntil(5000, () -> ControlActivity.units[0].isPowered() && !power.isChecked());
            power.performClick();
            // The screen is returned only once unit 0 reports that it is connected.
            AppRun.runUntil(5000, () -> ControlActivity.units[0].isConnected());
        }
        return control;
    }

    /** A drag on the dial from the right edge a quarter turn along the circle, down or up. */
    static void turnDial(View dial, boolean clockwise) {
        // For a 200 px wide dial, c is 100 and r is 60, so the drag starts at (160, 100).
        // Clockwise uses a = -0.8 rad and ends at about (141.8, 143.0), which is lower because y
        // grows downward. Counterclockwise ends at about (141.8, 57.0).
        float c = dial.getWidth() / 2f;
        float r = dial.getWidth() * 0.3f;
        double a = clockwise ? -0.8 : 0.8;
        touch(dial, MotionEvent.ACTION_DOWN, c + r, c);
        touch(dial, MotionEvent.ACTION_MOVE, c + (float) (r * Math.cos(a)), c - (float) (r * Math.sin(a)));
        touch(dial, MotionEvent.ACTION_UP, c + (float) (r * Math.cos(a)), c - (float) (r * Math.sin(a)));
    }

    static void touch(View v, int action, float x, float y) {
        // Down time and event time are both 0; the event is recycled once the view has handled it.
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void powerSwitchesTheMainZoneOnAndEnablesItsControls() throws Exception {
        ControlActivity c = control();
        // After the power click in control(), the device's PWR entry reads 0 while the box is
        // checked.
        assertEquals("0", device.state.get("PWR"));
        assertTrue(((CheckBox) c.findViewById(R.id.ccontrol)).isChecked());
        AppRun.runUntil(5000, () -> c.findViewById(R.id.mute).isEnabled() && c.findViewById(R.id.videoMode).isEnabled());
        assertTrue(c.findViewById(R.id.arc).getVisibility() == View.VISIBLE);
        assertTrue(c.findViewById(R.id.listening).isEnabled());
    }

    @Test
    public void muteBoxMutesTheDeviceAndShowsItsReply() throws Exception {
        ControlActivity c = control();
        CheckBox mute = (CheckBox) c.findViewById(R.id.mute);
        AppRun.runUntil(5000, () -> mute.isEnabled());
        boolean wasMuted = mute.isChecked();
        mute.performClick();
        // MUT ends opposite to the box's old state in the device's encoding: 1 if the box was
        // checked before, and 0 if it was not. Unit 0's isSelected then follows.
        AppRun.runUntil(5000, () -> (wasMuted ? "1" : "0").equals(device.state.get("MUT")));
        AppRun.runUntil(5000, () -> ControlActivity.units[0].isSelected() != wasMuted);
        assertEquals(!wasMuted, mute.isChecked());
    }

    @Test
    public void dialTurnsTheVolumeUpAndDown() throws Exception {
        ControlActivity c = control();
        View dial = c.findViewById(R.id.rotaryImage);
        // The start value is whatever earlier tests left. One quarter-turn drag adds 2 to VOL, and
        // the reverse drag takes it back.
        int start = Integer.parseInt(device.state.get("VOL"));
        turnDial(dial, true);
        AppRun.runUntil(5000, () -> Integer.parseInt(device.state.get("VOL")) == start + 2);
        AppRun.runUntil(5000, () -> ControlActivity.units[0].getVolume() == start + 2);
        turnDial(dial, false);
        AppRun.runUntil(5000, () -> Integer.parseInt(device.state.get("VOL")) == start);
    }

    @Test
    public void zoneButtonSendsPowerAndVolumeToThatZone() throws Exception {
        ControlActivity c = control();
        // ?RGC reports zones 2 to 4 present, so the four-zone group shows.
        AppRun.runUntil(5000, () -> c.findViewById(R.id.unitGroup3).getVisibility() == View.VISIBLE);
        assertFalse(c.findViewById(R.id.unitGroup1).getVisibility() == View.VISIBLE);
        // sourceGroup2 in the four-zone group selects the unit with id 2. That zone starts off, so
        // its power box reads unchecked.
        c.findViewById(R.id.unitGroup3).findViewById(R.id.sourceGroup2).performClick();
        AppRun.runUntil(5000, () -> ControlActivity.getCurrentUnit().getId() == 2);
        CheckBox power = (CheckBox) c.findViewById(R.id.ccontrol);
        assertFalse(power.isChecked());
        power.performClick();
        // This zone's power reaches the device as APR and its volume as ZV, while the main zone's
        // VOL must stay unchanged.
        AppRun.runUntil(5000, () -> "0".equals(device.state.get("APR")));
        AppRun.runUntil(5000, () -> c.findViewById(R.id.rotaryImage).isEnabled() && power.isChecked());
        int start = Integer.parseInt(device.state.get("ZV"));
        String mainVolume = device.state.get("VOL");
        turnDial(c.findViewById(R.id.rotaryImage), true);
        AppRun.runUntil(5000, () -> Integer.parseInt(device.state.get("ZV")) == start + 2);
        assertEquals(mainVolume, device.state.get("VOL"));
        // Switching back to unit 1 leaves the shared screen on the main zone for the tests that
        // follow.
        c.findViewById(R.id.unitGroup3).findViewById(R.id.sourceGroup1).performClick();
        AppRun.runUntil(5000, () -> ControlActivity.getCurrentUnit().getId() == 1);
    }
}
