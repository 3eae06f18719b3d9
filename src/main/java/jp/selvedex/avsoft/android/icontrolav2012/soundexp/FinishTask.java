/*
 * Posted to the UI thread by KnobGroup.onUpdate, it applies the group's pending changes and then
 * clears the activity's running flag.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

final class FinishTask implements Runnable {
    final KnobGroup owner;

    FinishTask(KnobGroup group) {
        owner = group;
    }

    @Override
    public void run() {
        owner.applyChanges();
        owner.activity.running = false;
    }
}
