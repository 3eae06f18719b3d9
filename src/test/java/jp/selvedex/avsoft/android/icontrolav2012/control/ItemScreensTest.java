/*
 * Follows input 44's arrow through the message screen to the list screen. It opens a folder in
 * place and plays a track on the play screen, then works the play screen's stop, pause, volume and
 * back controls. Each step waits on the screen's own state, such as itemState, playState or a
 * title, or on the device's state map. ContentRun.ready and settle run before the taps, so the
 * screen accepts them and no delayed list report arrives after it changes.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandInDevice;

/** A network input's arrow: message screen, list screen, play screen, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ItemScreensTest {
    StandInDevice device;

    @After
    public void stop() {
        if (device != null) {
            device.stop();
        }
    }

    @Test
    public void networkRowBrowsesPlaysAndStops() throws Exception {
        device = AppRun.startDevice();
        InputSelActivity sel = ContentRun.inputSel();
        ContentRun.openRow(sel, 44);
        ItemMessageActivity message = AppRun.next(sel, ItemMessageActivity.class, 5000);
        // The message screen hands over to the list screen on its own once the list arrives, with
        // no tap in between.
        ItemListActivity list = AppRun.next(message, ItemListActivity.class, 10000);
        assertEquals("44", device.state.get("FN"));
        // Both the item count and the selected offset must have arrived before the screen is
        // tapped.
        AppRun.runUntil(5000, () -> list.itemState.itemCount == 3 && list.selectedOffset > 0);
        ContentRun.ready(list);
        ContentRun.settle();

        // A folder row opens the folder on the same screen.
        ListView rows = (ListView) list.findViewById(R.id.listViewPage);
        // Row 1 is a folder: the same screen reloads with two entries, and entry 1 is labelled
        // Track Four.
        rows.performItemClick(null, 1, 2);
        AppRun.runUntil(5000, () -> list.itemState.itemCount == 2 && list.itemState.getEntry(1) != null
                && "Track Four".equals(list.itemState.getEntry(1).getLabel()));
        ContentRun.settle();

        // A track row plays it on the play screen, which stays (no late report from the list).
        rows.performItemClick(null, 0, 1);
        ItemPlayActivity play = AppRun.next(list, ItemPlayActivity.class, 10000);
        TextView title = (TextView) play.findViewById(R.id.textView1);
        AppRun.runUntil(5000, () -> "Track Four".contentEquals(title.getText()) && play.playState == 1);
        ContentRun.ready(play);
        ContentRun.settle();

        // The stop view toggles: playState goes from 1 to 0 on the first touch and back to 1 on
        // the second, after which the time text fills in.
        ContentRun.touch(play.findViewById(R.id.stop));
        AppRun.runUntil(5000, () -> play.playState == 0);
        ContentRun.touch(play.findViewById(R.id.stop));
        AppRun.runUntil(5000, () -> play.playState == 1);
        AppRun.runUntil(3000, () -> play.timeView.getText().length() > 0);

        // Touching the view with the pause id brings Track Five into the title.
        ContentRun.touch(play.findViewById(R.id.pause));
        AppRun.runUntil(5000, () -> "Track Five".contentEquals(title.getText()));

        ContentRun.touch(play.findViewById(R.id.inc_play));
        // inc_play must raise the device's VOL entry to 082.
        AppRun.runUntil(3000, () -> "082".equals(device.state.get("VOL")));

        ContentRun.touch(play.findViewById(R.id.go_rev));
        // go_rev returns to a list screen.
        AppRun.next(play, ItemListActivity.class, 10000);
    }
}
