/*
 * Opens the knob item chosen in the drawer list.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.view.View;
import android.widget.AdapterView;

final class ListItemClickListener implements AdapterView.OnItemClickListener
{
    final SoundExpActivity activity;
    
    ListItemClickListener(SoundExpActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Assumes every adapter entry is a KnobGroup whose first element is a SoundExpItem; any
        // other type makes the cast throw.
        SoundExpItem item = (SoundExpItem)((KnobGroup)activity.adapter.getItem(position)).getElements()[0];
        // Values are committed before the item becomes the current control and is opened.
        item.listener.commitValues();
        item.activity.currentControl = item.listener;
        item.open();
    }
}
