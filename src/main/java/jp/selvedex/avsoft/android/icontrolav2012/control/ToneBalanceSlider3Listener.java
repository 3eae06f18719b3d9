package jp.selvedex.avsoft.android.icontrolav2012.control;

import jp.selvedex.avsoft.android.icontrolav2012.custom.OnSliderMovedListener;
import jp.selvedex.avsoft.android.icontrolav2012.custom.SliderView;

/**
 * Forwards the third slider's position unchanged to sendLch, together with the owning
 * activity.
 */
final class ToneBalanceSlider3Listener implements OnSliderMovedListener {

	final ToneBalanceActivity activity;
	
	ToneBalanceSlider3Listener(final ToneBalanceActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onSliderMoved(final SliderView view, final int position) {
		ToneBalanceActivity.sendLch(this.activity, position);
	}
}
