/*
 * Touch handler for the view id given to ButtonTouchHandler. updateControls attaches it only when
 * the source counts as CD and the level is not 2.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2012.base.AnimatedTouchListener;

final class RepeatTouchHandler extends ButtonTouchHandler {

	/**
	 * Holds the same object as the inherited owner field and hides it inside this class.
	 */
	final PlaybackControlPanel owner;
	private final ContentSource controller;

	RepeatTouchHandler(final PlaybackControlPanel owner,
		final PlaybackControlPanel panel, final ContentSource controller) {
		super(owner, panel, 2131165323);
		this.owner = owner;
		this.controller = controller;
	}

	@Override
	public final boolean onReleased(final View view) {
		controller.sendKofRequest();
		return true;
	}

	/**
	 * Sends onPlayChange before applying the base highlight. Release sends sendKofRequest.
	 */
	@Override
	public final boolean onPressed(final AnimatedTouchListener listener, final View view) {
		// The content source is told before the highlight is applied.
		controller.onPlayChange();
		return super.onPressed(listener, view);
	}
}
