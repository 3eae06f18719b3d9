/*
 * Feeds the input selection list. getCount and getItem rebuild the filtered copy only while it is
 * marked dirty. getView binds each row's icon, name, selected mark and navigation button, and the
 * button's listener comes from InputSelActivity.createItemListener. Callers must call invalidate
 * after activity.items or selectability changes, or the cached list stays stale.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.common.InputItem;

/**
 * Lists only the activity's items that pass isItemSelectable, cached in items until invalidate marks
 * them stale.
 */
final class InputSelAdapter extends BaseAdapter {
    final InputSelActivity activity;
    /**
     * Starts true so that the first getCount builds the list.
     */
    private boolean dirty = true;
    ArrayList items = new ArrayList();

    private InputSelAdapter(InputSelActivity selActivity) {
        activity = selActivity;
    }

    /**
     * The byte argument is ignored; this constructor only delegates.
     */
    InputSelAdapter(InputSelActivity selActivity, byte marker) {
        this(selActivity);
    }

    private void refreshItems() {
        if (dirty) {
            Iterator iterator = activity.items.iterator();
            // The same list object is cleared and refilled rather than replaced.
            items.clear();
            while (iterator.hasNext()) {
                InputItem item = (InputItem) iterator.next();
                if (InputSelActivity.isItemSelectable(activity, item))
                    items.add(item);
            }
            dirty = false;
        }
    }

    public final void invalidate() {
        dirty = true;
        // notifyDataSetChanged makes the list call getCount again, which triggers the rebuild.
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        refreshItems();
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        refreshItems();
        // An out-of-range position throws IndexOutOfBoundsException from ArrayList.
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is just the position, so it does not stay with an item across rebuilds.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        InputItem item = (InputItem) getItem(position);
        View.OnClickListener onClickListener = InputSelActivity.createItemListener(activity, item);
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.inputselectsellist, null);
            view.setVisibility(View.VISIBLE);
        }
        // A null listener means the item has no navigation target; INVISIBLE hides the icon but
        // keeps its layout space.
        view.findViewById(R.id.navigate_icon).setVisibility(onClickListener != null ? View.VISIBLE : View.INVISIBLE);
        view.findViewById(R.id.navigate_icon).setOnClickListener(onClickListener);
        view.findViewById(R.id.list_item_icon).setBackgroundResource(item.getId());
        // The mark shows only when getMessageText() is false and this exact item object is
        // selectedItem.
        view.findViewById(R.id.selected_sign).setVisibility(activity.getMessageText() || activity.selectedItem != item ? View.INVISIBLE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.list_item_text)).setText(item.getName());
        return view;
    }
}
