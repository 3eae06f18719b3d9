/*
 * Sends one of two static ContentSource requests on a click: optionButton triggers
 * sendCode23SiRequest and any other view sendCode11SiRequest. Both are skipped while the
 * activity's source is null.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;

final class SiriusPlayClickListener implements View.OnClickListener {

	final SiriusPlayActivity activity;
	
	SiriusPlayClickListener(final SiriusPlayActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v) {
		if (v.equals(this.activity.optionButton)) {
			if (this.activity.source != null) {
				ContentSource.sendCode23SiRequest();
			}
			
		} else {
			if (this.activity.source != null) {
				ContentSource.sendCode11SiRequest();
			}
		}
	}
}
