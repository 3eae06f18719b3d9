package jp.selvedex.avsoft.android.icontrolav2012.emphasis;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import java.util.Arrays;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.app.ShareModule;
import jp.selvedex.avsoft.android.icontrolav2012.portal.PortalActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import standin.StandInDevice;

/**
 * Figure EQ, reached from the emphasis screen's third radio: the device's nine bands load, a line
 * drawn across the columns sets them all, Save keeps them, Reset sends the flat curve, Load sends
 * the kept ones, the first radio goes back to dialogue emphasis.
 */
@RunWith(RobolectricTestRunner.class)
public class FigureEQTest {
    static final String FLAT = "0050505050505050505050";
    static final String TOP = "0062626262626262626250";
    StandInDevice device;
    FigureEQActivity screen;

    @After
    public void stop() {
        if (device != null) {
            device.stop();
        }
    }

    @Test
    public void drawSaveResetLoad() throws Exception {
        device = AppRun.startDevice();
        device.state.put("ATB", "0070305452504846444250");
        PortalActivity portal = AppRun.connectedPortal();
        AppRun.click(portal, R.id.emphasis);
        EmphasisActivity emphasis = AppRun.next(portal, EmphasisActivity.class, 5000);
        AppRun.runUntil(10000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AppRun.click(emphasis, R.id.RadioButtonEmphasis2);
        screen = AppRun.next(emphasis, FigureEQActivity.class, 5000);

        // Wire value 62 - level: "54" is level 8 ... "42" level 20; "70" and "30" lie outside
        // 0..24 and clamp to its ends.
        int[] loaded = {0, 24, 8, 10, 12, 14, 16, 18, 20};
        AppRun.runUntil(5000, () -> Arrays.equals(loaded, screen.eqView.getLevels(null)));

        // A line along the top of the columns (level 0) once the entering curve has played.
        View eq = screen.eqView;
        float top = eq.getHeight() * 68f / 374 + 1;
        AppRun.runUntil(15000, () -> {
            AppRun.draw(screen);
            touch(MotionEvent.ACTION_DOWN, 5, top);
            touch(MotionEvent.ACTION_MOVE, eq.getWidth() - 5, top);
            touch(MotionEvent.ACTION_UP, eq.getWidth() - 5, top);
            return TOP.equals(device.state.get("ATB"));
        });

        AppRun.click(screen, R.id.ButtonSave);
        assertArrayEquals(new int[9], ((ShareModule) screen.getApplication()).getLevels());
        AppRun.click(screen, R.id.ImageButtonEmphasisReset);
        AppRun.runUntil(5000, () -> FLAT.equals(device.state.get("ATB")));
        AppRun.click(screen, R.id.ButtonLoad);
        AppRun.runUntil(5000, () -> TOP.equals(device.state.get("ATB")));

        AppRun.click(screen, R.id.RadioButtonEmphasis0);
        AppRun.next(screen, EmphasisActivity.class, 5000);
        assertEquals(1, ((ShareModule) screen.getApplication()).getMode());
    }

    private void touch(int action, float x, float y) {
        screen.eqView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }
}
