package jp.selvedex.avsoft.android.icontrolav2012.control;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandInDevice;

/** The tuner row's arrow opens the presets; a tap tunes one; another input closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class InputTunerTest {
    StandInDevice device;

    @After
    public void stop() {
        if (device != null) {
            device.stop();
        }
    }

    @Test
    public void presetsListTuneAndLeaveWhenInputChanges() throws Exception {
        device = AppRun.startDevice();
        InputSelActivity sel = ContentRun.inputSel();
        ContentRun.openRow(sel, 2);
        InputTunerActivity tuner = AppRun.next(sel, InputTunerActivity.class, 5000);
        AppRun.runUntil(5000, () -> tuner.findViewById(R.id.channelsPanel).getVisibility() == View.VISIBLE);
        // The panel shows at the first preset; the last one the device sends is B1.
        AppRun.runUntil(5000, () -> "B1 STAND-IN NEWS".equals(tuner.items.get(9)));
        assertEquals("02", device.state.get("FN"));
        assertEquals("A2 STAND-IN AM", tuner.items.get(1));
        assertEquals("B1 STAND-IN NEWS", tuner.items.get(9));
        assertEquals("A3         ", tuner.items.get(2));

        ListView channels = (ListView) tuner.findViewById(R.id.channelsList);
        channels.performItemClick(null, 10, 10);
        AppRun.runUntil(3000, () -> "B02".equals(device.state.get("PR")));

        // The input changed elsewhere: the next input reply closes the tuner screen.
        device.state.put("FN", "04");
        ControlActivity.getCurrentUnit().requestVolume();
        AppRun.next(tuner, InputSelActivity.class, 5000);
    }
}
