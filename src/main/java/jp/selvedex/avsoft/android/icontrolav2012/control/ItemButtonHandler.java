/*
 * Touch handler that shows its view while the view is pressed and hides it when the base class
 * reports the animation finished. Each release is passed to the wrapped click listener as a click.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.app.Activity;
import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2012.base.AnimatedTouchListener;

final class ItemButtonHandler extends AnimatedTouchListener {
    final ItemBaseActivity activity;
    private final View.OnClickListener clickListener;

    ItemButtonHandler(ItemBaseActivity itemActivity, Activity hostActivity, int viewId, View.OnClickListener listener) {
        super(hostActivity, viewId);
        activity = itemActivity;
        clickListener = listener;
    }

    @Override
    public final void onAnimationFinished(AnimatedTouchListener animated) {
        animated.getView().setVisibility(View.INVISIBLE);
    }

    @Override
    public final boolean onReleased(View view) {
        // Unlike AnimatedButtonHandler, every release fires the click once, with no repeat;
        // clickListener must be non-null.
        clickListener.onClick(view);
        return true;
    }

    @Override
    public final boolean onPressed(AnimatedTouchListener animated, View view) {
        animated.getView().setVisibility(View.VISIBLE);
        return true;
    }
}
