/*
 * Shows the tuner activity's items as text rows. It reads activity.items on every call, so the
 * list always reflects whatever list the activity holds at that moment; a null list counts as 0
 * rows.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2012.R;

public final class ChannelListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    final InputTunerActivity activity;

    public ChannelListAdapter(InputTunerActivity tunerActivity, Context context) {
        activity = tunerActivity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return activity.items == null ? 0 : activity.items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself, not the list entry, so callers must read activity.items to
        // get the text.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewGroup) {
        View itemView;
        if (convertView == null)
            itemView = inflater.inflate(R.layout.channellist_getview, null);
        else
            itemView = convertView;
        // The bounds check covers a list that shrank after getCount; in that case a recycled row
        // keeps its old text.
        if ((activity.items != null) && (position < activity.items.size())) {
            TextView textView = (TextView) itemView.findViewById(R.id.channel_item_text);
            // Entries are cast to CharSequence, so items must hold text values.
            textView.setText((CharSequence) activity.items.get(position));
        }
        return itemView;
    }

    @Override
    public final boolean isEnabled(int position) {
        return true;
    }
}
