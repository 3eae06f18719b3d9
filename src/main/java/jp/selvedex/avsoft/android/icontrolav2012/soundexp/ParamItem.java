/*
 * Setting item that sends permitted values with setAth, queries with requestAth, and updates from
 * type 11 reports whose Size width is 8. Unlike its siblings, it chooses the mask character from
 * the value itself.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.Size;

final class ParamItem extends SoundItemBase {

	@Override
	public final void applyValue2(int value) {
		DeviceController.getInstance().setAth(value);
	}

	@Override
	public final void apply() {
		DeviceController.getInstance().requestAth();
	}

	@Override
	public final void handleEvent(int type, Object payload) {
		super.handleEvent(type, payload);
		switch(type) {
		case 11:
			Size info = (Size) payload;
			if (info.width == 8) {
				updateValue(info.height);
			}
			break;
		}
	}

	@Override
	protected final int valueOffset(int value) {
		// Values 0-1 use mask index 10, values 2-5 use index 11
		if (value >= 0) {
			if (value < 2) {
				return 10;
			}
			else if (value < 6) {
				return 11;
			}
		}
		// Example: value 3 checks mask index 11, while 6 or -1 returns -1, which SoundItemBase
		// refuses without reading the mask.
		return -1;
	}

	/**
	 * name is passed as the bg argument and detail as the offset argument.
	 */
	ParamItem(int name, int detail) {
		super(2131361880, 2130837859,
				2130837797, 2130837817,
				2130837834, name, 2131361896, -7959806, 0, detail, 0);
	}
}
