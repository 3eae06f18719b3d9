/*
 * Switches the screen between the drawer list and the main view. Checking shows innerLayout, hides
 * the onDone view, disconnects, and attaches the adapter to the list. Unchecking hides the list,
 * detaches the adapter, hides innerLayout and runs ListHideRunnable to restore the main view.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import jp.selvedex.avsoft.android.icontrolav2012.R;

final class SoundExpToggleListener implements CompoundButton.OnCheckedChangeListener
{
    final SoundExpActivity activity;
    
    SoundExpToggleListener(SoundExpActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked)
    {
        ListView listView = (ListView)activity.findViewById(R.id.drawer_list);
        
        if (isChecked)
        {
            activity.findViewById(R.id.innerLayout).setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
            activity.onDone().setVisibility(View.INVISIBLE);
            
            activity.disconnect();
            
            listView.setAdapter(activity.adapter);
            listView.setVisibility(View.VISIBLE);
        }
        else
        {
            listView.setVisibility(View.GONE);
            listView.setAdapter(null);
            
            activity.findViewById(R.id.innerLayout).setVisibility(!isChecked ? View.INVISIBLE : View.VISIBLE);
            // When it is called on the UI thread, runOnUiThread runs the restore at once rather
            // than queuing it.
            activity.runOnUiThread(new ListHideRunnable(this));
        }
    }
}
