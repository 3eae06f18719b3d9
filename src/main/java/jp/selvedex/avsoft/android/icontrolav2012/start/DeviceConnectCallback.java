package jp.selvedex.avsoft.android.icontrolav2012.start;

import jp.selvedex.avsoft.android.device.DeviceInfo;
import jp.selvedex.avsoft.android.icontrolav2012.core.StringsCallback;

/**
 * Receives the description of a device entered by hand (model, friendly name, uuid, remote
 * ready) and connects to it at the saved address on port 8102.
 */
final class DeviceConnectCallback implements StringsCallback {
	final StartingActivity activity;
	private final DeviceSlot slot;
	private final int deviceSel;

	DeviceConnectCallback(StartingActivity activity, DeviceSlot slot, int deviceSel) {
		this.activity = activity;
		this.slot = slot;
		this.deviceSel = deviceSel;
	}

	@Override
	public final void onResults(String[] res) {
		DeviceInfo device = new DeviceInfo();
		device.modelName = res[0];
		device.udn = res[1];
		device.uuid = res[2];
		device.ipAddress = slot.ipAddress;
		device.macAddress = slot.macAddress;
		device.tcpPort = 8102;
		device.deviceType = (1 == deviceSel) ? "AVR" : "BDP";
		StartingActivity.connectFoundDevice(activity, deviceSel, device);
	}
}
