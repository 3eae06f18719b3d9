/*
 * Drives a frame counter by posting a delayed message to itself on each tick and invalidating the
 * view so it can redraw from getCount. Each tick moves count by direction and wraps it within
 * 0..threshold, counting every wrap as a loop. Reaching limit loops stops the ticker; restart
 * resets it and starts again.
 */
package jp.selvedex.avsoft.android.icontrolav2012.base;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public final class PeriodicTicker extends Handler {

	// /////////////////////////////////
	// MEMBERS
	private View view;

	private TickListener listener = null;
	private int interval;
	private int speed;
	private int threshold; // ticks counted before a loop completes
	private int loops;
	private int count;
	private int limit;

	// /////////////////////////////////////////////
	// METHODS
	@Override
	public void handleMessage(Message message) {
		// stop zeroes interval, so a message handled after stop does nothing and posts no further
		// tick.
		if (interval == 0) {
			return; // not active
		}

		count += direction;

		// With threshold 3 and direction 1, count runs 0,1,2,3; the next tick gives 4, which wraps
		// to 0 and adds a loop.
		if (count > threshold || count < 0) {
			loops++;
			count = direction < 0 ? threshold : 0;
		}

		// limit -1 means no limit; with limit 2, the tick that completes the second loop stops
		// before notifying the listener.
		if (limit != -1 && loops >= limit) {
			stop();
			return;
		}

		if (listener != null) {
			listener.onTick();
		}

		view.invalidate();
		sendMessageDelayed(obtainMessage(0), interval);
	}

	public void start() {
		if (interval == 0) {
			// Integer milliseconds: speed 1 gives 1000, and speed 12 gives 83.
			interval = 1000 / speed;
			count = direction < 0 ? threshold : 0;
			loops = 0;
		}

		sendMessageDelayed(obtainMessage(0), interval);
	}

	public void stop() {
		removeMessages(0);
		interval = 0;
		loops = 0;
		count = 0;
	}

	public PeriodicTicker(View view) {
		this.view = view;

		interval = 0; // not active
		speed = 1;
		threshold = 1;
		loops = 0;
		limit = -1;
	}

	// also switches to 12 ticks per second
	public void setThreshold(int t) {
		speed = 12;
		threshold = t;
	}

	public void setLimit(int value) {
		limit = value;
	}

	public void setListener(TickListener listener) {
		this.listener = listener;
	}

	public void removeListener(TickListener listener) {
		if (this.listener.equals(listener)) {
			this.listener = null;
		}
	}

	public int getCount() {
		return count;
	}

	public int getLoops() {
		return loops;
	}

	public void restart() {
		stop();
		start();
	}

	private int direction = 1; // 1 counts up from 0, -1 counts down from threshold

	// ticks per loop, at the current speed
	public void setFrameCount(int n) {
		threshold = n;
	}

	public void setDirection(int d) {
		direction = d;
	}
}
