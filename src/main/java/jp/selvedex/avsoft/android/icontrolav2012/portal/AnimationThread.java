/*
 * Background HandlerThread for portal animations; once its looper is ready, it posts an
 * AnimationStarter to the activity's UI thread.
 */
package jp.selvedex.avsoft.android.icontrolav2012.portal;

import android.os.HandlerThread;

final class AnimationThread extends HandlerThread {
    final PortalActivity activity;

    AnimationThread(PortalActivity activity, String name) {
        super(name);
        this.activity = activity;
    }

    @Override
    protected final void onLooperPrepared() {
        // Views must be touched on the UI thread, so the start is posted there rather than done on
        // this thread.
        this.activity.runOnUiThread(new AnimationStarter(this));
    }
}
