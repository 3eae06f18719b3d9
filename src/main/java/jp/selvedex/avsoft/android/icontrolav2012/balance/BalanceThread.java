/*
 * Background looper thread for BalanceView drawing; once its looper exists it asks the UI thread
 * to start the view on it.
 */
package jp.selvedex.avsoft.android.icontrolav2012.balance;

import android.os.HandlerThread;

final class BalanceThread extends HandlerThread {
    final BalanceActivity activity;
    
    BalanceThread(BalanceActivity activity, String name) {
        super(name);
        this.activity = activity;
    }
    
    @Override
    protected final void onLooperPrepared() {
        // onLooperPrepared runs on the new thread, so the view is started through runOnUiThread.
        activity.runOnUiThread(new LooperStarter(this));
    }
}
