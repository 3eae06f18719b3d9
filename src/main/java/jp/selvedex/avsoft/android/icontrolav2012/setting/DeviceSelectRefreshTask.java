/*
 * Finishes a connect attempt. When connectConfirmed is set, it saves pendingDevice as the connect
 * host; otherwise it hides the current check mark and shows error dialog 1. Both paths then reset
 * the search view.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import android.view.View;

final class DeviceSelectRefreshTask implements Runnable {

	DeviceSelectRefreshTask(DeviceSelectActivity activity) {
		this.activity = activity;
	}

	final DeviceSelectActivity activity;
	public final void run() {
		//接続条件チェック
		if(activity.connectConfirmed) {
			activity.saveConnectHost(activity.pendingDevice);
			// 画面更新しリフレッシュする
			activity.resetSearchView();
		} else {
			if(activity.checkMark != null) {
				activity.checkMark.setVisibility(View.INVISIBLE);
			}
			// エラーを表示する
			activity.showErrorDialog(1, null);
			// 画面更新しリフレッシュする
			activity.resetSearchView();

		}
	}
}
