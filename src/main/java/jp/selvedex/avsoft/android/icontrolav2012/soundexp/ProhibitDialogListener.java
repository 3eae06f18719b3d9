/*
 * Reacts to a prohibited setting by logging its label, looked up through the activity's resources,
 * and then showing the activity's managed dialog with id 1.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.util.Log;

final class ProhibitDialogListener implements SoundItemListener {

	final SoundSettingBaseActivity activity;

	ProhibitDialogListener(SoundSettingBaseActivity soundsettingbaseactivity) {
		activity = soundsettingbaseactivity;
	}

	@Override
	public final void onItemSelected(SoundItemBase sounditembase) {
		Log.d("pioneer", (new StringBuilder()).append("onSettingProhibit(")
				.append(sounditembase.getLabel(this.activity.getResources()))
				.append(")").toString());
		// The id must match what the activity builds in its dialog creation callback.
		activity.showDialog(1);
	}
}
