/*
 * Converts the entries listed by the base class's b() into DeviceInfo records. getDeviceList keeps
 * an entry only when it has a non-empty parsed id, a non-empty j() name and a remote-ready value
 * of "1". It then builds the record with toDeviceInfo, which derives the address, MAC, type and
 * ports. Callers open, search, then read getDeviceList.
 */
package jp.selvedex.avsoft.android.device;

import java.util.ArrayList;

import org.cybergarage.d.f_2;
import org.cybergarage.d.g;

public final class DeviceFinder extends org.cybergarage.d.e.a.a.a {

	/**
	 * Returns the text after the first colon of n(), or the whole string when it has no colon; for
	 * example "x:abc:y" gives "abc".
	 */
	private static String parseUsn(final f_2 dev) {
		final String usn = dev.n();
		if (usn == null) {
			return null;
		}
		
		final String[] split = usn.split(":");
		return (split.length > 1) ? split[1] : split[0];
	}
	
	private static boolean matchesPrefix(String uuid, String prefix) {
		boolean ret = false;
		// Only a 36-character id can match, and its characters 16 and 17 are compared to the
		// prefix ignoring case.
		if (uuid.length() == 36) {
			if (prefix.length() == 2) {
				if (uuid.substring(16, 18).equalsIgnoreCase(prefix)) {
					ret = true;
				}
			}
		}
		return ret;
	}
	
	private static boolean isRemoteReady(f_2 target) {
		String av = target.b().g("av:X_ipRemoteReady");
		return (av != null && av != "" && (av.equalsIgnoreCase("1")));
	}
	
	private static DeviceInfo toDeviceInfo(f_2 target) {
		
		DeviceInfo info = new DeviceInfo();
		info.udn			= target.k();
		
		String loc = target.f();
		String ip = "";
		final String key = "://";
		int index = loc.indexOf(key);
		if (index != -1) {
			ip = loc.substring(index + key.length()).split(":")[0];
		}
		info.ipAddress = ip;
		
		info.friendlyName	= target.j();
		info.uuid 			= parseUsn(target);
		info.manufacturer 	= target.l();
		info.modelName 		= target.m();
		
		// mac取得
		String uuid = info.uuid;
		String mac = "";
		// Takes the last 12 characters and inserts a colon after every two, so "0009b0123456"
		// becomes "00:09:B0:12:34:56"; uuid is non-null here because getDeviceList checks it
		// first.
		if (uuid.length() == 36) {
			StringBuffer sb = new StringBuffer(uuid.substring(24));
			for (int i = 0; i < 5; i++) {
				sb.insert(i * 3 + 2, ":");
			}
			mac = sb.toString().toUpperCase();
		}
		info.macAddress = mac;
		
		if (matchesPrefix(info.uuid, "BB")) {
			info.deviceType = "AVR";

		} else if (matchesPrefix(info.uuid, "BF")) {
			// AVR
			info.deviceType = "AVR";

		} else if (matchesPrefix(info.uuid, "BC")) {
			// BDP
			info.deviceType = "BDP";

		} else if (info.manufacturer.equalsIgnoreCase("Sony Corporation")) {
			info.deviceType = "BDP";

		} else {
			info.deviceType = "";
		}

		// Ports keep the constructor's 0 unless the device is remote-ready. Blank values default
		// to 8102 and 8104, and a non-numeric value makes Integer.valueOf throw.
		if (isRemoteReady(target)) {
			final String av = target.b().g("av:X_ipRemoteTcpPort");
			info.tcpPort    = Integer.valueOf((av == null || av.length() == 0) ? "8102" : av);

			final String bin = target.b().g("av:X_ipRemoteBinTcpPort");
			info.binTcpPort = Integer.valueOf((bin == null || bin.length() == 0) ? "8104" : bin);
		}
		
		return info;
	}
	
	public final ArrayList getDeviceList() {
		final ArrayList remoteReady = new ArrayList();
		
		final g ds = this.b();
		for (int i = 0; i < ds.a(); i++) {
			f_2 target = ds.a(i);
			
			// uuidとfriendlyNameは必須
			String uuid = parseUsn(target);
			String name = target.j();
			if (uuid != null && uuid.length() > 0 && name.length() > 0) {
				
				// remote有効なデバイスのみ取得する
				if (isRemoteReady(target)) {
					
					// With the filter empty, every remote-ready entry is added; a two-letter code
					// such as BB would keep only ids that match it.
					final String filter = "";
					if (filter.length() == 2) {
						// BB: AVR, BC: BDP
						if (matchesPrefix(uuid, filter)) {
							remoteReady.add(toDeviceInfo(target));
						}
					} else {
						remoteReady.add(toDeviceInfo(target));
					}
				}
			}
		}
		
		return remoteReady;
	}

	/** Starts the control point; false when it cannot listen for answers. */
	public final boolean open() {
		return this.a();
	}

	/** Sends a search; getDeviceList gives what has answered since. */
	public final void search() {
		this.c();
	}

	public final void stop() {
		this.d();
	}
}
