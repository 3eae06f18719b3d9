/*
 * Plain record of one device, filled field by field in DeviceFinder.toDeviceInfo. The constructor
 * sets strings to empty, numbers to 0, state to 1 and visible to true, so a new record has no null
 * fields.
 */
package jp.selvedex.avsoft.android.device;

public final class DeviceInfo {
	public String udn;
	public String friendlyName;
	public String uuid;
	public String manufacturer;
	public String modelName;
	public String ipAddress;
	/**
	 * Stays 0 when toDeviceInfo finds the device not remote-ready.
	 */
	public Integer tcpPort;
	public Integer binTcpPort;
	public boolean remoteReady;
	public String presentationUrl;
	public String macAddress;
	public String deviceType;
	
	public Integer state;
	public Integer status;
	public boolean visible;
	public String label;
	public Integer priority;
	public Integer flags;
	
	public DeviceInfo() {
		udn = "";
		friendlyName = "";
		uuid = "";
		manufacturer = "";
		modelName = "";
		ipAddress = "";
		tcpPort = 0;
		binTcpPort = 0;
		remoteReady = false;
		presentationUrl = "";
		macAddress = "";
		deviceType = "";
		state = 1;
		status = 0;
		visible = true;
		label = "";
		priority = 0;
		flags = 0;
	}
	
	/**
	 * The test ignores case; isAvr does the same for "AVR".
	 */
	public final boolean isBdp() {
		boolean ret = false;
		
		if (deviceType.equalsIgnoreCase("BDP")) {
			ret = true;
		}
		
		return ret;
	}
	
	public final boolean isAvr() {
		boolean ret = false;
		
		if (deviceType.equalsIgnoreCase("AVR")) {
			ret = true;
		}
		
		return ret;
	}
}
