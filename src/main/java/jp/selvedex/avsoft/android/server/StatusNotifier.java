/*
 * Forwards status reports to at most one ConnectionListener; onUpdate takes no argument, so the
 * info itself never reaches it.
 */
package jp.selvedex.avsoft.android.server;

public final class StatusNotifier {

	private ConnectionListener listener;

	public final void setListener(ConnectionListener listener) {
		this.listener = listener;
	}

	public final void fireStatus(ConnectionInfo info) {
		if (this.listener != null) {
			ConnectionListener current = this.listener;
			new StatusEvent(this, info);
			current.onUpdate();
		}
	}
}
