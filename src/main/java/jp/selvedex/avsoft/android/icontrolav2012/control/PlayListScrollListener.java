/*
 * Debounces list scrolling. Each change of the first visible row or the visible count cancels the
 * pending ScrollReporter and posts it again 300 ms later, so only the range at rest is reported.
 * When scrolling turns idle, the pending report is cancelled and run at once.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.os.Handler;
import android.util.Log;
import android.widget.AbsListView;

final class PlayListScrollListener implements AbsListView.OnScrollListener {

        final PlayListPanel panel;

        PlayListScrollListener(final PlayListPanel panel) {
                this.panel = panel;
        }

        @Override
        public final void onScroll(final AbsListView view, final int firstVisible,
                final int visibleItems, final int totalItems) {
                if (0 != totalItems) {// データロード前のスクロールを除外
                        Log.d("pioneer", "onScroll(," + firstVisible + "," + visibleItems + "," + totalItems + ")");

                        // Calls with an unchanged range do nothing, so the 300 ms wait restarts
                        // only on real movement.
                        if ((panel.firstVisible != firstVisible) || (panel.lastVisible != visibleItems)) {
                                if(null == panel.handler) {
                                        panel.handler = new Handler();
                                }

                                // Removing before posting keeps at most one report pending.
                                panel.handler.removeCallbacks(panel.scrollRunnable);

                                panel.firstVisible = firstVisible;
                                panel.lastVisible = visibleItems;
                                panel.handler.postDelayed(panel.scrollRunnable, 300);
                        }
                }
        }

        @Override
        public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
                Log.d("pioneer", "onScrollStateChanged(" + scrollState + ")");

                if(SCROLL_STATE_IDLE == scrollState){
                        // The handler can still be null if no range change happened; the report
                        // runs directly either way.
                        if(null != panel.handler){
                                panel.handler.removeCallbacks(panel.scrollRunnable);
                        }
                        // Runs synchronously, reporting the last firstVisible that was stored.
                        panel.scrollRunnable.run();
                }
        }
}
