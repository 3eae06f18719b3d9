package jp.selvedex.avsoft.android.icontrolav2012.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.portal.PortalActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import standin.StandInDevice;

/**
 * Device selection's update finds the saved AVR again and refuses it: a model in the app's refused
 * list gets the no-control dialog, a uuid marked "BF" the update dialog that opens the market.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSelectRefusedTest {
    StandInDevice device;

    @After
    public void stop() {
        device.stop();
        // Clearing both properties means a later test's device starts with the default model and
        // uuid.
        System.clearProperty("standin.avr.model");
        System.clearProperty("standin.avr.uuid");
    }

    /**
     * Polls up to 20 s until the newest dialog is showing and holds the given button id. The id
     * tells the no-button layout from the one-button layout.
     */
    private static Dialog shown(int layoutButton) throws Exception {
        AppRun.runUntil(20000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(layoutButton) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void refusedModelAndBfUuidShowTheirDialogs() throws Exception {
        String[] refused = ReflectionHelpers.getStaticField(DeviceController.class, "supportedModels");
        System.setProperty("standin.avr.model", refused[0]);
        device = AppRun.startDevice();
        SettingActivity s = AppRun.settings(AppRun.connectedPortal());
        AppRun.click(s, R.id.setting_device_btn);
        DeviceSelectActivity select = AppRun.next(s, DeviceSelectActivity.class, 5000);
        AppRun.runUntil(20000, () -> select.searchCount == 0);
        AppRun.click(select, R.id.ButtonSettingPselUpdate);
        Dialog d = shown(R.id.dialog_no_button_center_btn);
        String message = ((TextView) d.findViewById(R.id.dialog_no_button_message)).getText().toString();
        // The shown message is passed as the assertion text, so a failure prints what the dialog
        // said.
        assertTrue(message, message.contains(select.getString(2131361860)));
        assertFalse(DeviceController.getInstance().isLinkReady(1));
        // The center button must dismiss the dialog; the next line checks it is no longer showing.
        d.findViewById(R.id.dialog_no_button_center_btn).performClick();
        assertFalse(d.isShowing());

        // The same AVR, allowed model, but its uuid marks it "BF": OK opens the market through the portal.
        device.stop();
        System.clearProperty("standin.avr.model");
        // Keeps characters 0 to 15 and 18 onward of the stock uuid, and puts "bf" in place of the
        // two characters at 16 and 17.
        System.setProperty("standin.avr.uuid", StandInDevice.AVR_UUID.substring(0, 16) + "bf" + StandInDevice.AVR_UUID.substring(18));
        device = AppRun.startDevice();
        AppRun.runUntil(20000, () -> select.searchCount == 0);
        AppRun.click(select, R.id.ButtonSettingPselUpdate);
        d = shown(R.id.dialog_one_button_right_btn);
        message = ((TextView) d.findViewById(R.id.dialog_one_button_message)).getText().toString();
        assertTrue(message, message.contains(select.getString(2131361862)));
        assertFalse(DeviceController.getInstance().isLinkReady(1));
        d.findViewById(R.id.dialog_one_button_right_btn).performClick();
        // The right button's intent is taken from the activity's started-intent queue, not by
        // waiting for a new screen.
        Intent portal = shadowOf(select).getNextStartedActivity();
        assertEquals(PortalActivity.class.getName(), portal.getComponent().getClassName());
        assertEquals("market://search?q=pname:com.example.remoteapp", portal.getStringExtra("OpenUrl"));
    }
}
