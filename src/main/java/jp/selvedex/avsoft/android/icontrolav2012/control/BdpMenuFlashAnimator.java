/*
 * Plays one animation resource on one view of the activity, resolving both by id on the first
 * start call and reusing them afterwards.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

final class BdpMenuFlashAnimator {

	final BdpMenuActivity activity;
	
	private View view;
	private Animation animation;
	private int viewId;
	private int animationId;
	
	BdpMenuFlashAnimator(final BdpMenuActivity activity, final int viewId, final int animationId) {
		super();
		
		this.activity = activity;

		this.viewId = viewId;
		this.animationId = animationId;
	}
	
	/**
	 * The view lookup needs the activity's layout to be set already; if findViewById finds
	 * nothing, view stays null and startAnimation throws.
	 */
	public final void start() {
		if (this.view == null) {
			this.view = this.activity.findViewById(this.viewId);
		}
		
		if (this.animation == null) {
			this.animation = AnimationUtils.loadAnimation(this.activity, animationId);
		}
		
		this.view.startAnimation(this.animation);
	}
}
