package jp.selvedex.avsoft.android.icontrolav2012.control;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandInDevice;

/** The SiriusXM row: list screen, then a channel plays on the SiriusXM play screen, with its Option. */
@RunWith(RobolectricTestRunner.class)
public class SiriusPlayTest {
    StandInDevice device;

    @After
    public void stop() {
        if (device != null) {
            device.stop();
        }
    }

    @Test
    public void siriusRowPlaysOnItsOwnScreenAndSkips() throws Exception {
        device = AppRun.startDevice();
        String inputs = device.state.get("RGF");
        device.state.put("RGF", inputs.substring(0, 40) + "1" + inputs.substring(41));
        InputSelActivity sel = ContentRun.inputSel();
        ContentRun.openRow(sel, 40);
        ItemMessageActivity message = AppRun.next(sel, ItemMessageActivity.class, 5000);
        ItemListActivity list = AppRun.next(message, ItemListActivity.class, 10000);
        AppRun.runUntil(5000, () -> list.itemState.itemCount == 3 && list.selectedOffset > 0);
        ContentRun.ready(list);
        ContentRun.settle();
        ((ListView) list.findViewById(R.id.listViewPage)).performItemClick(null, 0, 1);
        AppRun.runUntil(5000, () -> list.itemState.getEntry(1) != null
                && "Track One".equals(list.itemState.getEntry(1).getLabel()));
        ContentRun.settle();
        ((ListView) list.findViewById(R.id.listViewPage)).performItemClick(null, 0, 1);

        // The play screen shows the page the list screen saw, and stays.
        SiriusPlayActivity sirius = AppRun.next(list, SiriusPlayActivity.class, 10000);
        TextView song = (TextView) sirius.findViewById(R.id.songTextView);
        AppRun.runUntil(5000, () -> "Track One".contentEquals(song.getText()));
        assertEquals("Stand-in Artist", ((TextView) sirius.findViewById(R.id.textView1)).getText().toString());
        assertEquals("Music", ((TextView) sirius.findViewById(R.id.textView3)).getText().toString());
        // A next channel is on offer: the Option button shows.
        AppRun.runUntil(5000, () -> sirius.optionButton.getVisibility() == View.VISIBLE);

        sirius.findViewById(R.id.next).performClick();
        AppRun.runUntil(5000, () -> "Track Two".contentEquals(song.getText()));

        // Option sends 23SI: the device shows its list again, and the list screen opens.
        sirius.optionButton.performClick();
        AppRun.next(sirius, ItemListActivity.class, 10000);
    }
}
