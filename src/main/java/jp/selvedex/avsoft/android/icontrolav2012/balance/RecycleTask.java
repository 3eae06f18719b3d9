/*
 * Calls recycle on every layer of the view, freeing their bitmaps; a later draw decodes them again
 * as needed.
 */
package jp.selvedex.avsoft.android.icontrolav2012.balance;

// 全レイヤーのビットマップを解放する
final class RecycleTask implements Runnable {

	final BalanceView view;

    RecycleTask(BalanceView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        for (int i = 0; i < this.view.layers.length; i++) {
            this.view.layers[i].recycle();
        }
    }
}
