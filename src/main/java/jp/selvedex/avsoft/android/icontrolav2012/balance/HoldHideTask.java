/*
 * Fades the hold toggle from full to no opacity over 300 ms. BalanceActivity posts it one second
 * after rolling starts, and HoldAnimationListener hides the view when the fade ends.
 */
package jp.selvedex.avsoft.android.icontrolav2012.balance;

import android.util.Log;
import android.view.animation.AlphaAnimation;

final class HoldHideTask implements Runnable {
    final BalanceActivity activity;
    
    HoldHideTask(BalanceActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setAnimationListener(new HoldAnimationListener(activity));
        animation.setDuration(300L);
        // Called on the UI thread, because the task is posted to the activity's Handler.
        activity.holdToggleView.startAnimation(animation);
		Log.d("pioneer", "holdDispearAnim 1");
    }
}
