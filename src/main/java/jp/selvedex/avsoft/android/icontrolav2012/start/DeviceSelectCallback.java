package jp.selvedex.avsoft.android.icontrolav2012.start;

import jp.selvedex.avsoft.android.icontrolav2012.core.BooleanCallback;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;

/**
 * Connect result for one device (1: AVR, 2: BDP). A connected AVR goes on to authentication; a
 * connected BDP is done. A failure records failCode. Either way the next device is taken.
 */
final class DeviceSelectCallback implements BooleanCallback {
	final StartingActivity activity;
	private final int deviceSel;
	private final int failCode;

	DeviceSelectCallback(StartingActivity activity, int deviceSel, int failCode) {
		this.activity = activity;
		this.deviceSel = deviceSel;
		this.failCode = failCode;
	}

	@Override
	public final void onResult(boolean ok) {
		if (ok) {
			if (1 == deviceSel) {
				StartingActivity.startAuthTimer(activity);
				return;
			}
			activity.m_iConnectMode_old &= ~deviceSel;
		} else {
			DeviceController.getInstance().connectionState = failCode;
		}
		activity.m_iConnectMode_temp &= ~deviceSel;
		activity.checkSearchResult();
	}
}
