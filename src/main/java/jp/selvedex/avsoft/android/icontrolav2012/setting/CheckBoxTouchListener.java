package jp.selvedex.avsoft.android.icontrolav2012.setting;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import jp.selvedex.avsoft.android.icontrolav2012.common.InputItem;

final class CheckBoxTouchListener implements View.OnTouchListener {

	final InputEditActivity activity;

	CheckBoxTouchListener(InputEditActivity activity, InputItem item) {
		this.activity = activity;
		this.item = item;
	}

	private InputItem item;
	/**
	 * Consuming UP stops the box's own click toggle, so it flips once here. DOWN and CANCEL are
	 * left to the view, so a cancelled touch flips nothing. Checked means disabled.
	 */
	public final boolean onTouch(View v, MotionEvent event) {
		boolean consumed = true;
		CheckBox cb;
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			cb = (CheckBox) v;
			cb.toggle();
			this.item.setEnabled(!cb.isChecked());
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_OUTSIDE:
		default:
            consumed = false;
            break;
		}
		return consumed;
	}
}
