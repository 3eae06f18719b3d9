/*
 * One tick of the roll loop: moves the sensor-derived cursor, builds a command from chOffDir and
 * the audio source name, and pushes magnitude, angle and cursor to the view.
 */
package jp.selvedex.avsoft.android.icontrolav2012.balance;

final class ScoreUpdateTask implements Runnable {
    final BalanceActivity activity;
    
    ScoreUpdateTask(BalanceActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        activity.balanceCalc.updatePosition();
        // chOffDir and audioSource may still be null if the device has not replied yet.
        activity.balanceCalc.buildCommand(activity.chOffDir, activity.audioSource);
        activity.balanceView.setValues(
                ((float)activity.balanceCalc.getMagnitude()),
                (float)activity.balanceCalc.getAngle(),
                (float)activity.balanceCalc.getCursorX(),
                (float)activity.balanceCalc.getCursorY());
    }
}
