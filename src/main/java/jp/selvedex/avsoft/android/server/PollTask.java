/*
 * Timer task that calls increment on its Counter each time the timer fires.
 */
package jp.selvedex.avsoft.android.server;

import java.util.TimerTask;

final class PollTask extends TimerTask {
	private Counter target;

	public PollTask(Counter target) {
		this.target = target;
	}

	@Override
	public final void run() {
		this.target.increment();
	}
}
