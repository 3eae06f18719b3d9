package jp.selvedex.avsoft.android.icontrolav2012.setting;

import jp.selvedex.avsoft.android.device.DeviceInfo;
import jp.selvedex.avsoft.android.icontrolav2012.core.BooleanCallback;

/**
 * 接続結果を受け取るコールバック
 */
final class ConnectResultCallback implements BooleanCallback {

	private final DeviceInfo target;
	
	/**
	 * Whether the device came from the found list; onConnectResult takes it as fromList.
	 */
	private final boolean isAvr;

	/**
	 * The deviceType the connection was started under. The saved-device connects put the type back
	 * before the result arrives, so the result is handled under this type again.
	 */
	private final int type;

	final DeviceSelectActivity activity;

	ConnectResultCallback(DeviceSelectActivity activity, DeviceInfo device, boolean isAvr) {
		this.activity = activity;
		this.target = device;
		this.isAvr = isAvr;
		this.type = activity.deviceType;
	}

	/**
	 * Passes on the result with the device, flag and type captured at construction.
	 */
	public final void onResult(boolean resultflg) {
		int savedType = activity.deviceType;
		activity.deviceType = type;
		DeviceSelectActivity.onConnectResult(activity, target, resultflg, isAvr);
		activity.deviceType = savedType;
	}
}
