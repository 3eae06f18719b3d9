/*
 * Stops the owner's cycle by removing its pending run and clearing running, which lets a later
 * StartTask schedule it again. Stopping twice does nothing.
 */
package jp.selvedex.avsoft.android.icontrolav2012.base;

final class StopTask implements Runnable {
	
    // /////////////////////////////////
    // MEMBERS
    
	final RepeatingTask owner;
	
    // /////////////////////////////////////////////
    // METHODS

	StopTask(RepeatingTask task) {
		this.owner = task;
	}
	
	@Override
	public final void run() {
		if (owner.running) {
			owner.removeCallbacks(owner);
			owner.running = false;
			RepeatingTask.onStop();
		}
	}
}
