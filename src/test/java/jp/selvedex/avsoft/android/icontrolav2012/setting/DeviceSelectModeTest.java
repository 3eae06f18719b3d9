package jp.selvedex.avsoft.android.icontrolav2012.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.CheckBox;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.control.BdpMenuActivity;
import jp.selvedex.avsoft.android.icontrolav2012.control.BdpPlayActivity;
import jp.selvedex.avsoft.android.icontrolav2012.control.ControlActivity;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav2012.start.StartingActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandInDevice;

/**
 * Both devices linked at the start; settings opened from the BDP screens. Device selection's ON/OFF
 * radio saves SelectMode and drops or links the device; settings' back follows that mode.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSelectModeTest {
    StandInDevice device;

    @After
    public void stop() {
        device.stop();
    }

    private static void back(SettingActivity s) {
        s.onResume();
        s.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static DeviceSelectActivity select(SettingActivity s) throws Exception {
        AppRun.click(s, R.id.setting_device_btn);
        DeviceSelectActivity select = AppRun.next(s, DeviceSelectActivity.class, 5000);
        AppRun.runUntil(20000, () -> select.searchCount == 0);
        return select;
    }

    @Test
    public void modeRadioSavesTheModeAndSettingsBackFollowsIt() throws Exception {
        device = AppRun.startDevice();
        StartingActivity start = AppRun.launch();
        ((CheckBox) start.findViewById(R.id.avr)).setChecked(true);
        ((CheckBox) start.findViewById(R.id.bdp)).setChecked(true);
        AppRun.click(start, R.id.btnConnect);
        PortalActivity portal = AppRun.next(start, PortalActivity.class, 15000);
        AppRun.click(portal, R.id.control);
        ControlActivity c = AppRun.next(portal, ControlActivity.class, 5000);
        AppRun.click(c, R.id.bdp);
        BdpPlayActivity p = AppRun.next(c, BdpPlayActivity.class, 5000);
        p.findViewById(R.id.menuPlayButton).performClick();
        BdpMenuActivity m = AppRun.next(p, BdpMenuActivity.class, 5000);
        AppRun.click(m, R.id.header_menu_setting);
        SettingActivity s = AppRun.next(m, SettingActivity.class, 5000);
        SharedPreferences prefs = s.getSharedPreferences("CONNECTINFO", 0);

        // Both ON with both links lost: device selection opens on the AVR tab and links each saved
        // device again, saving each host under its own type.
        prefs.edit().remove("AVRHOST").remove("BDPHOST").commit();
        DeviceController.getInstance().disconnectLink(0);
        DeviceController.getInstance().disconnectLink(1);
        DeviceSelectActivity select = select(s);
        DeviceSelectActivity relinking = select;
        AppRun.runUntil(20000, () -> prefs.contains("AVRHOST") && prefs.contains("BDPHOST")
                && relinking.connectState == 0);
        assertEquals(device.avrModel, prefs.getString("AVRHOST", ""));
        select.findViewById(R.id.search_select_avr).performClick();

        // AVR OFF: BDP only, the AVR dropped; settings' back returns to the BDP menu it came from.
        select.modeGroup.findViewById(R.id.radioitem_1).performClick();
        assertEquals(2, prefs.getInt("SelectMode", 0));
        assertFalse(DeviceController.getInstance().mainReady);
        AppRun.runUntil(5000, () -> !DeviceController.getInstance().isLinkReady(1));
        back(s);
        m = AppRun.next(s, BdpMenuActivity.class, 5000);

        // Settings again from the BDP menu: AVR ON links it again, BDP OFF leaves AVR only, and
        // back goes to the portal once, as the BDP screens are out of reach.
        AppRun.click(m, R.id.header_menu_setting);
        s = AppRun.next(m, SettingActivity.class, 5000);
        select = select(s);
        select.findViewById(R.id.search_select_avr).performClick();
        select.modeGroup.findViewById(R.id.radioitem_0).performClick();
        assertEquals(3, prefs.getInt("SelectMode", 0));
        assertTrue(DeviceController.getInstance().mainReady);
        DeviceSelectActivity sel = select;
        AppRun.runUntil(20000, () -> sel.searchCount == 0 && DeviceController.getInstance().isLinkReady(1));
        select.findViewById(R.id.search_select_bdp).performClick();
        select.modeGroup.findViewById(R.id.radioitem_1).performClick();
        assertEquals(1, prefs.getInt("SelectMode", 0));
        assertFalse(DeviceController.getInstance().subReady);
        AppRun.runUntil(5000, () -> !DeviceController.getInstance().isLinkReady(0));
        back(s);
        AppRun.next(s, PortalActivity.class, 5000);
        s = AppRun.settings(portal);
        back(s);
        assertTrue(s.isFinishing());
    }
}
