/*
 * Event object that carries nothing beyond its source.
 */
package jp.selvedex.avsoft.android.server;

import java.util.EventObject;

public final class EncodeEvent extends EventObject {

	public EncodeEvent(Object source) {
		super(source);
	}
}
