/*
 * Setting item that sends permitted values with sendAtaSet, queries with requestAta, and updates
 * from type 11 reports whose Size width is 3.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.Size;

final class CenterItem extends SoundItemBase {

	@Override
	public final void applyValue2(int value) {
		DeviceController.getInstance().sendAtaSet(value);
	}

	@Override
	public final void apply() {
		DeviceController.getInstance().requestAta();
	}

	@Override
	public final void handleEvent(int type, Object payload) {
		super.handleEvent(type, payload);
		switch(type) {
		case 11:
			Size info = (Size) payload;
			// Width 3 is this item's code; reports with other widths belong to sibling items and
			// are ignored here.
			if (info.width == 3) {
				updateValue(info.height);
			}
			break;
		}
	}

	/**
	 * Offset 8 picks the mask character that is checked before sendAtaSet is called.
	 */
	CenterItem() {
		super(2131361878, 2130837854,
				2130837792, 2130837812,
				2130837829, 0, 2131361894, -8648953, 2131361909, 8, 0);
	}
}
