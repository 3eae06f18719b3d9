package jp.selvedex.avsoft.android.icontrolav2012.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Message;
import java.util.ArrayList;
import java.util.List;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Demo mode from the start: the local command thread answers the controller's commands. */
@RunWith(RobolectricTestRunner.class)
public class DemoAnswersTest {
    final List<Message> got = new ArrayList<>();

    /** Runs until the answer with that event id arrives and returns it (earlier ones stay in got). */
    Message answer(int what) throws Exception {
        AppRun.runUntil(5000, () -> got.stream().anyMatch(m -> m.what == what));
        Message m = got.stream().filter(x -> x.what == what).findFirst().get();
        got.clear();
        return m;
    }

    @Test
    public void demoAnswersKeepStateWithinTheirLimits() throws Exception {
        AppRun.demoPortal();
        DeviceController c = DeviceController.getInstance();
        c.forwardEvent(m -> got.add(Message.obtain(m)));

        c.sendPowerByZone(false, 1);
        assertFalse(((StatusFlag) answer(0).obj).flag);
        c.sendPowerQuery(1);
        assertFalse(((StatusFlag) answer(0).obj).flag);

        // Volume up answers one step more; a change while muted unmutes first (event 4).
        c.sendVolumeQuery(1);
        int volume = ((Reading) answer(2).obj).value;
        c.setMuteByZone(true, 1);
        assertTrue(((Reading) answer(4).obj).enabled);
        c.setTrimByZone(true, 1);
        AppRun.runUntil(5000, () -> got.size() >= 2);
        assertEquals(4, got.get(0).what);
        assertFalse(((Reading) got.get(0).obj).enabled);
        assertEquals(volume + 1, ((Reading) answer(2).obj).value);

        // Zone 2 stops at 81.
        for (int i = 0; i < 40; i++) {
            c.setTrimByZone(true, 2);
        }
        AppRun.runUntil(5000, () -> got.size() >= 40);
        Reading last = (Reading) got.get(39).obj;
        assertEquals(81, last.value);
        assertEquals(2, last.status);
        got.clear();

        // Input, bass and zone 2 bass come back on the scale the parser uses for a real device.
        c.sendFnCommand(19, 1);
        assertEquals(19, ((DisplayInfo) answer(6).obj).type);
        c.sendBalance(1, 2);
        assertEquals(2, ((CommandRequest) answer(40).obj).mode);
        c.sendBalance(2, -4);
        CommandRequest bass2 = (CommandRequest) answer(40).obj;
        assertEquals(-4, bass2.mode);
        assertEquals(Zone.fromId(2), bass2.payload);
        // Each zone keeps its own bass: zone 1 still answers 2 after zone 2 was set.
        c.sendBaQuery(1);
        CommandRequest bass1 = (CommandRequest) answer(40).obj;
        assertEquals(2, bass1.mode);
        assertEquals(Zone.fromId(1), bass1.payload);
    }
}
