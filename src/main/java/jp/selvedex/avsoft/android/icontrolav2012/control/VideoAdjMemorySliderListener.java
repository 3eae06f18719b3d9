/*
 * Forwards each slider move on the memory screen, with the moved view and position, to
 * VideoAdjMemoryActivity.applySliderValue.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import jp.selvedex.avsoft.android.icontrolav2012.base.AppLog;
import jp.selvedex.avsoft.android.icontrolav2012.custom.OnSliderMovedListener;
import jp.selvedex.avsoft.android.icontrolav2012.custom.SliderView;

final class VideoAdjMemorySliderListener implements OnSliderMovedListener {

	final VideoAdjMemoryActivity activity;
	
	VideoAdjMemorySliderListener(final VideoAdjMemoryActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onSliderMoved(final SliderView view, final int position) {
		
		// While labelIdByViewId is still null, the move is logged and dropped instead of applied.
		if(this.activity.labelIdByViewId == null){
			AppLog.error("rmt VideoAdjMemoryActivity Changed null ptr\n");
			return;
		}
		
		VideoAdjMemoryActivity.applySliderValue(this.activity, view, position);
	}
}
