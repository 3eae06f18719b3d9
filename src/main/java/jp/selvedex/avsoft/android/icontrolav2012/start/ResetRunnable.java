package jp.selvedex.avsoft.android.icontrolav2012.start;

/**
 * Unexpected authentication stage: the stage is reset to 0, which checkSearchResult reports
 * as an authentication error, and the AVR is done.
 */
final class ResetRunnable implements Runnable {
	final StartingActivity activity;

	ResetRunnable(StartingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		StartingActivity.resetAuthStatus(activity);
		activity.m_iConnectMode_temp &= ~1;
		activity.checkSearchResult();
	}
}
