package jp.selvedex.avsoft.android.icontrolav2012.control;

final class ItemListRefreshRunnable implements Runnable {
    final ItemListActivity activity;

    ItemListRefreshRunnable(ItemListActivity listActivity) {
        activity = listActivity;
    }

    @Override
    public final void run() {
        ContentSource source = activity.getIconView();
        // Reads selectedIndex when run, so a delayed post uses the latest scroll position. A list
        // already closed for another screen reports no scroll.
        if (source != null && !activity.isFinishing())
            source.selectIndex(activity.selectedIndex);
    }
}
