package jp.selvedex.avsoft.android.icontrolav2012.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.start.StartingActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandInDevice;

/**
 * No device answers the search: the start's Settings button stacks Settings and device selection,
 * and the AVR is entered by IP. Its description is fetched at :8080 and its link is on 8102, so
 * the stand-in AVR takes those fixed ports here.
 */
@RunWith(RobolectricTestRunner.class)
public class ManualIpTest {
    StandInDevice device;

    @After
    public void stop() {
        device.stop();
    }

    @Test
    public void enteredIpConnectsAndIsSavedAndSettingsBackWaitsForIt() throws Exception {
        // Only the SSDP and BDP ports are set; the AVR keeps the fixed ports that the description
        // fetch and the link use.
        for (String p : new String[] {"ssdp", "bdp.http", "bdp.tcp"}) {
            System.setProperty("standin." + p + ".port", "0");
        }
        device = new StandInDevice();
        device.start();
        System.setProperty("upnp.search.address", "127.0.0.1:1");
        StartingActivity start = AppRun.launch();
        ((CheckBox) start.findViewById(R.id.avr)).setChecked(true);
        AppRun.click(start, R.id.btnConnect);
        AppRun.runUntil(15000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.BtnLeft).performClick();
        // The first queued intent is device selection and the second is settings. Each is built
        // with setup(), which runs create, start and resume.
        Intent selectIntent = shadowOf(start).getNextStartedActivity();
        Intent settingIntent = shadowOf(start).getNextStartedActivity();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, settingIntent).setup().get();
        DeviceSelectActivity select = Robolectric.buildActivity(DeviceSelectActivity.class, selectIntent).setup().get();
        AppRun.runUntil(15000, () -> select.searchCount == 0);
        // Settings' back is held while the AVR that SelectMode names is not linked.
        setting.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(setting.isFinishing());

        ListView list = (ListView) select.findViewById(R.id.ListViewItemList01);
        // With no device found, row 0 is the manual row, the same row that is last in a filled
        // list.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ManualIpSettingActivity manual = AppRun.next(select, ManualIpSettingActivity.class, 5000);
        EditText[] octets = octets(manual);
        String[] ip = {"127", "0", "0", "1"};
        for (int i = 0; i < 4; i++) {
            octets[i].setText(ip[i]);
        }
        // Enter on the fourth octet submits the address. The wait then ends only when the manual
        // screen finishes, after connecting.
        octets[3].dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppRun.runUntil(20000, manual::isFinishing);
        SharedPreferences prefs = manual.getSharedPreferences("CONNECTINFO", 0);
        assertTrue(DeviceController.getInstance().isLinkReady(1));
        assertEquals("127.0.0.1", prefs.getString("AVRIPADDRESS", null));
        assertEquals(StandInDevice.AVR_MODEL, prefs.getString("AVRSETHOSTNAME", null));
        assertEquals("02:00:00:00:01:01", prefs.getString("AVRSETMAC", null));
        assertEquals(StandInDevice.AVR_NAME, prefs.getString("AVRSETFRIENDNAME", null));

        // Linked now: a settings screen resumed lets back go.
        setting.onResume();
        setting.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(setting.isFinishing());

        // An octet over 255 is refused with a toast; a leading zero is dropped.
        octets[0].append("6");
        assertEquals("127", octets[0].getText().toString());
        assertTrue(ShadowToast.showedToast(manual.getString(2131361867)));
        // The second field holds "0", and appending "7" gives "07". The leading zero is dropped,
        // giving "7", and the wait allows up to 2 s for that.
        octets[1].requestFocus();
        octets[1].append("7");
        AppRun.runUntil(2000, () -> "7".equals(octets[1].getText().toString()));
    }

    /**
     * Returns the four octet fields in order, editT0 first, so index i is octet i of the address.
     */
    private static EditText[] octets(ManualIpSettingActivity a) {
        int[] ids = {R.id.editT0, R.id.editT1, R.id.editT2, R.id.editT3};
        EditText[] result = new EditText[4];
        for (int i = 0; i < 4; i++) {
            result[i] = (EditText) a.findViewById(ids[i]);
        }
        return result;
    }
}
