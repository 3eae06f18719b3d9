/*
 * Holds per-session parse state: scalar fields plus a 128-byte header and a 256-byte buffer. reset
 * zeroes all of them but sets ready to true, and the constructor calls reset, so new and reset
 * objects match.
 */
package jp.selvedex.avsoft.android.server;

public final class SessionState {
	public byte status;
	public byte type;
	public boolean ready;
	public short length;
	public byte flags;
	public byte command;
	public byte param;
	public short extra;
	public byte[] header;
	public byte[] buffer;

	public SessionState() {
		this.header = new byte[128];
		this.buffer = new byte[256];
		reset();
	}

	public final void reset() {
		this.status = 0;
		this.ready = true;
		this.type = 0;
		this.length = 0;
		this.flags = 0;
		this.command = 0;
		this.param = 0;
		this.extra = 0;

		for (int i = 0; i < 128; ++ i) {
			this.header[i] = 0;
		}
		for (int i = 0; i < 256; ++ i) {
			this.buffer[i] = 0;
		}
	}

}
