/*
 * Runs commands on the given Looper's thread. Each message's obj is cast to String and passed to
 * the owner's handleCommand, and owner.listening is true only for the duration of that call.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MessageHandler extends Handler {
    final CommandThread owner;
    MessageHandler(CommandThread ctx, Looper looper) {
        super(looper); owner = ctx;
    }
    @Override
    public final void handleMessage(Message msg) {
        String cmd = (String) msg.obj;
        owner.listening = true;
        owner.handleCommand(cmd);
        owner.listening = false;
    }
}
