/*
 * Routes touches on the menu between the activity's gestureDetector and its animation state. The
 * enabled field records how ACTION_DOWN went: a press outside isInTouchArea sets it and marks the
 * activity animating, while a press inside clears it and starts feeding the detector. Later move,
 * up and cancel events reach the detector only while enabled is false.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.MotionEvent;
import android.view.View;

final class BdpMenuDragTouchListener implements View.OnTouchListener {
	
	final BdpMenuActivity activity;
	
	BdpMenuDragTouchListener(final BdpMenuActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// touches outside the gesture area are ignored until release
			if (!BdpMenuActivity.isInTouchArea(this.activity, event)) {
				
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					this.activity.enabled = true;
					
					BdpMenuActivity.markAnimating(this.activity);					
				}
				
			} else {
				this.activity.enabled = false;
				
				if (this.activity.gestureDetector != null) {
					this.activity.gestureDetector.onTouchEvent(event);
				}
			}
			
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (!this.activity.enabled) {
				
				if (this.activity.gestureDetector != null) {
					this.activity.gestureDetector.onTouchEvent(event);
				}
				
				// If noCurrentView is still set at release, fifthItemView is selected, so a press
				// inside the area with no recognised gesture still picks an item.
				if (this.activity.noCurrentView) {
					BdpMenuActivity.selectItemView(this.activity, this.activity.fifthItemView);
				}
				
				BdpMenuActivity.markAnimating(this.activity);
			}
			
			break;
		default:
			if (!this.activity.enabled) {
				if (this.activity.gestureDetector != null) {
					this.activity.gestureDetector.onTouchEvent(event);
				}
			}
			
			break;
		}
		
		// Returning true claims the gesture for this view, so it keeps receiving the move and up
		// events.
		return true;
	}
}
