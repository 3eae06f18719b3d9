/*
 * Opens settings on a connected portal and taps the first radio of the connect group. It checks
 * that the controller enters remote mode and that link 1 is no longer ready, then follows into
 * device selection. After the searches end, the list must have three rows, and row 1's model label
 * must equal its map's "model" value. Tapping that row must store the model under AVRDEMOSEL in
 * CONNECTINFO. After the list refreshes, the row's "checked" entry must be "1".
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import java.util.Map;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandInDevice;

/** Settings' demo radio ON drops the link and opens the demo rows; a row tap saves the demo model. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSelectDemoTest {
    StandInDevice device;

    @After
    public void stop() {
        device.stop();
    }

    @Test
    public void demoOnDropsTheLinkAndADemoRowIsSaved() throws Exception {
        device = AppRun.startDevice();
        SettingActivity s = AppRun.settings(AppRun.connectedPortal());
        s.findViewById(R.id.setting_connect_radiogroup_layout).findViewById(R.id.group_radio_no1).performClick();
        assertTrue(DeviceController.getInstance().isRemoteMode());
        assertFalse(DeviceController.getInstance().isLinkReady(1));
        DeviceSelectActivity select = AppRun.next(s, DeviceSelectActivity.class, 5000);
        // Rows are read only after the screen's search counter falls to zero.
        AppRun.runUntil(5000, () -> select.searchCount == 0);
        ListView list = (ListView) select.findViewById(R.id.ListViewItemList01);
        // Expired: the mid model, the regular model, then the empty manual row.
        assertEquals(3, list.getAdapter().getCount());
        // Each adapter item is a Map keyed by strings such as "model" and "checked".
        String model = (String) ((Map) list.getAdapter().getItem(1)).get("model");
        View row = list.getAdapter().getView(1, null, list);
        // The row's title is its model.
        assertEquals(model, ((TextView) row.findViewById(R.id.labelDeviceSelectDeviceModel)).getText().toString());
        list.performItemClick(row, 1, 1);
        // Read straight after the tap, with no wait, so the model is stored on the click path
        // itself.
        assertEquals(model, s.getSharedPreferences("CONNECTINFO", 0).getString("AVRDEMOSEL", null));
        // A second wait lets the list rebuild, so the "checked" flag comes from the refreshed
        // rows.
        AppRun.runUntil(5000, () -> select.searchCount == 0);
        assertEquals("1", ((Map) list.getAdapter().getItem(1)).get("checked"));
    }
}
