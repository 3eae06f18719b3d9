/*
 * Click listener that opens BalanceActivity through PortalActivity.startActivityWithTransition,
 * which sets transition type 3 before starting it.
 */
package jp.selvedex.avsoft.android.icontrolav2012.portal;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2012.balance.BalanceActivity;

final class BalanceClickListener implements View.OnClickListener {

    final PortalActivity activity;

    BalanceClickListener(PortalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.startActivityWithTransition(
                BalanceActivity.class);
    }

}
