/*
 * Stand-in for the outside support-system library (package ...icontrolav2012.supsys) that the
 * app links but does not ship in its source. No registry serves it. Only init(Context), which
 * app/ShareModule calls once from Application.onCreate, is given; it keeps the application
 * context and does nothing else.
 */
package jp.selvedex.avsoft.android.icontrolav2012.supsys;

import android.content.Context;

public final class SupportSystem {

	private static Context context = null;

	private SupportSystem() {
	}

	public static void init(Context ctx) {
		context = ctx;
	}
}
