/*
 * Virtual-speaker screen showing four OFF/ON radio groups, one per setting. Each
 * VirtualSpRadioBinder ties a setting to a radio group and an OFF button by id; onCreate() binds
 * them after the layout is set, and each connection message updates every setting and checks the
 * button matching its value.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;

public class SoundSettingVirtualSpActivity extends SoundSettingBaseActivity {

    /**
     * Order matters: the first binder holds phaseControl, the setting launch() opens with, and
     * onResume() starts applying at the second binder.
     */
    private VirtualSpRadioBinder[] binders = new VirtualSpRadioBinder[] {
            new VirtualSpRadioBinder(this, SoundSetting.phaseControl,
                    new String[] {
                            "OFF",
                            "ON"
                    },
                    R.id.sound_exp_virtual_phase_control,
                    R.id.sound_exp_phase_control_off),
            new VirtualSpRadioBinder(this, SoundSetting.virtualHeight,
                    new String[] {
                            "OFF",
                            "ON"
                    },
                    R.id.sound_exp_virtual_height,
                    R.id.sound_exp_virtual_height_off),
            new VirtualSpRadioBinder(this, SoundSetting.virtualWide,
                    new String[] {
                            "OFF",
                            "ON"
                    },
                    R.id.sound_exp_virtual_wide,
                    R.id.sound_exp_virtual_wide_off),
            new VirtualSpRadioBinder(this, SoundSetting.virtualSurroundBass,
                    new String[] {
                            "OFF",
                            "ON"
                    },
                    R.id.sound_exp_virtual_surround_bass,
                    R.id.sound_exp_virtual_surround_bass_off),
    };

    public static void launch(BaseActivity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, SoundSettingVirtualSpActivity.class);
        launchSetting(activity, intent, SoundSetting.phaseControl);
    }

    @Override
    public final void handleConnectMessage(Message msg) {
        super.handleConnectMessage(msg);

        // Walks the binders from last to first; each setting receives the message, then its group
        // is checked with the setting's value as the button id.
        for (int i = binders.length - 1; i >= 0; i--) {
            VirtualSpRadioBinder binder = binders[i];
            binder.soundSetting.handleEvent(msg.what, msg.obj);
            int val = binder.soundSetting.getValue();
            binder.radioGroup.check(val);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.sound_layout_virtualspeaker);

        // Binds each binder once, after the content layout is set.
        for (int i = 0; i < binders.length; i++) {
            binders[i].bindRadioButtons();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts at index 1, so phaseControl is not reapplied here while the other three settings
        // are.
        for (int i = 1; i < binders.length; i++) {
            binders[i].soundSetting.apply();
        }
    }
}
