/*
 * Clears the sound control overlay once an animation finishes: on end it hides the control view
 * and removes the icon's background, while start and repeat are ignored.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.view.View;
import android.view.animation.Animation;

import jp.selvedex.avsoft.android.icontrolav2012.R;

final class AnimationEndListener implements Animation.AnimationListener
{
    final SoundExpActivity activity;
    
    AnimationEndListener(SoundExpActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onAnimationStart(Animation animation)
    {
    }
    
    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }
    
    @Override
    public final void onAnimationEnd(Animation animation)
    {
        // INVISIBLE rather than GONE, so the control view keeps its place in the layout.
        activity.findViewById(R.id.sound_exp_control).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.sound_exp_control_icon).setBackgroundResource(0);
    }
}
