package jp.selvedex.avsoft.android.icontrolav2012.setting;

import android.widget.RadioGroup;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandInDevice;

/** Settings' operation-mode radio sets the device's SSA and shows what the device reports. */
@RunWith(RobolectricTestRunner.class)
public class SettingModeTest {
    StandInDevice device;

    @After
    public void stop() {
        device.stop();
    }

    private static RadioGroup videoMode(SettingActivity s) {
        return (RadioGroup) s.findViewById(R.id.setting_video_switch_radiogroup_layout).findViewById(R.id.group_radiobutton);
    }

    @Test
    public void operationModeRadioSetsTheDeviceAndMirrorsIt() throws Exception {
        device = AppRun.startDevice();
        SettingActivity s = AppRun.settings(AppRun.connectedPortal());
        videoMode(s).findViewById(R.id.group_radio_no2).performClick();
        AppRun.runUntil(5000, () -> "2".equals(device.state.get("SSA")));
        // Changed on the device: the settings screen opened again asks ?SSA and shows OFF.
        device.state.put("SSA", "0");
        SettingActivity again = AppRun.settings(AppRun.connectedPortal());
        AppRun.runUntil(5000, () -> videoMode(again).getCheckedRadioButtonId() == R.id.group_radio_no1);
    }
}
