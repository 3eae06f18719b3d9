/*
 * Dialog button handler that opens the listening mode screen through the base activity's
 * transition helper; it neither dismisses the dialog itself nor checks which button was pressed.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.content.DialogInterface;

import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav2012.control.ListeningModeActivity;

final class OpenListeningModeListener implements DialogInterface.OnClickListener
{
    private final BaseActivity activity;
    
    OpenListeningModeListener(BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        activity.startActivityWithTransition(ListeningModeActivity.class);
    }
}
