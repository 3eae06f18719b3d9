/*
 * Key handler for the balance screen's start dialog: the back key leaves the screen exactly as the
 * dialog's CANCEL button does.
 */
package jp.selvedex.avsoft.android.icontrolav2012.balance;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener {
    final BalanceActivity activity;
    
    BackKeyListener(BalanceActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    	boolean flag = true;
    	// KEYCODE_SEARCH (84) is consumed with no action; KEYCODE_BACK (4) sets the cancel
    	// transition and finishes; any other key returns false so the dialog handles it itself.
    	if (keyCode != 84) {
    	    if (keyCode == 4) {
    	    	BalanceActivity.setCancelTransition();
    	        activity.finishWithTransition();
    	    } else {
    	    	flag = false;
    	    }
    	}
        return flag;
    }
}
