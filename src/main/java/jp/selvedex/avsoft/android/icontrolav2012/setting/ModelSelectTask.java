/*
 * Shows an error for pendingDevice: dialog 4 with its model name when that name is not empty,
 * otherwise dialog 1. It then resets the search view.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

final class ModelSelectTask implements Runnable {

	ModelSelectTask(DeviceSelectActivity activity) {
		this.activity = activity;
	}

	final DeviceSelectActivity activity;
	public final void run() {
		if(!"".equals(activity.pendingDevice.modelName)) {
			// エラーを表示する
			activity.showErrorDialog(4, activity.pendingDevice.modelName);
		} else {
			// エラーを表示する
			activity.showErrorDialog(1, activity.pendingDevice.modelName);
		}
		activity.resetSearchView();
	}
}
