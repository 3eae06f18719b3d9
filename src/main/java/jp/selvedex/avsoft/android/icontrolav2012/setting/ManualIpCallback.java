/*
 * Calls the manual IP activity's onDone when the timeout fires.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import jp.selvedex.avsoft.android.icontrolav2012.base.TimeoutCallback;

final class ManualIpCallback implements TimeoutCallback {

	final ManualIpSettingActivity activity;

	ManualIpCallback(ManualIpSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTimeout() {
		activity.onDone();
	}
}
