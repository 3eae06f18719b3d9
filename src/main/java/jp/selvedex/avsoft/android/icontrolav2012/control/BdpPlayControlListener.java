/*
 * Maps a hold to two commands on the DeviceController singleton: press calls sendRuAf3e and
 * release calls sendRuAf3eLocal.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;

final class BdpPlayControlListener implements HoldListener {

	final BdpPlayActivity activity;
	
	BdpPlayControlListener(final BdpPlayActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void press() {
		DeviceController.getInstance().sendRuAf3e();
	}
	
	@Override
	public final void release() {
		DeviceController.getInstance().sendRuAf3eLocal();
	}
}
