package jp.selvedex.avsoft.android.icontrolav2012.setting;

import jp.selvedex.avsoft.android.device.DeviceInfo;
import jp.selvedex.avsoft.android.icontrolav2012.core.BooleanCallback;

/**
 * 接続結果を受け取るコールバック
 */
final class ConnectResultCallback implements BooleanCallback {

	private final DeviceInfo target;
	
	/**
	 * Tells completeConnect whether this result belongs to the AVR or the BDP.
	 */
	private final boolean isAvr;

	final DeviceSelectActivity activity;

	ConnectResultCallback(DeviceSelectActivity activity, DeviceInfo device, boolean isAvr) {
		this.activity = activity;
		this.target = device;
		this.isAvr = isAvr;
	}

	/**
	 * Passes on the result with the device and kind captured at construction.
	 */
	public final void onResult(boolean resultflg) {
		DeviceSelectActivity.onConnectResult(activity, target, resultflg, isAvr);
	}
}
