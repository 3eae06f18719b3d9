/*
 * Opens a TCP connection to a given host on fixed port 8104 with a 200 ms timeout. Once connected,
 * it hands the socket and the byte payload to a new SendThread that streams the payload with a
 * CRC. connect returns right after starting that thread, so true means only that the link opened,
 * not that the data arrived. disconnect closes the socket but does not stop the sender.
 */
package jp.selvedex.avsoft.android.server;

import java.net.InetSocketAddress;
import java.net.Socket;

public final class DiscoveryConnector {
	ClientConnection owner;
	Socket socket = null;
	StatusNotifier listener;
	MessageListener eventSink;
	ConnectionInfo info;
	public SendThread sender;
	byte[] payload;

	public DiscoveryConnector(ClientConnection owner, MessageListener eventSink, byte[] payload) {
		this.owner = owner;
		this.listener = null;
		this.eventSink = eventSink;
		this.payload = payload;
		this.info = new ConnectionInfo();
	}

	public final boolean connect(String address) {
		InetSocketAddress socketAddress = new InetSocketAddress(address, 8104);
		try {
			this.socket = new Socket();
			this.socket.connect(socketAddress, 200);

			if (this.socket != null) {
				this.info.address = this.socket.getInetAddress().toString();
				this.info.port = this.socket.getPort();
				this.info.connected = true;
				if (this.listener != null) {
					this.listener.fireStatus(this.info);
				}
				this.sender = new SendThread(this.owner, this.socket, this.listener, this.eventSink, this.payload);
				this.sender.start();
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
	}

	public final void disconnect() {
		if (this.socket != null && this.socket.isConnected()) {
			try {
				this.socket.close();
				this.socket = null;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
