/*
 * Runs a two-phase fade on the status screen. When fadeAnimation ends with fading false, it builds
 * the second-phase animation, attaches it to every subview and starts it. When that one ends, it
 * builds a first-phase animation again, attaches it, cancels and resets it without starting it,
 * and posts hideTask on the handler 300 ms later.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.animation.Animation;

final class StatusAnimationListener implements Animation.AnimationListener {

	final StatusActivity activity;
	
	StatusAnimationListener(final StatusActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onAnimationEnd(final Animation animation) {
		// Comparing against the current fadeAnimation ignores the end of any animation that has
		// already been replaced.
		if (animation == this.activity.fadeAnimation) {
			if (!this.activity.fading) {
				this.activity.fading = true;			
				// createFadeAnimation receives the updated fading value, so the new animation
				// belongs to the phase just entered.
				this.activity.fadeAnimation = this.activity.createFadeAnimation(this.activity.fading);
				
				for (int i = 0; i < this.activity.subViews.length; i++) {
					this.activity.setSubViewAnimation(this.activity.subViews[i], this.activity.fadeAnimation);
				}
				
				this.activity.fadeAnimation.start();
				
			} else {
				this.activity.fading = false;	
				this.activity.fadeAnimation = this.activity.createFadeAnimation(this.activity.fading);
				
				for (int i = 0; i < this.activity.subViews.length; i++) {
					this.activity.setSubViewAnimation(this.activity.subViews[i], this.activity.fadeAnimation);
				}
				
				this.activity.fadeAnimation.cancel();
				this.activity.fadeAnimation.reset();
				
				this.activity.handler.postDelayed(this.activity.hideTask, 300L);				
			}
		}
	}
	
	@Override
	public final void onAnimationRepeat(final Animation animation) {
	}
	
	@Override
	public final void onAnimationStart(final Animation animation) {
	}
}
