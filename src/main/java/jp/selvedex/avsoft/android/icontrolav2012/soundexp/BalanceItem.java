/*
 * Setting item that sends a value with setVdp once SoundItemBase's mask check passes, queries it
 * with requestVdp on apply, and takes its value from type 11 reports whose Size width is 5.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.Size;

final class BalanceItem extends SoundItemBase {

	@Override
	public final void applyValue2(int value) {
		DeviceController.getInstance().setVdp(value);
	}

	@Override
	public final void apply() {
		DeviceController.getInstance().requestVdp();
	}

	@Override
	public final void handleEvent(int type, Object payload) {
		super.handleEvent(type, payload);
		// Many items share type 11 reports; the Size width picks the item and the height carries
		// its value.
		if (type == 11) {
			Size info = (Size) payload;
			if (info.width == 5) {
				updateValue(info.height);
			}
		}
	}

	/**
	 * Offset 32 means character 32 of the mask must be '0' before setVdp runs.
	 */
	BalanceItem() {
		super(2131361885, 2130837848,
				2130837786, 2130837806,
				2130837823, 2130837838, 2131361901, -16478368, 0, 32, 0);
	}
}
