/*
 * Two-label item whose open() starts SoundSettingVirtualSpActivity instead of the simple list
 * screen TwoLabelItem opens.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

final class VirtualSpItem extends TwoLabelItem {

    VirtualSpItem(SoundExpActivity activity, SoundSetting setting, String label1,
            String label2) {
        super(activity, setting, label1, label2);
    }

    @Override
    final void open() {
        SoundSettingVirtualSpActivity.launch(activity);
    }
}
