package jp.selvedex.avsoft.android.icontrolav2012.setting;

final class ManualIpUpdateTask implements Runnable {

	ManualIpUpdateTask(ManualIpSettingActivity activity) {
		this.activity = activity;
	}

	final ManualIpSettingActivity activity;
	/**
	 * Posted so connectToInput runs on the handler's thread.
	 */
	public final void run() {
		activity.connectToInput();
	}
}
