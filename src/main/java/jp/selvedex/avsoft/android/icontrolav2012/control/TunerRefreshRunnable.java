/*
 * Runnable that calls onBackNavigate on the tuner activity it was built with, each time it runs.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

final class TunerRefreshRunnable implements Runnable {
    final InputTunerActivity activity;

    TunerRefreshRunnable(InputTunerActivity tunerActivity) {
        activity = tunerActivity;
    }

    @Override
    public final void run() {
        activity.onBackNavigate();
    }
}
