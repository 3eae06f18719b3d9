/*
 * Runnable that calls disconnect on the message activity it was built with.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

final class ItemMessageRunnable implements Runnable {
    final ItemMessageActivity activity;

    ItemMessageRunnable(ItemMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.disconnect();
    }
}
