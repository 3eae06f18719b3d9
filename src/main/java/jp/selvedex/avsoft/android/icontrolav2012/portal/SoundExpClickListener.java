package jp.selvedex.avsoft.android.icontrolav2012.portal;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2012.soundexp.SoundExpActivity;

final class SoundExpClickListener implements View.OnClickListener {

    final PortalActivity activity;

    SoundExpClickListener(PortalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.startActivityWithTransition(SoundExpActivity.class);
    }

}
