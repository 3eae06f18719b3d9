/*
 * Routes clicks from the header's connect and settings buttons and from the status dialog's three
 * buttons to BaseActivity actions, checking the clicked view against each in turn. Dialog buttons
 * cancel the dialog first: right goes to the portal, center to device select, and left to device
 * select by way of settings.
 */
package jp.selvedex.avsoft.android.icontrolav2012.base;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2012.R;

final class ButtonClickListener implements View.OnClickListener {
    final BaseActivity activity;

    ButtonClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    public final void onClick(View view) {
        if (view.equals(activity.findViewById(R.id.header_connect_button))) {
            activity.onBackNavigate();
        } else if (view.equals(activity.findViewById(R.id.header_menu_setting))) {
            activity.openSettings();
        } else if (view.equals(activity.rightButton)) {
            activity.dialog.cancel();
            activity.openPortalIfNotMode2();
        } else if (view.equals(activity.centerButton)) {
            activity.dialog.cancel();
            activity.openDeviceSelect();
        } else if (view.equals(activity.leftButton)) {
            activity.dialog.cancel();
            activity.openDeviceSelectWithSettings();
        }
    }
}
