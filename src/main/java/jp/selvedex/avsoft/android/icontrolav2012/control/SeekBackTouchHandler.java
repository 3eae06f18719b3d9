/*
 * On release, clears the time display and stops the timer, then calls onToggleA and onStopped on
 * the content source, in that order.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;

final class SeekBackTouchHandler extends ButtonTouchHandler {

	final PlaybackControlPanel owner;
	private final ContentSource controller;

	SeekBackTouchHandler(final PlaybackControlPanel owner, 
			final PlaybackControlPanel animationHolder, 
			final ContentSource controller) {
		super(owner, animationHolder, 2131165317);
		this.owner = owner;
		this.controller = controller;
	}

	@Override
	public final boolean onReleased(final View view) {
		owner.resetDisplay();
		owner.timer.postStop();
		controller.onToggleA();
		controller.onStopped();
		return true;
	}
}
