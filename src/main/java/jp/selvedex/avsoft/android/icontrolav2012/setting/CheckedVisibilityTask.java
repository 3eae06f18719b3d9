/*
 * Shows the connection area, aspectLayout and frameLayout, only when the mode group's checked
 * button is the activity's ON radio; otherwise it changes nothing, so it never hides them.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import android.view.View;

final class CheckedVisibilityTask implements Runnable {

	CheckedVisibilityTask(DeviceSelectActivity activity) {
		this.activity = activity;
	}

	final DeviceSelectActivity activity;
	public final void run() {
		if(activity.onRadioId == activity.modeGroup.getCheckedRadioButtonId()) {	//ＯＮが選択されているとき
			activity.aspectLayout.setVisibility(View.VISIBLE);		//接続画面
			activity.frameLayout.setVisibility(View.VISIBLE);		//接続画面
		}
	}
}
