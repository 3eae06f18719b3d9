/*
 * Runnable that closes the given SoundExpActivity by calling its finish() each time the runnable
 * is run.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

final class FinishRunnable implements Runnable {

    FinishRunnable(SoundExpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }

    private final SoundExpActivity activity;

}
