/*
 * Runnable that calls onDone on the EmphasisActivity given at construction, on whichever thread
 * runs it.
 */
package jp.selvedex.avsoft.android.icontrolav2012.emphasis;

final class ActivityRunner implements Runnable {

    final EmphasisActivity activity;

    ActivityRunner(EmphasisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        activity.onDone();
    }

}
