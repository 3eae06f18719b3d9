/*
 * Dialog button handler that dismisses the dialog and then finishes the activity, closing the
 * screen the dialog was shown on.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.content.DialogInterface;

final class DismissAndFinishListener implements DialogInterface.OnClickListener
{
    final SoundExpActivity activity;
    
    DismissAndFinishListener(SoundExpActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        activity.finish();
    }
}
