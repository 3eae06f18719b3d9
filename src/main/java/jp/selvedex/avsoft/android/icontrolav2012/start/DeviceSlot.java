package jp.selvedex.avsoft.android.icontrolav2012.start;

import jp.selvedex.avsoft.android.device.DeviceInfo;

/**
 * The saved device of one kind (AVR or BDP), as read from and written to CONNECTINFO. A device
 * entered by hand is matched by its IP address, any other by its MAC address.
 */
final class DeviceSlot {
	String hostName = "";
	String friendlyName = "";
	String ipAddress = "";
	String macAddress = "";
	boolean manual = false;

	/**
	 * True when the address used for matching is saved.
	 */
	final boolean isSet() {
		if (manual) {
			return !"".equals(ipAddress);
		}
		return !"".equals(macAddress);
	}

	final boolean matches(DeviceInfo device) {
		if (manual) {
			return ipAddress.equals(device.ipAddress);
		}
		return macAddress.equals(device.macAddress);
	}

	/**
	 * Takes over a connected device; the manual flag stays as it is.
	 */
	final void assign(DeviceInfo device) {
		hostName = device.modelName;
		friendlyName = device.udn;
		ipAddress = device.ipAddress;
		macAddress = device.macAddress;
	}
}
