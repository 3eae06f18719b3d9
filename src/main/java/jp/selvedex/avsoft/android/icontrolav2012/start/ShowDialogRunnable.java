package jp.selvedex.avsoft.android.icontrolav2012.start;

/**
 * Authentication refused (stage 1): the AVR is done, and checkSearchResult shows the
 * authentication error once nothing else is pending.
 */
final class ShowDialogRunnable implements Runnable {
	final StartingActivity activity;

	ShowDialogRunnable(StartingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.m_iConnectMode_temp &= ~1;
		activity.checkSearchResult();
	}
}
