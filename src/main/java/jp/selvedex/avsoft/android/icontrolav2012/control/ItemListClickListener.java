/*
 * Turns a tap on the item list into a reload of that item on the content source, but only for
 * items inside the loaded range.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class ItemListClickListener implements AdapterView.OnItemClickListener {
    final ItemListActivity activity;

    ItemListClickListener(ItemListActivity listActivity) {
        activity = listActivity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        ContentSource source = activity.getIconView();
        // List positions are 0-based while firstPosition and lastPosition are 1-based; with first
        // 21, a tap at position 24 is item 25 and calls reloadAt(4).
        if ((source != null) && (position + 1 >= activity.itemState.firstPosition) && (position + 1 <= activity.itemState.lastPosition)) {
            Log.d("pioneer", "select item pos=" + (position + 1) + " first=" + activity.itemState.firstPosition + " last=" + activity.itemState.lastPosition);
            source.reloadAt(position + 1 - activity.itemState.firstPosition);
        }
    }
}
