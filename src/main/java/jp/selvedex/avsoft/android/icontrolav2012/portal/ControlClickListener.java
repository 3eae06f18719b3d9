/*
 * Click listener that opens ControlActivity through PortalActivity.startActivityWithTransition,
 * which sets transition type 3 before starting it.
 */
package jp.selvedex.avsoft.android.icontrolav2012.portal;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2012.control.ControlActivity;

final class ControlClickListener implements View.OnClickListener {

    final PortalActivity activity;

    ControlClickListener(PortalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.startActivityWithTransition(
                ControlActivity.class);
    }

}
