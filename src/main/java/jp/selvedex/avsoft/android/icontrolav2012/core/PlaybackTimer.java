/*
 * Counts playback time on a dedicated handler thread. start replaces any running thread;
 * PlaybackThread creates the handler and posts the first tick; PlaybackTick then reschedules
 * itself. ticks is shared with PlaybackTick, and stop resets it to zero.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

final class PlaybackTimer {
    public int ticks;
    Runnable tick;
    private HandlerThread thread;
    Handler handler;
    final CommandThread owner;
    PlaybackTimer(CommandThread ctx) {
        owner = ctx;
        ticks = 0;
        tick = new PlaybackTick(this);
    }
    public final void start() {
        // Stopping first keeps at most one timer thread alive and restarts the count from zero.
        stop();
        thread = new PlaybackThread(this, "MusicPlayer");
        thread.start();
    }
    public final void stop() {
        if (thread != null) {
            if (handler != null) handler.removeCallbacks(tick);
            handler = null;
            thread.quit();
            thread = null;
        }
        ticks = 0;
    }
    /**
     * handler is assigned on the new thread after start returns, so a pause or resume right after
     * start may find it null and only log.
     */
    public final void pause() {
        if (handler != null) handler.removeCallbacks(tick);
        else Log.v("pioneer", "MusicPlayer can't pause");
    }
    /**
     * Posts with no delay, so counting carries on at once from the current ticks value.
     */
    public final void resume() {
        if (handler != null) handler.post(tick);
        else Log.v("pioneer", "MusicPlayer can't resume");
    }
}
