package jp.selvedex.avsoft.android.icontrolav2012.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.widget.TextView;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.control.ControlActivity;
import jp.selvedex.avsoft.android.icontrolav2012.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav2012.setting.DeviceSelectActivity;
import jp.selvedex.avsoft.android.icontrolav2012.setting.SettingActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import standin.StandInDevice;

/** A screen's own dialogs (CustomDialogBaseActivity, DialogController): shown with its texts, closed by its button. */
@RunWith(RobolectricTestRunner.class)
public class DialogTest {
    /**
     * Kept in a field so that stop() can shut it down after the test, whether it passed or failed;
     * it stays null if startDevice was never reached.
     */
    StandInDevice device;

    @After
    public void stop() {
        if (device != null) {
            device.stop();
        }
    }

    /**
     * Takes the newest started intent, checks that it targets the expected class, and then
     * creates, starts and resumes that activity with the intent so that the next step can click
     * its views.
     */
    static <T extends Activity> T started(Activity from, Class<T> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(expected, i).setup().get();
    }

    @Test
    public void wifiOffDialogShowsItsTextsAndItsButtonClosesIt() throws Exception {
        device = AppRun.startDevice();
        PortalActivity portal = AppRun.connectedPortal();
        AppRun.click(portal, R.id.control);
        ControlActivity control = started(portal, ControlActivity.class);
        AppRun.click(control, R.id.header_menu_setting);
        SettingActivity setting = started(control, SettingActivity.class);

        WifiManager wifi = (WifiManager) portal.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Turned off before device selection opens, so that screen starts with Wi-Fi disabled; the
        // earlier screens were built while it was on.
        wifi.setWifiEnabled(false);
        AppRun.click(setting, R.id.setting_device_btn);
        DeviceSelectActivity select = started(setting, DeviceSelectActivity.class);
        // Accepts any showing dialog without checking its owner, so this relies on the Wi-Fi
        // dialog being the only one shown.
        AppRun.runUntil(5000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();

        String message = ((TextView) dialog.findViewById(R.id.dialog_no_button_message)).getText().toString();
        // The message begins with the Wi-Fi error title and also contains "AVR:", so the title
        // text and the status share one text view.
        assertTrue(message, message.startsWith(select.getString(R.string.wwifi_error_alert_title)));
        assertTrue(message, message.contains("AVR:"));
        assertTrue(dialog.findViewById(R.id.dialog_message_title_container).isShown());
        TextView ok = (TextView) dialog.findViewById(R.id.dialog_no_button_center_btn);
        assertEquals(select.getString(R.string.base_button_ok), ok.getText().toString());

        // The center button must dismiss the dialog at once, with no main-looper idling between
        // the click and the check.
        ok.performClick();
        assertFalse(dialog.isShowing());
    }
}
