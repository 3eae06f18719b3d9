/*
 * Drives the repeat of ItemPlayAnimButton: each time the animation ends it toggles, marks the
 * button busy so release won't toggle again, and restarts the animation.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.animation.Animation;

final class ItemPlayAnimationListener implements Animation.AnimationListener
{
    final ItemPlayAnimButton owner;

    ItemPlayAnimationListener(ItemPlayAnimButton owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        this.owner.onToggle();
        this.owner.busy = true;
        this.owner.restartAnimation();
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
    }
}
