/*
 * Passes each checked-id change of the radio group to ListeningModeActivity.onTabChecked along
 * with its activity.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.widget.RadioGroup;

final class ListeningModeCheckListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    final ListeningModeActivity activity;

    ListeningModeCheckListener(ListeningModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        ListeningModeActivity.onTabChecked(this.activity, checkedId);
    }
}
