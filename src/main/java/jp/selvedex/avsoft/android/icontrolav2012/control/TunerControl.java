/*
 * Connects a tuner source, whose name and index come from the caller, to DeviceController. getCode
 * always returns 0x1a, most hooks send one command on the singleton, and onStatusChange and
 * onPlayChange send nothing.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;

public final class TunerControl extends ContentSource {

	public TunerControl(final String name, final int index) {
		super(name, index);
	}

	@Override
	public final int getCode() {
		return 0x1a;
	}

	@Override
	protected final void onPageRequest(final int page) {
		// Page and index are sent one higher than received, so page 0 goes out as 1.
		DeviceController.getInstance().setGfh(page + 1);
	}

	@Override
	protected final void onIndexRequest(final int index) {
		DeviceController.getInstance().setGgh(index + 1);
	}

	@Override
	public final void onFirstAction() {
		DeviceController.getInstance().sendCode31Nw();
	}

	@Override
	public final void onDefaultAction() {
		DeviceController.getInstance().sendCode30Nw();
	}

	@Override
	public final void onToggleA() {
		DeviceController.getInstance().sendCode12Nw();
	}

	@Override
	public final void onToggleB() {
		DeviceController.getInstance().sendCode13Nw();
	}

	@Override
	public final void onStatusChange() {

	}

	@Override
	public final void onPlayChange() {

	}

	@Override
	public final void onBackSelected() {
		// Unlike IpodUsbControl, this source sends a command for back.
		DeviceController.getInstance().sendCode20Nw();
	}

	@Override
	public final void onStateButtonActive() {
		DeviceController.getInstance().sendCode11Nw();
	}

	@Override
	public final void onStateButtonInactive() {
		DeviceController.getInstance().sendCode10Nw();
	}

	@Override
	public final void onStopped() {
		// On stop it calls requestGah instead of sending a control command like the other hooks.
		DeviceController.getInstance().requestGah();
	}
}
