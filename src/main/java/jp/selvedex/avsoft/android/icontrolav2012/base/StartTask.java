/*
 * Starts the owner's repeating cycle on its handler. The running check turns a second start into a
 * no-op, so it adds no extra run loop.
 */
package jp.selvedex.avsoft.android.icontrolav2012.base;

final class StartTask implements Runnable {
	
    // /////////////////////////////////
    // MEMBERS
    
	final RepeatingTask owner;
	
    // /////////////////////////////////////////////
    // METHODS

	StartTask(RepeatingTask task) {
		this.owner = task;
	}
	
	@Override
	public final void run() {
		if (!owner.running) {
			owner.running = true;
			RepeatingTask.onStart();
			owner.postDelayed(owner, owner.delayMillis);
		}
	}
}
