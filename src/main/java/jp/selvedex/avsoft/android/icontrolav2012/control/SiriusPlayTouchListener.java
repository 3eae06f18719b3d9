/*
 * Passes every touch to the activity's helper together with the image it should affect: coverView
 * for optionButton and logoView for any other view. Returning false leaves the event unconsumed,
 * so the view's own touch handling, including its click listener, still runs.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

final class SiriusPlayTouchListener implements View.OnTouchListener {

	final SiriusPlayActivity activity;
	
	SiriusPlayTouchListener(final SiriusPlayActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		ImageView imageView = this.activity.logoView;
		
		// determine the image now
		if (v.equals(this.activity.optionButton)) {
			imageView = this.activity.coverView;
		}
		
		if (this.activity.helper != null) {
			this.activity.helper.handleTouch(v, event, imageView);
		}
		
		return false;
	}
}
