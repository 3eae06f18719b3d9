/*
 * Wraps each MotionEvent's action and coordinates in a TouchEvent and dispatches it while
 * owner.motionListener is set; otherwise it returns false, so the touch stays unhandled.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.view.MotionEvent;
import android.view.View;

/**
 * Event handler for SoundExpViewBase.
 */
final class ViewTouchHandler implements View.OnTouchListener {
	
	final SoundExpViewBase owner;
	
	ViewTouchHandler(SoundExpViewBase owner) {
		this.owner = owner;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (owner.motionListener != null) {
			TouchEvent s = new TouchEvent(owner, event.getAction(),
					event.getX(), event.getY());
			s.dispatch();
			return true;
		} 
	
		return false;
	}
}
