package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2012.common.LayoutConfig;

final class VideoAdjustClickListener implements View.OnClickListener {

	final VideoAdjustActivity activity;
	
	VideoAdjustClickListener(final VideoAdjustActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v) {
		// Only the memory button acts, and the track request is always sent first.
		if (v == this.activity.adjustButton) {
			this.activity.deviceController.sendVideoTrack(5, 4);
			
			// pendingMemory stays set unless the layout mode matches. In that case it is cleared
			// and the memory screen opens at once.
			this.activity.pendingMemory = true;
			
			if (2131165534 == LayoutConfig.getInstance().getMode()) {
				this.activity.pendingMemory = false;
				
				VideoAdjustActivity.onDone();
				
				this.activity.startActivityWithTransition(VideoAdjMemoryActivity.class);
			}
		}
	}
}
