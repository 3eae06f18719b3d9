/*
 * Stands in for the outside UPnP library's device (org.cybergarage.d.f_2): one device found by an
 * SSDP search, read from the description XML at its LOCATION. Members called only.
 */
package org.cybergarage.d;

import org.cybergarage.e.b;

public final class f_2 {
	private final String location;
	private final String usn;
	private final b node;

	public f_2(String location, String usn, b node) {
		this.location = location;
		this.usn = usn;
		this.node = node;
	}

	/** The description's <device> element. */
	public final b b() {
		return this.node;
	}

	/** LOCATION URL of the description. */
	public final String f() {
		return this.location;
	}

	/** friendlyName */
	public final String j() {
		return this.node.g("friendlyName");
	}

	/** UDN, "uuid:..." */
	public final String k() {
		return this.node.g("UDN");
	}

	/** manufacturer */
	public final String l() {
		return this.node.g("manufacturer");
	}

	/** modelName */
	public final String m() {
		return this.node.g("modelName");
	}

	/** USN of the search answer, "uuid:...::..." */
	public final String n() {
		return this.usn;
	}
}
