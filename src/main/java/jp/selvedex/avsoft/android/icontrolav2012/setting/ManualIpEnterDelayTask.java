/*
 * Posted by ManualIpKeyListener; it calls the activity's onEnterDown when the delay ends.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

final class ManualIpEnterDelayTask implements Runnable {

	final ManualIpKeyListener listener;

	ManualIpEnterDelayTask(ManualIpKeyListener keyListener) {
		listener = keyListener;
	}

	public final void run() {
		listener.activity.onEnterDown();
	}
}
