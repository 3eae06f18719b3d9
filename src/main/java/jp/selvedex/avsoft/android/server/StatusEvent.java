/*
 * Event holding its source and a reference to a ConnectionInfo, not a copy.
 */
package jp.selvedex.avsoft.android.server;

import java.util.EventObject;

public final class StatusEvent extends EventObject {

	public ConnectionInfo info;

	public StatusEvent(Object source, ConnectionInfo info) {
		super(source);
		this.info = info;
	}
}
