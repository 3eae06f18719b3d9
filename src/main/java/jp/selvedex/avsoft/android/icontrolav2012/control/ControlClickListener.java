/*
 * Forwards every click to the content source's refresh call, whatever view was clicked.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;

final class ControlClickListener implements View.OnClickListener {

	final ContentActivity activity;
	private final ContentSource controller;

	ControlClickListener(ContentActivity activity, ContentSource controller) {
        this.activity = activity;
		this.controller = controller;
	}

	@Override
	public final void onClick(View v) {
		controller.refresh();
	}
}
