/*
 * Looper thread for a PlaybackTimer: once the Looper is ready, it creates the timer's handler on
 * it and schedules the first tick one second later.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

import android.os.Handler;
import android.os.HandlerThread;

final class PlaybackThread extends HandlerThread {
    final PlaybackTimer player;
    PlaybackThread(PlaybackTimer ctx, String name) { super(name); player = ctx; }
    @Override
    public final void onLooperPrepared() {
        player.handler = new Handler(getLooper());
        player.handler.postDelayed(player.tick, 1000);
    }
}
