/*
 * Runs on the UI thread and starts BalanceView drawing on the BalanceThread's looper.
 */
package jp.selvedex.avsoft.android.icontrolav2012.balance;

final class LooperStarter implements Runnable {
    final BalanceThread thread;
    
    LooperStarter(BalanceThread thread) {
        this.thread = thread;
    }
    
    @Override
    public final void run() {
        thread.activity.balanceView.start(thread.getLooper());
    }
}
