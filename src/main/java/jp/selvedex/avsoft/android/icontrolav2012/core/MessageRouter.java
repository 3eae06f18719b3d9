/*
 * Base router that posts device messages to the main thread, where RouterHandler hands them to the
 * current listener. Subclasses receive raw lines through onLine and use sendToHandler to emit
 * messages.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

import android.os.Looper;
import android.os.Message;

public class MessageRouter {
	private RouterHandler handler = null;
	private Looper looper = null;
	@SuppressWarnings("unused")
	private Message message = null;

	MessageListener listener = null;

	public MessageRouter() {
		// Bound to the main looper, so listeners always run on the UI thread, whatever thread
		// sends.
		looper = Looper.getMainLooper();
		handler = new RouterHandler(this, looper);
	}

	protected final void sendToHandler(int MsgID, Object Flag) {
		if (handler != null) {
			Message message = handler.obtainMessage(MsgID, Flag);
			handler.sendMessage(message);
		}
	}

	protected void onLine(String line) {
	}

	public final void setListener(MessageListener listener) {
		this.listener = listener;
	}
}
