/*
 * Forwards each slider move to the setting the activity returns from onDone by calling its
 * applyValue, then logs the value; moves are dropped while onDone returns null.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.util.Log;

import jp.selvedex.avsoft.android.icontrolav2012.custom.OnSliderMovedListener;
import jp.selvedex.avsoft.android.icontrolav2012.custom.SliderView;

final class SeekListener implements OnSliderMovedListener {

	final SoundSettingPhaseControlPlusActivity activity;

	SeekListener(SoundSettingPhaseControlPlusActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSliderMoved(SliderView sender, int value) {
		SoundSetting target = activity.onDone();
		if (target != null) {
			target.applyValue(value);
			// Logs only after applyValue, so a null target logs nothing.
			Log.d("pioneer", "onSeekListener=" + value);
		}
	}
}
