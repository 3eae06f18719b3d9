/*
 * Base for items that share one icon, colour and detail set and are told apart by three codes.
 * commandCode selects their type 11 value reports, infoCode selects their type 46 reports and is
 * what sendLevel sends, and compareValue decides enablement. Each value report also recomputes
 * phaseControl from the three virtual items.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.Range;
import jp.selvedex.avsoft.android.icontrolav2012.core.Size;

public abstract class LevelItem extends SoundItemBase {

	/**
	 * Set once by the constructor; PhaseLevelItem uses 14, 3 and 2.
	 */
	private int commandCode, infoCode, compareValue;

	// Sends this item's level setting to the device
	public final void sendLevel() {
		DeviceController.getInstance().setSsg(infoCode);
	}

	@Override
	public final void handleEvent(int type, Object payload) {
		super.handleEvent(type, payload);
		if (type == 46) {
			Range info = (Range) payload;
			if (info.from == infoCode) {
				// Example with infoCode 3 and compareValue 2: a Range from 3 to 2 enables the
				// item, and from 3 to 1 disables it.
				enabled = info.to == compareValue;
			}
		}

		if (type == 11) {
			Size info1 = (Size) payload;
			if (info1.width == commandCode) {
				updateValue(info1.height);
				// phaseControl ends up on when at least one of the three virtual items is on, and
				// off only when all three are off.
				phaseControl.setOn(virtualSurroundBass.isOn() || virtualHeight.isOn() || virtualWide.isOn());
			}
		}
	}

	/**
	 * The value parameter fills SoundItemBase's offset slot, so it is the mask index; the fixed
	 * 2131361908 fills the value slot.
	 */
	LevelItem(String label, int iconOff, int iconBg, int value, int commandCode, int infoCode, int compareValue) {
		super(label, 2130837847, iconOff, iconBg,
				2130837822, 0, 2131361900, -16288382, 2131361908, value);
		this.commandCode = commandCode;
		this.infoCode = infoCode;
		this.compareValue = compareValue;
	}
}
