package jp.selvedex.avsoft.android.icontrolav2012.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.portal.PortalActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandInDevice;

/** Start: search finds the stand-in AVR, connects, authenticates and opens the portal. */
@RunWith(RobolectricTestRunner.class)
public class StartConnectTest {
    StandInDevice device;

    @After
    public void stop() {
        if (device != null) {
            device.stop();
        }
    }

    @Test
    public void searchConnectAuthenticateOpensPortal() throws Exception {
        device = AppRun.startDevice();
        StartingActivity start = AppRun.launch();
        ((CheckBox) start.findViewById(R.id.avr)).setChecked(true);
        AppRun.click(start, R.id.btnConnect);
        PortalActivity portal = AppRun.next(start, PortalActivity.class, 30000);
        assertTrue(DeviceController.getInstance().isLinkReady(1));
        // The name saved is the one the app keeps for the device (DeviceInfo.udn), as device
        // selection shows it; its ?SSO answer names it from the next start on (StartSavedDeviceTest).
        assertEquals(start.m_cDeviceAvr_info.udn,
                start.getSharedPreferences("CONNECTINFO", 0).getString("AVRFRIEND", null));
        assertTrue(portal.findViewById(R.id.animation1) != null);
    }
}
