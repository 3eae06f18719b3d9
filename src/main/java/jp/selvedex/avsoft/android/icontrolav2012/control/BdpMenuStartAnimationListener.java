/*
 * When the start animation begins, derives touchCenter and touchRadius on the activity from
 * menuButton's width.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.animation.Animation;

final class BdpMenuStartAnimationListener implements Animation.AnimationListener {

	final BdpMenuActivity activity;
	
	BdpMenuStartAnimationListener(final BdpMenuActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onAnimationEnd(final Animation animation) {
	}
	
	@Override
	public final void onAnimationRepeat(final Animation animation) {
	}
	
	@Override
	public final void onAnimationStart(final Animation animation) {
		// Integer halving drops an odd pixel; a width of 260 gives a center of 130 and a radius of
		// about 115. If the button is not laid out yet, a width of 0 makes both values 0.
		this.activity.touchCenter = this.activity.menuButton.getWidth() / 2;
		this.activity.touchRadius = (float) (this.activity.touchCenter * 0.88461536f);
	}
}
