/*
 * Drives the zoomed GEQ knob group of the balance setting through the SoundExpRun helpers and
 * reads the results back from the StandInDevice's state map. The test zooms in, checks the control
 * panel's label and its info toggle, then taps the group's first element until the device holds
 * ATC 1. A tap off the group returns to the line-up and must leave the group as the undo/redo
 * listener. Two taps on the same undo spot then send ATC 0 and ATC 1 in turn.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A knob tapped in the line-up: zoom, nameplate and "?", flip, back, Undo and Redo. */
@RunWith(RobolectricTestRunner.class)
public class SoundExpKnobTest extends SoundExpRun {
    @Test
    public void tapZoomsFlipsAndUndoRedoResends() throws Exception {
        open(true);
        KnobGroup geq = zoomInto(SoundSetting.balance);
        assertEquals(View.VISIBLE, a.findViewById(R.id.sound_exp_control).getVisibility());
        assertEquals(a.getString(R.string.soundexp_name_geq),
                ((TextView) a.findViewById(R.id.sound_exp_control_label)).getText().toString());
        // The info panel follows the toggle. Checked, it shows the setting's step text; unchecked,
        // it is GONE rather than INVISIBLE.
        CompoundButton info = (CompoundButton) a.findViewById(R.id.sound_exp_info_toggle);
        info.setChecked(true);
        assertEquals(View.VISIBLE, a.findViewById(R.id.sound_exp_info).getVisibility());
        assertEquals(a.getString(SoundSetting.balance.getStep()),
                ((TextView) a.findViewById(R.id.sound_exp_info_text)).getText().toString());
        info.setChecked(false);
        assertEquals(View.GONE, a.findViewById(R.id.sound_exp_info).getVisibility());

        tap(geq.elementBounds[0]);
        // The tap's value reaches the device only after the app's loop runs, so the check polls
        // for up to 3000 ms instead of asserting at once.
        AppRun.runUntil(3000, () -> deviceHas("ATC", "1"));
        // A tap off the group leaves the zoom; the change arms Undo.
        touch(MotionEvent.ACTION_DOWN, 2, v.getHeight() - 2);
        touch(MotionEvent.ACTION_UP, 2, v.getHeight() - 2);
        AppRun.runUntil(3000, () -> v.isDefaultState(v.activeState) && a.undoRedo.listener == geq);
        // The first entry of allItems carries the Undo/Redo control, and its transform in the
        // current state is where both taps land. The first tap undoes (ATC back to 0) and the
        // second redoes (ATC 1).
        Transform undo = ((SoundNode) v.allItems.get(0)).transformFor(v.activeState);
        tap(undo);
        AppRun.runUntil(3000, () -> deviceHas("ATC", "0"));
        tap(undo);
        AppRun.runUntil(3000, () -> deviceHas("ATC", "1"));
    }
}
