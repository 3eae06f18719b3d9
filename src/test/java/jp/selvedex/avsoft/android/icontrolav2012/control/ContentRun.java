package jp.selvedex.avsoft.android.icontrolav2012.control;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import java.time.Duration;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.common.InputItem;
import jp.selvedex.avsoft.android.icontrolav2012.portal.PortalActivity;

/** The way to the content screens: portal, CONTROL, the input button, a row's arrow. */
final class ContentRun {
    private ContentRun() {
    }

    /**
     * The input list reached from the connected portal, once it has had the answers to what it
     * asked. Answers reach the screen opened last, so INPUT is tapped only once the control screen
     * has had its own: it asks ?STU before ?V, and the main zone's volume comes with the VOL
     * answer. Else the input screen takes the control screen's STU answer for its own and asks a
     * second round of inputs. Its one round brings every input's name and then the current input
     * (FN), the last answer, which sets selectedItem.
     */
    static InputSelActivity inputSel() throws Exception {
        PortalActivity portal = AppRun.connectedPortal();
        AppRun.click(portal, R.id.control);
        ControlActivity control = AppRun.next(portal, ControlActivity.class, 5000);
        AppRun.runUntil(5000, () -> ControlActivity.units[0].getVolume() > 0);
        AppRun.click(control, R.id.inputSel);
        InputSelActivity sel = AppRun.next(control, InputSelActivity.class, 5000);
        AppRun.runUntil(10000, () -> sel.selectedItem != null);
        return sel;
    }

    /** Taps the arrow of the input row with this code, as its row shows it. */
    static void openRow(InputSelActivity sel, int code) throws Exception {
        AppRun.runUntil(5000, () -> arrow(sel, code) != null);
        arrow(sel, code).performClick();
    }

    private static View arrow(InputSelActivity sel, int code) {
        InputSelAdapter adapter = sel.getIconView();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((InputItem) adapter.getItem(i)).getCode() == code) {
                View row = adapter.getView(i, null, sel.listView);
                View arrow = row.findViewById(R.id.navigate_icon);
                return arrow.getVisibility() == View.VISIBLE ? arrow : null;
            }
        }
        return null;
    }

    static void touch(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /**
     * Waits, as a person's pace would, until the screen takes taps: the device's reply has set its
     * content source (until then its list and play buttons drop them).
     */
    static void ready(ItemBaseActivity screen) throws Exception {
        AppRun.runUntil(5000, () -> screen.getIconView() != null);
    }

    /** Lets a list's delayed scroll report go out, as a user's look at the list would. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
