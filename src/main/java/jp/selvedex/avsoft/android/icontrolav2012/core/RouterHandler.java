/*
 * Main-thread handler that passes each message to its router's listener.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class RouterHandler extends Handler {
	final MessageRouter owner;

	public RouterHandler(MessageRouter owner, Looper looper) {
		super(looper);
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message message) {
		// The listener is read when the message is handled, not when it was sent; messages handled
		// while no listener is set are dropped.
		if (this.owner.listener != null) {
			this.owner.listener.onMessage(message);
		}
	}
}
