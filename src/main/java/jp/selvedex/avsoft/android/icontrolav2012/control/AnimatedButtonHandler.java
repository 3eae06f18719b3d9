/*
 * Turns a press on a playback button into a repeating action. A press sets the background level to
 * 1, clears animationDone and restarts the pressed animation. Each time that animation ends,
 * AnimationEndListener fires performAction, sets animationDone and starts the animation again, so
 * holding the button repeats the action. When the base class reports the animation finished, the
 * background level returns to 0. performAction does nothing unless overridden.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.AnimatedTouchListener;

class AnimatedButtonHandler extends AnimatedTouchListener {
    /**
     * Cleared on every press and set once the first animation end has fired the action, so the
     * release handler can tell whether the action already ran.
     */
    boolean animationDone = false;
    private Animation animation2 = null;
    private Activity activity2 = null;
    /**
     * This one listener instance is attached to every animation that restartAnimation loads.
     */
    private Animation.AnimationListener animationListener = new AnimationEndListener(this);
    final PlaybackControlPanel owner;

    public AnimatedButtonHandler(PlaybackControlPanel outerPanel, PlaybackControlPanel panel, int viewId) {
        super(panel.getActivity(), viewId);
        owner = outerPanel;
        activity2 = panel.getActivity();
        animation2 = AnimationUtils.loadAnimation(panel.getActivity(), R.anim.anim_playback_pressed);
        animation2.setAnimationListener(animationListener);
    }

    final void restartAnimation() {
        if ((animation2 != null) && (activity2 != null)) {
            // Detaches the shared listener from the animation being replaced, so only the newly
            // loaded one reports its end.
            animation2.setAnimationListener(null);
            animation2 = AnimationUtils.loadAnimation(activity2, R.anim.anim_playback_pressed);
            animation2.setAnimationListener(animationListener);
            getView().startAnimation(animation2);
        }
    }

    @Override
    protected final void onAnimationFinished(AnimatedTouchListener animated) {
        animated.getView().getBackground().setLevel(0);
    }

    @Override
    protected final boolean onReleased(View view) {
        // a release before the first repeat still fires the action once
        if (!animationDone) {
            performAction();
        }
        return true;
    }

    @Override
    protected final boolean onPressed(AnimatedTouchListener animated, View view) {
        animated.getView().getBackground().setLevel(1);
        animationDone = false;
        restartAnimation();
        return true;
    }

    protected void performAction() {
    }
}
