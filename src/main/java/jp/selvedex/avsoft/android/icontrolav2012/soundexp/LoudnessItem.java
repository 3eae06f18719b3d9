/*
 * Setting item that sends permitted values with sendAtcSet, queries with requestAtc, and updates
 * from type 11 reports whose Size width is 10.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.Size;

final class LoudnessItem extends SoundItemBase {

	@Override
	public final void applyValue2(int value) {
		DeviceController.getInstance().sendAtcSet(value);
	}

	@Override
	public final void apply() {
		DeviceController.getInstance().requestAtc();
	}

	@Override
	public final void handleEvent(int type, Object payload) {
		super.handleEvent(type, payload);
		switch(type) {
		case 11:
			Size info = (Size) payload;
			// Width 10 is this item's code; reports with other widths are left to sibling items.
			if (info.width == 10) {
				updateValue(info.height);
			}
			break;
		}
	}

	/**
	 * Offset 1 picks the mask character that is checked before sendAtcSet runs.
	 */
	LoudnessItem() {
		super(2131361873, 2130837853,
				2130837791, 2130837811,
				2130837828, 0, 2131361889, -7918077, 0, 1, 1);
	}
}
