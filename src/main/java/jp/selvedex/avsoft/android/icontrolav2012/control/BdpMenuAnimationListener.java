/*
 * Reacts to the end of the menu's fade animations through the shared fields of BdpMenuActivity.
 * While the activity's animating flag is set, an ending animation clears and hides currentView and
 * marks that no view is current. Otherwise it restarts fadeOutAnim on currentView, and after
 * anything other than fadeInAnim it also flips the static selectionActive flag.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

final class BdpMenuAnimationListener implements Animation.AnimationListener {

	final BdpMenuActivity activity;
	
	BdpMenuAnimationListener(final BdpMenuActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onAnimationEnd(final Animation animation) {
		
		if (this.activity.animating) {
			if (this.activity.currentView != null) {
				this.activity.currentView.clearAnimation();
				this.activity.currentView.setVisibility(View.INVISIBLE);
				BdpMenuActivity.markNoCurrentView(this.activity);
			}
			
		} else {
			// After fadeInAnim the fade-out is chained with a 400 ms start offset; the offset
			// lives on the shared fadeOutAnim, so the other branch has to set it back to 0.
			if (animation == this.activity.fadeInAnim) {
				((AnimationSet) this.activity.fadeOutAnim).setStartOffset(400L);
				
				this.activity.currentView.startAnimation(this.activity.fadeOutAnim);
				
			} else {
				((AnimationSet) this.activity.fadeOutAnim).setStartOffset(0L);
				
				this.activity.currentView.startAnimation(this.activity.fadeOutAnim);
				
				// Toggles on each non-fade-in end: false becomes true, and true becomes false and
				// calls onDone.
				if (BdpMenuActivity.selectionActive) {
					BdpMenuActivity.selectionActive = false;
					
					BdpMenuActivity.onDone();
					
				} else {
					BdpMenuActivity.selectionActive = true;
				}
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
