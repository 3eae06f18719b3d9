/*
 * Dialog START button; delegates to onDone, which starts rolling.
 */
package jp.selvedex.avsoft.android.icontrolav2012.balance;

import android.content.DialogInterface;

final class StartClickListener implements DialogInterface.OnClickListener {
    final BalanceActivity activity;
    
    StartClickListener(BalanceActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.onDone();
    }
}
