package jp.selvedex.avsoft.android.icontrolav2012.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.control.ControlActivity;
import jp.selvedex.avsoft.android.icontrolav2012.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav2012.setting.InputEditActivity;
import jp.selvedex.avsoft.android.icontrolav2012.setting.SettingActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.StandInDevice;

/**
 * The input list model under the input edit screen: the inputs the device reports for the main
 * zone (RGF) with the names it gives (RGB), kept in InputItemList.dat in their order and on/off.
 */
@RunWith(RobolectricTestRunner.class)
public class InputListModelTest {
    StandInDevice device;

    @After
    public void stop() {
        if (device != null) {
            device.stop();
        }
    }

    static <T extends Activity> T started(Activity from, Class<T> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(expected, i).setup().get();
    }

    static InputItem row(InputEditActivity edit, int position) {
        return (InputItem) ((ListView) edit.findViewById(R.id.list)).getAdapter().getItem(position);
    }

    @Test
    public void deviceInputsNamedSavedAndReloadedInTheirOrder() throws Exception {
        device = AppRun.startDevice();
        PortalActivity portal = AppRun.connectedPortal();
        AppRun.click(portal, R.id.control);
        ControlActivity control = started(portal, ControlActivity.class);
        AppRun.click(control, R.id.header_menu_setting);
        SettingActivity setting = started(control, SettingActivity.class);
        AppRun.click(setting, R.id.setting_edit_btn);
        InputEditActivity edit = started(setting, InputEditActivity.class);

        // The stand-in's RGF marks 18 of the 25 inputs; each row takes the name from its RGB reply.
        ListView list = (ListView) edit.findViewById(R.id.list);
        AppRun.runUntil(10000, () -> list.getAdapter().getCount() == 18
                && "INPUT 25".equals(row(edit, 0).getName()) && "INPUT 33".equals(row(edit, 17).getName()));
        assertEquals(25, row(edit, 0).getCode());
        assertEquals(5, row(edit, 12).getCode());

        // Leaving edit mode (the header's second button, twice) keeps the whole order, position by
        // position, with on/off.
        AppRun.click(edit, R.id.header_menu_setting);
        AppRun.click(edit, R.id.header_menu_setting);
        Properties saved = new Properties();
        try (FileInputStream in = edit.openFileInput("InputItemList.dat")) {
            saved.load(in);
        }
        assertEquals(25, saved.size());
        assertEquals("f0", saved.getProperty("0"));
        assertEquals("f24", saved.getProperty("24"));

        // A kept order naming TV first, switched on, puts TV first; the rest follow switched off.
        Properties order = new Properties();
        order.put("0", "t19");
        try (FileOutputStream out = edit.openFileOutput("InputItemList.dat", Context.MODE_PRIVATE)) {
            order.store(out, "");
        }
        AppRun.click(setting, R.id.setting_edit_btn);
        InputEditActivity again = started(setting, InputEditActivity.class);
        ListView list2 = (ListView) again.findViewById(R.id.list);
        AppRun.runUntil(10000, () -> list2.getAdapter().getCount() == 18 && row(again, 0).getCode() == 5);
        assertTrue(row(again, 0).isEnabled());
        assertEquals(25, row(again, 1).getCode());
        assertFalse(row(again, 1).isEnabled());
    }
}
