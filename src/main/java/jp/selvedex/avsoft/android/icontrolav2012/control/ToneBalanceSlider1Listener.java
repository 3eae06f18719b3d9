package jp.selvedex.avsoft.android.icontrolav2012.control;

import jp.selvedex.avsoft.android.icontrolav2012.custom.OnSliderMovedListener;
import jp.selvedex.avsoft.android.icontrolav2012.custom.SliderView;

/**
 * Forwards the first slider's position unchanged to sendBass, together with the owning
 * activity.
 */
final class ToneBalanceSlider1Listener implements OnSliderMovedListener {

	final ToneBalanceActivity activity;
	
	ToneBalanceSlider1Listener(final ToneBalanceActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onSliderMoved(final SliderView view, final int position) {
		ToneBalanceActivity.sendBass(this.activity, position);
	}
}
