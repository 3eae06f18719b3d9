/*
 * Connects one of the owner's two links to a device and records the outcome in the owner's slot
 * and index fields. It then posts the result to the callback through mainHandler.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

import jp.selvedex.avsoft.android.device.DeviceInfo;

final class ZoneUpdateTask implements Runnable {
    final DeviceController owner;
    private final int zoneMode;
    private final DeviceInfo source;
    private final BooleanCallback callback;
    ZoneUpdateTask(DeviceController ctx, int m, DeviceInfo s, BooleanCallback cb) {
        owner = ctx; zoneMode = m; source = s; callback = cb;
    }
    @Override
    public final void run() {
        boolean ok = false;
        // Mode 0 uses subLink and any other mode uses mainLink; a null link leaves ok false.
        if (zoneMode == 0) {
            if (owner.subLink != null) ok = owner.subLink.connectDevice(source);
            // A connection that cannot send is dropped again
            if (ok) {
                if (!owner.subLink.sendRaw("")) {
                    owner.subLink.disconnect();
                    ok = false;
                }
            }
            // The slot is set to 1 whatever the outcome, while the index is 1 only on success and
            // 0 otherwise.
            owner.subSlot = 1;
            if (ok) owner.subIndex = 1; else owner.subIndex = 0;
        } else {
            if (owner.mainLink != null) ok = owner.mainLink.connectDevice(source);
            owner.mainSlot = 1;
            if (ok) owner.mainIndex = 1; else owner.mainIndex = 0;
        }
        if (callback != null && owner.mainHandler != null) {
            owner.mainHandler.post(new CallbackPoster(this, callback, ok));
        }
    }
}
