/*
 * Gates every value change on a device permission mask. applyValue records the value and requests
 * the mask with requestAua; the next type 45 event, whose payload is the mask string, decides
 * whether applyValue2 sends it. Subclasses call super.handleEvent first and then handle their own
 * reports.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;

abstract class SoundItemBase extends SoundSetting {

	/**
	 * True between requestAua and the next type 45 event; type 45 events at other times are
	 * ignored.
	 */
	private boolean waiting = false;
	/**
	 * Only the latest value survives: two applyValue calls before the mask arrives send just the
	 * second.
	 */
	private int savedValue;
	/**
	 * Default mask index; BalanceItem, for example, stores 32.
	 */
	private int defaultValue2;

	protected int valueOffset(int value) {
		return defaultValue2;
	}

	@Override
	public final void applyValue(int value) {
		waiting = true;
		savedValue = value;
		DeviceController.getInstance().requestAua();
	}

	@Override
	public void handleEvent(int type, Object payload) {
		if (type == 45 && waiting) {
			waiting = false;
			String mask = (String) payload;
			final int value = savedValue;
			int off = valueOffset(value);
			// Example with offset 32: a mask 20 characters long, or one with '1' at index 32, is
			// refused; '0' at index 32 lets the value through.
			if (off < 0 || off >= mask.length() || mask.charAt(off) != '0') {
				// On refusal the item is marked not dirty, notifyProhibit reports it, and
				// applyValue2 is skipped.
				setDirty(false);
				SoundSetting.notifyProhibit(this);
				return;
			}
			applyValue2(value);
		}
	}

	/**
	 * Sends an already permitted value; handleEvent calls it once the mask check passes.
	 */
	public abstract void applyValue2(int value);

	SoundItemBase(String label, int icon, int imageOff, int imageOn, int fg, int bg, int detail, int color, int value, int offset) {
		super(label, icon, imageOff, imageOn, fg, bg, detail, color, value);
		defaultValue2 = offset;
	}

	/**
	 * Int-resource variant; passes far and a zero byte through to SoundSetting.
	 */
	SoundItemBase(int name, int icon, int imageOff, int imageOn, int fg, int bg, int detail, int color, int value, int offset, int far) {
		super(name, icon, imageOff, imageOn, fg, bg, detail, color, value, far, (byte) 0);
		defaultValue2 = offset;
	}
}
