/*
 * Works through the input edit screen in three stages over one list. It renames the first input
 * and checks the device state under "RGB" plus the two-digit input code. It taps the check box of
 * the input with code 15 and expects that input enabled. In edit mode, it drags row 0 down to row
 * 2 and expects the new order plus a saved InputItemList.dat when edit mode ends. Last, it opens
 * input select from the portal and checks that none of its rows has code 15.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.common.InputItem;
import jp.selvedex.avsoft.android.icontrolav2012.control.ControlActivity;
import jp.selvedex.avsoft.android.icontrolav2012.control.InputSelActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import standin.StandInDevice;

/**
 * Input edit: rename sends the name to the device; edit mode reorders by drag and keeps the order;
 * a tap on an input's box leaves it out of input select.
 */
@RunWith(RobolectricTestRunner.class)
public class InputEditTest {
    StandInDevice device;

    @After
    public void stop() {
        device.stop();
    }

    @Test
    public void renameGoesToTheDeviceAndDragReordersInEditMode() throws Exception {
        device = AppRun.startDevice();
        SettingActivity s = AppRun.settings(AppRun.connectedPortal());
        AppRun.click(s, R.id.setting_edit_btn);
        InputEditActivity edit = AppRun.next(s, InputEditActivity.class, 5000);
        ListView list = (ListView) edit.findViewById(R.id.list);
        // More than two children are needed, because the drag later touches rows 0, 1 and 2.
        AppRun.runUntil(5000, () -> list.getChildCount() > 2);

        InputItem first = (InputItem) list.getAdapter().getItem(0);
        // The code is zero-padded to two digits, so code 5 gives "RGB05" and code 15 gives
        // "RGB15".
        String key = String.format("RGB%02d", first.getCode());
        EditText name = (EditText) list.getChildAt(0).findViewById(R.id.itemInputeditTextname);
        name.requestFocus();
        name.setText("");
        name.append("Stand-in TV");
        name.append("\u00e9");
        assertTrue(ShadowToast.showedToast(edit.getString(R.string.band_32)));
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppRun.runUntil(5000, () -> "1Stand-in TV".equals(device.state.get(key)));

        // Outside edit mode a tap on an input's box takes it off the input select screen (saved
        // with the list below).
        int row = 0;
        // Relies on an input with code 15 being in the list; the index found serves as both
        // adapter position and child index.
        while (((InputItem) list.getAdapter().getItem(row)).getCode() != 15) {
            row++;
        }
        View box = list.getChildAt(row).findViewById(R.id.itemInputeditCheckname);
        int[] boxAt = new int[2];
        int[] listAt = new int[2];
        box.getLocationInWindow(boxAt);
        list.getLocationInWindow(listAt);
        // The touch point is the box's center in list coordinates, because dispatchTouchEvent on
        // the list expects them. For example, a box at window x 300 and width 40 in a list at
        // window x 20 gives 300 − 20 + 20 = 300.
        float x = boxAt[0] - listAt[0] + box.getWidth() / 2f;
        float y = boxAt[1] - listAt[1] + box.getHeight() / 2f;
        // A touch that the list cancels changes nothing.
        boolean shown = ((InputItem) list.getAdapter().getItem(row)).isEnabled();
        // The state is asserted before each event. The check before the second DOWN proves the
        // cancelled touch changed nothing, and only the final UP completes a tap.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            assertEquals(shown, ((InputItem) list.getAdapter().getItem(row)).isEnabled());
            // Down time and event time are both 0, and meta state is 0.
            MotionEvent ev = MotionEvent.obtain(0, 0, action, x, y, 0);
            list.dispatchTouchEvent(ev);
            ev.recycle();
        }
        assertTrue(((InputItem) list.getAdapter().getItem(row)).isEnabled());

        AppRun.click(edit, R.id.header_menu_setting);
        // The header setting button turns edit mode on here; the same button at the second click
        // turns it off and triggers the save.
        assertTrue(edit.editMode);
        // Idling the main looper lets the list settle in edit mode before the rows are taken and
        // touched.
        shadowOf(Looper.getMainLooper()).idle();
        InputItem moved = (InputItem) list.getAdapter().getItem(0);
        InputItem second = (InputItem) list.getAdapter().getItem(1);
        InputItem third = (InputItem) list.getAdapter().getItem(2);
        // The file is deleted first, so its existence at the end proves that leaving edit mode
        // wrote it.
        edit.deleteFile("InputItemList.dat");
        touch(list, MotionEvent.ACTION_DOWN, 0);
        touch(list, MotionEvent.ACTION_MOVE, 1);
        touch(list, MotionEvent.ACTION_MOVE, 2);
        touch(list, MotionEvent.ACTION_UP, 2);
        AppRun.click(edit, R.id.header_menu_setting);
        // Leaving edit mode saves the order shown at the drop.
        assertEquals(moved, list.getAdapter().getItem(2));
        // The order is checked in edit.items as well as in the adapter: second, then third, then
        // the moved row.
        assertTrue(edit.items.indexOf(moved) > edit.items.indexOf(third));
        assertTrue(edit.items.indexOf(third) > edit.items.indexOf(second));
        assertTrue(edit.getFileStreamPath("InputItemList.dat").exists());

        // The input select screen reads the saved list: the input taken off is not among its rows.
        AppRun.click(AppRun.connectedPortal(), R.id.control);
        ControlActivity control = AppRun.next(AppRun.connectedPortal(), ControlActivity.class, 5000);
        AppRun.click(control, R.id.inputSel);
        InputSelActivity sel = AppRun.next(control, InputSelActivity.class, 5000);
        ListView inputs = (ListView) sel.findViewById(R.id.iconList);
        AppRun.runUntil(5000, () -> inputs.getAdapter() != null && inputs.getAdapter().getCount() > 0);
        for (int i = 0; i < inputs.getAdapter().getCount(); i++) {
            assertTrue(((InputItem) inputs.getAdapter().getItem(i)).getCode() != 15);
        }
    }

    /**
     * Sends one event at x 10 and at the vertical middle of the given child. getTop is relative to
     * the list, so y is in list coordinates. The main looper is idled after each event so the list
     * reacts before the next child is looked up.
     */
    private static void touch(ListView list, int action, int row) {
        View v = list.getChildAt(row);
        MotionEvent ev = MotionEvent.obtain(0, 0, action, 10, v.getTop() + v.getHeight() / 2.0f, 0);
        list.dispatchTouchEvent(ev);
        ev.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
