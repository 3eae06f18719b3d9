/*
 * Application subclass that keeps process-wide values: a mode number and two int arrays that
 * screens can read and replace. onCreate runs before any activity of the process. It initialises
 * SupportSystem with the application, resets AppLog, clears the connection-related references,
 * sets mode to 0, drops the channel array and marks the module ready.
 */
package jp.selvedex.avsoft.android.icontrolav2012.app;

import android.app.Application;
import android.net.wifi.WifiManager;

import jp.selvedex.avsoft.android.device.DeviceFinder;
import jp.selvedex.avsoft.android.server.ClientConnection;
import jp.selvedex.avsoft.android.server.MessageListener;
import jp.selvedex.avsoft.android.server.StatusNotifier;
import jp.selvedex.avsoft.android.icontrolav2012.base.AppLog;
import jp.selvedex.avsoft.android.icontrolav2012.supsys.SupportSystem;

public class ShareModule extends Application {
	private ClientConnection connection;
	private StatusNotifier deviceHolder;
	private MessageListener statusCache;
	private DeviceFinder audioHolder;
	private WifiManager wifiManager;
	private int mode = 0; 
	private int[] channels;
	private int[] levels;
	private boolean ready;

	public final int getMode() {
		return this.mode;
	}

	public final void setMode(int mode) {
		this.mode = mode;
	}
	
	/**
	 * Stores the caller's array itself rather than a copy, so later writes by the caller show
	 * through getChannels; setLevels and getLevels share arrays the same way.
	 */
	public final void setChannels(int[] channels) {
		this.channels = channels;
	}
	
	public final void setLevels(int[] levels) {
		this.levels = levels;
	}
	
	public final int[] getChannels() {
		return this.channels;
	}
	
	public final int[] getLevels() {
		return this.levels;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// SupportSystem gets the application object, which lives as long as the process.
		SupportSystem.init(this);
		AppLog.reset();
		
		connection = null;
		statusCache = null;
		deviceHolder = null;
		audioHolder = null;
		wifiManager = null;
		mode = 0;
		channels = null;
		ready = true;
	}
}
