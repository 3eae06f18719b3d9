/*
 * View click handler that only dismisses its dialog; it keeps the activity reference but never
 * uses it, unlike DialogActionListener, which also stops items.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener
{
    private final Dialog dialog;
    final SoundExpActivity activity;
    
    DismissClickListener(SoundExpActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        dialog.dismiss();
    }
}
