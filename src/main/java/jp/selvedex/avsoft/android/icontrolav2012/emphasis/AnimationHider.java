/*
 * Animation listener that hides the EmphasisActivity's overlay view when an animation ends; start
 * and repeat events do nothing.
 */
package jp.selvedex.avsoft.android.icontrolav2012.emphasis;

import android.view.View;
import android.view.animation.Animation;

final class AnimationHider implements Animation.AnimationListener {

    final EmphasisActivity activity;

    AnimationHider(EmphasisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the overlay also stops taking layout space.
        activity.overlay.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

}
