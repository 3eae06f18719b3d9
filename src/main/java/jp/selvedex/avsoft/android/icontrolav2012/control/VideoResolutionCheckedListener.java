/*
 * Maps each resolution radio button to sendVideoTrack with first argument 1, using values 0 and 1
 * and then 3 to 7 in button order. Afterwards it restores the group's checked button from
 * LayoutConfig, with the listener detached while it does so.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.widget.RadioGroup;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.common.LayoutConfig;

final class VideoResolutionCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final VideoResolutionActivity activity;
	
	VideoResolutionCheckedListener(final VideoResolutionActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
		// For example, checking Resolution720pButton sends sendVideoTrack(1, 4), while an id not
		// listed sends nothing but still goes through the reset below.
		switch (checkedId) {
			case R.id.ResolutionAutoButton:
				{
					this.activity.deviceController.sendVideoTrack(1, 0);
				}
				break;
				
			case R.id.ResolutionPureButton:
				{
					this.activity.deviceController.sendVideoTrack(1, 1);
				}
				break;
				
			case R.id.Resolution480pButton:
				{
					this.activity.deviceController.sendVideoTrack(1, 3);
				}
				break;
				
			case R.id.Resolution720pButton:
				{
					this.activity.deviceController.sendVideoTrack(1, 4);
				}
				break;
				
			case R.id.Resolution1080iButton:
				{
					this.activity.deviceController.sendVideoTrack(1, 5);
				}
				break;
				
			case R.id.Resolution1080pButton:
				{
					this.activity.deviceController.sendVideoTrack(1, 6);
				}
				break;
			case R.id.Resolution24pButton:
				{
					this.activity.deviceController.sendVideoTrack(1, 7);
				}
				break;
			default:
				break;
		}

		// Detaching first stops the programmatic check from calling back into the listener and
		// sending a second command; the button left checked is the one LayoutConfig reports, not
		// necessarily the one tapped.
		this.activity.radioGroup.setOnCheckedChangeListener(null);
        this.activity.radioGroup.check(LayoutConfig.getInstance().getPaddingRes());
        this.activity.radioGroup.setOnCheckedChangeListener(this.activity.checkedListener);
		}
}
