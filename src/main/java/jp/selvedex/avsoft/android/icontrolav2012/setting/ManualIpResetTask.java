/*
 * Failure path of a manual IP connect. It returns the screen to idle, re-enables connect and hides
 * progress, then shows error dialog 2 with connectingDevice's model name.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import android.view.View;

final class ManualIpResetTask implements Runnable {

	ManualIpResetTask(ManualIpSettingActivity activity) {
		this.activity = activity;
	}

	final ManualIpSettingActivity activity;
	public final void run() {
		//すべてのIP入力を消す
		activity.state = 0;
		//すべてのエラーを消す
		activity.setConnectEnabled(true);
		//表示欄を消す
		activity.busy = false;
		// 進捗を非表示にする
		activity.progressLayout.setVisibility(View.INVISIBLE);
		// エラーを表示する
		activity.showErrorDialog(2, activity.connectingDevice.modelName);
	}
}
