/*
 * Setting item that sends permitted values with setAti, queries with requestAti, and updates from
 * type 11 reports whose Size width is 11; its name, detail and value come from the caller.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.Size;

final class DelayItem extends SoundItemBase {

	@Override
	public final void applyValue2(int value) {
		DeviceController.getInstance().setAti(value);
	}

	@Override
	public final void apply() {
		DeviceController.getInstance().requestAti();
	}

	@Override
	public final void handleEvent(int type, Object payload) {
		super.handleEvent(type, payload);
		switch(type) {
		case 11:
			Size info = (Size) payload;
			if (info.width == 11) {
				updateValue(info.height);
			}
			break;
		}
	}

	/**
	 * Mask offset 12 stays fixed, whatever name, detail and value are passed in.
	 */
	DelayItem(int name, int detail, int value) {
		super(name, 2130837850,
				2130837788, 2130837808,
				2130837825, 0, detail, -11331645, value, 12, 1);
	}
}
