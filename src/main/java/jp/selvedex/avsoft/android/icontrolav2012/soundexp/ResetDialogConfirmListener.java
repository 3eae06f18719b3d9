/*
 * Confirm button handler that restarts the activity's items through startItems and then dismisses
 * the dialog; it mirrors DialogActionListener, which stops them instead.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.app.Dialog;
import android.view.View;

final class ResetDialogConfirmListener implements View.OnClickListener
{
    private final Dialog dialog;
    final SoundExpActivity activity;
    
    ResetDialogConfirmListener(SoundExpActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View v)
    {
        SoundExpActivity.startItems(activity);
        dialog.dismiss();
    }
}
