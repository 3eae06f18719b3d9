/*
 * Rejects the whole inserted text if any character is not an ASCII letter, digit, space or one of
 * the listed symbols. Rejected text is replaced by an empty string, and the activity's icon view
 * is shown.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import android.text.InputFilter;
import android.text.Spanned;

final class InputNameFilter implements InputFilter {

	InputNameFilter(InputEditActivity activity) {
		this.activity = activity;
	}

	final InputEditActivity activity;
	public final CharSequence filter(CharSequence source,
			int start, int end, Spanned dest, int dstart, int dend) {	// カスタムフィルター
		CharSequence filtered = source;
		String input = source.toString();
		if(!input.matches("([0-9]|[A-Z]|[a-z]|\\]|\\[|!|\\\"|#|\\$|%|&|\\'|\\(|\\)|\\*|\\+|,|-|\\.|\\/|:|;|<|=|>|\\?|@|\\\\|/|\\^|_|\\{|\\}|\\||~| )*")) {
			activity.getIconView().show();
			filtered = "";
		}
		return filtered;
	}
}
