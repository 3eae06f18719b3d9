package jp.selvedex.avsoft.android.icontrolav2012.setting;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandInDevice;

/** A found device's row button shows its details; the empty manual row opens the IP entry. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailTest {
    /**
     * Assigned inside the test body; stop() calls stop() on it after each test.
     */
    StandInDevice device;

    @After
    public void stop() {
        device.stop();
    }

    @Test
    public void rowButtonShowsTheFoundDevicesDetails() throws Exception {
        device = AppRun.startDevice();
        SettingActivity s = AppRun.settings(AppRun.connectedPortal());
        AppRun.click(s, R.id.setting_device_btn);
        DeviceSelectActivity select = AppRun.next(s, DeviceSelectActivity.class, 5000);
        ListView list = (ListView) select.findViewById(R.id.ListViewItemList01);
        // Row 0 is built fresh with no convert view. Its button with the
        // buttonDeviceSelectDeleteDevice id is what opens the detail screen.
        list.getAdapter().getView(0, null, list).findViewById(R.id.buttonDeviceSelectDeleteDevice).performClick();
        DeviceDetailActivity detail = AppRun.next(select, DeviceDetailActivity.class, 5000);
        assertEquals(StandInDevice.AVR_MODEL, text(detail, R.id.modelValue));
        assertEquals("02:00:00:00:01:01", text(detail, R.id.macValue));
        assertEquals("127.0.0.1", text(detail, R.id.ipValue));
        // The text view holds text, so the int port is turned into a string with "" + before
        // comparing.
        assertEquals("" + device.avrTcpPort, text(detail, R.id.portValue));
        // The last row, empty, is the manual one.
        int manual = list.getAdapter().getCount() - 1;
        // The last index is passed as both the position and the id of the click.
        list.performItemClick(list.getAdapter().getView(manual, null, list), manual, manual);
        ManualIpSettingActivity ip = AppRun.next(select, ManualIpSettingActivity.class, 5000);
        assertEquals("AVR", ip.getIntent().getStringExtra("TYPE"));
    }

    /**
     * Reads a text view's content on the detail screen as a plain String for assertEquals.
     */
    private static String text(DeviceDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
