package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

final class RefreshTask implements Runnable {
    final KnobGroup owner;

    RefreshTask(KnobGroup group) {
        owner = group;
    }

    @Override
    public void run() {
        // UI thread.
        SoundExpItem item = (SoundExpItem)owner.getFirstElement();
        // Runs on the UI thread. It marks the first item playing before recording the start
        // values.
        SoundExpActivity.showControl(owner.activity, item, true);
        owner.activity.running = true;
        // Remember the current values as the start values.
        owner.commitValues();
    }
}
