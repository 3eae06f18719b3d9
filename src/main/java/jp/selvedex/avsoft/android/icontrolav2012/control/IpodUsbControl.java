/*
 * Binds the "iPod/USB" source, built with the value 0x11, to DeviceController. Each ContentSource
 * hook sends one command on the controller singleton, except onBackSelected, which sends nothing.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;

public final class IpodUsbControl extends ContentSource {
	
	public IpodUsbControl() {
		super("iPod/USB", 0x11);
	}

	@Override
	protected final void onPageRequest(final int page) {
		// Adds one before sending, so page 0 is sent as 1 and page 4 as 5.
		DeviceController.getInstance().setGfi(page + 1);
	}

	@Override
	protected final void onIndexRequest(final int index) {
		// Applies the same shift to the index: index 2 goes out as 3.
		DeviceController.getInstance().setGgi(index + 1);
	}

	@Override
	public final void refresh() {
		DeviceController.getInstance().send10Ip();
	}

	@Override
	public final void onFirstAction() {
		DeviceController.getInstance().send18Ip();
	}

	@Override
	public final void onDefaultAction() {
		DeviceController.getInstance().send17Ip();
	}

	@Override
	public final void onToggleA() {
		DeviceController.getInstance().send03Ip();
	}

	@Override
	public final void onToggleB() {
		DeviceController.getInstance().send04Ip();
	}

	@Override
	public final void onStatusChange() {
		DeviceController.getInstance().send05Ip();
	}

	@Override
	public final void onPlayChange() {
		DeviceController.getInstance().send06Ip();
	}

	/**
	 * onBackSelected sends nothing for this source.
	 */
	@Override
	public final void onBackSelected() {

	}

	@Override
	public final void onStateButtonActive() {
		DeviceController.getInstance().send01Ip();
	}

	/**
	 * The active and inactive states use separate commands rather than one toggled value.
	 */
	@Override
	public final void onStateButtonInactive() {
		DeviceController.getInstance().send00Ip();
	}

	@Override
	public final void onStopped() {
		// On stop this source sends the sendGaiQuery query instead of a control command.
		DeviceController.getInstance().sendGaiQuery();
	}
}
