/*
 * Binds one StartingActivity to a TimeoutCallback, so the timer holding this object reaches that
 * activity when it fires.
 */
package jp.selvedex.avsoft.android.icontrolav2012.start;

import jp.selvedex.avsoft.android.icontrolav2012.base.TimeoutCallback;

/**
 * Forwards the authentication timeout to StartingActivity.wakeUp.
 */
final class StartCallback implements TimeoutCallback {
	final StartingActivity activity;

	StartCallback(StartingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTimeout() {
		activity.wakeUp();
	}
}
