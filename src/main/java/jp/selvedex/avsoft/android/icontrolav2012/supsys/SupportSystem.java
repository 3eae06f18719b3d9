package jp.selvedex.avsoft.android.icontrolav2012.supsys;

import android.content.Context;

/**
 * The app's support system. Its only caller, app/ShareModule, calls init(Context) once from
 * Application.onCreate, which keeps the application context.
 */
public final class SupportSystem {

	private static Context context = null;

	private SupportSystem() {
	}

	public static void init(Context ctx) {
		context = ctx;
	}
}
