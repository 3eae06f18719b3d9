/*
 * Shows a content screen that swaps among three PanelControllers chosen by ItemGroup.pageCount: 0
 * and 99 pick the mode panel, 1 the play-list panel, and any other count the playback panel.
 * Connection messages are applied to contentState. onItemStateChanged calls onShow on the outgoing
 * controller and onInit on the incoming one, then refreshes the buttons and title and hides the
 * jacket container. On resume the jacket container is shown and hideRunnable is posted for 5
 * seconds later; on pause the controller is released and cleared.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.os.Handler;
import android.os.Message;

import jp.selvedex.avsoft.android.icontrolav2012.R;

public class ContentActivity extends ItemBaseActivity {
	private PanelController currentHandler;
	private Handler handler;
	private PanelController emptyHandler = new ModePanel(this);
	private PanelController playHandler = new PlayListPanel(this);
	private PanelController browseHandler = new PlaybackControlPanel(this);
	private ItemGroup contentState = new ItemGroup(this);
	private Runnable hideRunnable = new FinishRunnable(this);
	final static int itemIds[] = { R.id.content_item1, R.id.content_item2,
			R.id.content_item3, R.id.content_item4, R.id.content_item5,
			R.id.content_item6, R.id.content_item7, R.id.content_item8 };

	/**
	 * Button 0 shows when the group is visible, button 1 only when loading with current code 17 in
	 * mode 0, and button 2 when pageCount is 0 and visible; for example, a visible group with
	 * pageCount 0 that is not loading shows buttons 0 and 2.
	 */
	private void updateVisibility(ItemGroup state, int mode) {
		if (state.visible) {
			setButtonVisibility(0, 0);
		} else {
			setButtonVisibility(0, 4);
		}
		if (state.loading && getCurrentCode() == 17 && mode == 0) {
			setButtonVisibility(1, 0);
		} else {
			setButtonVisibility(1, 4);
		}
		if (state.pageCount == 0 && state.visible) {
			setButtonVisibility(2, 0);
		} else {
			setButtonVisibility(2, 4);
		}
	}

	/**
	 * Page counts 0, 1 and 99 show the entry name, or an empty name for a null entry; other counts
	 * show "AirPlay" for mode 1, "DMR" for mode 2, and otherwise the entry name.
	 */
	private void updateTitle(ItemGroup state, ContentSource entry, int mode) {
		String name = entry == null ? "" : entry.getName();
		switch (state.pageCount) {
		case 0:
		case 1:
		case 99:
			getTitleTextView().setText(name);
			return;
		default:
			switch (mode) {
			case 1:
				name = "AirPlay";
				break;
			case 2:
				name = "DMR";
				break;
			default:
				break;
			}
			break;
		}
		getTitleTextView().setText(name);
	}

	private void hideTitleView() {
		findViewById(R.id.jacket_container).setVisibility(4);
		handler.removeCallbacks(hideRunnable);
	}

	public final ItemGroup onDone() {
		return contentState;
	}

	@Override
	public final void handleConnectMessage(Message msg) {
		super.handleConnectMessage(msg);
		// The base class handles the message first, and then its code and payload update
		// contentState.
		applyMessage(contentState, msg.what, msg.obj);
	}

	@Override
	protected final void onItemStateChanged(ItemGroup group) {
		PanelController oldController = currentHandler;
		updateVisibility(group, getMessageText());
		PanelController newController;
		switch (group.pageCount) {
		case 0:
		case 99:
			newController = emptyHandler;
			break;
		case 1:
			newController = playHandler;
			break;
		default:
			newController = browseHandler;
			break;
		}
		// Controllers change only when the page count selects a different one, so repeated updates
		// with the same count skip onShow and onInit.
		if (oldController != newController) {
			if (oldController != null) {
				oldController.onShow();
			}
			if (newController != null) {
				newController.onInit();
			}
			currentHandler = newController;
		}
		updateTitle(group, getIconView(), getMessageText());
		// currentHandler is non-null here, because the switch always assigns one of the three
		// initialised controllers.
		currentHandler.onStateChanged(group);
		// Each state change hides the jacket container early and cancels the pending hideRunnable.
		hideTitleView();
	}

	@Override
	protected final void onEntryChanged(ItemGroup group, int mode, boolean flag) {
		if (currentHandler != null) {
			currentHandler.onTrackChanged(group, mode, flag);
		}
	}

	@Override
	protected final void onListChanged(ItemGroup group, boolean changed) {
		if (currentHandler != null) {
			currentHandler.onListChanged(group, changed);
		}
	}

	@Override
	protected final void onCurrentItemChanged(ContentSource newEntry) {
		updateTitle(contentState, newEntry, getMessageText());
		setButtonListener(0, new PanelClickListener(this, newEntry));
		setButtonListener(1, new PanelResetClickListener(this, newEntry));
		setButtonListener(2, new ControlClickListener(this, newEntry));
		newEntry.onStopped();
		if (currentHandler != null) {
			PanelController controller = currentHandler;
		}
	}

	@Override
	protected final void onFlowStep(int direction) {
		ContentSource entry = getIconView();
		// Directions 0 to 2 close the timer request when an entry exists and then finish the
		// screen; other directions are ignored.
		switch (direction) {
		case 0:
		case 1:
		case 2:
			if (entry != null) {
				ContentSource.closeTimerRequest();
			}
			finish();
			return;
		default:
			break;
		}
	}

	@Override
	protected final void onModeChanged(int direction) {
		updateTitle(contentState, getIconView(), direction);
		updateVisibility(contentState, direction);
		if (currentHandler != null) {
			currentHandler.onTouchLevel(direction);
		}
	}

	@Override
	protected final boolean isBackHandled() {
		ContentSource entry = getIconView();
		// Back calls the entry's onFirstAction only when an entry exists and the group is visible,
		// otherwise it disconnects, and it reports the key as handled either way.
		if (entry != null && contentState.visible) {
			entry.onFirstAction();
		} else {
			disconnect();
		}
		return true;
	}

	@Override
	protected void onPause() {
		hideTitleView();
		if (currentHandler != null) {
			// The controller is cleared so that, after the next resume, the first state change
			// calls onInit on whichever controller it picks.
			currentHandler.onShow();
			currentHandler = null;
		}
		if (getIconView() != null) {
			ContentSource.closeTimerRequest();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new Handler is created on each resume, and the jacket container stays visible for 5000
		// ms unless a state change or pause hides it first.
		handler = new Handler();
		currentHandler = null;
		findViewById(R.id.jacket_container).setVisibility(0);
		handler.removeCallbacks(hideRunnable);
		handler.postDelayed(hideRunnable, 5000L);
		ControlActivity.getCurrentUnit().requestVolume();
	}
}
