/*
 * DelayKnob variant whose open() starts SoundSettingPhaseControlPlusActivity from the owning
 * activity; construction only forwards to DelayKnob.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

final class PhaseControlItem extends DelayKnob {

    PhaseControlItem(SoundExpActivity activity, SoundSetting setting) {
        super(activity, setting);
    }

    @Override
    final void open() {
        SoundSettingPhaseControlPlusActivity.launch(activity);
    }
}
