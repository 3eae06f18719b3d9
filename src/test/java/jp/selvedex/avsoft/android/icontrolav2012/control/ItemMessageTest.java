/*
 * Sets the device's MSG entry, reaches the input list and taps input 44's arrow to open the
 * message screen. It checks that the message panel shows the text and that the waiting panel is
 * hidden. It then idles the main looper past the screen's timeout to show that a received page
 * keeps the screen open. The device is started in the test and stopped in stop.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.time.Duration;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandInDevice;

/** A message page (type 00) from a network input's arrow: the message screen shows the message. */
@RunWith(RobolectricTestRunner.class)
public class ItemMessageTest {
    StandInDevice device;

    @After
    public void stop() {
        if (device != null) {
            device.stop();
        }
    }

    @Test
    public void messagePageShowsMessage() throws Exception {
        device = AppRun.startDevice();
        // Put before any screen opens, so the device already holds the text when the message
        // screen asks for its page.
        device.state.put("MSG", "Now Loading");
        InputSelActivity sel = ContentRun.inputSel();
        ContentRun.openRow(sel, 44);
        ItemMessageActivity message = AppRun.next(sel, ItemMessageActivity.class, 5000);
        TextView line = (TextView) message.findViewById(R.id.screenMessage1);
        AppRun.runUntil(10000, () -> "Now Loading".contentEquals(line.getText()));
        assertEquals(View.VISIBLE, message.findViewById(R.id.messagePanel).getVisibility());
        assertEquals(View.INVISIBLE, message.findViewById(R.id.waitingPanel).getVisibility());

        // The page stays past the 5 s timeout that only a missing page would end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(message.isFinishing());
    }
}
