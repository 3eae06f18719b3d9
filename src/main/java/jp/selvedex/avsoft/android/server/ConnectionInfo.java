/*
 * Mutable status record passed by reference, so every holder sees later updates. Defaults are
 * empty strings and zeros, except total 1 and done true, so sent*100/total is defined before a
 * transfer.
 */
package jp.selvedex.avsoft.android.server;

public final class ConnectionInfo {
	public String address;
	public Integer port;
	public Integer sessionId;
	public boolean connected;
	public String deviceName;
	public String deviceId;
	public String deviceType;
	public Integer total;
	public Integer sent;
	public boolean done;
	public String message;
	public Integer state;
	public Integer percent;

	public ConnectionInfo() {
		this.address = "";
		this.port = 0;
		this.sessionId = 0;
		this.connected = false;
		this.deviceName = "";
		this.deviceId = "";
		this.deviceType = "";
		this.total = 1;
		this.sent = 0;
		this.done = true;
		this.message = "";
		this.state = 0;
		this.percent = 0;
	}
}
