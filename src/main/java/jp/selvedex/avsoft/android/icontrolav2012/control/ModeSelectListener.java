/*
 * Maps the four source-group radio buttons to entries 0 to 3 of ControlActivity.units. It stores
 * the chosen entry as the static currentUnit that the other control listeners read, then asks the
 * activity to refresh for it.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.widget.RadioGroup;

import jp.selvedex.avsoft.android.icontrolav2012.R;

final class ModeSelectListener implements RadioGroup.OnCheckedChangeListener {
    final ControlActivity activity;

    ModeSelectListener(ControlActivity controlActivity) {
        activity = controlActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.sourceGroup1:
                // units must hold at least four entries.
                ControlActivity.currentUnit = ControlActivity.units[0];
                break;
            case R.id.sourceGroup2:
                ControlActivity.currentUnit = ControlActivity.units[1];
                break;
            case R.id.sourceGroup3:
                ControlActivity.currentUnit = ControlActivity.units[2];
                break;
            case R.id.sourceGroup4:
                ControlActivity.currentUnit = ControlActivity.units[3];
                break;
            default:
                // Unknown ids leave currentUnit unchanged and skip refreshZone.
                return;
        }
        activity.refreshZone(ControlActivity.currentUnit);
    }
}
