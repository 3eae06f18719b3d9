/*
 * Creates three empty input list files and writes AVR and BDP addresses and MACs to CONNECTINFO
 * while only the AVR is linked. It presses reset and confirms with the dialog's negative button.
 * After the main looper runs the work the click posted, the app must have no files left. The AVR
 * values must be kept, and the BDP values must be set to empty strings.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import java.util.Arrays;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import standin.StandInDevice;

/** Settings' reset: the saved input lists go, and the saved data of devices not linked now. */
@RunWith(RobolectricTestRunner.class)
public class SettingResetTest {
    StandInDevice device;

    @After
    public void stop() {
        device.stop();
    }

    @Test
    public void resetDeletesInputFilesAndDataOfUnlinkedDevices() throws Exception {
        device = AppRun.startDevice();
        SettingActivity s = AppRun.settings(AppRun.connectedPortal());
        for (String f : new String[] {"InputList.dat", "InputListChecked.dat", "InputItemList.dat"}) {
            // Mode 0 is MODE_PRIVATE. Closing at once leaves empty files that still appear in
            // fileList().
            s.openFileOutput(f, 0).close();
        }
        SharedPreferences prefs = s.getSharedPreferences("CONNECTINFO", 0);
        prefs.edit().putString("AVRIPADDRESS", "127.0.0.1").putString("AVRSETMAC", "02:00:00:00:01:01")
                .putString("BDPIPADDRESS", "10.0.0.9").putString("BDPSETMAC", "02:00:00:00:01:02").commit();
        AppRun.click(s, R.id.setting_reset_btn);
        // OK is the dialog's negative button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs what the confirm click posted, so the checks see the files deleted and the
        // preferences rewritten.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[]", Arrays.toString(s.fileList()));
        // The linked AVR's address stays; the BDP is not linked, so its data goes.
        assertEquals("127.0.0.1", prefs.getString("AVRIPADDRESS", null));
        assertEquals("02:00:00:00:01:01", prefs.getString("AVRSETMAC", null));
        // The default passed is null, so getting "" means the key was overwritten with an empty
        // string, not removed.
        assertEquals("", prefs.getString("BDPIPADDRESS", null));
        assertEquals("", prefs.getString("BDPSETMAC", null));
    }
}
