package jp.selvedex.avsoft.android.icontrolav2012.setting;

import android.view.View;

/**
 * Success path: saves connectingDevice first, then runs the same cleanup as the failure path without
 * an error.
 */
final class ManualIpShowTask implements Runnable {

	ManualIpShowTask(ManualIpSettingActivity activity) {
		this.activity = activity;
	}

	final ManualIpSettingActivity activity;
	public final void run() {
		// デバイス表示をリフレッシュする
		activity.saveDevice(activity.connectingDevice, true, true);
		//すべてのIP入力を消す
		activity.state = 0;
		//すべてのエラーを消す
		activity.setConnectEnabled(true);
		//表示欄を消す
		activity.busy = false;
		// 進捗を非表示にする
		activity.progressLayout.setVisibility(View.INVISIBLE);
	}
}
