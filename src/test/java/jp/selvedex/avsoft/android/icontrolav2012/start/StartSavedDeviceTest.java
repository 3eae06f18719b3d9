package jp.selvedex.avsoft.android.icontrolav2012.start;

import static org.junit.Assert.assertEquals;

import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.portal.PortalActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.StandInDevice;

/** Start with an AVR saved by an earlier run: it connects without a tap and keeps the name it answers. */
@RunWith(RobolectricTestRunner.class)
public class StartSavedDeviceTest {
    StandInDevice device;

    @After
    public void stop() {
        if (device != null) {
            device.stop();
        }
    }

    @Test
    public void savedAvrConnectsAndKeepsTheNameItAnswers() throws Exception {
        device = AppRun.startDevice();
        device.state.put("SSO", "\"Kitchen AVR\"");
        // What an earlier run saved for the AVR; the host keeps it from one start to the next.
        RuntimeEnvironment.getApplication().getSharedPreferences("CONNECTINFO", 0).edit().putInt("SelectMode", 1)
                .putString("AVRIP", device.address).putString("AVRMAC", DeviceController.formatMac(device.avrUuid))
                .commit();
        StartingActivity start = AppRun.launch();
        AppRun.next(start, PortalActivity.class, 30000);
        // The name the device answers to ?SSO, not its description's friendlyName.
        assertEquals("Kitchen AVR", start.getSharedPreferences("CONNECTINFO", 0).getString("AVRFRIEND", null));
    }
}
