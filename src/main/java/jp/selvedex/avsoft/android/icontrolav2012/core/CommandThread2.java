/*
 * Looper thread that transmits queued commands. When its looper is ready it installs a
 * CommandHandler on the client and sends every command enqueued before that point, in order.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

import android.os.HandlerThread;

import java.util.Iterator;
import java.util.List;

final class CommandThread2 extends HandlerThread {
	final CommandClient client;

	CommandThread2(CommandClient client, String name) {
		super(name);
		this.client = client;
	}

	@Override
	protected final void onLooperPrepared() {
		List temp;
		// Same lock as CommandClient.enqueue; setting the handler and nulling the list together
		// makes later enqueue calls go straight to the handler.
		synchronized (client.cmdLooperThread) {
			client.cmdHandler = new CommandHandler(this, getLooper());
			temp = client.pendingCmds;
			client.pendingCmds = null;
		}
		// forward the commands queued before the handler existed
		Iterator iterator = temp.iterator();
		while (iterator.hasNext()) {
			client.cmdHandler.sendMessage(client.cmdHandler.obtainMessage(0, iterator.next()));
		}
	}
}
