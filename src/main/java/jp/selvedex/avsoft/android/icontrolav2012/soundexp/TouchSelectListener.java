/*
 * Commits the fixed value given at construction to the activity's current setting when a touch is
 * released, and ignores the release when onDone returns null.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.view.MotionEvent;
import android.view.View;

final class TouchSelectListener implements View.OnTouchListener {

	private final int index;	// Value applied when the touch is released

	final SoundSettingSimpleActivity activity;

	TouchSelectListener(SoundSettingSimpleActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Commit this.index
		SoundSetting target = activity.onDone();
		if (event.getAction() == MotionEvent.ACTION_UP && target != null) {
			target.applyValue(index);
		}
		// Consumes every touch event, so the view's own touch handling does not run.
		return true;
	}
}
