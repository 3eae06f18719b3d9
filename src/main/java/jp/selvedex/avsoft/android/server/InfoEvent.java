/*
 * Event holding its source and a reference, not a copy, to a ConnectionInfo.
 */
package jp.selvedex.avsoft.android.server;

import java.util.EventObject;

public final class InfoEvent extends EventObject {

	public ConnectionInfo info;

	public InfoEvent(Object source, ConnectionInfo info) {
		super(source);
		this.info = info;
	}
}
