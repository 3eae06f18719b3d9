/*
 * Starts the controller's device search on its own thread, then waits through up to ten 300 ms
 * sleeps for connected to become true. If the start fails, or the wait times out, it sends the
 * owner an update message; after a timeout it also refreshes the device list first.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

import android.util.Log;

public final class DeviceSearchThread extends Thread {
    public boolean connected;
    final DeviceController owner;
    public DeviceSearchThread(DeviceController ctx) { super(); owner = ctx; }
    @Override
    public final void run() {
        int retries = 10;
        // run itself never sets this true, so the wait ends early only when other code sets it
        // during the sleeps.
        connected = false;
        if (!DeviceController.startSearch(owner)) {
            Log.d("pioneer", "Communication.srchDeviceBuilding failure");
            DeviceController.sendUpdateMessage(owner);
            return;
        }
        // Poll up to ten times, 300 ms apart, for a connection
        while (!connected && retries > 0) {
            retries--;
            try { Thread.sleep(300); } catch (Exception e) {}
        }
        if (!connected) {
            DeviceController.refreshDeviceList(owner);
            DeviceController.sendUpdateMessage(owner);
        }
    }
}
