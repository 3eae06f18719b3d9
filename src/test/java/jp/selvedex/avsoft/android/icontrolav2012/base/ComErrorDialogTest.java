package jp.selvedex.avsoft.android.icontrolav2012.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.control.ControlActivity;
import jp.selvedex.avsoft.android.icontrolav2012.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav2012.setting.DeviceSelectActivity;
import jp.selvedex.avsoft.android.icontrolav2012.setting.SettingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import standin.StandInDevice;

/** The device goes away: the next command fails, message 36 shows the communication-error dialog. */
@RunWith(RobolectricTestRunner.class)
public class ComErrorDialogTest {

    /**
     * Takes the most recently started intent from Robolectric's record and fails the test when
     * none was recorded; each call consumes one entry.
     */
    static Intent nextStarted(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", i);
        return i;
    }

    /** Opens Control from the portal (it queries the device) and waits for the error dialog. */
    static Dialog controlFails(PortalActivity portal) throws Exception {
        AppRun.click(portal, R.id.control);
        Intent i = nextStarted(portal);
        // Robolectric does not launch the intent by itself, so the test creates the activity and
        // runs it through setup so that it issues its query to the device.
        ControlActivity control = Robolectric.buildActivity(ControlActivity.class, i).setup().get();
        // Waits up to 20 s; the owner check stops a dialog left from the portal or from an earlier
        // call from satisfying the wait.
        AppRun.runUntil(20000, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().getOwnerActivity() == control);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void lostDeviceShowsErrorDialogWhoseButtonsLeadOn() throws Exception {
        StandInDevice device = AppRun.startDevice();
        PortalActivity portal = AppRun.connectedPortal();
        // Stopping the device only after connectedPortal lets the portal come up normally, so only
        // the next command finds the device gone.
        device.stop();

        Dialog dialog = controlFails(portal);
        TextView code = (TextView) dialog.findViewById(R.id.dialog_common_error_code);
        // The code text must be "(Error Code:B" followed by digits and ")", e.g. "(Error
        // Code:B12)"; if it does not match, the actual text is the failure message.
        assertTrue(code.getText().toString(), code.getText().toString().matches("\\(Error Code:B\\d+\\)"));
        TextView avr = (TextView) dialog.findViewById(R.id.dialog_common_error_avr);
        assertEquals("AVR:" + portal.getString(R.string.str_rs_Status_Ng), avr.getText().toString());

        // OK goes back to the portal, closing the screens above it.
        dialog.findViewById(R.id.dialog_common_button_right).performClick();
        assertTrue(!dialog.isShowing());
        // The dialog's owner, not the portal, records the return intent; FLAG_ACTIVITY_CLEAR_TOP
        // is what closes the screens above the portal.
        Intent back = nextStarted(dialog.getOwnerActivity());
        assertEquals(PortalActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // Settings opens the settings screen with the device selection on top.
        dialog = controlFails(portal);
        // The owner is captured before the click so that both intents the left button records can
        // be read from the same activity.
        Activity owner = dialog.getOwnerActivity();
        dialog.findViewById(R.id.dialog_common_button_left).performClick();
        // (the host hands back the latest start first)
        assertEquals(DeviceSelectActivity.class.getName(), nextStarted(owner).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), nextStarted(owner).getComponent().getClassName());
    }
}
