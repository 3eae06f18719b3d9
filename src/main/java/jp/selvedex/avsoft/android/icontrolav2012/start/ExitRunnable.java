package jp.selvedex.avsoft.android.icontrolav2012.start;

/**
 * The AVR is done (friendly name received, authentication refused, or the authentication timer
 * expired with whatever wakeUp recorded), and the next device is taken; checkSearchResult shows
 * the result once nothing else is pending.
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
