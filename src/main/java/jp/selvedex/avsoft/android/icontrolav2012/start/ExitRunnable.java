package jp.selvedex.avsoft.android.icontrolav2012.start;

/**
 * Friendly name received after authentication: the AVR is done and the next device is taken.
 */
final class ExitRunnable implements Runnable {
	final StartingActivity activity;

	ExitRunnable(StartingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.m_iConnectMode_temp &= ~1;
		activity.checkSearchResult();
	}
}
