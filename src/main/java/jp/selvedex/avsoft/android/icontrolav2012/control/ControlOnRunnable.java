/*
 * Runnable that turns trim on through DeviceController for the zone id of whichever unit is
 * ControlActivity.currentUnit at run time, not at construction.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;

final class ControlOnRunnable implements Runnable {
    final ControlActivity activity;

    ControlOnRunnable(ControlActivity controlActivity) {
        activity = controlActivity;
    }

    @Override
    public final void run() {
        DeviceController.getInstance().setTrimByZone(true, ControlActivity.currentUnit.getId());
    }
}
