package jp.selvedex.avsoft.android.icontrolav2012.emphasis;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.view.MotionEvent;
import android.widget.TextView;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.portal.PortalActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import standin.StandInDevice;

/**
 * Emphasis from the portal: after START, tilting the phone sets dialogue emphasis (ILV field at
 * 4) or, on the second radio, bass emphasis (field at 14); a tap holds, reset sends the neutral
 * frame, the third radio opens Figure EQ.
 */
@RunWith(RobolectricTestRunner.class)
public class EmphasisTest {
    StandInDevice device;
    Sensor sensor;
    EmphasisActivity screen;

    @After
    public void stop() {
        if (device != null) {
            device.stop();
        }
    }

    @Test
    public void tiltSetsDialogueThenBassEmphasis() throws Exception {
        device = AppRun.startDevice();
        // The bass field the device holds: dialogue commands and reset keep it.
        device.state.put("ILV", "5050505050505058505050505050505050");
        sensor = AppRun.accelerometer();
        PortalActivity portal = AppRun.connectedPortal();
        AppRun.click(portal, R.id.emphasis);
        screen = AppRun.next(portal, EmphasisActivity.class, 5000);
        AppRun.runUntil(10000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog start = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.str_place_horizontally),
                ((TextView) start.findViewById(android.R.id.message)).getText().toString());
        ((android.app.AlertDialog) start).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();

        // Tilted fully towards the user: the rings grow to step 48, sent as 48 + 26.
        tiltUntil(7.5f, "5050745050505058505050505050505050");
        tap();
        assertEquals("HOLD", holdText());
        String held = device.state.get("ILV");
        long end = System.currentTimeMillis() + 1500;
        AppRun.runUntil(5000, () -> {
            AppRun.tilt(sensor, 0, -7.5f, 0);
            return System.currentTimeMillis() > end;
        });
        assertEquals(held, device.state.get("ILV"));
        tap();
        assertEquals("TILT", holdText());
        tiltUntil(-7.5f, "5050265050505058505050505050505050");

        AppRun.click(screen, R.id.ImageButtonEmphasisReset);
        AppRun.runUntil(5000, () -> "5050505050505058505050505050505050".equals(device.state.get("ILV")));
        assertEquals("HOLD", holdText());

        // Bass emphasis: the level goes to field 14, field 4 back to neutral.
        AppRun.click(screen, R.id.RadioButtonEmphasis1);
        tiltUntil(7.5f, "5050505050505074505050505050505050");

        AppRun.click(screen, R.id.RadioButtonEmphasis2);
        AppRun.next(screen, FigureEQActivity.class, 5000);
    }

    /** Keeps the phone tilted (the sensor reports on and on) until the device holds the level. */
    private void tiltUntil(float y, String ilv) throws Exception {
        AppRun.runUntil(20000, () -> {
            AppRun.draw(screen);
            AppRun.tilt(sensor, 0, y, 0);
            return ilv.equals(device.state.get("ILV"));
        });
    }

    private void tap() {
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 200, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 160, 200, 0));
    }

    private String holdText() {
        return ((TextView) screen.findViewById(R.id.TextViewEmphasisHold)).getText().toString();
    }
}
