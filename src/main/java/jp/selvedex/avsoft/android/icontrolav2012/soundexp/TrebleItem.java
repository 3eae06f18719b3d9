/*
 * Setting item that sends permitted values with setSst, queries with requestSst, and updates from
 * type 11 reports whose Size width is 13.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.Size;

final class TrebleItem extends SoundItemBase {

	@Override
	public final void applyValue2(int value) {
		DeviceController.getInstance().setSst(value);
	}

	@Override
	public final void apply() {
		DeviceController.getInstance().requestSst();
	}

	@Override
	public final void handleEvent(int type, Object payload) {
		super.handleEvent(type, payload);
		if (type == 11) {
			Size info = (Size) payload;
			if (info.width == 13) {
				updateValue(info.height);
			}
		}
	}

	/**
	 * Offset 33 picks the mask character that is checked before setSst runs.
	 */
	TrebleItem() {
		super(2131361886, 2130837857,
				2130837795, 2130837815,
				2130837832, 2130837841, 2131361902, -10972647, 0, 33, 0);
	}
}
