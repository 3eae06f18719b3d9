/*
 * Reports the item list's top row to the content source. While the list scrolls, any change in the
 * first visible row or the visible count restarts a 300 ms delayed refreshTask. When scrolling
 * stops, the task runs at once.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.os.Handler;
import android.util.Log;
import android.widget.AbsListView;

final class ItemListScrollListener implements AbsListView.OnScrollListener {
    final ItemListActivity activity;

    ItemListScrollListener(ItemListActivity listActivity) {
        activity = listActivity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A list with no items has nothing to report.
        if (totalItemCount == 0)
            return;
        Log.d("pioneer", "onScroll(," + firstVisibleItem + "," + visibleItemCount + "," + totalItemCount + ")");
        if ((activity.selectedIndex != firstVisibleItem) || (activity.selectedOffset != visibleItemCount)) {
            // The Handler is created lazily on the thread that calls onScroll and posts to that
            // thread's looper.
            if (activity.handler == null)
                activity.handler = new Handler();
            // debounce: refresh only after scrolling pauses
            activity.handler.removeCallbacks(activity.refreshTask);
            activity.selectedIndex = firstVisibleItem;
            activity.selectedOffset = visibleItemCount;
            // Scroll events that keep arriving within 300 ms keep pushing the task back, so it
            // runs 300 ms after the last change.
            activity.handler.postDelayed(activity.refreshTask, 300L);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        Log.d("pioneer", "onScrollStateChanged(" + scrollState + ")");
        // 0 is SCROLL_STATE_IDLE; the pending post is cancelled before the direct run so the task
        // does not run twice.
        if (scrollState == 0) {
            if (activity.handler != null)
                activity.handler.removeCallbacks(activity.refreshTask);
            activity.refreshTask.run();
        }
    }
}
