/*
 * LevelItem with commandCode 14, infoCode 3, compareValue 2 and mask offset 31; it sends permitted
 * values with sendVwdSet and queries with requestVwd.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;

final class PhaseLevelItem extends LevelItem {

	@Override
	public final void applyValue2(int value) {
		DeviceController.getInstance().sendVwdSet(value);
	}

	PhaseLevelItem(String label) {
		super(label, 2130837784, 2130837804, 31, 14, 3, 2);
	}

	@Override
	public final void apply() {
		DeviceController.getInstance().requestVwd();
	}
}
