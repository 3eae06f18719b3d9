/*
 * Starts a WatchdogThread that waits timeoutMillis in 200 ms steps, then calls callback unless
 * cancel came first. That thread reads the package-private fields and clears callback when it
 * ends.
 */
package jp.selvedex.avsoft.android.icontrolav2012.base;

/**
 * A WatchdogThread wrapper.
 */
public final class TimeoutTimer {
	
	// /////////////////////////////////////////////
	// MEMBERS

	private WatchdogThread worker = null;
	boolean cancelled = false;
	int timeoutMillis = 0;
	TimeoutCallback callback = null;

	// /////////////////////////////////////////////
	// METHODS
	
	public TimeoutTimer() {
		worker = new WatchdogThread(this);
		
		cancelled = false;
		callback = null;
		// 5000 ms gives the watchdog 25 steps of 200 ms.
		timeoutMillis = 5000;
	}

	public void start() {
		cancelled = false;
		worker.start();
	}

	public void cancel() {
		cancelled = true;
	}

	public void setCallback(TimeoutCallback callback) {
		this.callback = callback;
	}
}
