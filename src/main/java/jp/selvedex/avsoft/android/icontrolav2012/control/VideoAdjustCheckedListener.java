package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.widget.RadioGroup;

/**
 * Passes the new checked id and the owning activity to VideoAdjustActivity.sendAdjustMode.
 */
final class VideoAdjustCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final VideoAdjustActivity activity;
	
	VideoAdjustCheckedListener(final VideoAdjustActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
		this.activity.sendAdjustMode(checkedId);
	}
}
