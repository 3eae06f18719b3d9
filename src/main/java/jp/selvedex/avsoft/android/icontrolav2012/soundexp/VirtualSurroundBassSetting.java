/*
 * Virtual surround bass level: apply asks the device for its current value, and applyValue2 sends
 * a new level, both through the shared DeviceController.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;

final class VirtualSurroundBassSetting extends LevelItem {

	VirtualSurroundBassSetting(String s) {
		super(s, 0x7f020119, 0x7f02012d, 29, 1, 5, 3);
	}

	@Override
	public final void apply() {
		DeviceController.getInstance().requestVsb();
	}

	@Override
	public final void applyValue2(int i) {
		DeviceController.getInstance().sendVsbSet(i);
	}
}
