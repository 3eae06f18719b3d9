/*
 * Navigates away from the video mode screen: buttonA opens VideoResolutionActivity and buttonB
 * opens VideoAdjustActivity, each after the static VideoModeActivity.onDone. Any other view does
 * nothing.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;

final class VideoModeClickListener implements View.OnClickListener {

	final VideoModeActivity activity;
	
	VideoModeClickListener(final VideoModeActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v) {
		if (v == this.activity.buttonA) {
			VideoModeActivity.onDone();
			
			this.activity.startActivityWithTransition(VideoResolutionActivity.class);
			
		} else if (v == this.activity.buttonB) {
			VideoModeActivity.onDone();
			
			this.activity.startActivityWithTransition(VideoAdjustActivity.class);
		}
	}
}
