/*
 * Runs a callback repeatedly on a handler's thread every delayMillis. postStart and postStop post
 * StartTask or StopTask, so the running flag changes on the handler thread in posting order.
 * StartTask schedules the first run after one delay.
 */
package jp.selvedex.avsoft.android.icontrolav2012.base;

import android.os.Handler;
import android.os.Looper;

public final class RepeatingTask extends Handler implements Runnable {
	
	// /////////////////////////////////
	// MEMBERS
	
	private Runnable callback;
	
	boolean running = false;
	long delayMillis = 1000;
	
    // /////////////////////////////////
    // CALLBACK
    
    protected static void onStart() {
    }
    
    protected static void onStop() {
    }
    
    // /////////////////////////////////////////////
    // METHODS
	
	public RepeatingTask(long interval, Runnable callback) {
		super();
		this.callback = callback;
		this.delayMillis = interval;
	}

	public RepeatingTask(Looper looper, long interval, Runnable callback) {
		super(looper);
		this.callback = callback;
		this.delayMillis = interval;
	}

	public final void postStart() {
		this.post(new StartTask(this));
	}

	public final void postStop() {
		this.post(new StopTask(this));
	}

	@Override
	public final void run() {
		// Rescheduling before the callback keeps the period measured from the start of each run.
		this.postDelayed(this, delayMillis);
		if (callback != null) {
			callback.run();
		}
	}
}
