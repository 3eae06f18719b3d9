/*
 * Starts the stored intent from the given settings activity whenever any view using this listener
 * is clicked.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.content.Intent;
import android.view.View;

final class OpenIntentClickListener implements android.view.View.OnClickListener {

	final SoundSettingBaseActivity activity;
	private final Intent intent;

	OpenIntentClickListener(SoundSettingBaseActivity soundsettingbaseactivity, Intent intent1) {
		activity = soundsettingbaseactivity;
		intent = intent1;
	}

	@Override
	public final void onClick(View view) {
		activity.startActivity(intent);
	}
}
