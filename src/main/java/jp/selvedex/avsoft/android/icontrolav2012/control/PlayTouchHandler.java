/*
 * Button whose action asks the DeviceController singleton for setTrimByZone with true for the
 * current unit's id; StopTouchHandler sends the same call with false.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;

final class PlayTouchHandler extends AnimatedButtonHandler {

	final PlaybackControlPanel owner;

	PlayTouchHandler(final PlaybackControlPanel owner,
		final PlaybackControlPanel animationHolder) {
		super(owner, animationHolder, 2131165320);
		this.owner = owner;
	}

	/**
	 * Sends setTrimByZone(true, ...) with the value from
	 * ControlActivity.getCurrentUnit().getId().
	 */
	@Override
	protected final void performAction() {
		DeviceController.getInstance().setTrimByZone(true, ControlActivity.getCurrentUnit().getId());
	}
}
