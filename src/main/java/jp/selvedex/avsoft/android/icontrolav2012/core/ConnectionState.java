/*
 * Plain holder for the connection, listener, notifier, finder and Wi-Fi manager objects. All of
 * them start null and are assigned by callers after construction.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

import android.net.wifi.WifiManager;
import jp.selvedex.avsoft.android.device.DeviceFinder;
import jp.selvedex.avsoft.android.server.ClientConnection;
import jp.selvedex.avsoft.android.server.MessageListener;
import jp.selvedex.avsoft.android.server.StatusNotifier;

public final class ConnectionState {
    /**
     * The initializer sets false, but the constructor body runs after it and sets true, so every
     * instance starts enabled.
     */
    public boolean enabled = false;
    public ClientConnection deviceInfo = null;
    public MessageListener sourceInfo = null;
    public StatusNotifier systemInfo = null;
    public DeviceFinder settings = null;
    public WifiManager wifiManager = null;
    public ConnectionState() { enabled = true; }
}
