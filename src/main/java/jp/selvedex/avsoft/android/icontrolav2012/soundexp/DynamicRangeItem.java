/*
 * Setting item that sends permitted values with setAtv and queries with requestAtv; a type 11
 * report whose Size width is 7 supplies its new value in the height.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.Size;

final class DynamicRangeItem extends SoundItemBase {

	@Override
	public final void applyValue2(int value) {
		DeviceController.getInstance().setAtv(value);
	}

	@Override
	public final void apply() {
		DeviceController.getInstance().requestAtv();
	}

	@Override
	public final void handleEvent(int type, Object payload) {
		super.handleEvent(type, payload);
		if (type == 11) {
			Size info = (Size) payload;
			if (info.width == 7) {
				updateValue(info.height);
			}
		}
	}

	/**
	 * Offset 13 picks the mask character that must be '0' before setAtv runs.
	 */
	DynamicRangeItem() {
		super(2131361883, 2130837858,
				2130837796, 2130837816,
				2130837833, 2130837842, 2131361899, -16761676, 2131361907, 13, 0);
	}
}
