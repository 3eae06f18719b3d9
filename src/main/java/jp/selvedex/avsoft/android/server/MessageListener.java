package jp.selvedex.avsoft.android.server;

/**
 * Forwards received messages and progress reports to one optional InfoListener; with none set,
 * fireInfo and onMessage do nothing.
 */
public final class MessageListener {

	private InfoListener listener;

	public final void setListener(InfoListener listener) {
		this.listener = listener;
	}

	public final void fireInfo(ConnectionInfo info) {
		if (this.listener != null) {
			this.listener.onInfo(new InfoEvent(this, info));
		}
	}

	public final void onMessage(ConnectionInfo info) {
		if (this.listener != null) {
			this.listener.onInfo(new InfoEvent(this, info));
		}
	}
}
