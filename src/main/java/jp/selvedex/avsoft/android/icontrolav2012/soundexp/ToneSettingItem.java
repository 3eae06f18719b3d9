/*
 * Two-label item whose open launches the tone settings screen from the owning activity, overriding
 * the inherited open.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

final class ToneSettingItem extends TwoLabelItem
{
    final SoundExpActivity ownerActivity;
    
    ToneSettingItem(SoundExpActivity activity, SoundSetting soundSetting, String setItem, String onText)
    {
        super(activity, soundSetting, setItem, onText);
        ownerActivity = activity;
    }
    
    @Override
    final void open()
    {
        SoundSettingToneActivity.launch(ownerActivity);
    }
}
