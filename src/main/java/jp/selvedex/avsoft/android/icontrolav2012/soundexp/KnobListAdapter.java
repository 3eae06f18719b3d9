/*
 * Adapter whose items are KnobGroups. Each row describes the group's first element. icon2 shows
 * the setting's label drawable when the item is checked, or a pattern otherwise. icon3 shows the
 * item's mode resource, text1 its description and text2 its current value label. Backgrounds are
 * cleared when a row moves to the scrap heap.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2012.R;

/**
 * The adapter for the list of knob groups.
 */
final class KnobListAdapter extends ArrayAdapter implements AbsListView.RecyclerListener {
    final SoundExpActivity activity;

    KnobListAdapter(SoundExpActivity activity) {
        super(activity, 0);
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Item views are not recycled by type.
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // A new row is inflated only when no view is passed in for reuse.
        if (v == null) {
            v = activity.getLayoutInflater().inflate(R.layout.sound_list_item, null);
        }

        KnobGroup group = (KnobGroup)getItem(position);
        // Only the first element of each group is shown, so groups with several knobs are listed
        // by their lead knob.
        SoundExpItem item = (SoundExpItem)group.getElements()[0];
        v.findViewById(R.id.icon2).setBackgroundResource(
                 item.isChecked() ? item.getSetting().getLabelResId() : R.drawable.sq_patt);
        v.findViewById(R.id.icon3).setBackgroundResource(item.getMode());
        ((TextView)v.findViewById(R.id.text1)).setText(item.describe());
        ((TextView)v.findViewById(R.id.text2)).setText(item.label());

        return v;
    }

    @Override
    public void onMovedToScrapHeap(View view) {
        // Setting resource 0 removes the background, so scrapped rows stop referring to the icon
        // drawables.
        view.findViewById(R.id.icon2).setBackgroundResource(0);
        view.findViewById(R.id.icon3).setBackgroundResource(0);
    }
}
