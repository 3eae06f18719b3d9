/*
 * One tick of the playback timer, run on the timer's handler thread. It changes the shared ticks
 * count, then either schedules itself again or reports the end through the owner.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

import android.util.Log;

final class PlaybackTick implements Runnable {
    final PlaybackTimer player;
    PlaybackTick(PlaybackTimer ctx) { player = ctx; }
    // Reschedules itself by player state: counts up in states 2 and 4, down in state 5
    @Override
    public final void run() {
        switch (player.owner.state.level) {
            // Counts up one tick per 1000 ms; once ticks reaches 1200 it stops rescheduling and
            // calls postTimerEnd.
            case 2:
                if (++player.ticks < 1200) {
                    player.handler.postDelayed(player.tick, 1000);
                } else {
                    player.owner.postTimerEnd();
                }
                break;
            // Uses the same 1200 limit at 250 ms steps, so it reaches the limit four times faster.
            case 4:
                if (++player.ticks < 1200) {
                    player.handler.postDelayed(player.tick, 250);
                } else {
                    player.owner.postTimerEnd();
                }
                break;
            // Counts down. With ticks at 3, the next run makes it 2 and reschedules; the run after
            // that makes it 1 and calls postNoTime.
            case 5:
                if (--player.ticks > 1) {
                    player.handler.postDelayed(player.tick, 250);
                } else {
                    player.owner.postNoTime();
                }
                break;
            // Schedules nothing, so ticking stops until resume posts the task again.
            default:
                Log.d("pioneer", "MusicPlayer no state");
                break;
        }
    }
}
