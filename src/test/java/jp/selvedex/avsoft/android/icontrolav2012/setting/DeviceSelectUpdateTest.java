package jp.selvedex.avsoft.android.icontrolav2012.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandInDevice;

/** Device selection's update button searches again and reconnects the saved AVR; its controls are in the window. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSelectUpdateTest {
    StandInDevice device;

    @After
    public void stop() {
        device.stop();
    }

    @Test
    public void updateSearchesAndReconnectsTheSavedDevice() throws Exception {
        device = AppRun.startDevice();
        SettingActivity s = AppRun.settings(AppRun.connectedPortal());
        AppRun.click(s, R.id.setting_device_btn);
        DeviceSelectActivity select = AppRun.next(s, DeviceSelectActivity.class, 5000);
        SharedPreferences prefs = s.getSharedPreferences("CONNECTINFO", 0);
        prefs.edit().remove("AVRFRIEND").remove("AVRHOST").commit();
        AppRun.click(select, R.id.ButtonSettingPselUpdate);
        // The search drops the link, finds the saved MAC again, authenticates (?RGD, ?SSO) and saves.
        AppRun.runUntil(20000, () -> select.searchCount == 0 && prefs.contains("AVRHOST"));
        assertEquals(true, DeviceController.getInstance().isLinkReady(1));
        assertEquals(StandInDevice.AVR_NAME, prefs.getString("AVRFRIEND", null));
        assertEquals(StandInDevice.AVR_MODEL, prefs.getString("AVRHOST", null));
        ListView list = (ListView) select.findViewById(R.id.ListViewItemList01);
        assertEquals("1", ((java.util.Map) list.getAdapter().getItem(0)).get("checked"));
        // Laid out, the ON/OFF radio, the Update button and the device list are in the window.
        for (int id : new int[] {R.id.radioitem_0, R.id.radioitem_1, R.id.ButtonSettingPselUpdate, R.id.ListViewItemList01}) {
            View v = select.findViewById(id);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            assertTrue(select.getResources().getResourceEntryName(id), v.getHeight() > 0
                    && at[1] + v.getHeight() <= select.getWindow().getDecorView().getHeight());
        }
        assertTrue(list.getChildCount() > 0);
    }
}
