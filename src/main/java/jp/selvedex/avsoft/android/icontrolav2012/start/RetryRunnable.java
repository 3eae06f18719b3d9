package jp.selvedex.avsoft.android.icontrolav2012.start;

/**
 * Authentication timer expired: the AVR is done, with whatever wakeUp recorded, and the next
 * device is taken.
 */
final class RetryRunnable implements Runnable {
	final StartingActivity activity;

	RetryRunnable(StartingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.m_iConnectMode_temp &= ~1;
		activity.checkSearchResult();
	}
}
