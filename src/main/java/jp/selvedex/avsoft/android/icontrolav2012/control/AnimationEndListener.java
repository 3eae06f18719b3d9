/*
 * Drives the repeat loop for AnimatedButtonHandler: each end of the pressed animation fires the
 * action, records that it has fired and starts the animation again.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.animation.Animation;

final class AnimationEndListener implements Animation.AnimationListener {
    final AnimatedButtonHandler owner;

    AnimationEndListener(AnimatedButtonHandler handler) {
        owner = handler;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        owner.performAction();
        owner.animationDone = true;
        owner.restartAnimation();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
