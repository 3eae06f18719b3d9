/*
 * Applies -1 to the activity's current setting when a touch is released; SpeakerPhaseItem sends
 * that as 97, while ParamItem's mask lookup refuses it.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.view.MotionEvent;
import android.view.View;

final class TouchResetListener implements View.OnTouchListener {

	final SoundSettingPhaseControlPlusActivity activity;

	TouchResetListener(SoundSettingPhaseControlPlusActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Reset the current item's value on release
		SoundSetting target = activity.onDone();
		if (event.getAction() == MotionEvent.ACTION_UP && target != null) {
			target.applyValue(-1);
		}
		// Consumes every touch event on the view.
		return true;
	}
}
