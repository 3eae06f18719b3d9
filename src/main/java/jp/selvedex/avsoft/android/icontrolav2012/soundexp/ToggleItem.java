/*
 * Zone 1 setting that holds 0 or 1. A permitted value goes out through sendVolumeDirection as a
 * boolean, apply queries with sendToQuery, and a type 39 CommandRequest for that zone sets 1 when
 * its enabled flag is true, else 0.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import jp.selvedex.avsoft.android.icontrolav2012.core.CommandRequest;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.Zone;

final class ToggleItem extends SoundItemBase {

	@Override
	public final void applyValue2(int value) {
		// Any non-zero value sends true; both 2 and -1 send true.
		DeviceController.getInstance().sendVolumeDirection(Zone.fromId(1).getId(), value != 0);
	}

	@Override
	public final void apply() {
		DeviceController.getInstance().sendToQuery(Zone.fromId(1).getId());
	}

	@Override
	public final void handleEvent(int type, Object payload) {
		super.handleEvent(type, payload);
		switch(type) {
		case 39:
			CommandRequest request = (CommandRequest) payload;
			if (request.payload == Zone.fromId(1)) {
				updateValue(request.enabled ? 1 : 0);
			}
			break;
		}
	}

	/**
	 * Mask offset 5.
	 */
	ToggleItem() {
		super(2131361877, 2130837846,
				2130837779, 2130837799,
				2130837821, 0, 2131361893, -7790452, 0, 5, 0);
	}
}
