/*
 * Stands in for the outside UPnP library's device list (org.cybergarage.d.g). Members called
 * only.
 */
package org.cybergarage.d;

import java.util.Vector;

public final class g extends Vector<f_2> {

	/** Number of devices. */
	public final int a() {
		return size();
	}

	/** Device i. */
	public final f_2 a(int i) {
		return get(i);
	}
}
