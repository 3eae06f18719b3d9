/*
 * Screen for viewing and editing the input list. In normal mode the list sits in infoLayout.
 * openSettings moves the same TouchListView into inputEditLayout and enables dragging; a second
 * openSettings or back leaves edit mode. Zone 1 status updates rebuild the adapter from items,
 * keeping only the ones active for that zone. Items are saved on every pause and when openSettings
 * leaves edit mode.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import android.os.Bundle;
import android.os.Message;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.common.InputActivity;
import jp.selvedex.avsoft.android.icontrolav2012.common.InputItem;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.Zone;
import jp.selvedex.avsoft.android.icontrolav2012.custom.OnBandChangedListener;
import jp.selvedex.avsoft.android.icontrolav2012.custom.OnRangeChangedListener;
import jp.selvedex.avsoft.android.icontrolav2012.custom.TouchListView;

public class InputEditActivity extends InputActivity {
	/**
	 * Full list from onItemsLoaded; the adapter holds only the subset that is active for zone 1.
	 */
	List items = new ArrayList();
	private ArrayAdapter adapter;
	private TouchListView listView;
	private Toast toast;
	
	/**
	 * Chooses what back and openSettings do, and is reapplied by onResume.
	 */
	boolean editMode = false;

	/**
	 * Maps an InputItem to its InputNameWatcher; onItemSelected tolerates items with no entry.
	 */
	HashMap itemRows = new HashMap();
	
	/**
	 * Row editor that is reset and cleared on entering edit mode; may be null.
	 */
	InputNameWatcher rowEditor = null; 

	InputItem currentItem = null;

	/**
	 * Caps a name at 14 characters, then applies InputNameFilter.
	 */
	InputFilter[] filters = new InputFilter[] { new InputFilter.LengthFilter(14),
			new InputNameFilter(this) };

	// Passes the edited name of an input to the device controller
	static void renameInput(InputItem item, String name) {
		DeviceController.getInstance().sendRgbCommand(name, item.getCode());
	}

	/**
	 * Creates the InputNameAdapter on the first call and returns the same one afterwards.
	 */
	final ArrayAdapter getMessageText() {
		if (adapter == null) {
			adapter = new InputNameAdapter(this, this);
		}
		return adapter;
	}

	/**
	 * Finds and wires the list only once: adapter, focusable rows, and one InputItemDragListener
	 * serving as both band and range listener. R.id.list must exist by the first call, so this
	 * depends on the layout set in onCreate.
	 */
	final TouchListView updateProductStatusDialog() {
		if (listView == null) {
			InputItemDragListener l = new InputItemDragListener(this, (byte) 0);

			this.listView = (TouchListView) this.findViewById(R.id.list);
			this.listView.setItemsCanFocus(true);
			this.listView.setAdapter(this.getMessageText());
			this.listView.setBandListener((OnBandChangedListener) l);
			this.listView.setRangeListener((OnRangeChangedListener) l);
		}
		return this.listView;
	}

	final void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(INPUT_METHOD_SERVICE);
		// Uses the list's window token, so this also wires the list if that has not happened yet.
		imm.hideSoftInputFromWindow(this.updateProductStatusDialog()
				.getWindowToken(), 0);
	}

	@Override
	public final void handleConnectMessage(Message msg) {
		super.handleConnectMessage(msg);

		this.dispatchMessage(msg);
	}

	@Override
	protected final void onStatusChanged(Zone zone) {

		// Only zone 1 is shown; updates for other zones are ignored.
		if (zone.getId() == 1) {
			ArrayAdapter adapter = this.getMessageText();

			Iterator i = this.items.iterator();
			// Refilled in order from items: with five items of which three are active, the adapter
			// ends with those three.
			adapter.clear();

			while (i.hasNext()) {
				InputItem it = (InputItem) i.next();

				if (!it.isActiveFor(zone)) {
					continue;
				}
				adapter.add(it);
			}
			adapter.notifyDataSetChanged();
			// selectInput then runs once for each shown item, in adapter order.
			int reEntry = adapter.getCount();
			InputItem it = null;
			for (int reCount = 0; reCount < reEntry; reCount++) {
				it = (InputItem) adapter.getItem(reCount);
				this.selectInput(it);
			}
		}
	}

	@Override
	protected final void onItemsLoaded(List items) {
		this.items = items;

		// Items are stored before the zone 1 request, so any later status update filters the new
		// list.
		Zone.fromId(1).requestMute();
	}

	@Override
	public final void onItemSelected(InputItem item) {
		InputNameWatcher w = (InputNameWatcher) this.itemRows.get(item);
		if (w != null) {
			// Copies the item's current name into its row watcher, then invalidates the adapter so
			// the rows redraw.
			w.text = item.getName();
		}

		this.getMessageText().notifyDataSetInvalidated();
	}

	@Override
	protected final boolean onBackNavigate() {

		boolean result = false;

		// In edit mode, back leaves edit mode instead of navigating and does not save here; saving
		// still happens on pause.
		if (this.editMode) {
			this.onDone();
			this.setEditMode(false);
			result = true;
		} else {
			result = super.onBackNavigate();
		}

		return result;
	}

	@Override
	protected final boolean openSettings() {
		boolean result = false;

		// Works as a toggle: in edit mode it saves the items and leaves edit mode.
		if (this.editMode) {
			this.saveItems(this.items);
			this.setEditMode(false);
			result = true;
		} else {
			// OK... now let's enter edit mode
			this.hideKeyboard();

			this.updateProductStatusDialog().clearFocus();

			if (this.rowEditor != null) {
				this.rowEditor.reset();
				this.rowEditor = null;
			}
			this.setEditMode(true);
			result = true;
		}
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * jp.selvedex.avsoft.android.icontrolav2012.common.InputActivity#openPortalIfNotMode2
	 * ()
	 */
	@Override
	protected final void openPortalIfNotMode2() {
		DeviceController r = DeviceController.getInstance();
		r.setKeepAlive(false);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity#onCreate(android
	 * .os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentWithTitle(R.layout.product_input_setting, "Input Edit");

		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		this.getTitleTextView()
				.setText(R.string.inputSetting);

		// A title of 12 or more characters is set to size 18 (scaled pixels); shorter titles keep
		// the layout size.
		int len = this.getTitleTextView().getText().toString().length();
		if (len >= 12){
			this.getTitleTextView().setTextSize(18);
		}
	}

	@Override
	protected void onPause() {
		// Clears focus, cancels the toast and, in edit mode, any drag in progress; items are then
		// saved whatever the mode.
		this.updateProductStatusDialog().clearFocus();
		this.getIconView().cancel();
		if (this.editMode) {
			this.updateProductStatusDialog().cancelDrag();
		}

		this.saveItems(this.items);
		

		super.onPause();
	}

	@Override
	public void onResume() {

		super.onResume();

		// Reapplies the stored mode, which places the list in the right layout and sets the title,
		// and then calls onDone.
		this.setEditMode(this.editMode);
		this.onDone();
	}

	/**
	 * Removes the list from both layouts, which does nothing for the one not holding it, then adds
	 * it to exactly one, so it never gets two parents.
	 */
	private void setEditMode(boolean isEditingLabels) {
		RelativeLayout infoLayout = (RelativeLayout) this.findViewById(R.id.infoLayout);
		RelativeLayout editLayout = (RelativeLayout) this
				.findViewById(R.id.inputEditLayout);

		infoLayout.removeView(this.updateProductStatusDialog());
		editLayout.removeView(this.updateProductStatusDialog());
		if (isEditingLabels) {
			editLayout.addView(this.updateProductStatusDialog());
		} else {
			infoLayout.addView(this.updateProductStatusDialog());
		}
		// Dragging is on only in edit mode; editMode itself is updated last.
		this.updateProductStatusDialog().setDragEnabled(isEditingLabels);
		this.getMessageText().notifyDataSetInvalidated();

		if (isEditingLabels) {
			showInputTitle();
			this.setTitleText(R.string.editInputSettings);
		} else {
			this.clearTitle();
		
			this.setTitleText(R.string.input);
		}

		this.editMode = isEditingLabels;
	}

	/**
	 * Builds one short, centred band_32 toast on first use and reuses it, so onPause can cancel
	 * it.
	 */
	public final Toast getIconView() {
		if (this.toast == null) {
			this.toast = Toast.makeText(
					this,
					R.string.band_32,
					Toast.LENGTH_SHORT);
			this.toast.setGravity(Gravity.CENTER, 0, 0);
		}
		return this.toast;
	}
}
