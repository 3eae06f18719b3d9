/*
 * Button whose action asks the DeviceController singleton for setTrimByZone with false for the
 * current unit's id.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;

final class StopTouchHandler extends AnimatedButtonHandler {

	final PlaybackControlPanel owner;

	StopTouchHandler(final PlaybackControlPanel owner, final PlaybackControlPanel panel) {
		super(owner, panel, 2131165324);
		this.owner = owner;
	}

	@Override
	protected final void performAction() {
		DeviceController.getInstance().setTrimByZone(false, ControlActivity.getCurrentUnit().getId());
	}
}
