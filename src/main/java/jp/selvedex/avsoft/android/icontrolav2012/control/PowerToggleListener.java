/*
 * Switch listener that sets mute on or off, following the checked state, for
 * ControlActivity.currentUnit.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.widget.CompoundButton;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;

final class PowerToggleListener implements CompoundButton.OnCheckedChangeListener {
    final ControlActivity activity;

    PowerToggleListener(ControlActivity controlActivity) {
        activity = controlActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Reference comparison: the first unit uses the global mute call, and every other unit
        // uses the per-zone call with its id.
        if (ControlActivity.currentUnit == ControlActivity.units[0]) {
            DeviceController.getInstance().setMuteState(isChecked);
        } else {
            DeviceController.getInstance().setMuteByZone(isChecked, ControlActivity.currentUnit.getId());
        }
    }
}
