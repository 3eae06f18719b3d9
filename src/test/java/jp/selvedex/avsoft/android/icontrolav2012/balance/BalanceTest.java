package jp.selvedex.avsoft.android.icontrolav2012.balance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.control.ControlActivity;
import jp.selvedex.avsoft.android.icontrolav2012.control.ToneBalanceActivity;
import jp.selvedex.avsoft.android.icontrolav2012.portal.PortalActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import standin.StandInDevice;

/**
 * Balance from the portal: after START, tilting rolls the ball and sends the speaker levels (the
 * channel field the device reports kept at 14), a tap holds, reset sends the neutral frame. Opened
 * again from the tone screen, a speaker system flagged in the audio status fixes the last field.
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest {
    StandInDevice device;
    Sensor sensor;

    @After
    public void stop() {
        if (device != null) {
            device.stop();
        }
    }

    @Test
    public void tiltRollsTheBallAndSendsSpeakerLevels() throws Exception {
        device = AppRun.startDevice();
        device.state.put("ILV", "5050505050505058505050505050505050");
        sensor = AppRun.accelerometer();
        PortalActivity portal = AppRun.connectedPortal();
        AppRun.click(portal, R.id.balance);
        BalanceActivity screen = AppRun.next(portal, BalanceActivity.class, 5000);

        // Tilted to the left: the ball rests on the left edge. Each field scores the ball's
        // distance to one speaker: left 74, right 25, upper left 52, surround back 40...
        roll(screen, "52324074255232" + "58" + "52326327" + "5050505050");
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 200, 0));
        assertEquals("HOLD", ((TextView) screen.findViewById(R.id.TextViewBalanceHold)).getText().toString());
        // The screen handles the hold (its update timer stops) before the next tap, as between a
        // person's taps.
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.click(screen, R.id.ImageButtonBalanceReset);
        AppRun.runUntil(5000, () -> "5050505050505058505050505050505050".equals(device.state.get("ILV")));

        // From the tone screen's button, with the audio status flagging the speaker system
        // (1 at 30, 0 at 32): the lower-left field scores the bottom point and the lower-right is 50.
        device.state.put("AST", "0502111110001000000000000111111001000000000");
        AppRun.click(portal, R.id.control);
        ControlActivity control = AppRun.next(portal, ControlActivity.class, 5000);
        AppRun.click(control, R.id.tone);
        ToneBalanceActivity tone = AppRun.next(control, ToneBalanceActivity.class, 5000);
        AppRun.click(tone, R.id.tone_reset_button);
        screen = AppRun.next(tone, BalanceActivity.class, 5000);
        roll(screen, "52324074254050" + "58" + "52326327" + "5050505050");
    }

    private void roll(BalanceActivity screen, String ilv) throws Exception {
        AppRun.runUntil(10000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && screen.chOffDir != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AppRun.runUntil(10000, () -> {
            AppRun.tilt(sensor, 3f, 0f, 9f);
            return ilv.equals(device.state.get("ILV"));
        });
        assertEquals("ROLL", ((TextView) screen.findViewById(R.id.TextViewBalanceHold)).getText().toString());
    }
}
