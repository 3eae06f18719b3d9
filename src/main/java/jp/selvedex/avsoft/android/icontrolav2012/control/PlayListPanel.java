/*
 * Panel for the item list. onInit takes the ItemGroup from the activity, installs the list layout,
 * and wires the adapter, click listener and scroll listener. The scroll listener stores the
 * visible range here and schedules scrollRunnable through the handler; track and list changes
 * refresh the adapter only when active.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.os.Handler;
import android.util.Log;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

public final class PlayListPanel extends PanelController {
    /**
     * Null until onInit runs; the track and list hooks use it without a check.
     */
    private PlayListAdapter adapter;

    // 捕捉したリスト項目配置
    ItemGroup state;

    /**
     * Created by PlayListScrollListener on the first scroll that changes the range, so it stays
     * null until then.
     */
    Handler handler = null;

    private AdapterView.OnItemClickListener itemClickListener = new PlayListItemClickListener(this);

    /**
     * Written by the scroll listener and read by ScrollReporter. lastVisible holds the count of
     * visible items, not a last index.
     */
    int firstVisible;
    int lastVisible;
    Runnable scrollRunnable = new ScrollReporter(this);
    private AbsListView.OnScrollListener scrollListener = new PlayListScrollListener(this);

    public PlayListPanel(final ContentActivity activity) {
        super(activity);
    }

    //アイコンの表示の変更
    @Override
    protected final void onTrackChanged(final ItemGroup state, final int pos, final boolean active) {
        if (active) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected final void onListChanged(final ItemGroup state, final boolean active) {
        if (active) {
            adapter.notifyDataSetChanged();

            // firstPosition is 1-based while list selection is 0-based, so position 11 scrolls row
            // 10 to the top.
            final int firstPosition = (state.firstPosition - 1);

            final ListView listView = (ListView) findView(2131165299);
            listView.getChildAt(0);
            listView.setSelectionFromTop(firstPosition, 0);
            Log.d("pioneer", "resotoreScroll: " + firstPosition);
        }
    }

    @Override
    protected final void onInit() {
        final ContentActivity activity = getActivity();

        state = activity.onDone();
        activity.setContentLayout(2130903052);

        // Reset so the next scroll is compared against zero, not against a range from an earlier
        // layout.
        firstVisible = 0;
        lastVisible = 0;

        final ListView listView = (ListView) findView(2131165299);
        listView.setClickable(true);
        adapter = new PlayListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnScrollListener(scrollListener);
        listView.setSelector(2130838096);
    }
}
