/*
 * On touch release, reads the current value of the sound_exp_phase_control slider and passes it to
 * applyValue of the setting the activity's onDone returns.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.view.MotionEvent;
import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.custom.SliderView;

final class TouchCommitListener implements View.OnTouchListener {

	final SoundSettingPhaseControlPlusActivity activity;

	TouchCommitListener(SoundSettingPhaseControlPlusActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Commit current (slider) value
		SoundSetting target = activity.onDone();
		// onDone is called for every touch event, before the action is checked; a null target
		// skips the commit.
		if (event.getAction() == MotionEvent.ACTION_UP && target != null) {
			target.applyValue(((SliderView) activity.findViewById(R.id.sound_exp_phase_control)).getValue());
		}
		// Returning true consumes the whole gesture on this view.
		return true;
	}
}
