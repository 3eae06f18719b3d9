/*
 * Caches the view found by id in an activity. AnimationGroup calls the two empty hooks at
 * animation start and end, and subclasses can override them.
 */
package jp.selvedex.avsoft.android.icontrolav2012.base;

import android.app.Activity;
import android.view.View;

public class ViewRef {
    // /////////////////////////////////
    // MEMBERS
	
	private View view;
	private int viewId;

    // /////////////////////////////////////////////
    // METHODS
	
	public ViewRef(int viewResourceId) {
		this.viewId = viewResourceId;
	}
	
	public final View findView(Activity activity) {
		if (view == null) {
			// findViewById returns null when the id is absent, so a miss is retried on the next
			// call.
			view = activity.findViewById(viewId);
		}
		return view;
	}
	
	public final void clearCache() {
		view = null;
	}
	
	public void onViewStart(View view) {
	}
	
	public void onViewEnd(View view) {
	}
}
