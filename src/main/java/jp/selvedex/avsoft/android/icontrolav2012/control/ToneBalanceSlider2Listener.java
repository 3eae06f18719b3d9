package jp.selvedex.avsoft.android.icontrolav2012.control;

import jp.selvedex.avsoft.android.icontrolav2012.custom.OnSliderMovedListener;
import jp.selvedex.avsoft.android.icontrolav2012.custom.SliderView;

/**
 * Forwards the second slider's position unchanged to sendTreble, together with the owning
 * activity.
 */
final class ToneBalanceSlider2Listener implements OnSliderMovedListener {

	final ToneBalanceActivity activity;
	
	ToneBalanceSlider2Listener(final ToneBalanceActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onSliderMoved(final SliderView view, final int position) {
		ToneBalanceActivity.sendTreble(this.activity, position);
	}
}
