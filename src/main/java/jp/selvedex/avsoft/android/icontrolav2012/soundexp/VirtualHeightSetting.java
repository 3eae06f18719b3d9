/*
 * Virtual height level: apply asks the device for its current value, and applyValue2 sends a new
 * level, both through the shared DeviceController.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;

final class VirtualHeightSetting extends LevelItem {

	VirtualHeightSetting(String s) {
		super(s, 0x7f020117, 0x7f02012b, 30, 2, 2, 2);
	}

	@Override
	public final void apply() {
		DeviceController.getInstance().requestVht();
	}

	@Override
	public final void applyValue2(int i) {
		DeviceController.getInstance().sendVhtSet(i);
	}
}
