/*
 * Ignores message contents: every message handled on the given Looper calls the owner's
 * listener.onDone, and does nothing when no listener is set.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class UiHandler extends Handler {
    final DeviceController owner;
    public UiHandler(DeviceController ctx, Looper looper) {
        super(looper); owner = ctx;
    }
    @Override
    public final void handleMessage(Message msg) {
        if (owner.listener != null) owner.listener.onDone();
    }
}
