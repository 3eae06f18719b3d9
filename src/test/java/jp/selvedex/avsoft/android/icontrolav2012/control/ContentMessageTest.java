package jp.selvedex.avsoft.android.icontrolav2012.control;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandInDevice;

/** A message page (type 00) on the content screen: the mode panel shows the device's message. */
@RunWith(RobolectricTestRunner.class)
public class ContentMessageTest {
    StandInDevice device;

    @After
    public void stop() {
        if (device != null) {
            device.stop();
        }
    }

    @Test
    public void messagePageShowsModePanelWithMessage() throws Exception {
        device = AppRun.startDevice();
        device.state.put("FN", "44");
        device.state.put("GHH", "10");
        device.state.put("MSG", "Now Loading");
        // The state is put before inputSel so that the screens opened afterwards see these values.
        InputSelActivity sel = ContentRun.inputSel();
        AppRun.runUntil(10000, () -> sel.findViewById(R.id.productpop).getVisibility() == View.VISIBLE);
        AppRun.click(sel, R.id.product);
        ContentActivity content = AppRun.next(sel, ContentActivity.class, 5000);

        // Mode panel (layout 2130903053): the message view, not the no-operation one.
        AppRun.runUntil(10000, () -> content.findViewById(R.id.content_item1) != null
                && "Now Loading".contentEquals(((TextView) content.findViewById(R.id.content_item1)).getText()));
        // onDone must report a page count of 0 for this message page.
        assertEquals(0, content.onDone().pageCount);
        // The two views are looked up by raw id: the first must be VISIBLE and the second
        // INVISIBLE.
        assertEquals(View.VISIBLE, content.findViewById(2131165300).getVisibility());
        assertEquals(View.INVISIBLE, content.findViewById(2131165309).getVisibility());
    }
}
