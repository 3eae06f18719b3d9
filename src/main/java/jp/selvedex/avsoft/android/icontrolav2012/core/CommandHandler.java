/*
 * Transmitter-thread handler: each message's object is the command string, passed to
 * CommandClient.transmit.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class CommandHandler extends Handler {
	final CommandThread2 thread;

	CommandHandler(CommandThread2 thread, Looper looper) {
		super(looper);
		this.thread = thread;
	}

	@Override
	public final void handleMessage(Message message) {
		// Runs on the CommandThread2 looper, so transmit and any reconnect it does stay off the
		// caller's thread.
		thread.client.transmit((String) message.obj);
	}
}
