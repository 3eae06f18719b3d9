/*
 * Runs one animation resource on a set of views at once and notifies each ViewRef as the animation
 * begins and ends. start loads a fresh Animation, attaches that single instance to every view and
 * starts it. The animation's callbacks come back to this object, which resolves the views again
 * through each ViewRef's cache.
 */
package jp.selvedex.avsoft.android.icontrolav2012.base;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Executes a 'group effect' for views.
 */
public final class AnimationGroup implements Animation.AnimationListener {
	
    // /////////////////////////////////
    // MEMBERS
	
	private int animationRes;
	private ViewRef[] views;
	private Activity activity;

    // /////////////////////////////////////////////
    // METHODS
	
	public AnimationGroup(Activity activity, int animationId, ViewRef view) {
		this.animationRes = animationId;
		// Wraps a single reference in an array so the loops below handle one view or many the same
		// way.
		this.views = new ViewRef[] { view };
		this.activity = activity;
	}
	
	public AnimationGroup(Activity activity, int animationId, ViewRef[] views) {
		this.animationRes = animationId;
		this.views = views;
		this.activity = activity;
	}

	public final void start() {
		Animation animation = AnimationUtils.loadAnimation(activity, animationRes);
		animation.setAnimationListener(this);

		for (int i = 0; i < views.length; i++) {
			// setAnimation only attaches the animation, and sharing one instance keeps all views
			// in step once it is started below.
			views[i].findView(activity).setAnimation(animation);
		}
		animation.start();
	}
	
	public final void reset() {
		for (int i = 0; i < views.length; i++) {
			views[i].clearCache();
		}
	}

	// /////////////////////////////////////////////
	// INHERITED METHODS (ANIMATION LISTENER)

	@Override
	public final void onAnimationStart(Animation animation) {
		for (int i = 0; i < views.length; i++) {
			views[i].onViewStart(views[i].findView(activity));
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		for (int i = 0; i < views.length; i++) {
			View view = views[i].findView(activity);
			views[i].onViewEnd(view);
			// Detaching the animation and clearing the cache makes the next start look the views
			// up again.
			view.setAnimation(null);
			views[i].clearCache();
		}
	}

}
