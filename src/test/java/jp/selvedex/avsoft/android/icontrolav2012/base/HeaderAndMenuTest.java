/*
 * Drives Control's header and options menu: the settings button opens Settings, whose connect
 * button finishes it, and menu item 2 opens DevelPreferenceActivity. An aspect value written to
 * the default shared preferences then changes how the next Control screen lays out its content.
 * Each new screen is built from the intent its caller recorded.
 */
package jp.selvedex.avsoft.android.icontrolav2012.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.control.ControlActivity;
import jp.selvedex.avsoft.android.icontrolav2012.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav2012.setting.SettingActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.StandInDevice;

/** Every screen's header (back, settings) and its options menu leading to the developer settings. */
@RunWith(RobolectricTestRunner.class)
public class HeaderAndMenuTest {
    StandInDevice device;

    @After
    public void stop() {
        if (device != null) {
            device.stop();
        }
    }

    /**
     * Takes the newest started intent, checks its target class, and builds and sets up that
     * activity from it.
     */
    static <T extends Activity> T started(Activity from, Class<T> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(expected, i).setup().get();
    }

    @Test
    public void headerButtonsAndMenuItemOpenTheirScreens() throws Exception {
        device = AppRun.startDevice();
        PortalActivity portal = AppRun.connectedPortal();
        AppRun.click(portal, R.id.control);
        ControlActivity control = started(portal, ControlActivity.class);

        // Settings button opens the settings screen; its back button closes it again.
        AppRun.click(control, R.id.header_menu_setting);
        SettingActivity setting = started(control, SettingActivity.class);
        AppRun.click(setting, R.id.header_connect_button);
        // The test holds the activity and nothing destroys it, so closing is observed through
        // isFinishing.
        assertTrue(setting.isFinishing());

        // Menu item 2 opens the developer settings with the two preferences.
        assertTrue(shadowOf(control).clickMenuItem(2));
        DevelPreferenceActivity devel = started(control, DevelPreferenceActivity.class);
        assertNotNull(devel.findPreference("list_aspect"));
        assertNotNull(devel.findPreference("demo_mode_display_mid_model"));

        // An aspect chosen there puts the next screen's content inside the aspect frame.
        PreferenceManager.getDefaultSharedPreferences(devel).edit().putString("list_aspect", "1").commit();
        // A second click records a new intent; the earlier Control is still open, so this builds a
        // second instance that reads the new preference.
        AppRun.click(portal, R.id.control);
        ControlActivity framed = started(portal, ControlActivity.class);
        View frame = framed.findViewById(R.id.baseContentFrame);
        assertNotNull(frame);
        // The frame must exist and must hold at least one child, which shows the content was
        // placed inside it.
        assertTrue(((android.view.ViewGroup) frame).getChildCount() > 0);
    }
}
