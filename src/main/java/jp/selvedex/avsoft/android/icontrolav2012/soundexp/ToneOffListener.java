/*
 * When a touch is released on an unchecked compound button, applies 0 to the shared crossover
 * setting; ToneOnListener does the same with 1.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

final class ToneOffListener implements View.OnTouchListener {

	final SoundSettingToneActivity activity;

	ToneOffListener(SoundSettingToneActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Apply only when the button was not already checked
		if (event.getAction() == MotionEvent.ACTION_UP && !((CompoundButton) v).isChecked()) {
			SoundSetting.crossover.applyValue(0);
		}
		// Consumes every touch, so the button's own touch handling, including toggling itself,
		// never runs.
		return true;
	}
}
