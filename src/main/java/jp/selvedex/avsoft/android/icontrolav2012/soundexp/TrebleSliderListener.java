/*
 * Forwards each slider movement to the shared treble setting through applyValue; the handler does
 * not use the stored tone activity.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import jp.selvedex.avsoft.android.icontrolav2012.custom.OnSliderMovedListener;
import jp.selvedex.avsoft.android.icontrolav2012.custom.SliderView;

final class TrebleSliderListener implements OnSliderMovedListener
{
    final SoundSettingToneActivity activity;
    
    TrebleSliderListener(SoundSettingToneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSliderMoved(SliderView slider, int value)
    {
        SoundSetting.treble.applyValue(value);
    }
}
