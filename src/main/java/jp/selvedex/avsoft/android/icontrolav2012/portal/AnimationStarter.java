/*
 * Runnable that starts each portal frame animation view on the animation thread's looper.
 * AnimationThread posts it to the UI thread once that looper is ready.
 */
package jp.selvedex.avsoft.android.icontrolav2012.portal;

import android.os.Looper;

import jp.selvedex.avsoft.android.icontrolav2012.custom.FrameAnimationView;

final class AnimationStarter implements Runnable {
    final AnimationThread thread;

    AnimationStarter(AnimationThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        // getLooper gives null once the thread is no longer alive, and then no view is started.
        Looper l = this.thread.getLooper();
        if (l != null) {
            // Whole milliseconds per frame: 1000/12 gives 83, so the real rate is slightly above
            // 12 fps.
            int interval = 1000/PortalActivity.frameRate;
            for (int i = 0; i < PortalActivity.animationViewIds.length; i++) {
                ((FrameAnimationView)this.thread.activity.findViewById(
                    PortalActivity.animationViewIds[i]
                )).start(interval, l);
            }
        }
    }
}
