/*
 * Base for the device sound settings. Each has a value, range, step, icons, colour and order, and
 * a label either given as text or read from a string resource. Every construction takes the next
 * id from a static counter and stores the instance in a static registry, which findById looks up.
 * Subclasses request the device's value in apply and send new ones in applyValue. Replies reach
 * handleEvent and are stored with updateValue. setDirty(true) makes the next stored value also
 * become initialLevel.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.content.res.Resources;

import java.util.Hashtable;

public abstract class SoundSetting {

	public static void setProhibitListener(SoundItemListener sounditemlistener) {
		prohibitListener = sounditemlistener;
	}

	/**
	 * Does nothing until a listener is set; only the latest setProhibitListener call counts.
	 */
	static void notifyProhibit(SoundItemBase sounditembase) {
		if (prohibitListener != null) {
			prohibitListener.onItemSelected(sounditembase);
		}
	}

	/**
	 * Hashtable.get gives null for an id that was never registered.
	 */
	public static SoundSetting findById(int i) {
		return (SoundSetting) registry.get(Integer.valueOf(i));
	}

	/**
	 * A text label takes priority; otherwise textResId is resolved, and only the resource-label
	 * constructor sets it.
	 */
	public final String getLabel(Resources resources) {
		if (label != null) {
			return label;
		}
		CharSequence text = resources.getText(textResId);
		return text == null ? null : text.toString();
	}

	public abstract void handleEvent(int i, Object obj);

	public abstract void apply();

	public abstract void applyValue(int i);

	/**
	 * Sets the flag and then asks the device for its value. With true, the next updateValue from
	 * the reply also records initialLevel.
	 */
	public final void setDirty(boolean flag) {
		dirty = flag;
		apply();
	}

	public final int getValue() {
		return value;
	}

	/**
	 * Ignored while enabled is false. This method does not change the stored value; that happens
	 * only through updateValue.
	 */
	public final void setValue(int i) {
		if (enabled) {
			applyValue(i);
		}
	}

	protected final void setOn(boolean flag) {
		value = flag ? 1 : 0;
	}

	public final int getOrder() {
		return order;
	}

	/**
	 * Copies the value into initialLevel only once per dirty flag. Because dirty starts true, the
	 * first value ever stored becomes initialLevel.
	 */
	protected final void updateValue(int i) {
		value = i;
		if (dirty) {
			initialLevel = value;
			dirty = false;
		}
	}

	public final boolean isOn() {
		return value != 0;
	}

	/**
	 * Resource-label form: i becomes textResId and the text label is null. Then j goes to
	 * labelResId, k and l to the on and off icons, i1 and j1 to min and max, k1 to step, l1 to the
	 * default, i2 to colorValue and j2 to order.
	 */
	private SoundSetting(int i, int j, int k, int l, int i1, int j1, int k1,
			int l1, int i2, int j2) {
		this(((String) (null)), j, k, l, i1, j1, k1, l1, -1, i2, j2);
		textResId = i;
	}

	/**
	 * The byte only selects this overload.
	 */
	SoundSetting(int i, int j, int k, int l, int i1, int j1, int k1,
			int l1, int i2, int j2, byte byte0) {
		this(i, j, k, l, i1, j1, k1, l1, i2, j2);
	}

	/**
	 * Text-label form: i goes to labelResId, j and k to the icons, l and i1 to min and max, j1 to
	 * step and k1 to the default. l1 becomes colorValue and order is 0.
	 */
	SoundSetting(String s, int i, int j, int k, int l, int i1, int j1,
			int k1, int l1) {
		this(s, i, j, k, l, i1, j1, k1, -1, l1, 0);
	}

	private SoundSetting(String s, int i, int j, int k, int l, int i1, int j1,
			int k1, int l1, int i2, int j2) {
		enabled = true;
		dirty = true;
		label = s;
		labelResId = i;
		iconOnRes = j;
		iconOffRes = k;
		minRange = l;
		maxRange = i1;
		step = j1;
		defaultValue = k1;
		// groupId is set to -1 for every instance.
		groupId = -1;
		colorValue = i2;
		order = j2;
		// Ids follow construction order, so volume, the first static instance, gets id 0.
		id = idSequencer++;
		// The instance can be found through findById as soon as this line runs, before its
		// subclass constructor finishes.
		registry.put(Integer.valueOf(id), this);
	}

	public final int getId() {
		return id;
	}

	public final int getLabelResId() {
		return labelResId;
	}

	public final int getIconOnRes() {
		return iconOnRes;
	}

	public final int getIconOffRes() {
		return iconOffRes;
	}

	public final int getMinRange() {
		return minRange;
	}

	public final int getMaxRange() {
		return maxRange;
	}

	public final int getStep() {
		return step;
	}

	public final int getDefaultValue() {
		return defaultValue;
	}

	public final int getGroupId() {
		return groupId;
	}

	public final int getColorValue() {
		return colorValue;
	}

	static SoundItemListener prohibitListener = null;
	/**
	 * The counter and registry are declared above the static instances, so they are initialised
	 * before the first constructor uses them. Moving them below would leave registry null at that
	 * point.
	 */
	private static int idSequencer = 0;
	private static Hashtable registry = new Hashtable();
	public static final SoundSetting volume = new VolumeSetting();
	public static final SoundSetting balance = new LoudnessItem();
	public static final SoundSetting fader = new SubwooferItem();
	public static final SoundSetting loudness = new SourceItem(0);
	public static final SoundSetting subwooferTone = new SourceItem(
			0x7f02014f);
	public static final SoundSetting bass = new PresetOneItem("Bass");
	public static final SoundSetting treble = new PresetTwoItem(
			"Treble");
	public static final SoundSetting crossover = new ToggleItem();
	public static final SoundSetting dynamicRange = new CenterItem();
	public static final SoundSetting equalizerMode = new SurroundItem();
	public static final SoundSetting lowPassFilter = new ParamItem(
			0, 10);
	public static final SoundSetting highPassFilter = new ParamItem(
			0x7f020153, 11);
	public static final SoundSetting speakerLayout = new DelayItem(
			0x7f0a005a, 0x7f0a006a, 0x7f0a0072);
	public static final SoundSetting speakerPosition = new DelayItem(
			0x7f0a0059, 0x7f0a0069, 0x7f0a0071);
	public static final SoundSetting centerImage = new DynamicRangeItem();
	public static final SoundSetting virtualSurroundBass = new VirtualSurroundBassSetting(
			"Virtual Surr.B");
	public static final SoundSetting virtualHeight = new VirtualHeightSetting(
			"Virtual Height");
	public static final SoundSetting virtualWide = new PhaseLevelItem(
			"Virtual Wide");
	public static final SoundSetting phaseControl = new ThreeBandItem();
	public static final SoundSetting timeAlignment = new BalanceItem();
	public static final SoundSetting surroundMode = new FaderItem();
	public static final SoundSetting subwooferPhase = new SpeakerPhaseItem();
	public static final SoundSetting testTone = new TrebleItem();
	private int value;
	private int minRange;
	private int maxRange;
	private int step;
	private int defaultValue;
	private int colorValue;
	private int order;
	private int groupId;
	private int id;
	private int labelResId;
	private int iconOnRes;
	private int iconOffRes;
	private String label;
	private int textResId;
	int minLevel;
	int maxLevel;
	int centerLevel;
	int initialLevel;
	/**
	 * When false, setValue ignores requests.
	 */
	boolean enabled = true;

	private boolean dirty = true;
}
