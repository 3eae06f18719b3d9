/*
 * Touch handler for the view id given to ButtonTouchHandler. A press first calls onStatusChange
 * and then applies the inherited mode highlight; a release calls sendKofRequest.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2012.base.AnimatedTouchListener;

final class NextTrackTouchHandler extends ButtonTouchHandler {

	/**
	 * Holds the same object as the inherited owner field and hides it inside this class.
	 */
	final PlaybackControlPanel owner;
	private final ContentSource controller;

	NextTrackTouchHandler(final PlaybackControlPanel owner, 
			final PlaybackControlPanel panel,
			final ContentSource controller) {
		super(owner, panel, 2131165321);
		this.owner = owner;
		this.controller = controller;
	}

	@Override
	public final boolean onReleased(final View view) {
		controller.sendKofRequest();
		return true;
	}
	
	/**
	 * Sends onStatusChange before applying the base highlight. Release sends sendKofRequest, the same
	 * as RepeatTouchHandler.
	 */
	@Override
	public final boolean onPressed(final AnimatedTouchListener listener, final View view) {
		controller.onStatusChange();
		return super.onPressed(listener, view);
	}
}
