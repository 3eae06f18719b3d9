/*
 * Starts whatever animation the activity holds in fadeAnimation at the moment it runs, so posting
 * it delays the start of the status fade.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

final class StatusStartRunnable implements Runnable {

	final StatusActivity activity;
	
	StatusStartRunnable(final StatusActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		this.activity.fadeAnimation.start();
	}
}
