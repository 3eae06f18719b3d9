/*
 * Launches StartingActivity, clicks the Demo button and waits up to 5000 ms for PortalActivity. No
 * StandInDevice is started, so the portal opens without a connection, and the DeviceController
 * singleton must then report remote mode.
 */
package jp.selvedex.avsoft.android.icontrolav2012.start;

import static org.junit.Assert.assertTrue;

import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.portal.PortalActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Start: the Demo button reaches the portal in demo mode, with no device. */
@RunWith(RobolectricTestRunner.class)
public class StartDemoTest {
    @Test
    public void demoReachesPortalInDemoMode() throws Exception {
        StartingActivity start = AppRun.launch();
        AppRun.click(start, R.id.btnDemo);
        AppRun.next(start, PortalActivity.class, 5000);
        assertTrue(DeviceController.getInstance().isRemoteMode());
    }
}
