/*
 * Checks DeviceController's static helpers (MAC text from a UUID, model and serial checks,
 * expiry), then steps computeState through one field change at a time on the shared singleton.
 * Each assertion sees the fields left by those above it, so their order pins down which fault is
 * reported first.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The controller's rules on identities, refusals, expiry and the error state a link reports. */
@RunWith(RobolectricTestRunner.class)
public class DeviceControllerRulesTest {
    static final String UUID_AVR = "5f9ec1b3-ed59-79bb-4530-0123456789ab";

    @Test
    public void macFromTheUuidsLastTwelveDigits() {
        // Only the UUID's last twelve hex digits appear, upper-cased and separated by colons.
        assertEquals("01:23:45:67:89:AB", DeviceController.formatMac(UUID_AVR));
        // A UUID one character short gives an empty string, not a partial MAC.
        assertEquals("", DeviceController.formatMac(UUID_AVR.substring(1)));
    }

    @Test
    public void refusedModelsAndUpdateSerialsStayInForce() {
        assertTrue(DeviceController.isKnownModel("VSX-1120/UXJCB"));
        assertFalse(DeviceController.isKnownModel("VSX-1120"));
        // Model matching is exact and case-sensitive, and the part after the slash is required.
        assertFalse(DeviceController.isKnownModel("vsx-1120/uxjcb"));
        assertFalse(DeviceController.isKnownModel(null));
        assertTrue(DeviceController.hasBfSerial("5f9ec1b3-ed59-79bf-4530-0123456789ab"));
        // Case is ignored in that group; a truncated UUID or null gives false.
        assertTrue(DeviceController.hasBfSerial("5f9ec1b3-ed59-79BF-4530-0123456789ab"));
        assertFalse(DeviceController.hasBfSerial(UUID_AVR));
        assertFalse(DeviceController.hasBfSerial("5f9ec1b3-ed59-79bf"));
        assertFalse(DeviceController.hasBfSerial(null));
        assertTrue(DeviceController.isExpired());
    }

    @Test
    public void computeStateReportsTheFirstFaultInItsOrder() {
        DeviceController c = DeviceController.getInstance();
        c.setRemoteMode(false);
        // Until mainReady is set, the main link reports 7 whatever flag is passed.
        assertEquals(7, c.computeState(1, true));
        assertEquals(7, c.computeState(5, true));
        c.mainReady = true;
        c.mainType = 1;
        c.mainCode = 0;
        c.mainSlot = 0;
        c.mainIndex = 0;
        // The second argument is written to mainFlag; passed false, it yields 2 even though every
        // other field is clean.
        assertEquals(2, c.computeState(1, false));
        assertFalse(c.mainFlag);
        assertEquals(5, c.computeState(1, true));
        assertTrue(c.mainFlag);
        c.mainCode = 1;
        assertEquals(3, c.computeState(1, true));
        c.mainSlot = 2;
        assertEquals(4, c.computeState(1, true));
        c.mainSlot = -1;
        c.mainIndex = -1;
        // A negative index outranks the slot and code checks already cleared above.
        assertEquals(6, c.computeState(1, true));
        c.mainIndex = 3;
        assertEquals(0, c.computeState(1, true));
        // With Wi-Fi off a ready link reports 1 whatever else holds.
        c.updateWifiState(null);
        assertEquals(1, c.computeState(1, false));
        // The sub link has its own fields; remote (demo) mode reports no fault at all.
        assertEquals(7, c.computeState(0, true));
        c.setRemoteMode(true);
        assertEquals(0, c.computeState(0, true));
        // Restores local mode on the singleton, whose state outlives this test.
        c.setRemoteMode(false);
    }
}
