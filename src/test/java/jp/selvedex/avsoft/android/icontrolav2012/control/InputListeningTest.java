/*
 * Exercises the input list and the listening mode screen opened from the control screen that
 * ControlScreenTest builds. The device and the screen are shared through startDevice, stopDevice
 * and device(). Each test opens a sub-screen with nextFromEarlier and taps a row or a radio
 * button. It then waits for the command in the device's state map and for the screen to show the
 * device's answer. Finally it finishes the sub-screen, so the next test starts on the control
 * screen.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.common.InputItem;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The control screen's input and listening mode buttons, against the stand-in AVR. */
@RunWith(RobolectricTestRunner.class)
public class InputListeningTest {
    @BeforeClass
    public static void startDevice() throws Exception {
        // Delegates, so the device lives in ControlScreenTest.device, which control() and device()
        // both read.
        ControlScreenTest.startDevice();
    }

    @AfterClass
    public static void stopDevice() {
        ControlScreenTest.stopDevice();
    }

    /**
     * Searches the adapter's data rather than the laid-out rows, so an input counts as present
     * before its row is drawn. Returns -1 when no input has the code.
     */
    static int rowOf(ListView list, int code) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((InputItem) list.getAdapter().getItem(i)).getCode() == code) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void rowTapSelectsTheInputAndTheTitleFollows() throws Exception {
        ControlActivity c = ControlScreenTest.control();
        AppRun.click(c, R.id.inputSel);
        InputSelActivity s = AppRun.nextFromEarlier(c, InputSelActivity.class, 5000);
        ListView list = (ListView) s.findViewById(R.id.iconList);
        TextView title = (TextView) s.findViewById(R.id.title);
        // The inputs of ?RGF, named by ?RGB, with the device's input (?F) as the title.
        AppRun.runUntil(5000, () -> rowOf(list, 15) >= 0
                && title.getText().toString().equals("INPUT " + device().state.get("FN")));
        // Picks whichever of 15 and 10 is not current, so the tap always changes the input; with
        // FN at 15 it picks 10.
        int code = "15".equals(device().state.get("FN")) ? 10 : 15;
        list.performItemClick(null, rowOf(list, code), 0);
        // The device keeps FN as two zero-padded digits, so code 10 compares as "10" and code 5
        // would compare as "05".
        AppRun.runUntil(5000, () -> String.format("%02d", code).equals(device().state.get("FN")));
        AppRun.runUntil(5000, () -> title.getText().toString().equals(String.format("INPUT %02d", code)));
        assertEquals(code, s.selectedItem.getCode());
        // Finishing returns to the shared control screen for the next test.
        s.finish();
    }

    @Test
    public void bdRowArrowOpensTheBdpRemote() throws Exception {
        ControlActivity c = ControlScreenTest.control();
        AppRun.click(c, R.id.inputSel);
        InputSelActivity s = AppRun.nextFromEarlier(c, InputSelActivity.class, 5000);
        ListView list = (ListView) s.findViewById(R.id.iconList);
        // Requires both the data row and a laid-out child at that index. getChildAt counts only
        // visible children, so the index matches only while the list shows its first row at the
        // top.
        AppRun.runUntil(5000, () -> rowOf(list, 25) >= 0 && list.getChildCount() > rowOf(list, 25));
        list.getChildAt(rowOf(list, 25)).findViewById(R.id.navigate_icon).performClick();
        AppRun.next(s, BdpPlayActivity.class, 5000);
        // The arrow of input 25 sets ControlStateHolder.index to 1 and also switches the device's
        // input to 25.
        assertEquals(1, ControlStateHolder.index);
        AppRun.runUntil(5000, () -> "25".equals(device().state.get("FN")));
        s.finish();
    }

    @Test
    public void modeTapSendsTheModeAndShowsTheReply() throws Exception {
        ControlActivity c = ControlScreenTest.control();
        AppRun.click(c, R.id.listening);
        ListeningModeActivity l = AppRun.nextFromEarlier(c, ListeningModeActivity.class, 5000);
        RadioGroup group = (RadioGroup) l.findViewById(R.id.RadioGroupOptium);
        TextView shown = (TextView) l.findViewById(R.id.TextViewListionMode);
        // The first tab is the one checked when the screen opens.
        assertEquals(R.id.ListenModeradioBtnOptimu, ((RadioGroup) l.findViewById(R.id.radiogroupListionModeChange)).getCheckedRadioButtonId());
        l.findViewById(R.id.RadioButtonMovie).performClick();
        // The click is undone until the device reports the mode in effect (SR0106, then LM0206).
        assertTrue(group.getCheckedRadioButtonId() != R.id.RadioButtonMovie);
        AppRun.runUntil(5000, () -> "0106".equals(device().state.get("SR")));
        AppRun.runUntil(5000, () -> group.getCheckedRadioButtonId() == R.id.RadioButtonMovie);
        assertEquals("EXPANDED THEATER", shown.getText().toString());
        // The third tab sends the source group's commands: Direct is 0005SR.
        l.findViewById(R.id.ListenModeradioBtnOther).performClick();
        // A value of 0 here is View.VISIBLE.
        AppRun.runUntil(5000, () -> l.findViewById(R.id.ScrollView03).getVisibility() == 0);
        l.findViewById(R.id.RadioButtonStandard).performClick();
        // Standard in the third tab goes out as SR 0010.
        AppRun.runUntil(5000, () -> "0010".equals(device().state.get("SR")));
        l.finish();
    }

    static standin.StandInDevice device() {
        return ControlScreenTest.device;
    }
}
