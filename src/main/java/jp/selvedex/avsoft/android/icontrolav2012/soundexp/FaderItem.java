/*
 * Setting item that sends permitted values with setSsx, queries with requestSsx, and updates from
 * type 11 reports whose Size width is 6.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.Size;

final class FaderItem extends SoundItemBase {

	@Override
	public final void applyValue2(int value) {
		DeviceController.getInstance().setSsx(value);
	}

	@Override
	public final void apply() {
		DeviceController.getInstance().requestSsx();
	}

	@Override
	public final void handleEvent(int type, Object payload) {
		super.handleEvent(type, payload);
		if (type == 11) {
			Size info = (Size) payload;
			if (info.width == 6) {
				updateValue(info.height);
			}
		}
	}

	/**
	 * Offset 34 picks the mask character that is checked before setSsx is called.
	 */
	FaderItem() {
		super(2131361887, 2130837845,
				2130837778, 2130837798,
				2130837820, 0, 2131361903, -10090085, 0, 34, 0);
	}
}
