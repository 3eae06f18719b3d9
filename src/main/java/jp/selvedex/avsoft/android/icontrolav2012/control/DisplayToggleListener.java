/*
 * Switch listener that sends power on or off, following the checked state, to
 * ControlActivity.currentUnit as it stands at the moment of the change.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.widget.CompoundButton;

final class DisplayToggleListener implements CompoundButton.OnCheckedChangeListener {
    final ControlActivity activity;

    DisplayToggleListener(ControlActivity controlActivity) {
        activity = controlActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ControlActivity.currentUnit.sendPower(isChecked);
    }
}
