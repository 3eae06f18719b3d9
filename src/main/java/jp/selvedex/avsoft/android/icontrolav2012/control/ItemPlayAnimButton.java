/*
 * Base for press-and-hold buttons: a press shades the button, clears busy and starts an animation.
 * Whenever the animation ends, ItemPlayAnimationListener toggles, sets busy and starts it again,
 * so holding repeats the toggle. On release, the toggle runs once only if no animation end has set
 * busy, so a quick tap toggles exactly once.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import jp.selvedex.avsoft.android.icontrolav2012.base.AnimatedTouchListener;

class ItemPlayAnimButton extends AnimatedTouchListener
{
    final ItemPlayActivity playActivity;
    private Animation animation;
    private Activity activity;
    private Animation.AnimationListener animationListener;
    /**
     * Set once a held press has toggled through the animation; stops release from toggling a
     * second time.
     */
    boolean busy;

    public ItemPlayAnimButton(ItemPlayActivity activity, Activity host, int resId)
    {
        super(host, resId);
        this.animation = null;
        this.activity = null;
        this.busy = false;
        this.playActivity = activity;
        this.animationListener = new ItemPlayAnimationListener(this);
        this.activity = host;
        // Both fields are set here, so restartAnimation's guard passes after construction.
        this.animation = AnimationUtils.loadAnimation(this.activity, 2130968595);
        this.animation.setAnimationListener(this.animationListener);
    }

    final void restartAnimation()
    {
        if (this.animation != null && this.activity != null) {
            // Detaches the listener from the animation being replaced so only the new one calls
            // back on end.
            this.animation.setAnimationListener(null);
            
            this.animation = AnimationUtils.loadAnimation(this.activity, 2130968595);
            
            this.animation.setAnimationListener(this.animationListener);
            this.getView().startAnimation(this.animation);
        }
    }

    @Override
    protected final void onAnimationFinished(AnimatedTouchListener atl)
    {
        atl.getView().getBackground().setLevel(0);
    }

    @Override
    protected final boolean onReleased(View view)
    {
        if (!this.busy) {
            onToggle();
        }
        return true;
    }

    @Override
    protected final boolean onPressed(AnimatedTouchListener atl, View view)
    {
        atl.getView().getBackground().setLevel(1);
        // Clearing busy on each press lets a new tap toggle on release.
        this.busy = false;
        restartAnimation();
        return true;
    }

    /**
     * Empty by default; subclasses put their action here.
     */
    protected void onToggle()
    {
    }
}
