/*
 * Key listener for the manual IP screen. Enter is consumed on key down, and its handling is
 * deferred through the activity's handler.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import android.view.KeyEvent;
import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2012.base.AppLog;

final class ManualIpKeyListener implements View.OnKeyListener {

	final ManualIpSettingActivity activity;

	ManualIpKeyListener(ManualIpSettingActivity activity) {
		this.activity = activity;
	}

	public final boolean onKey(View view, int keyCode, KeyEvent event) {		// キー入力があった場合
		boolean consumed = false;
		// Key-up events are never consumed, so only the down press of Enter schedules work.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			AppLog.info(keyCode + "pressed\n");
			switch (keyCode) {
			case KeyEvent.KEYCODE_ENTER:
				// Enterキーは少し遅らせて処理する
				consumed = true;
				ManualIpEnterDelayTask task = new ManualIpEnterDelayTask(this);
				// onEnterDown runs 500 ms later on the activity's handler.
				activity.handler.postDelayed(task, 500);
				break;
			default:
				break;
			}
		}
		return consumed;
	}
}
