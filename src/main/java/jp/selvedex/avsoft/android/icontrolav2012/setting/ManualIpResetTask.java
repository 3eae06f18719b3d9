package jp.selvedex.avsoft.android.icontrolav2012.setting;

import android.view.View;

/**
 * Failure path: clears inputs, errors, display and progress, then shows error 2 with the pending
 * model name.
 */
final class ManualIpResetTask implements Runnable {

	ManualIpResetTask(ManualIpSettingActivity activity) {
		this.activity = activity;
	}

	final ManualIpSettingActivity activity;
	public final void run() {
		//すべてのIP入力を消す
		ManualIpSettingActivity.clearInputs(activity);
		//すべてのエラーを消す
		ManualIpSettingActivity.clearErrors(activity);
		//表示欄を消す
		ManualIpSettingActivity.clearDisplay(activity);
		// 進捗を非表示にする
		activity.progressLayout.setVisibility(View.INVISIBLE);
		// エラーを表示する
		activity.showErrorDialog(2, activity.pendingDevice.modelName);
	}
}
