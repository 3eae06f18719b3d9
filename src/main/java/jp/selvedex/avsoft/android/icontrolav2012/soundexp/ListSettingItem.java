/*
 * ChoiceKnob variant built from a setting and a label array whose isChecked() returns true in
 * every state.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

final class ListSettingItem extends ChoiceKnob {

    ListSettingItem(SoundExpActivity activity, SoundSetting setting, String[] labels) {
        super(activity, setting, labels);
    }
    @Override
    public final boolean isChecked() {
        return true;
    }
}
