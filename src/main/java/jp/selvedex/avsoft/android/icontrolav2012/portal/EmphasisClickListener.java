/*
 * Click listener that opens EmphasisActivity through PortalActivity.startActivityWithTransition,
 * which sets transition type 3 before starting it.
 */
package jp.selvedex.avsoft.android.icontrolav2012.portal;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2012.emphasis.EmphasisActivity;

final class EmphasisClickListener implements View.OnClickListener {

    final PortalActivity activity;

    EmphasisClickListener(PortalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.startActivityWithTransition(EmphasisActivity.class);
    }

}
