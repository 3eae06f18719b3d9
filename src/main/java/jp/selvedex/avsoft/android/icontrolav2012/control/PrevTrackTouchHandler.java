/*
 * Release handler for the view id given to ButtonTouchHandler. updateControls attaches it only
 * when the level is not 2 and the source does not count as CD.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;

final class PrevTrackTouchHandler extends ButtonTouchHandler {

	final PlaybackControlPanel owner;
	private final ContentSource controller;

	PrevTrackTouchHandler(final PlaybackControlPanel owner, 
			final PlaybackControlPanel panel,
			final ContentSource controller) {
		super(owner, panel, 2131165318);
		this.owner = owner;
		this.controller = controller;
	}

	/**
	 * Release sends onBackSelected. Press keeps the highlight from ButtonTouchHandler.
	 */
	@Override
	public final boolean onReleased(final View view) {
		controller.onBackSelected();
		return true;
	}
}
