/*
 * Stateless dialog button handler that just dismisses whichever dialog delivered the click.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
