/*
 * Ends the toggle's fade by hiding the view. Without this the view would show again at full
 * opacity, because the alpha animation does not keep its final state.
 */
package jp.selvedex.avsoft.android.icontrolav2012.balance;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

final class HoldAnimationListener implements Animation.AnimationListener {
    final BalanceActivity activity;
    
    HoldAnimationListener(BalanceActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onAnimationEnd(Animation animation) {
    	// INVISIBLE rather than GONE, so the toggle keeps its layout space.
    	activity.holdToggleView.setVisibility(View.INVISIBLE);
		Log.d("pioneer", "holdDispearAnim 2");
    }
    
    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
    
    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
