/*
 * Reorders input items during a drag. onRangeChanged moves the dragged item inside the adapter as
 * the drag passes rows, and onBandChanged applies the move to activity.items on drop and
 * invalidates the list. The two callbacks share activity.currentItem and target, so a drop expects
 * a range change before it; after each drop both are cleared.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import android.util.Log;
import android.widget.ArrayAdapter;

import jp.selvedex.avsoft.android.icontrolav2012.common.InputItem;
import jp.selvedex.avsoft.android.icontrolav2012.custom.OnBandChangedListener;
import jp.selvedex.avsoft.android.icontrolav2012.custom.OnRangeChangedListener;

final class InputItemDragListener implements OnRangeChangedListener,
		OnBandChangedListener {

	final InputEditActivity activity;

	private InputItemDragListener(InputEditActivity activity) {	// コンストラクタ
		this.activity = activity;
		target = null;
	}

	/**
	 * The byte argument is ignored; this constructor only delegates.
	 */
	InputItemDragListener(InputEditActivity activity, byte byte0) {
		this(activity);
	}

	private InputItem target;
	public final void onRangeChanged(int from, int to) {
		Log.d("pioneer", "drag(" + from + "," + to + ")");
		ArrayAdapter<InputItem> adaptor = activity.getMessageText();
		activity.currentItem = adaptor.getItem(from);
		// The dragged item is removed and reinserted at index to, so the adapter already shows the
		// new order before the drop.
		target = adaptor.getItem(to);
		adaptor.remove(activity.currentItem);
		adaptor.insert(activity.currentItem, to);
	}

	/**
	 * On drop, items gets currentItem beside target on the side the list shows it: B onto D in
	 * [A,B,C,D] gives [A,C,D,B].
	 */
	public final void onBandChanged(int remove, int insert) {	// ドロップ時処理
		Log.d("pioneer", "drop(" + remove + "," + insert + ")");
		// Without a preceding range change currentItem is null, and the drop only clears state.
		if (activity.currentItem != null) {
			ArrayAdapter<InputItem> adaptor = activity.getMessageText();
			activity.items.remove(activity.currentItem);
			activity.items.add(activity.items.indexOf(target)
					+ (adaptor.getPosition(target) < adaptor.getPosition(activity.currentItem) ? 1 : 0),
					activity.currentItem);

			activity.getMessageText().notifyDataSetInvalidated();
			Log.d("pioneer", "list swap (" + activity.currentItem.getName()
					+ "," + target.getName() + ")");
		}
		activity.currentItem = null;
		target = null;
	}
}
