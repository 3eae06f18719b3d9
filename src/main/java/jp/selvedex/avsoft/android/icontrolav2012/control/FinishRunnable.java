/*
 * Wraps ContentActivity.finish() in a Runnable, so closing the activity can be queued, for example
 * on a Handler, and happens when run() executes.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

final class FinishRunnable implements Runnable {

    /**
     * 親Activity
     */
    final ContentActivity activity;
    
    /**
     * コンストラクタ
     * @param act 親Activity
     */
    FinishRunnable(final ContentActivity act) {
        
        activity = act;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final void run() {
        
        activity.finish();
    }
}
