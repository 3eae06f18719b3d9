/*
 * Runs after the list closes: it wakes the activity up only when its items exist, then makes the
 * onDone view visible whether or not they do.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.view.View;

final class ListHideRunnable implements Runnable
{
    final SoundExpToggleListener owner;
    
    ListHideRunnable(SoundExpToggleListener owner)
    {
        this.owner = owner;
    }
    
    @Override
    public final void run()
    {
        if (owner.activity.items != null)
            owner.activity.wakeUp();
        
        owner.activity.onDone().setVisibility(View.VISIBLE);
    }
}
