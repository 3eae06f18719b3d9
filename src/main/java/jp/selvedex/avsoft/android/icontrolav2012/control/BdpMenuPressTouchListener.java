/*
 * Drives a pressed item in two steps: ACTION_DOWN has the activity prepare its overlay for the
 * touched view, and ACTION_UP or ACTION_CANCEL passes the same view to onItemClick, so a cancelled
 * touch also counts as a click. Returning true keeps the later events of the gesture coming here.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.MotionEvent;
import android.view.View;

final class BdpMenuPressTouchListener implements View.OnTouchListener {
	
	final BdpMenuActivity activity;
	
	BdpMenuPressTouchListener(final BdpMenuActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		
		switch (event.getAction()) {
		
		case MotionEvent.ACTION_DOWN:
			this.activity.prepareOverlay(v);
			
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			this.activity.onItemClick(v);
			
			break;
		default:				
			break;			
		}
		
		return true;
	}
}
