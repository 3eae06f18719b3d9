/*
 * Ignores which slider moved: the first argument is always 0, so sliders sharing this listener
 * reach applySliderValue with the same first argument.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import jp.selvedex.avsoft.android.icontrolav2012.custom.OnSliderMovedListener;
import jp.selvedex.avsoft.android.icontrolav2012.custom.SliderView;

/**
 * Passes each slider position and the owning activity to VideoModeActivity.applySliderValue.
 */
final class VideoModeSliderListener implements OnSliderMovedListener {

	final VideoModeActivity activity;
	
	VideoModeSliderListener(final VideoModeActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onSliderMoved(final SliderView view, final int position) {
		this.activity.applySliderValue(0, position);
	}
}
