/*
 * Starts the secondary animation of the onDone view when the box is checked; unchecking does
 * nothing here, so this listener never stops the animation.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.widget.CompoundButton;

final class SoundExpCheckListener implements CompoundButton.OnCheckedChangeListener
{
    final SoundExpActivity activity;
    
    SoundExpCheckListener(SoundExpActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked)
    {
        if (isChecked)
            activity.onDone().startSecondaryAnimation();
    }
}
