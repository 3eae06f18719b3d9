/*
 * Shows the activity's soundEffectPanel when a compound button is checked and then calls drawFrame
 * on what the activity's onDone returns; unchecking sets the panel GONE, which also frees its
 * layout space.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.view.View;
import android.widget.CompoundButton;

import jp.selvedex.avsoft.android.icontrolav2012.R;

final class ActivityCheckListener implements CompoundButton.OnCheckedChangeListener {

	final SoundExpActivity activity;

	ActivityCheckListener(SoundExpActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		View panel = activity.findViewById(R.id.soundEffectPanel);
		if (isChecked) {
			panel.setVisibility(View.VISIBLE);
			// Runs only after the panel is visible; onDone must return non-null here or the call
			// throws.
			activity.onDone().drawFrame();
		}
		else {
			panel.setVisibility(View.GONE);
		}
	}
}
