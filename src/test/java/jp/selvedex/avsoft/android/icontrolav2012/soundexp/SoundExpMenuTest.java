/*
 * Checks the Reset menu opened by the sound_exp_other button, clicking each of its buttons in the
 * latest dialog and reading the effect from the device. A GEQ change to ATC 1 is first taken back
 * by the configuration button (ATC 0). The equalizer button then sets the defaults, and the sound
 * setting button only closes the dialog. Finally the list drawer is opened, and its row at
 * position 9 opens the X-Curve screen.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CompoundButton;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Reset menu (back to the values at opening, or the defaults) and the list's rows. */
@RunWith(RobolectricTestRunner.class)
public class SoundExpMenuTest extends SoundExpRun {
    @Test
    public void resetMenuAndListRow() throws Exception {
        open(true);
        KnobGroup geq = zoomInto(SoundSetting.balance);
        tap(geq.elementBounds[0]);
        AppRun.runUntil(3000, () -> deviceHas("ATC", "1"));
        AppRun.click(a, R.id.sound_exp_other);
        // Each opening of the menu builds a new dialog, so getLatestDialog is read again after
        // every click instead of being held.
        ShadowDialog.getLatestDialog().findViewById(R.id.sound_exp_configuration_button).performClick();
        AppRun.runUntil(3000, () -> deviceHas("ATC", "0"));
        // The defaults: GEQ ON, PQLS AUTO.
        AppRun.click(a, R.id.sound_exp_other);
        ShadowDialog.getLatestDialog().findViewById(R.id.sound_exp_equalizer_button).performClick();
        AppRun.runUntil(3000, () -> deviceHas("ATC", "1") && deviceHas("PQ", "1"));
        AppRun.click(a, R.id.sound_exp_other);
        ShadowDialog.getLatestDialog().findViewById(R.id.sound_exp_sound_setting_button).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ((CompoundButton) a.findViewById(R.id.sound_exp)).setChecked(true);
        // The list fills only after the drawer opens, so the test waits for its rows before
        // comparing their count with the activity's items.
        android.widget.ListView list = (android.widget.ListView) a.findViewById(R.id.drawer_list);
        AppRun.runUntil(3000, () -> list.getChildCount() > 0);
        assertEquals(a.items.length, list.getCount());
        // performItemClick is given position 9 and id 9. The screen that opens must report
        // testTone from onDone.
        list.performItemClick(null, 9, 9);
        SoundSettingXCurveActivity d = AppRun.next(a, SoundSettingXCurveActivity.class, 3000);
        assertEquals(SoundSetting.testTone, d.onDone());
    }
}
