package jp.selvedex.avsoft.android.server;

import java.util.EventObject;

/**
 * Event whose source is the decoder that built it.
 */
public final class DecodeEvent extends EventObject {

	public DecodeEvent(Object source) {
		super(source);
	}
}
