/*
 * Composite setting that fans out to the three shared virtual items: applyValue gives each the
 * same value through setValue, and apply calls each one's apply. It extends SoundSetting directly,
 * so no mask check runs.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

final class ThreeBandItem extends SoundSetting {

	@Override
	public final void applyValue(int value) {
		virtualSurroundBass.setValue(value);
		virtualHeight.setValue(value);
		virtualWide.setValue(value);
	}

	@Override
	public final void handleEvent(int type, Object payload) {
		// Device events are not handled by this composite control.
	}

	@Override
	public final void apply() {
		virtualSurroundBass.apply();
		virtualHeight.apply();
		virtualWide.apply();
	}

	ThreeBandItem() {
		super(2131361884, 2130837847,
				2130837782, 2130837802,
				2130837822, 0, 2131361900, -16288382, 2131361908, 0, (byte) 0);
	}
}
