/*
 * Binds a radio group's child views to a setting: each child gets a label, an id equal to its
 * position, and a touch listener that applies that position as the value.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2012.R;

final class VirtualSpRadioBinder
{
    final SoundSettingVirtualSpActivity activity;
    
    RadioGroup radioGroup;
    SoundSetting soundSetting;
    String[] labels;
    int containerId;
    int labelContainerId;
    
    VirtualSpRadioBinder(SoundSettingVirtualSpActivity activity, SoundSetting soundSetting, String[] labels, int radioGroupId, int labelContainerId)
    {
        this.activity = activity;
        this.soundSetting = soundSetting;
        this.labels = labels;
        this.containerId = radioGroupId;
        this.labelContainerId = labelContainerId;
    }
    
    /**
     * The group needs at least labels.length children, because getChildAt returns null past the
     * end and setText would then throw.
     */
    final void bindRadioButtons()
    {
        radioGroup = (RadioGroup)activity.wakeUp().findViewById(containerId).findViewById(R.id.levelValues);
        
        for (int i = 0; i < labels.length; i++)
        {
            final TextView button = (TextView)radioGroup.getChildAt(i);
            button.setText(labels[i]);
            // Replaces each child's layout id with 0, 1, 2 and so on, so the children can no
            // longer be found by their layout ids.
            button.setId(i);
            button.setOnTouchListener(new RadioTouchListener(this, i));
        }
        
        // The label container is hidden only for a disabled LevelItem; other setting types keep
        // it.
        if (soundSetting instanceof LevelItem && !((LevelItem)soundSetting).enabled)
            activity.findViewById(labelContainerId).setVisibility(View.GONE);
    }
}
