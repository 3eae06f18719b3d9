package jp.selvedex.avsoft.android.icontrolav2012.setting;

import android.view.View;

/**
 * Success path: saves pendingDevice first, then runs the same cleanup as the failure path without
 * an error.
 */
final class ManualIpShowTask implements Runnable {

	ManualIpShowTask(ManualIpSettingActivity activity) {
		this.activity = activity;
	}

	final ManualIpSettingActivity activity;
	public final void run() {
		// デバイス表示をリフレッシュする
		activity.saveDevice(activity.pendingDevice, true, true);
		//すべてのIP入力を消す
		ManualIpSettingActivity.clearInputs(activity);
		//すべてのエラーを消す
		ManualIpSettingActivity.clearErrors(activity);
		//表示欄を消す
		ManualIpSettingActivity.clearDisplay(activity);
		// 進捗を非表示にする
		activity.progressLayout.setVisibility(View.INVISIBLE);
	}
}
