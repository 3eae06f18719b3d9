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
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import standin.StandInDevice;

/** Input edit: rename sends the name to the device; edit mode reorders by drag and keeps the order. */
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
        AppRun.runUntil(5000, () -> list.getChildCount() > 2);

        InputItem first = (InputItem) list.getAdapter().getItem(0);
        String key = String.format("RGB%02d", first.getCode());
        EditText name = (EditText) list.getChildAt(0).findViewById(R.id.itemInputeditTextname);
        name.requestFocus();
        name.setText("");
        name.append("Stand-in TV");
        name.append("\u00e9");
        assertTrue(ShadowToast.showedToast(edit.getString(R.string.band_32)));
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppRun.runUntil(5000, () -> "1Stand-in TV".equals(device.state.get(key)));

        AppRun.click(edit, R.id.header_menu_setting);
        assertTrue(edit.editMode);
        shadowOf(Looper.getMainLooper()).idle();
        InputItem moved = (InputItem) list.getAdapter().getItem(0);
        InputItem second = (InputItem) list.getAdapter().getItem(1);
        edit.deleteFile("InputItemList.dat");
        touch(list, MotionEvent.ACTION_DOWN, 0);
        touch(list, MotionEvent.ACTION_MOVE, 1);
        touch(list, MotionEvent.ACTION_MOVE, 2);
        touch(list, MotionEvent.ACTION_UP, 2);
        AppRun.click(edit, R.id.header_menu_setting);
        // Leaving edit mode saves the new order.
        assertEquals(moved, list.getAdapter().getItem(2));
        assertTrue(edit.items.indexOf(moved) > edit.items.indexOf(second));
        assertTrue(edit.getFileStreamPath("InputItemList.dat").exists());
    }

    private static void touch(ListView list, int action, int row) {
        View v = list.getChildAt(row);
        MotionEvent ev = MotionEvent.obtain(0, 0, action, 10, v.getTop() + v.getHeight() / 2.0f, 0);
        list.dispatchTouchEvent(ev);
        ev.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
