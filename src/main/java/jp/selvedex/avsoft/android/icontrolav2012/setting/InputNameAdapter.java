/*
 * Binds each InputItem to a row with an editable name field and a disable check box. For each item
 * it keeps one InputNameWatcher in activity.itemRows, and the field shows the watcher's text
 * rather than the item's name, so an unfinished edit survives rebinding. activity.editMode decides
 * whether the name field or the check box is usable and whether the check-box column is shown. The
 * row being dragged is hidden.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.common.InputItem;

final class InputNameAdapter extends ArrayAdapter<InputItem> {

	InputNameAdapter(InputEditActivity activity, Context context) {
		super(context, R.layout.list_inputedit);
		this.activity = activity;
	}

	final InputEditActivity activity;
	public final View getView(int position, View convertView,
			ViewGroup parent) {	// ListViewの表示
		EditText editview = null;
		InputItem item = getItem(position);
		// Input type, the Done action and the filters are set only on inflation; recycled rows
		// keep them.
		if(convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.list_inputedit, null);
			editview = (EditText)convertView.findViewById(R.id.itemInputeditTextname);
			editview.setImeOptions(EditorInfo.IME_ACTION_DONE);
			editview.setInputType(InputType.TYPE_CLASS_TEXT |
					InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | 
					InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
			
			editview.setFilters(activity.filters);
		} else {
			editview = (EditText)convertView.findViewById(R.id.itemInputeditTextname);
		}
		// The watcher is created on the first bind of an item and reused afterwards, keyed by the
		// item.
		InputNameWatcher watcher = (InputNameWatcher) activity.itemRows.get(item);
		if(watcher == null) {
			watcher = new InputNameWatcher(activity, item);
			activity.itemRows.put(item, watcher);
		}
		editview.setText(watcher.text);
		editview.setOnFocusChangeListener(watcher);
		editview.setEnabled(!activity.editMode);
		// The row whose watcher is activity.rowEditor requests focus, so editing continues on
		// whichever view now shows that item.
		if (watcher == activity.rowEditor) {
			editview.requestFocus();
		}
		
		View linearLayout = convertView.findViewById(R.id.logoInputeditList);
		// item.getId() serves as the background resource id of the row's logo area.
		linearLayout.setBackgroundResource(item.getId());
		
		CheckBox disablebox = (CheckBox)convertView.findViewById(R.id.itemInputeditCheckname);
		// The box is checked when the item is disabled; CheckBoxTouchListener flips the box and
		// the item together.
		disablebox.setChecked(!item.isEnabled());
		disablebox.setOnTouchListener(new CheckBoxTouchListener(activity, item));
		disablebox.setEnabled(activity.editMode != true);
		convertView.findViewById(R.id.lineInputeditChecknameLine).setVisibility(activity.editMode ? View.VISIBLE : View.GONE);
		convertView.findViewById(R.id.layoutInputeditChecknameBackground).setVisibility(activity.editMode ? View.VISIBLE : View.GONE);
		
		// While a drag is active, only the row at the drag position is made invisible.
		if ( ! activity.updateProductStatusDialog().isDragging() || position != activity.updateProductStatusDialog().getDragPosition()){	// ドラッグ中の項目以外は表示する
			convertView.setVisibility(View.VISIBLE);
		} else {
			convertView.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
}
