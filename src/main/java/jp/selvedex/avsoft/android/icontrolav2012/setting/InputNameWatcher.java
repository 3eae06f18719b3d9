/*
 * Keeps the in-progress name and cursor position for one InputItem's row. When the field gains
 * focus, any other row still being edited is reset to its item's name, this watcher becomes
 * activity.rowEditor, and its saved text and cursor are restored. On losing focus it saves them
 * back. Done hides the keyboard, clears rowEditor and renames the item with the field's text; the
 * TextWatcher methods only log.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2012.common.InputItem;

final class InputNameWatcher implements TextWatcher, View.OnFocusChangeListener,
		TextView.OnEditorActionListener {

	final InputEditActivity activity;
	private InputItem item;
	private int selection;
	CharSequence text;

	public InputNameWatcher(InputEditActivity activity, InputItem item) {
		this.activity = activity;
		this.text = null;
		this.item = item;
		this.selection = 0;
		this.text = item.getName();
	}

	/**
	 * Drops the unsaved edit and invalidates the list, so the row is redrawn with the item's
	 * current name.
	 */
	final void reset() {
		selection = 0;
		text = item.getName();
		activity.getMessageText().notifyDataSetInvalidated();
	}

	public final void afterTextChanged(Editable content) {
		Log.d("pioneer", "afterTextChanged:" + content);
	}

	public final void beforeTextChanged(CharSequence content, int start,
			int count, int after) {
		Log.d("pioneer", "beforeTextChanged:" + content + ":" + start + ","
				+ count + "," + after);
	}

	public final boolean onEditorAction(TextView view, int actionId,
			KeyEvent event) {	// 入力確定時
		boolean consumed = false;
		// Only the Done action is consumed; other actions are left to default handling.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			activity.hideKeyboard();
			activity.rowEditor = null;
			Log.d("pioneer", "cmdSetInputName");
			InputEditActivity.renameInput(this.item, ((EditText) view).getText()
					.toString());
			consumed = true;
		}
		return consumed;
	}

	public final void onFocusChange(View view, boolean hasFocus) {	// フォーカスが移ったときの処理
		Log.d("pioneer", "onFocusChange(" + hasFocus + ")");
		EditText editText = (EditText) view;
		if (hasFocus) {
			// Only one row is edited at a time: focusing a new row discards the previous row's
			// unfinished text.
			if (this != activity.rowEditor && activity.rowEditor != null) {
				// フォーカスが残っていた場合は、元の文字列に戻す
				// reset other's text.
				activity.rowEditor.reset();
			}
			activity.rowEditor = this;
			// The text listener is attached on focus and removed on blur, so it is active only
			// while this row holds focus.
			if (this.text != null) {
				editText.setText(this.text);
				editText.setSelection(this.selection);
				editText.addTextChangedListener(this);
			}
			editText.setOnEditorActionListener(this);
		} else {
			editText.setOnEditorActionListener(null);
			editText.removeTextChangedListener(this);
			// The cursor saved here is restored on the next focus; for example, a cursor left at 3
			// comes back at 3.
			selection = editText.getSelectionStart();
			text = editText.getText();
		}
	}

	public final void onTextChanged(CharSequence content, int start,
			int before, int count) {
		Log.d("pioneer", "onTextChanged:" + content + ":" + start + ","
				+ before + "," + count);
	}
}
