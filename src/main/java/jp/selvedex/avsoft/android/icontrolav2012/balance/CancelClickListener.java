/*
 * Dialog CANCEL button: sets the cancel transition, then finishes the balance screen.
 */
package jp.selvedex.avsoft.android.icontrolav2012.balance;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    final BalanceActivity activity;
    
    CancelClickListener(BalanceActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	BalanceActivity.setCancelTransition();
        activity.finishWithTransition();
    }
}
