/*
 * Calls StatusActivity.onDone, then reposts itself on the activity's handler so it runs again 1000
 * ms later, and keeps repeating until its callbacks are removed from that handler.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

final class StatusRefreshRunnable implements Runnable {

	final StatusActivity activity;
	
	StatusRefreshRunnable(final StatusActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void run() {		
		StatusActivity.onDone();
		
		this.activity.handler.postDelayed(this, 1000L);
	}
}
