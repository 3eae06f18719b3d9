/*
 * Zone 1 item that sends permitted values with sendTrebleAdjust and queries with sendTrQuery, both
 * by Zone.fromId(1).getId(); a type 41 CommandRequest for that zone updates it from mode.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import jp.selvedex.avsoft.android.icontrolav2012.core.CommandRequest;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.Zone;

final class PresetTwoItem extends SoundItemBase {

	@Override
	public final void applyValue2(int value) {
		DeviceController.getInstance().sendTrebleAdjust(Zone.fromId(1).getId(), value);
	}

	@Override
	public final void apply() {
		DeviceController.getInstance().sendTrQuery(Zone.fromId(1).getId());
	}

	@Override
	public final void handleEvent(int type, Object payload) {
		super.handleEvent(type, payload);
		switch(type) {
		case 41:
			CommandRequest request = (CommandRequest) payload;
			// Reference comparison: only a payload that is the same object Zone.fromId(1) returns
			// counts as a match.
			if (request.payload == Zone.fromId(1)) {
				updateValue(request.mode);
			}
			break;
		}
	}

	/**
	 * String-label constructor with mask offset 7; icons differ from PresetOneItem.
	 */
	PresetTwoItem(String label) {
		super(label, 2130837846,
				2130837781, 2130837801,
				2130837821, 2130837837, 0, -7790452, 0, 7);
	}
}
