/*
 * Callback interface that receives an InfoEvent for each progress report.
 */
package jp.selvedex.avsoft.android.server;

import java.util.EventListener;

public abstract interface InfoListener extends EventListener {
	public abstract void onInfo(InfoEvent event);
}
