/*
 * Setting item that sends permitted values with sendIsQuery, queries with requestIs, and updates
 * from type 11 reports whose Size width is 0.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.Size;

final class SourceItem extends SoundItemBase {

	@Override
	public final void applyValue2(int value) {
		DeviceController.getInstance().sendIsQuery(value);
	}

	@Override
	public final void apply() {
		DeviceController.getInstance().requestIs();
	}

	@Override
	public final void handleEvent(int type, Object payload) {
		super.handleEvent(type, payload);
		switch(type) {
		case 11:
			Size info = (Size) payload;
			// Width 0 is this item's code, so a report for any other width leaves it unchanged.
			if (info.width == 0) {
				updateValue(info.height);
			}
			break;
		}
	}

	/**
	 * Mask offset 35; the detail argument is passed as bg.
	 */
	SourceItem(int detail) {
		super(2131361875, 2130837855,
				2130837793, 2130837813,
				2130837830, detail, 2131361891, -6659833, 2131361911, 35, 1);
	}
}
