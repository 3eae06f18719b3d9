/*
 * Applies slider values to whatever setting the X-curve activity returns from onDone and logs each
 * applied value.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.util.Log;

import jp.selvedex.avsoft.android.icontrolav2012.custom.OnSliderMovedListener;
import jp.selvedex.avsoft.android.icontrolav2012.custom.SliderView;

final class XCurveSeekListener implements OnSliderMovedListener
{
    final SoundSettingXCurveActivity activity;

    XCurveSeekListener(SoundSettingXCurveActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onSliderMoved(SliderView slider, int value)
    {
        SoundSetting soundSetting = activity.onDone();

        // A null setting drops the movement, and nothing is logged.
        if (soundSetting != null)
        {
            soundSetting.applyValue(value);
            Log.d("pioneer", "onSeekListener=" + value);
        }
    }    
}
