/*
 * Dialog button handler that leaves the control screen for the portal, whichever button was
 * pressed.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.content.DialogInterface;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.portal.PortalActivity;

final class ReturnToPortalListener implements DialogInterface.OnClickListener {
    final ControlActivity activity;

    ReturnToPortalListener(ControlActivity controlActivity) {
        activity = controlActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The device link is closed and the transition type cleared before the portal activity
        // starts.
        DeviceController.getInstance().disconnectLink(1);
        ControlActivity.clearTransitionType();
        activity.startActivityClearTopAndFinish(PortalActivity.class);
    }
}
