/*
 * Runs two openings of Sound Explorer that both end in refusal. With no PWR entry on the device,
 * the screen shows its progress view and finishes within 8000 ms without ever building its items.
 * With PWR 0 and FN 12, it stays open behind the prohibit dialog and finishes only once the
 * dialog's positive button is clicked.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The screen gives up: no power reply within 5 s, or an input (FN12) where it is prohibited. */
@RunWith(RobolectricTestRunner.class)
public class SoundExpRefusalTest extends SoundExpRun {
    @Test
    public void noPowerReplyOrProhibitedInputFinishes() throws Exception {
        device.state.remove("PWR");
        // open(false) skips the wait for knobs, because in these cases no knobs are ever built.
        open(false);
        assertEquals(View.VISIBLE, a.findViewById(R.id.progress).getVisibility());
        AppRun.runUntil(8000, () -> a.isFinishing());
        // items is still null, showing that the screen finished before building its line-up.
        assertNull(a.items);

        device.state.put("PWR", "0");
        device.state.put("FN", "12");
        open(false);
        AppRun.runUntil(8000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.msg_dialog_prohibit_to_listen_stereo), shadowOf(d).getMessage().toString());
        // The dialog alone does not end the screen; only its button does.
        assertFalse(a.isFinishing());
        d.getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppRun.runUntil(3000, () -> a.isFinishing());
    }
}
