/*
 * Gets outgoing or incoming bytes from codec sources, returning null when a source is unset;
 * ClientConnection.send writes getSendBytes as its binary frame.
 */
package jp.selvedex.avsoft.android.server;

public final class PacketEncoder {
	private CodecListener sendSource;
	private CodecListener receiveSource;

	public final byte[] getSendBytes() {
		if (this.sendSource != null) {
			EncodeEvent event = new EncodeEvent(this);
			return this.sendSource.encode();
		}
		return null;
	}

	public final byte[] getReceiveBytes() {
		if (this.receiveSource != null) {
			DecodeEvent event = new DecodeEvent(this);
			return this.receiveSource.decode();
		}
		return null;
	}
}
