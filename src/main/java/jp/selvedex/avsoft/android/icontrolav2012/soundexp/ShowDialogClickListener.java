/*
 * Click handler that shows the activity's dialog 2 through the deprecated managed-dialog call,
 * whichever view was clicked.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.view.View;

final class ShowDialogClickListener implements View.OnClickListener
{
    final SoundExpActivity activity;
    
    ShowDialogClickListener(SoundExpActivity activity)
    {
        this.activity = activity;
    }
    
    @SuppressWarnings("deprecation")
    @Override
    public final void onClick(View v)
    {
        activity.showDialog(2);
    }
}
