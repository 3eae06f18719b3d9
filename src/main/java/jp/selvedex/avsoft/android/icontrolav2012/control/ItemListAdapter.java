/*
 * Feeds list rows from the activity's itemState, which numbers entries from 1 while the list
 * numbers positions from 0. Each row shows an icon chosen by the entry's icon id, a background,
 * and the entry label, and during loading every row shows the same fixed icon.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2012.R;

final class ItemListAdapter extends BaseAdapter {
    final ItemListActivity activity;

    private ItemListAdapter(ItemListActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument only selects this overload.
     */
    ItemListAdapter(ItemListActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final int getCount() {
        return activity.itemState.itemCount;
    }

    @Override
    public final Object getItem(int position) {
        // Position 0 maps to entry 1.
        return activity.itemState.getEntry(position+1);
    }

    @Override
    public final long getItemId(int position) {
        return position+1;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Scrolling and ellipsizing are set only on a fresh view; recycled rows keep them.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_cell, null);
            TextView text = (TextView)convertView.findViewById(R.id.item_name);
            text.setHorizontallyScrolling(true);
            text.setEllipsize(TextUtils.TruncateAt.END);
        }
        ItemEntry item = activity.itemState.getEntry(position+1);
        // Defaults to the loading icon and the plain background, so icon ids other than 1, 2 and 3
        // keep these.
        int typelevel = R.drawable.entryicon_loading;
        int levelback = R.drawable.entry_background_drawable;
        // While loading, this icon replaces any per-entry icon.
        if (activity.itemState.loading) {
            typelevel = 2130838049;
        }
        else if (item != null) {
            switch (item.getIconResId()) {
                case 1:
                    typelevel = R.drawable.entryicon_back;
                    levelback = R.drawable.initial_screen_list_back;
                  break;
                case 2:
                    typelevel = R.drawable.entryicon_top;
                  break;
                case 3:
                  typelevel = R.drawable.entryicon_folder;
                  break;
            }
        }
        convertView.findViewById(R.id.sbprofile_state_icon).setBackgroundResource(typelevel);
        // The background is reset on every call so a recycled back row does not keep its back
        // background; a missing entry at position 0 is labelled UNKNOWN 0.
        convertView.findViewById(R.id.item_cell).setBackgroundResource(levelback);

        // set the item name text
        ((TextView)convertView.findViewById(R.id.item_name)).setText(
                (item == null)
                ? "UNKNOWN " + position
                : item.getLabel());
        return convertView;
    }
}
