/*
 * Setting item that uses -1 locally for what the device exchanges as 97: setAte sends 97 for -1,
 * and a width-4 type 11 report of 97 becomes -1. requestAte queries the value.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.Size;

final class SpeakerPhaseItem extends SoundItemBase {

	@Override
	public final void applyValue2(int value) {
		// Example: TouchResetListener applies -1, which after the mask check goes out as
		// setAte(97).
		DeviceController.getInstance().setAte(value == -1 ? 97 : value);
	}

	@Override
	public final void apply() {
		DeviceController.getInstance().requestAte();
	}

	@Override
	public final void handleEvent(int type, Object payload) {
		super.handleEvent(type, payload);
		if (type == 11) {
			Size info = (Size) payload;
			if (info.width == 4) {
				updateValue(info.height == 97 ? -1 : info.height);
			}
		}
	}

	/**
	 * Mask offset 3, so the default lookup also covers a value of -1.
	 */
	SpeakerPhaseItem() {
		super(2131361876, 2130837856,
				2130837794, 2130837814,
				2130837831, 2130837840, 2131361892,
				-5270770, 2131361904, 3, -1);
	}
}
