/*
 * A paged list screen for the current content source. Each connection message first goes through
 * the base class parsing and then to the source itself. It is then decoded into this screen's own
 * ItemGroup, whose hooks refresh the adapter or restore the scroll. If the page count stops being
 * 1, the hook replaces this screen with the message screen or the source's own activity.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import jp.selvedex.avsoft.android.icontrolav2012.R;

public class ItemListActivity extends ItemBaseActivity {
	int selectedIndex;

	int selectedOffset;

	private ItemListAdapter listAdapter;

	Handler handler = null;

	ItemGroup itemState = new ItemGroup(this);

	private AdapterView.OnItemClickListener itemClickListener = new ItemListClickListener(
			this);

	Runnable refreshTask = new ItemListRefreshRunnable(this);

	private AbsListView.OnScrollListener scrollListener = new ItemListScrollListener(
			this);

	@Override
	public final void handleConnectMessage(Message msg) {
		super.handleConnectMessage(msg);
		// The source keeps the page as well: the play screen opened from here reads it on resume.
		if (getIconView() != null) {
			getIconView().handleRecEvent(msg);
		}
		// Runs after the base handler, so a display-info message in the same call has already set
		// the current source.
		applyMessage(itemState, msg.what, msg.obj);
	}

	@Override
	protected final void onItemStateChanged(ItemGroup state) {
		// Page 0 or 99 moves to the message screen and pages 2–6 to the source's activity. Page 1
		// stays here and only updates the buttons; other values are ignored.
		switch (state.pageCount) {
		case 0:
		case 99:
			setTransitionType(-2);
			startActivityAndClose(ItemMessageActivity.class);
			break;
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
			setTransitionType(-2);
			ContentSource iconView = getIconView();
			if (iconView != null) {
				startActivityAndClose(iconView.getActivityClass());
			}
			break;
		case 1:
			updateButtons(state);
			break;
		default:
			break;
		}
	}

	@Override
	protected final void onEntryChanged(ItemGroup state, int id, boolean changed) {
		if (changed && state.pageCount == 1) {
			listAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected final void onListChanged(ItemGroup state, boolean changed) {
		if (changed) {
			listAdapter.notifyDataSetChanged();
			if (state.pageCount == 1) {
				// firstPosition is one-based and ListView positions are zero-based, so
				// firstPosition 21 scrolls row 20 to the top.
				int position = state.firstPosition - 1;
				ListView listView = (ListView) findViewById(R.id.listViewPage);
				listView.getChildAt(0);
				listView.setSelectionFromTop(position, 0);
				Log.d("pioneer", "resotoreScroll: " + position);
			}
		}
	}

	@Override
	protected final void onCurrentItemChanged(ContentSource item) {
		if (item != null) {
			getTitleTextView().setText(item.getName());
			setButtonListener(0, new ItemListLockListener(this, item));
			setButtonListener(1, new ItemListResetListener(this, item));
		}
	}

	@Override
	protected final void onFlowStep(int step) {
		ContentSource iconView = getIconView();
		switch (step) {
		case 0:
		case 1:
		case 2:
			if (iconView != null) {
				// The shared close-timer request is sent only when a source is set; steps 0–2
				// close the screen either way.
				ContentSource.closeTimerRequest();
			}
			finish();
		default:
			return;
		}
	}

	@Override
	protected final boolean isBackHandled() {
		ContentSource item = getIconView();
		PlayListPage page = item == null ? null : item.getCurrentPage();
		// On a wrapped page, back runs the source's first action and stays on screen; otherwise it
		// leaves for input selection.
		if (page != null && page.wrapped) {
			item.onFirstAction();
		} else {
			disconnect();
		}
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.contents_tab);
		setStateDisplay(3);
		selectedIndex = 0;
		selectedOffset = 0;
		ListView listView = (ListView) findViewById(R.id.listViewPage);
		listView.setClickable(true);
		listAdapter = new ItemListAdapter(this, (byte)0);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnScrollListener(scrollListener);
		listView.setSelector(R.drawable.selector_listview);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume asks the current unit for its volume.
		ControlActivity.getCurrentUnit().requestVolume();
	}
}
