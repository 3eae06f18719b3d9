/*
 * Ignores both the view and the event; its only effect is that the views it is attached to never
 * pass touches on to their own click or drag handling.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.MotionEvent;
import android.view.View;

final class ToneBalanceTouchListener implements View.OnTouchListener {

	final ToneBalanceActivity activity;
	
	ToneBalanceTouchListener(final ToneBalanceActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(final View view, final MotionEvent event) {

		// consume every touch
		return true;
	}
}
