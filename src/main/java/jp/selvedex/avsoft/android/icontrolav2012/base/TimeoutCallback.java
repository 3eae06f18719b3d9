package jp.selvedex.avsoft.android.icontrolav2012.base;

/**
 * Runs on the watchdog thread, not the UI thread, at most once per timer.
 */
public interface TimeoutCallback {
	/**
	 * Callback method ran when the timer timed out.
	 */
	public void onTimeout();
}
