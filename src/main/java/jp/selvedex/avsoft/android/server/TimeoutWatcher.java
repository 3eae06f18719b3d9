/*
 * Schedules a PollTask every 50 ms on a daemon Timer, sharing a Counter that getCount reads. stop
 * cancels both and drops the counter, so getCount returns 0 until start rebuilds them.
 */
package jp.selvedex.avsoft.android.server;

import java.util.Timer;

public final class TimeoutWatcher {
	PollTask pollTask;
	Timer timer;
	Counter counter;
	
	public TimeoutWatcher() {
		this.pollTask = null;
		this.timer = new Timer(true);
		this.counter = new Counter();
	}
	
	/** 50ms 周期で監視タスクを起動する */
	public final void start() {
		if (counter == null) {
			counter = new Counter();
		}
		if (pollTask == null) {
			pollTask = new PollTask(counter);
		}
		if (timer == null) {
			timer = new Timer(true);
		}
		// A repeated start makes schedule throw IllegalStateException, which is ignored here.
		try {
			timer.schedule(pollTask, 0L, 50L);
		} catch (Exception e) {
		}
	}
	
	public final int getCount() {
		return counter != null ? counter.getCount() : 0;
	}
	
	public final void stop() {
		if (pollTask != null) {
			pollTask.cancel();
			pollTask = null;
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		counter = null;
	}	
}
