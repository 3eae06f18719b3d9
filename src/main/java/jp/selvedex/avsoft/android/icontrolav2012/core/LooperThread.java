/*
 * Gives the owner a Handler on this thread: run prepares a Looper, stores a Handler bound to it in
 * owner.uiHandler, then loops; uiHandler stays null until that point is reached.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

import android.os.Handler;
import android.os.Looper;

final class LooperThread extends Thread {
    final DeviceController owner;
    LooperThread(DeviceController ctx, String name) { super(name); owner = ctx; }
    @Override
    public final void run() {
        Looper.prepare();
        owner.uiHandler = new Handler();
        Looper.loop();
    }
}
