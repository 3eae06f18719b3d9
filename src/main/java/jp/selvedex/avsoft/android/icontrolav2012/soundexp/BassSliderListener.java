/*
 * Forwards each slider movement to the shared bass setting through applyValue; the stored tone
 * activity is never read, so the value goes straight to SoundSetting.bass.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import jp.selvedex.avsoft.android.icontrolav2012.custom.OnSliderMovedListener;
import jp.selvedex.avsoft.android.icontrolav2012.custom.SliderView;

final class BassSliderListener implements OnSliderMovedListener
{
    final SoundSettingToneActivity activity;
    
    BassSliderListener(SoundSettingToneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSliderMoved(SliderView slider, int value)
    {
        SoundSetting.bass.applyValue(value);
    }
}
