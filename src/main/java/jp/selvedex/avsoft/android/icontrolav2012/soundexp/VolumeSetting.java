/*
 * Setting whose apply asks the device for its current value and whose applyValue sends a new one
 * through DeviceController. A reply arrives as event 9 carrying a Point, and its x becomes the
 * stored value.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.Point;

final class VolumeSetting extends SoundSetting {

	VolumeSetting() {
		// Arguments map by position through SoundSetting's resource-label constructor, ending with
		// order 1; the byte selects that overload.
		super(0x7f0a0050, 0x7f02015b, 0x7f02011d, 0x7f020131, 0x7f020142, 0, 0x7f0a0060, 0xff1d890c, 0x7f0a0076, 1, (byte) 0);
	}

	@Override
	public final void apply() {
		DeviceController.getInstance().requestPq();
	}

	@Override
	public final void applyValue(int i) {
		DeviceController.getInstance().sendPqSet(i);
	}

	@Override
	public final void handleEvent(int i, Object obj) {
		switch (i) {
		// Event codes other than 9 are ignored.
		case 9:
			updateValue(((Point) obj).x);
			break;
		}
	}
}
