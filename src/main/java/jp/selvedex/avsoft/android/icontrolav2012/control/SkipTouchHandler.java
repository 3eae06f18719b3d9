/*
 * Same pattern as SeekBackTouchHandler: releasing clears the time display and stops the timer, but
 * then calls only onToggleB, with no onStopped.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;

final class SkipTouchHandler extends ButtonTouchHandler {

	final PlaybackControlPanel owner;
	private final ContentSource controller;

	SkipTouchHandler(final PlaybackControlPanel owner, 
			final PlaybackControlPanel panel,
			final ContentSource controller) {
		super(owner, panel, 2131165319);
		this.owner = owner;
		this.controller = controller;
	}

	@Override
	public final boolean onReleased(final View view) {
		owner.resetDisplay();
		owner.timer.postStop();
		controller.onToggleB();
		return true;
	}

}
