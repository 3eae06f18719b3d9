/*
 * Click handler for a dialog button that stops the activity's items and then dismisses the dialog.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.app.Dialog;
import android.view.View;

final class DialogActionListener implements View.OnClickListener
{
    private final Dialog dialog;
    final SoundExpActivity activity;
    
    DialogActionListener(SoundExpActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View v)
    {
        // Items are stopped first, while the dialog is still showing.
        SoundExpActivity.stopItems(activity);
        dialog.dismiss();
    }
}
