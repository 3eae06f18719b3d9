/*
 * Brings the selected input item into view in the list.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

final class ScrollToSelectedRunnable implements Runnable {
    final InputSelActivity activity;

    ScrollToSelectedRunnable(InputSelActivity selActivity) {
        activity = selActivity;
    }

    @Override
    public final void run() {
        if (activity.selectedItem != null) {
            int firstVisible = activity.listView.getFirstVisiblePosition();
            int lastVisible = activity.listView.getLastVisiblePosition();
            // The index is looked up in the filtered list; -1 means the selected item is not
            // shown, and then nothing happens.
            int index = activity.getIconView().items.indexOf(activity.selectedItem);
            if (index >= 0)
                if (index < firstVisible)
                    activity.listView.setSelection(index);
                else if (index <= lastVisible)
                    activity.listView.smoothScrollToPosition(index);
                else {
                    activity.listView.setSelection(firstVisible + 1);
                    activity.listView.smoothScrollToPosition(index);
                }
        }
    }
}
