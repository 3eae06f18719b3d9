/*
 * Setting item that sends permitted values with setAtg, queries with requestAtg, and updates from
 * type 11 reports whose Size width is 9.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.Size;

final class SurroundItem extends SoundItemBase {

	@Override
	public final void applyValue2(int value) {
		DeviceController.getInstance().setAtg(value);
	}

	@Override
	public final void apply() {
		DeviceController.getInstance().requestAtg();
	}

	@Override
	public final void handleEvent(int type, Object payload) {
		super.handleEvent(type, payload);
		switch(type) {
		case 11:
			Size info = (Size) payload;
			// Width 9 is this item's code; other widths belong to sibling items.
			if (info.width == 9) {
				updateValue(info.height);
			}
			break;
		}
	}

	/**
	 * Offset 9 picks the mask character that is checked before setAtg runs.
	 */
	SurroundItem() {
		super(2131361879, 2130837849,
				2130837787, 2130837807,
				2130837824, 0, 2131361895, -9367234, 0, 9, 0);
	}
}
