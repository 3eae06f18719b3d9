/*
 * From settings, opens the version info screen, then follows its back_btn to the notice screen. It
 * waits until the third notice text is filled and the second is hidden. It then checks that the
 * third is visible, that the app's own notice is not empty, and that the third's text differs from
 * the app's.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandInDevice;

/** Settings' Version cell, then the notice: the app's notice plus those the device's ?RGF flags. */
@RunWith(RobolectricTestRunner.class)
public class VersionNoticeTest {
    StandInDevice device;

    @After
    public void stop() {
        device.stop();
    }

    @Test
    public void noticeShowsTheNoticesTheDeviceFlags() throws Exception {
        device = AppRun.startDevice();
        SettingActivity s = AppRun.settings(AppRun.connectedPortal());
        AppRun.click(s, R.id.setting_version_btn);
        VersionInfoActivity info = AppRun.next(s, VersionInfoActivity.class, 5000);
        // On the info screen, the button with the back_btn id is what starts the notice screen.
        AppRun.click(info, R.id.back_btn);
        VersionNoticeActivity notice = AppRun.next(info, VersionNoticeActivity.class, 5000);
        TextView app = (TextView) notice.findViewById(R.id.version_notice_text_1);
        TextView sirius = (TextView) notice.findViewById(R.id.version_notice_text_2);
        TextView pandora = (TextView) notice.findViewById(R.id.version_notice_text_3);
        // The stand-in's RGF answer has '0' at 40 (no SiriusXM notice) and '1' at 41.
        AppRun.runUntil(5000, () -> pandora.getText().length() > 0 && sirius.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, pandora.getVisibility());
        assertTrue(app.getText().length() > 0);
        // The differing text shows that the third view holds its own notice, not a repeat of the
        // app's.
        assertTrue(!pandora.getText().toString().equals(app.getText().toString()));
    }
}
