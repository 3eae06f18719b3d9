/*
 * Handles animation ends for TouchHighlighter's blink entries. It finds the BlinkHolder whose
 * animation just ended. The first end starts the fade-out and marks the holder as blinking; the
 * next end removes that holder from owner.items.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.animation.Animation;
import android.widget.ImageView;

final class ItemAnimationListener implements Animation.AnimationListener {
    final TouchHighlighter owner;

    ItemAnimationListener(TouchHighlighter highlighter) {
        owner = highlighter;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (owner.items != null)
            for (int i = owner.items.size() - 1; i >= 0; i--) {
                BlinkHolder holder = (BlinkHolder) owner.items.get(i);
                // A holder is matched by its animation object.
                if (animation.equals(holder.animation))
                    if (holder.blinking) {
                        if (holder.views != null) {
                            for (int j = 0; j < holder.views.length; j++) {
                                ImageView[] imageViews = holder.views;
                            }
                            owner.items.remove(i);
                            return;
                        }
                        return;
                    } else {
                        // The scan keeps going after starting the fade-out; blinking now makes
                        // this holder's next end remove it.
                        TouchHighlighter.startFadeOut(owner, holder);
                        holder.blinking = true;
                    }
            }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
