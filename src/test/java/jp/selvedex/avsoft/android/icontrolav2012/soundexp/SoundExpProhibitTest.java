/*
 * Checks that the app refuses a GEQ change that the device's ?AUA mask forbids. The mask is
 * written into the device state after the zoom. The same tap that elsewhere sends ATC 1 must then
 * raise the mode dialog instead, while ATC stays 0. The dialog's negative button leads on to
 * ListeningModeActivity.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.control.ListeningModeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The ?AUA mask forbids a change: nothing is sent, the mode dialog offers the listening modes. */
@RunWith(RobolectricTestRunner.class)
public class SoundExpProhibitTest extends SoundExpRun {
    @Test
    public void prohibitedChangeIsNotSentAndOffersListeningMode() throws Exception {
        open(true);
        KnobGroup geq = zoomInto(SoundSetting.balance);
        // GEQ's place in the mask is 1.
        device.state.put("AUA", "01000000000000000000000000000000000000000000000000");
        tap(geq.elementBounds[0]);
        // A dialog comes in place of a send, so the wait is for a showing dialog; only after that
        // is ATC checked to still be 0.
        AppRun.runUntil(3000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.mode_dialog_message), shadowOf(d).getMessage().toString());
        assertTrue(deviceHas("ATC", "0"));
        // Here the negative button is the one that opens the listening modes.
        d.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        AppRun.next(a, ListeningModeActivity.class, 3000);
    }
}
