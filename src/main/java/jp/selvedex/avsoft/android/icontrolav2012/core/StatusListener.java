/*
 * Callback that receives the code registered with setStatusListener.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

public interface StatusListener {
	public void onStatus(int status);
}
