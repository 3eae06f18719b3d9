/*
 * Callback with no arguments, run by StatusNotifier.fireStatus on each report.
 */
package jp.selvedex.avsoft.android.server;

import java.util.EventListener;

public abstract interface ConnectionListener extends EventListener {
	public abstract void onUpdate();
}
