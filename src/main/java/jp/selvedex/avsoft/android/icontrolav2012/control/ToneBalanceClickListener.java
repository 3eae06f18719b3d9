/*
 * Any click on a view carrying this listener leads to BalanceActivity through the owning
 * activity's startActivityWithTransition.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2012.balance.BalanceActivity;

final class ToneBalanceClickListener implements View.OnClickListener {

	final ToneBalanceActivity activity;
	
	ToneBalanceClickListener(final ToneBalanceActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v) {
		// applyTransition runs before the balance screen opens, whichever view was clicked.
		ToneBalanceActivity.applyTransition();
		
		this.activity.startActivityWithTransition(BalanceActivity.class);
	}
}
