/*
 * Setting item that sends permitted values with sendAtdSet, queries with requestAtd, and updates
 * from type 11 reports whose Size width is 12.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.Size;

final class SubwooferItem extends SoundItemBase {

	@Override
	public final void applyValue2(int value) {
		DeviceController.getInstance().sendAtdSet(value);
	}

	@Override
	public final void apply() {
		DeviceController.getInstance().requestAtd();
	}

	@Override
	public final void handleEvent(int type, Object payload) {
		super.handleEvent(type, payload);
		switch(type) {
		case 11:
			Size info = (Size) payload;
			// Width 12 is this item's code; other widths belong to sibling items.
			if (info.width == 12) {
				updateValue(info.height);
			}
			break;
		}
	}

	/**
	 * Offset 2 picks the mask character that is checked before sendAtdSet runs.
	 */
	SubwooferItem() {
		super(2131361874, 2130837852,
				2130837790, 2130837810,
				2130837827, 0, 2131361890, -16751194, 0, 2, 1);
	}
}
