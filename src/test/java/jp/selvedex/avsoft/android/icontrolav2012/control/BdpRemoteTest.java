package jp.selvedex.avsoft.android.icontrolav2012.control;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav2012.start.StartingActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandInDevice;

/** The BDP remote from the control screen, with both the AVR and the BDP connected at the start. */
@RunWith(RobolectricTestRunner.class)
public class BdpRemoteTest {
    StandInDevice device;

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Sends a down event and an up event at the view's center through ControlScreenTest.touch;
     * when holdMs is above 0 it keeps the app running in between until wall-clock time passes the
     * end, so the screen's own timers can fire.
     */
    static void press(View v, long holdMs) throws Exception {
        ControlScreenTest.touch(v, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f);
        if (holdMs > 0) {
            long end = System.currentTimeMillis() + holdMs;
            // The wait limit is the hold plus 5 s, so an 800 ms hold allows 5800 ms before
            // runUntil gives up.
            AppRun.runUntil(holdMs + 5000, () -> System.currentTimeMillis() > end);
        }
        ControlScreenTest.touch(v, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f);
    }

    @Test
    public void playAreasAndMenuPadSendTheirKeysToTheBdp() throws Exception {
        device = AppRun.startDevice();
        // Launched directly rather than through connectedPortal so that both device boxes can be
        // ticked before connecting.
        StartingActivity start = AppRun.launch();
        ((CheckBox) start.findViewById(R.id.avr)).setChecked(true);
        ((CheckBox) start.findViewById(R.id.bdp)).setChecked(true);
        AppRun.click(start, R.id.btnConnect);
        PortalActivity portal = AppRun.next(start, PortalActivity.class, 15000);
        AppRun.click(portal, R.id.control);
        ControlActivity c = AppRun.next(portal, ControlActivity.class, 5000);
        AppRun.click(c, R.id.bdp);
        BdpPlayActivity p = AppRun.next(c, BdpPlayActivity.class, 5000);
        // The areas take touches once their staged fade-in is over.
        AppRun.runUntil(5000, () -> !p.running);
        press(p.findViewById(R.id.playback_info), 0);
        AppRun.runUntil(5000, () -> "/A181AF3E/RU".equals(device.state.get("BDP")));
        // Held past 500 ms, the area sends its "L/" form instead, and nothing on release.
        press(p.findViewById(R.id.playback_info), 800);
        AppRun.runUntil(5000, () -> "L/A181AF3E/RU".equals(device.state.get("BDP")));

        p.findViewById(R.id.menuPlayButton).performClick();
        BdpMenuActivity m = AppRun.next(p, BdpMenuActivity.class, 5000);
        press(m.findViewById(R.id.button_m), 0);
        AppRun.runUntil(5000, () -> "/A181AF20/RU".equals(device.state.get("BDP")));
        press(m.findViewById(R.id.button_b), 0);
        AppRun.runUntil(5000, () -> "/A181AFF4/RU".equals(device.state.get("BDP")));
        // After the menu pad presses, ControlStateHolder.index must be back at 0.
        assertEquals(0, ControlStateHolder.index);
    }
}
