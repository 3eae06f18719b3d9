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
        // The progress timer stops once the activity's check returns false.
        if (!ItemPlayActivity.updateProgress(activity)) {
            activity.progressTimer.postStop();
        }
    }
}
