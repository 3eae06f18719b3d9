package jp.selvedex.avsoft.android.icontrolav2012.control;

final class ItemPlayDeferredRunnable implements Runnable {
    final ItemPlayActivity activity;

    ItemPlayDeferredRunnable(ItemPlayActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        // The progress timer restarts only when the activity's check returns false.
        if (!ItemPlayActivity.access$100(activity)) {
            activity.progressTimer.restart();
        }
    }
}
