/*
 * Opens the input list's AirPlay popup into the content screen against a StandInDevice, then
 * checks the screen's list panel and its playback panel. Progress is read from the ItemGroup the
 * screen returns from onDone, through its pageCount and itemCount, and from the device's state
 * map. The device is started fresh in the test and stopped in stop, and its FN and GHH entries are
 * set before the input list is reached.
 */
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

/** The AirPlay popup of the input list opens the content screen with its list and playback panels. */
@RunWith(RobolectricTestRunner.class)
public class ContentScreenTest {
    StandInDevice device;

    /**
     * Runs after the test even when it fails; the null check covers a failure before startDevice
     * returned.
     */
    @After
    public void stop() {
        if (device != null) {
            device.stop();
        }
    }

    @Test
    public void airPlayPopupOpensListAndPlaybackPanels() throws Exception {
        device = AppRun.startDevice();
        // Both entries are put before inputSel, because the input list asks for its inputs and the
        // current input only in its one round.
        device.state.put("FN", "44");
        device.state.put("GHH", "10");
        InputSelActivity sel = ContentRun.inputSel();
        AppRun.runUntil(10000, () -> sel.findViewById(R.id.productpop).getVisibility() == View.VISIBLE);
        assertEquals("AirPlay", ((TextView) sel.findViewById(R.id.product)).getText().toString());
        AppRun.click(sel, R.id.product);
        ContentActivity content = AppRun.next(sel, ContentActivity.class, 5000);
        // The returned ItemGroup is read by every later wait, so it must be taken before any reply
        // is awaited.
        ItemGroup state = content.onDone();

        // List panel (layout 2130903052): the device's rows.
        AppRun.runUntil(10000, () -> state.pageCount == 1 && state.itemCount == 3);
        ListView rows = (ListView) content.findViewById(2131165299);
        AppRun.runUntil(5000, () -> rows.getChildCount() == 3);
        ContentRun.ready(content);
        assertEquals("Intro", ((TextView) rows.getChildAt(2).findViewById(2131165335)).getText().toString());
        // Idles the main looper for 500 ms so the list's delayed scroll report goes out now,
        // before the row tap below.
        ContentRun.settle();

        // Playback panel (layout 2130903054): title, AirPlay mode, play/pause, clock, volume.
        rows.performItemClick(null, 2, 3);
        AppRun.runUntil(10000, () -> state.pageCount == 2
                && "Intro".contentEquals(((TextView) content.findViewById(2131165312)).getText()));
        assertEquals("AirPlay", ((TextView) content.findViewById(R.id.header_title_text)).getText().toString());
        View playPause = content.findViewById(2131165322);
        // Each touch sends a down and an up. The first touch moves pageCount to 3, and the second
        // moves it back to 2.
        ContentRun.touch(playPause);
        AppRun.runUntil(5000, () -> state.pageCount == 3);
        ContentRun.touch(playPause);
        AppRun.runUntil(5000, () -> state.pageCount == 2);
        AppRun.runUntil(3000, () -> ((TextView) content.findViewById(2131165315)).getText().length() > 0);
        ContentRun.touch(content.findViewById(2131165320));
        // The view touched last must raise the device's VOL entry to 082.
        AppRun.runUntil(3000, () -> "082".equals(device.state.get("VOL")));
    }
}
