package jp.selvedex.avsoft.android.icontrolav2012.base;

/**
 * Waits for the timer's timeout in 200 ms steps, then runs its callback unless cancelled.
 */
final class WatchdogThread extends Thread {
	
    // /////////////////////////////////
    // MEMBERS
    
	final TimeoutTimer owner;
	
    // /////////////////////////////////////////////
    // METHODS

	WatchdogThread(TimeoutTimer timer) {
		this.owner = timer;
	}
	
	@Override
	public final void run() {
		// Integer division: 5000 gives 25 sleeps, while anything under 200 gives none, so the
		// callback runs at once.
		int count = owner.timeoutMillis / 200;
		int i = 0;
		while (i < count && !owner.cancelled) {
			try {
				Thread.sleep(200L);
			} catch (Exception e) {
			}
			i++;
		}
		
		if (!owner.cancelled && owner.callback != null) {
			owner.callback.onTimeout();
		}
		// Cleared after running, whether or not it fired.
		owner.callback = null;
	}

}
