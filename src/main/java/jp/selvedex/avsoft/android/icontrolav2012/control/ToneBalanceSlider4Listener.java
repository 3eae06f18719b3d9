package jp.selvedex.avsoft.android.icontrolav2012.control;

import jp.selvedex.avsoft.android.icontrolav2012.custom.OnSliderMovedListener;
import jp.selvedex.avsoft.android.icontrolav2012.custom.SliderView;

/**
 * Forwards the fourth slider's position unchanged to sendRch, together with the owning
 * activity.
 */
final class ToneBalanceSlider4Listener implements OnSliderMovedListener {

	final ToneBalanceActivity activity;
	
	ToneBalanceSlider4Listener(final ToneBalanceActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onSliderMoved(final SliderView view, final int position) {
		ToneBalanceActivity.sendRch(this.activity, position);
	}
}
