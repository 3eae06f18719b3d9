/*
 * A base screen for content sources that turns device messages into shared screen state and hook
 * calls. A display-info message (6) picks the current ContentSource from its type code, and
 * message 44 sets an input mode from a numeric band value. applyMessage decodes fixed-width string
 * bodies into an ItemGroup for three families of message codes: 12–15, 16–19 and 20–23. Each
 * family has the same layout: page index, state header, list header and entry record. Subclasses
 * override the empty hooks to react, and address the three buttons by index 0 to 2.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav2012.core.DisplayInfo;
import jp.selvedex.avsoft.android.icontrolav2012.setting.SettingActivity;

public class ItemBaseActivity extends BaseActivity {
	/**
	 * Buttons are addressed by index 0 (lock), 1 (reset) and 2 (eq), and buttonTouchIds holds the
	 * matching touch-feedback view at the same index.
	 */
	private static final int[] buttonIds = { R.id.btnLock, R.id.btnReset,
			R.id.btnEq };

	private static final int[] buttonTouchIds = { R.id.btnLock2,
			R.id.btnReset2, R.id.btnEq2 };

	private int inputMode;

	private ContentSource currentItem = null;

	/**
	 * id is an index into buttonIds, not a resource id; anything outside 0..2 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	protected final void setButtonVisibility(int id, int visibility) {
		findViewById(buttonIds[id]).setVisibility(visibility);
	}

	/**
	 * A null listener clears the touch listener. Otherwise the click is wrapped together with the
	 * button's touch-feedback view id.
	 */
	protected final void setButtonListener(int id, View.OnClickListener l) {
		ItemButtonHandler listener = null;
		if (l != null) {
			int actionId = buttonTouchIds[id];
			listener = new ItemButtonHandler(this, this, actionId, l);
		}
		findViewById(buttonIds[id]).setOnTouchListener(listener);
	}

	@Override
	public void handleConnectMessage(Message msg) {
		switch (msg.what) {
		case 6:
			DisplayInfo di = (DisplayInfo) msg.obj;
			// If the type code matches no source, the screen disconnects before any hook runs.
			currentItem = ContentSource.findByCode(di.type);
			if (currentItem == null) {
				disconnect();
				return;
			}
			onCurrentItemChanged(currentItem);
			currentItem.refresh();
			break;
		case 44:
			String band = (String) msg.obj;
			// A value of 10 gives mode 1 and 11 gives mode 2. Anything else, including non-numeric
			// text parsed to -1, gives mode 0.
			switch (parseIntOrDefault(band, -1)) {
			case 10:
				inputMode = 1;
				break;
			case 11:
				inputMode = 2;
				break;
			default:
				inputMode = 0;
			}
			onModeChanged(inputMode);
		default:
			return;
		}
	}

	protected void onCurrentItemChanged(ContentSource item) {
	}

	protected void onModeChanged(int mode) {
	}

	protected void onItemStateChanged(ItemGroup state) {
	}

	/**
	 * Within each family the header message sets pageCount, and the list message reads it
	 * afterwards, so the header is expected to arrive first.
	 */
	protected final void applyMessage(ItemGroup state, int what, Object body) {
		int pageCount;
		switch (what) {
		case 12:
			pageCount = parseIntOrDefault((String) body, 0);
			// When the page is not 1, the list messages use this value as the item count.
			state.pageIndex = pageCount;
			break;
		case 16:
			pageCount = parseIntOrDefault((String) body, 0);
			state.pageIndex = pageCount;
			break;
		case 20:
			pageCount = parseIntOrDefault((String) body, 0);
			state.pageIndex = pageCount;
			break;
		case 13:
			String fileState = (String) body;
			// Header layout: chars 0–1 are the page count and chars 2–5 are four '0'/non-'0'
			// flags; the title runs from index 7 to the last double quote. For example,
			// 011001"Music" gives page 1, hasPrevious true, hasNext false, loading false, visible
			// true and title Music. The body must be at least 8 characters and contain that
			// closing quote.
			pageCount = parseIntOrDefault(fileState.substring(0, 2), 0);
			state.hasPrevious = fileState.charAt(2) != '0';
			state.hasNext = fileState.charAt(3) != '0';
			state.loading = fileState.charAt(4) != '0';
			state.visible = fileState.charAt(5) != '0';
			state.title = fileState.substring(7, fileState.lastIndexOf('"'));
			// On entering page 1 from another page, the old entries are dropped so the list is
			// rebuilt from scratch.
			if (state.pageCount != 1 && pageCount == 1) {
				state.itemCount = 0;
				state.entries = null;
			}
			state.pageCount = pageCount;
			onItemStateChanged(state);
			break;
		case 17:
			String folderState = (String) body;
			pageCount = parseIntOrDefault(folderState.substring(0, 2), 0);
			state.hasPrevious = folderState.charAt(2) != '0';
			state.hasNext = folderState.charAt(3) != '0';
			state.loading = folderState.charAt(4) != '0';
			state.visible = folderState.charAt(5) != '0';
			state.title = folderState.substring(7, folderState.lastIndexOf('"'));
			if (state.pageCount != 1 && pageCount == 1) {
				state.itemCount = 0;
				state.entries = null;
			}
			state.pageCount = pageCount;
			onItemStateChanged(state);
			break;
		case 21:
			String playlistState = (String) body;
			pageCount = parseIntOrDefault(playlistState.substring(0, 2), 0);
			state.hasPrevious = playlistState.charAt(2) != '0';
			state.hasNext = playlistState.charAt(3) != '0';
			state.loading = playlistState.charAt(4) != '0';
			state.visible = playlistState.charAt(5) != '0';
			state.title = playlistState.substring(7, playlistState
					.lastIndexOf('"'));
			if (state.pageCount != 1 && pageCount == 1) {
				state.itemCount = 0;
				state.entries = null;
			}
			state.pageCount = pageCount;
			onItemStateChanged(state);
			break;
		case 14:
			String fileList = (String) body;
			if (state.pageCount == 1) {
				// On page 1 the body holds three five-digit fields: first, last and total. For
				// example, "000210004000050" gives first 21, last 40 and total 50.
				state.firstPosition = parseIntOrDefault(fileList.substring(0,
						5), 0);
				state.lastPosition = parseIntOrDefault(
						fileList.substring(5, 10), 0);
				state.itemCount = parseIntOrDefault(
						fileList.substring(10, 15), 0);
			} else {
				// On other pages the range is derived from pageIndex, so pageIndex 5 gives first
				// 1, last 6 and count 5.
				state.firstPosition = 1;
				state.lastPosition = state.pageIndex + 1;
				state.itemCount = state.pageIndex;
			}
			if (state.itemCount < 0) {
				state.itemCount = 0;
			}
			// A new array is made whenever hasPrevious is set or the size changes. Only entries
			// inside first..last are carried over (one-based positions, so position 21 copies
			// index 20); every other slot starts null.
			if (state.hasPrevious || state.entries == null
					|| state.entries.length != state.itemCount) {
				ItemEntry[] oldEntries = state.entries;
				state.entries = new ItemEntry[state.itemCount];
				if (oldEntries != null) {
					for (int p = state.firstPosition; p <= state.lastPosition; ++p) {
						int index = p - 1;
						if (index >= 0 && state.entries.length > index
								&& oldEntries.length > index) {
							state.entries[index] = oldEntries[index];
						}
					}
				}
				onListChanged(state, true);
			} else {
				onListChanged(state, false);
			}
			break;
		case 18:
			String folderList = (String) body;
			if (state.pageCount == 1) {
				state.firstPosition = parseIntOrDefault(folderList.substring(
						0, 5), 0);
				state.lastPosition = parseIntOrDefault(folderList.substring(5,
						10), 0);
				state.itemCount = parseIntOrDefault(folderList
						.substring(10, 15), 0);
			} else {
				state.firstPosition = 1;
				state.lastPosition = state.pageIndex + 1;
				state.itemCount = state.pageIndex;
			}
			if (state.itemCount < 0) {
				state.itemCount = 0;
			}
			if (state.hasPrevious || state.entries == null
					|| state.entries.length != state.itemCount) {
				ItemEntry[] oldEntries = state.entries;
				state.entries = new ItemEntry[state.itemCount];
				if (oldEntries != null) {
					for (int p = state.firstPosition; p <= state.lastPosition; ++p) {
						int index = p - 1;
						if (index >= 0 && state.entries.length > index
								&& oldEntries.length > index) {
							state.entries[index] = oldEntries[index];
						}
					}
				}
				onListChanged(state, true);
			} else {
				onListChanged(state, false);
			}
			break;
		case 22:
			String playlistList = (String) body;
			if (state.pageCount == 1) {
				state.firstPosition = parseIntOrDefault(
						playlistList.substring(0, 5), 0);
				state.lastPosition = parseIntOrDefault(playlistList.substring(
						5, 10), 0);
				state.itemCount = parseIntOrDefault(playlistList.substring(10,
						15), 0);
			} else {
				state.firstPosition = 1;
				state.lastPosition = state.pageIndex + 1;
				state.itemCount = state.pageIndex;
			}
			if (state.itemCount < 0) {
				state.itemCount = 0;
			}
			if (state.hasPrevious || state.entries == null
					|| state.entries.length != state.itemCount) {
				ItemEntry[] oldEntries = state.entries;
				state.entries = new ItemEntry[state.itemCount];
				if (oldEntries != null) {
					for (int p = state.firstPosition; p <= state.lastPosition; ++p) {
						int index = p - 1;
						if (index >= 0 && state.entries.length > index
								&& oldEntries.length > index) {
							state.entries[index] = oldEntries[index];
						}
					}
				}
				onListChanged(state, true);
			} else {
				onListChanged(state, false);
			}
			break;
		case 15:
		case 19:
		case 23:
			if (state.entries != null) {
				String fileRecord = (String) body;
				// Record layout: a two-digit offset, a one-digit index, a two-digit icon id, one
				// skipped character, then the label up to the last double quote.
				int offset = parseIntOrDefault(fileRecord.substring(0, 2), 0);
				int index = parseIntOrDefault(fileRecord.substring(2, 3), 0);
				int iconId = parseIntOrDefault(fileRecord.substring(3, 5), 0);
				String label = fileRecord.substring(6, fileRecord
						.lastIndexOf('"'));
				// The offset is relative to the current window. Offset 3 with firstPosition 21
				// gives item 23, stored at entries[22].
				int itemId = offset + state.firstPosition - 1;
				if (itemId < 1 || itemId - 1 >= state.entries.length) {
					return;
				}
				ItemEntry oldEntry = state.entries[itemId - 1];
				// An identical entry reports unchanged and leaves selectedIndex as it was.
				if (oldEntry != null && oldEntry.getId() == itemId
						&& oldEntry.getIndex() == index
						&& oldEntry.getIconResId() == iconId
						&& oldEntry.getLabel().equals(label)) {
					onEntryChanged(state, itemId, false);
				} else {
					state.entries[itemId - 1] = new ItemEntry(this, itemId,
							index, iconId, label);
					state.selectedIndex = itemId;
					onEntryChanged(state, itemId, true);
				}
			}
		default:
			return;
		}
	}

	protected void onListChanged(ItemGroup state, boolean changed) {
	}

	protected void onEntryChanged(ItemGroup state, int id, boolean changed) {
	}

	protected final void updateButtons(ItemGroup state) {
		if (state.visible) {
			setButtonVisibility(0, View.VISIBLE);
		} else {
			setButtonVisibility(0, View.INVISIBLE);
		}
		// The reset button is shown only when the loading flag is set and the current source code
		// is 17.
		if (!state.loading || getCurrentCode() != 17) {
			setButtonVisibility(1, View.INVISIBLE);
		} else {
			setButtonVisibility(1, View.VISIBLE);
		}
	}

	@Override
	protected final boolean onBackNavigate() {
		disconnect();
		return true;
	}

	@Override
	protected final boolean openSettings() {
		setTransitionType(3);
		startActivityAndClose(SettingActivity.class);
		return true;
	}

	/**
	 * Needs the path_navigator layout from onCreate already in place, because component_panel
	 * lives inside it; the previous content is removed first.
	 */
	protected final void setContentLayout(int layoutId) {
		LayoutInflater inflater = getLayoutInflater();
		ViewGroup panel = (ViewGroup) findViewById(R.id.component_panel);
		panel.removeAllViews();
		inflater.inflate(layoutId, panel);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentWithTitle(R.layout.path_navigator, "");
		setStateDisplay(3);
	}

	protected final void disconnect() {
		setTransitionType(5);
		startActivityClearTopAndFinish(InputSelActivity.class);
	}

	protected final ContentSource getIconView() {
		return currentItem;
	}

	protected final int getMessageText() {
		return inputMode;
	}

	protected final int getCurrentCode() {
		// 26 stands in when no source is selected, and the subclasses compare against the same
		// value.
		return currentItem == null ? 26 : currentItem
				.getCode();
	}

	protected final void updateProductStatusDialog() {
		if (currentItem != null) {
			currentItem.refresh();
		}
	}
}
