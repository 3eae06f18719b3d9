/*
 * Logs the selected item's label and, only while the activity is running, shows dialog 1.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.util.Log;

final class SettingProhibitListener implements SoundItemListener
{
    final SoundExpActivity activity;
    
    SettingProhibitListener(SoundExpActivity activity)
    {
        this.activity = activity;
    }
    
    @SuppressWarnings("deprecation")
    @Override
    public final void onItemSelected(SoundItemBase item)
    {
        Log.d("pioneer", "onSettingProhibit(" + item.getLabel(activity.getResources()) + ")");
        
        // When the activity is not running, a selection is only logged.
        if (activity.running)
            activity.showDialog(1);
    }
}
