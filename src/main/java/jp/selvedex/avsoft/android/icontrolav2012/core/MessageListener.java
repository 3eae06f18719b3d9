/*
 * Callback for routed device messages, delivered on the main thread.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

import android.os.Message;

public interface MessageListener {
	public void onMessage(Message message);
}
