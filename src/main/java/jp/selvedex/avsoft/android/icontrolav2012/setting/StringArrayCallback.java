/*
 * Forwards a received string array to onDeviceInfoReceived together with the DeviceInfo given at
 * construction, so each result stays tied to that device.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import jp.selvedex.avsoft.android.device.DeviceInfo;
import jp.selvedex.avsoft.android.icontrolav2012.core.StringsCallback;

/**
 * 文字列配列の結果を受け取るコールバック
 */
final class StringArrayCallback implements StringsCallback {

	private final DeviceInfo target;

	final DeviceSelectActivity activity;

	StringArrayCallback(DeviceSelectActivity activity, DeviceInfo device) {
		this.activity = activity;
		target = device;
	}

	public final void onResults(String[] array) {
		DeviceSelectActivity.onDeviceInfoReceived(activity, target, array);
	}
}
