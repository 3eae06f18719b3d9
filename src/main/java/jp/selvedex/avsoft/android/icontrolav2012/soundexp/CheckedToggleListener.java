/*
 * Toggles the info display from a compound button: checking it requests info for the activity's
 * currentItem, and unchecking hides it.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.widget.CompoundButton;

final class CheckedToggleListener implements CompoundButton.OnCheckedChangeListener
{
    final SoundExpActivity activity;
    
    CheckedToggleListener(SoundExpActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked)
    {
        // currentItem is read at toggle time, so the info shown follows whichever item is current
        // then.
        if (isChecked)
            SoundExpActivity.requestShowInfo(activity, activity.currentItem);
        else
            activity.hideInfo();
    }
}
