/*
 * Runs the sound explorer screen. On resume it asks the device zone for its power state. When a
 * matching status message reports the device on, it runs the action queued in onResume. A label
 * message carries a status string, and rebuildControls turns that string into knob groups, which
 * go both into the drawer adapter and, as grid children, into the drawing view. wakeUp starts a
 * worker thread, the tilt sensor and a 200 ms ticker; disconnect stops all of these and cancels
 * pending item changes, and every rebuild calls disconnect first. Physics parameters and the frame
 * rate come from the default shared preferences in onCreate.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav2012.base.RepeatingTask;
import jp.selvedex.avsoft.android.icontrolav2012.core.DisplayInfo;
import jp.selvedex.avsoft.android.icontrolav2012.core.LabelInfo;
import jp.selvedex.avsoft.android.icontrolav2012.core.StatusFlag;
import jp.selvedex.avsoft.android.icontrolav2012.core.Zone;

public class SoundExpActivity extends BaseActivity
{
	/**
	 * Frame rate used when the KEY_FPS preference is absent or does not parse; it reaches the view
	 * as its scale.
	 */
	private static final float FRAMES_PER_SECOND = 60f;
	static private final String KEY_CUSTOM_CONFIG = "physics_config_custom";
	static private final String KEY_FPS = "soundexp_fps";
	static private final String KEY_INVISIBLE_HEIGHT = "physics_config_invisible_height";
	static private final String KEY_CENTERING_X = "physics_config_cpx";
	static private final String KEY_CENTERING_Y = "physics_config_cpy";
	/**
	 * Dialog ids for showDialog and onCreateDialog; id 1, written as a literal there, is the mode
	 * dialog.
	 */
	private static final int DIALOG_PROHIBIT = 3;
	private static final int DIALOG_RESET = 2;
	private static final String STATUS_TEXT_BASE = "SOUND EXPLORER";
	/**
	 * Reads a float stored as a string. A missing key or any parse failure gives defaultValue, so
	 * "abc" yields defaultValue and "1.5" yields 1.5f.
	 */
	private static float getFloatPreference(final SharedPreferences pref,
			final String key,
			final float defaultValue)
	{
		float value = defaultValue;
		final String s = pref.getString(key, null);

		if (s != null) {
			try {
				value = Float.parseFloat(s);
			} catch (Exception e) {
				// NOP
			}
		}

		return value;
	}
	/**
	 * Integer counterpart of getFloatPreference. A string such as "12.0" fails parseInt and also
	 * yields defaultValue.
	 */
	private static int getIntPreference(final SharedPreferences pref,
			final String key,
			final int defaultValue)
	{
		int value = defaultValue;
		final String s = pref.getString(key, null);

		if (s != null) {
			try {
				value = Integer.parseInt(s);
			} catch (Exception e) {
				// NOP
			}
		}

		return value;
	}
	private SensorRelay sensorController = new SensorRelay();
	/**
	 * Current knob groups, in drawer and grid order. It is null until the first rebuildControls,
	 * and disconnect and handleConnectMessage check for that.
	 */
	KnobGroup[] items;
	KnobGroup currentControl = null;
	/**
	 * Item chosen through selectPendingItem; selectItem clears it whenever a different item is
	 * selected.
	 */
	SoundExpItem pendingItem = null;
	SoundExpItem currentItem = null;
	float accelX = 0;
	float centerX = 0.5f;
	float centerY = -1.2f;
	Handler handler;
	KnobListAdapter adapter;
	float gravity = 9.8f;
	HandlerThread soundThread;
	/**
	 * wakeUp does nothing while this is false. markActive sets it, and a display message of type
	 * 12 clears it.
	 */
	boolean active;
	boolean running = false;
	private RepeatingTask ticker;
	/**
	 * Zone with id 1; power status messages count only when their zone resolves to this same
	 * instance.
	 */
	Zone device = Zone.fromId(1);
	private float frameRate = FRAMES_PER_SECOND;
	/**
	 * Looks the drawing view up on every call, so it works only after onCreate has set the layout.
	 */
	final SoundExpView onDone() {
		return (SoundExpView) findViewById(R.id.sound_exp_view);
	}
	/**
	 * These static helpers let the listener classes reach the package fields. The first two apply
	 * saveAll or restoreAll to every current group.
	 */
	static void startItems(final SoundExpActivity activity) {
		for (int i = 0; i < activity.items.length; i++) {
			activity.items[i].saveAll();
		}
	}
	static void stopItems(final SoundExpActivity activity) {
		for (int i = 0; i < activity.items.length; i++) {
			activity.items[i].restoreAll();
		}
	}
	static void markActive(final SoundExpActivity activity) {
		activity.active = true;
	}
	static void requestSelect(final SoundExpActivity activity, final SoundExpItem item) {
		activity.selectItem(item);
	}
	static void requestShowInfo(final SoundExpActivity activity, final SoundExpItem item) {
		activity.showInfo(item);
	}
	/**
	 * pendingItem is set before selectItem runs, so selectItem's check keeps it instead of
	 * clearing it.
	 */
	static void selectPendingItem(final SoundExpActivity activity, final SoundExpItem item) {
		activity.pendingItem = item;
		activity.selectItem(item);
	}
	static boolean isPendingItem(final SoundExpActivity activity, final SoundExpItem item) {
		return activity.pendingItem == item;
	}
	// 操作パネルに項目を表示する。showToggleが真なら情報表示のトグルを出す
	static void showControl(final SoundExpActivity activity, final SoundExpItem item, final boolean showToggle) {
		// The previous item always loses its highlight. The new item is highlighted only when no
		// info toggle is requested.
		if (activity.currentItem != null) {
			activity.currentItem.setHighlighted(false);
		}
		activity.currentItem = item;
		if (!showToggle) {
			activity.currentItem.setHighlighted(true);
		}
		activity.findViewById(R.id.sound_exp_control_icon).setBackgroundResource(item.getMode());
		((TextView) activity.findViewById(R.id.sound_exp_control_label)).setText(item.describe());

		final CompoundButton infoToggle = (CompoundButton) activity.findViewById(R.id.sound_exp_info_toggle);
		// The toggle changes only on a transition. If it is visible and not wanted, it and the
		// info panel are hidden. If it is hidden and wanted, it is shown with its listener
		// attached, and info appears at once if it is still checked. In every other case it stays
		// as it is.
		if (infoToggle.getVisibility() == View.VISIBLE) {
			if (!showToggle) {
				infoToggle.setVisibility(View.GONE);
				activity.hideInfo();
			}
		}
		else if (showToggle) {
			infoToggle.setVisibility(View.VISIBLE);
			// The listener is attached again here because resetDial detaches it before unchecking,
			// so that unchecking does not fire it.
			infoToggle.setOnCheckedChangeListener(activity.infoToggleListener);
			if (infoToggle.isChecked()) {
				activity.showInfo(activity.currentItem);
			}
		}

		final View controlSurface = activity.findViewById(R.id.sound_exp_control);
		controlSurface.setOnTouchListener(activity.consumeTouchListener);
		// Fades in only from a hidden state, so repeated selections do not restart the animation.
		if (controlSurface.getVisibility() != View.VISIBLE) {
			final Animation fadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
			controlSurface.setVisibility(View.VISIBLE);
			controlSurface.startAnimation(fadeIn);
		}
	}
	/**
	 * Builds the groups from fixed character positions in statusText. Characters 5 and 6 are read
	 * without a length check, so the text needs at least 7 characters. Positions 12, 17 and 18 are
	 * checked against the length first. The order of the adds fixes both the drawer order and the
	 * grid positions.
	 */
	private void rebuildControls(final String statusText) {
		// Stops the thread, ticker and sensor and cancels the old groups before they are replaced.
		disconnect();

		final List<KnobGroup> list = new ArrayList<KnobGroup>();

		list.add(new KnobGroup(this, volumeItem));
		list.add(new KnobGroup(this, balanceItem));
		list.add(new KnobGroup(this, faderItem));

		// '0' at index 6 selects loudness; any other character selects subwoofer tone.
		final char bassExtendedValue = statusText.charAt(6);

		if ('0' == bassExtendedValue) {
			list.add(new KnobGroup(this, loudnessItem));
		}
		else {
			list.add(new KnobGroup(this, subwooferToneItem));
		}

		list.add(new KnobGroup(this, subwooferPhaseItem));
		// One group shares a single spot among three handlers.
		list.add(new KnobGroup(this, new TouchHandler[]{crossoverItem, trebleItem, bassItem}));
		list.add(new KnobGroup(this, dynamicRangeItem));
		list.add(new KnobGroup(this, equalizerModeItem));
		// The virtual height setting decides the filter: when it is enabled the low pass knob is
		// used, otherwise the high pass knob.
		if (((LevelItem) virtualHeightItem.getSetting()).enabled == true) {
			list.add(new KnobGroup(this, lowPassItem));
		}
		else {
			list.add(new KnobGroup(this, highPassItem));
		}
		list.add(new KnobGroup(this, testToneDial));

		final char surroundDefinition = statusText.charAt(5);

		if ('0' != surroundDefinition) {
			list.add(new KnobGroup(this, surroundModeItem));
		}

		// '1' at index 17 adds speaker position, '2' adds speaker layout, and any other character
		// or a shorter string adds neither.
		if (statusText.length() > 17) {
			switch (statusText.charAt(17)) {
			case '1':
				list.add(new KnobGroup(this, speakerPositionItem));
				break;
			case '2':
				list.add(new KnobGroup(this, speakerLayoutItem));
				break;
			default:
				break;
			}
		}

		if (statusText.length() > 18
				&& statusText.charAt(18) != '0') {
			list.add(new KnobGroup(this, centerImageItem));
		}

		// A string of 12 characters or fewer is treated as having '0' here, so no time alignment
		// knob is added.
		final char timeAlignmentDefinition = statusText.length() > 12 ? statusText.charAt(12) : '0';

		if (timeAlignmentDefinition != '0') {
			list.add(new KnobGroup(this, timeAlignmentItem));
		}

		// With no immersive setting enabled there is no group, and with one enabled that item
		// stands alone. With two or three enabled, phaseControlItem leads the group: height and
		// wide enabled give [phaseControl, height, wide].
		final List<TouchHandler> immersive = new ArrayList<TouchHandler>();

		if (virtualHeightItem.getSetting().enabled) {
			immersive.add(virtualHeightItem);
		}

		if (virtualWideItem.getSetting().enabled) {
			immersive.add(virtualWideItem);
		}

		if (virtualSurroundBassItem.getSetting().enabled) {
			immersive.add(virtualSurroundBassItem);
		}

		if (immersive.size() != 0) {
			if (immersive.size() != 1) {
				final TouchHandler[] immersiveItems = new TouchHandler[immersive.size() + 1];
				immersiveItems[0] = phaseControlItem;
				for (int i = 1; i < immersiveItems.length; i++) {
					immersiveItems[i] = immersive.get(i - 1);
				}
				list.add(new KnobGroup(this, immersiveItems));
			}
			else {
				list.add(new KnobGroup(this, immersive.get(0)));
			}
		}

		items = new KnobGroup[list.size()];
		for (int i = 0; i < items.length; i++) {
			items[i] = list.get(i);
		}
		// The adapter is refilled in the same order as items, so drawer row i matches group i.
		adapter.clear();
		for (int i = 0; i < items.length; i++) {
			adapter.add(items[i]);
		}

		bindControls(items, undoRedo);
		// The loop restarts only while the sound_exp toggle is unchecked.
		if (((CompoundButton) findViewById(R.id.sound_exp)).isChecked() == false) {
			wakeUp();
		}
		// Every group starts highlighted after a rebuild.
		for (int i = 0; i < items.length; i++) {
			items[i].setHighlighted(true);
		}
	}
	/**
	 * getStep is used as a string resource id, and 0 means there is no help text, so nothing is
	 * shown. A null item is ignored. The panel fades in only if it was hidden, but the text is
	 * replaced on every call.
	 */
	private void showInfo(final SoundExpItem item) {
		if (item != null) {
			final int helpLabel = item.getSetting().getStep();
			if (helpLabel != 0) {
				final View infoDisplay = findViewById(R.id.sound_exp_info);
				if (infoDisplay.getVisibility() != View.VISIBLE) {
					final Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
					infoDisplay.setVisibility(View.VISIBLE);
					infoDisplay.startAnimation(fadeIn);
				}
				((TextView) findViewById(R.id.sound_exp_info_text)).setText(helpLabel);
			}
		}
	}
	/**
	 * Resets the view for the current frame rate, wires its listeners, adds the row layout as the
	 * one layer, then adds a grid spot for each knob and starts in the autoplay state.
	 */
	private void bindControls(final KnobGroup[] knobs, final UndoRedoToggle undoRedo2) {
		final SoundExpView view = onDone();

		view.initialize(frameRate);
		view.setTouchListener(valueChangeListener);
		view.setMotionListener(touchCallback);

		view.addLayer(new RowLayout(this, view, undoRedo2));

		for (int i = 0; i < knobs.length; i++) {
			int position;
			// Position 3 is skipped. Indices 0 to 2 keep their number, index 3 goes to 4 and index
			// 5 to 6, so no knob takes spot 3.
			if (i < 3) {
				position = i;
			}
			else {
				position = i + 1;
			}
			final KnobGroup knob = knobs[i];
			view.addChild(new GridSpotLayout(this, view, knob, position));
		}

		view.startAnimation();
	}
	/**
	 * onCreate overwrites this, and the view offset is this value times 0.2625.
	 */
	private float invisibleHeight = 1.3f;
	UndoRedoToggle undoRedo = new UndoRedoToggle(this);
	/**
	 * Passing null clears the current selection without highlighting anything.
	 */
	private void selectItem(final SoundExpItem item) {
		if (pendingItem != item) {
			pendingItem = null;
		}
		if (currentItem != null) {
			currentItem.setHighlighted(false);
		}
		currentItem = item;
		if (currentItem != null) {
			currentItem.setHighlighted(true);
		}
	}
	/**
	 * Runs only while active. An existing thread leads to a full disconnect first, so only one
	 * worker thread runs. ticker is created in onCreate, so this needs onCreate to have run.
	 */
	final void wakeUp() {
		if (active) {
			if (soundThread != null) {
				disconnect();
			}
			soundThread = new SoundExpThread(this, "SoundExplore");
			soundThread.start();

			sensorController.register((SensorManager) getSystemService(SENSOR_SERVICE),
					tiltListener);

			ticker.postStart();
		}
	}
	/**
	 * Each item wraps one SoundSetting with its display labels. The items are built once per
	 * activity and reused by every rebuild, so their state survives rebuildControls.
	 */
	private TwoLabelItem volumeItem = new TwoLabelItem(this, SoundSetting.volume, "OFF", "AUTO");
	private TwoLabelItem balanceItem = new TwoLabelItem(this, SoundSetting.balance, "OFF", "ON");
	private TwoLabelItem faderItem = new TwoLabelItem(this, SoundSetting.fader, "OFF", "ON");
	private TwoLabelItem loudnessItem = new TwoLabelItem(this, SoundSetting.loudness, "OFF", "ON");
	private ChoiceKnob subwooferToneItem = new ChoiceKnob(this, SoundSetting.subwooferTone, new String[]{"OFF", "ON", "FULLBAND"});
	TwoLabelItem crossoverItem = new ToneSettingItem(this, SoundSetting.crossover, "BYPASS", "ON");
	private GainKnob bassItem = new GainKnob(this, SoundSetting.bass);
	private GainKnob trebleItem = new GainKnob(this, SoundSetting.treble);
	private TwoLabelItem lowPassItem = new TwoLabelItem(this, SoundSetting.lowPassFilter, "OFF", "FLAT");
	private ChoiceKnob highPassItem = new ChoiceKnob(this, SoundSetting.highPassFilter, new String[]{"OFF", "FLAT", "UP1", "UP2", "UP3", "UP4"});
	private TwoLabelItem dynamicRangeItem = new TwoLabelItem(this, SoundSetting.dynamicRange, "OFF", "ON");
	private TwoLabelItem equalizerModeItem = new TwoLabelItem(this, SoundSetting.equalizerMode, "OFF", "ON");
	private TwoLabelItem speakerPositionItem = new TwoLabelItem(this, SoundSetting.speakerPosition, "OFF", "ON");
	private TwoLabelItem speakerLayoutItem = new TwoLabelItem(this, SoundSetting.speakerLayout, "OFF", "ON");
	private ChoiceKnob timeAlignmentItem = new ChoiceKnob(this, SoundSetting.timeAlignment, new String[]{"OFF", "MIN", "MID", "MAX"});
	private TwoLabelItem surroundModeItem = new TwoLabelItem(this, SoundSetting.surroundMode, "OFF", "ON");
	TwoLabelItem virtualSurroundBassItem = new TwoLabelItem(this, SoundSetting.virtualSurroundBass, "OFF", "ON");
	TwoLabelItem virtualHeightItem = new TwoLabelItem(this, SoundSetting.virtualHeight, "OFF", "ON");
	TwoLabelItem virtualWideItem = new TwoLabelItem(this, SoundSetting.virtualWide, "OFF", "ON");
	private ScaleDial testToneDial = new CurveScaleDial(this, SoundSetting.testTone);
	private DelayKnob subwooferPhaseItem = new PhaseControlItem(this, SoundSetting.subwooferPhase);
	private TwoLabelItem phaseControlItem = new VirtualSpItem(this, SoundSetting.phaseControl, "OFF", "ON");
	private ChoiceKnob centerImageItem = new ListSettingItem(this, SoundSetting.centerImage, new String[]{"SLOW", "SHARP", "SHORT"});
	/**
	 * The toggle listener is removed before unchecking so the change does not re-enter it. The
	 * control panel fades out through animationEndListener, and the info panel is hidden too.
	 */
	final void resetDial() {
		if (currentItem != null) {
			currentItem.setHighlighted(false);
			currentItem = null;
		}
		final CompoundButton exploreFunction = (CompoundButton) findViewById(R.id.sound_exp_info_toggle);
		exploreFunction.setOnCheckedChangeListener(null);
		exploreFunction.setChecked(false);

		final View controlSurface = findViewById(R.id.sound_exp_control);
		if (controlSurface.getVisibility() == View.VISIBLE) {
			final Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
			fadeOut.setAnimationListener(animationEndListener);
			controlSurface.startAnimation(fadeOut);
		}

		hideInfo();
	}
	final void hideInfo() {
		final View infoDisplay = findViewById(R.id.sound_exp_info);
		if (infoDisplay.getVisibility() == View.VISIBLE) {
			final Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);

			// The view is set to GONE before the fade-out starts.
			infoDisplay.setVisibility(View.GONE);
			infoDisplay.startAnimation(fadeOut);
		}
	}
	/**
	 * Order: clear the dial, stop the ticker, unregister the sensor by passing nulls, stop view
	 * drawing, quit the thread, cancel every group, reset undo/redo. The null checks let it run
	 * before the first rebuild and again after an earlier disconnect.
	 */
	final void disconnect() {
		resetDial();
		ticker.postStop();
		this.sensorController.register(null, null);
		onDone().stopDrawing();
		if (soundThread != null) {
			soundThread.quit();
			soundThread = null;
		}
		if (items != null) {
			for (int i = 0; i < items.length; i++) {
				items[i].cancelAll();
			}
		}
		undoRedo.reset();
	}
	/**
	 * Static so that SoundSettingBaseActivity can show the same mode dialog.
	 */
	public static Dialog createModeDialog(final BaseActivity activity) {
		return new AlertDialog.Builder(activity)
		.setTitle(R.string.mode_dialog_title)
		.setMessage(R.string.mode_dialog_message)
		.setPositiveButton("OK", new DismissDialogListener())
		.setNegativeButton("LISTENING MODE", new OpenListeningModeListener(activity))
		.create();
	}
	View.OnTouchListener consumeTouchListener = new ConsumeTouchListener(this);
	private SensorEventListener tiltListener = new TiltSensorListener(this);
	private Runnable finishRunnable = new FinishRunnable(this);
	/**
	 * Set in onResume, run at most once when a matching powered status arrives, then cleared.
	 */
	private Runnable pendingAction = null;
	private Runnable resetRunnable = new ResetRunnable(this);

	CompoundButton.OnCheckedChangeListener activityCheckListener = new ActivityCheckListener(this);
	CompoundButton.OnCheckedChangeListener soundExpCheckListener = new SoundExpCheckListener(this);

	private CompoundButton.OnCheckedChangeListener soundExpToggleListener = new SoundExpToggleListener(this);

	/**
	 * Dispatches on msg.what. 0 is a power status: any such message cancels the 5 s finish
	 * timeout. A matching zone with an action pending either runs the action (powered) or requests
	 * power-on and waits for the next status. 6 with type 12 deactivates and shows the prohibit
	 * dialog. 26 stores the label text and rebuilds. 46 updates the three immersive items, then
	 * rebuilds, because the immersive group depends on them.
	 */
	@Override
	public final void handleConnectMessage(Message msg) {
		super.handleConnectMessage(msg);
		switch (msg.what) {
		case 0:
			handler.removeCallbacks(finishRunnable);

			final StatusFlag status = (StatusFlag) msg.obj;
			if (Zone.fromId(status.value) == device && pendingAction != null) {
				if (status.flag == true) {
					findViewById(R.id.progress).setVisibility(View.INVISIBLE);
					pendingAction.run();
					pendingAction = null;
				}
				else {
					device.sendPower(true);
				}
			}
			break;

		case 6:
			final DisplayInfo info = (DisplayInfo) msg.obj;
			if (info.type == 12) {
				active = false;
				disconnect();
				showDialog(DIALOG_PROHIBIT);
			}
			break;

		case 26:
			final LabelInfo labelInfo = (LabelInfo) msg.obj;
			statusText = labelInfo.text;
			rebuildControls(statusText);
			break;

		case 46:
			virtualSurroundBassItem.handleMessage(msg.what, msg.obj);
			virtualHeightItem.handleMessage(msg.what, msg.obj);
			virtualWideItem.handleMessage(msg.what, msg.obj);
			if (statusText != null) {
				rebuildControls(statusText);
			}
			break;

		default:
			// Every element of every group is cast to SoundExpItem, and the prohibit listener is
			// installed only for the length of this dispatch.
			if (items != null) {
				SoundSetting.setProhibitListener(prohibitListener);

				for (int i = 0; i < items.length; i++) {
					final TouchHandler[] subItems = items[i].getElements();
					for (int j = 0; j < subItems.length; j++) {
						final SoundExpItem subItem = (SoundExpItem) subItems[j];
						subItem.handleMessage(msg.what, msg.obj);
					}
				}

				SoundSetting.setProhibitListener(null);
			}
			break;
		}
		// Runs after every message, whichever branch was taken.
		adapter.notifyDataSetInvalidated();
	}
	@Override
	protected final boolean onBackNavigate() {
		// Starts the finish transition with type 3 and returns true.
		setTransitionType(3);
		finishWithTransition();

		return true;
	}
	private View.OnClickListener showDialogClickListener = new ShowDialogClickListener(this);
	private ValueChangeListener valueChangeListener = new SoundExpViewListener(this);
	private TouchCallback touchCallback = new TouchModeListener(this);
	CompoundButton.OnCheckedChangeListener infoToggleListener = new CheckedToggleListener(this);
	private Animation.AnimationListener animationEndListener = new AnimationEndListener(this);
	/**
	 * Last label text received; null until the first message 26, and message 46 skips its rebuild
	 * while it is null.
	 */
	private String statusText = null;
	private SoundItemListener prohibitListener = new SettingProhibitListener(this);

	/**
	 * Sets the layout, wires the toggles and the drawer, then loads physics settings and the frame
	 * rate. Groups from an earlier setup get onReset and are dropped.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentWithTitle(R.layout.settings_sound_exp, STATUS_TEXT_BASE);
		setStateDisplay(2);

		if (items != null) {
			for (int i = 0; i < items.length; i++) {
				items[i].onReset();
			}
			items = null;
		}

		handler = new Handler();
		// Every 200 ms the ticker runs ApplySettingRunnable; wakeUp starts it and disconnect stops
		// it.
		ticker = new RepeatingTask(200L, new ApplySettingRunnable(this));

		findViewById(R.id.sound_exp_panel).setOnTouchListener(consumeTouchListener);

		((CompoundButton) findViewById(R.id.sound_exp_activity)).setOnCheckedChangeListener(activityCheckListener);
		((CompoundButton) findViewById(R.id.sound_exp_check)).setOnCheckedChangeListener(soundExpCheckListener);
		((CompoundButton) findViewById(R.id.sound_exp)).setOnCheckedChangeListener(soundExpToggleListener);
		findViewById(R.id.sound_exp_other).setOnClickListener(showDialogClickListener);

		final ListView drawer = (ListView) findViewById(R.id.drawer_list);

		adapter = new KnobListAdapter(this);
		drawer.setRecyclerListener(adapter);
		drawer.setOnItemClickListener(new ListItemClickListener(this));

		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

		final PhysicsConfig defaultConfig = PhysicsWorld.defaultConfig;
		PhysicsConfig newConfig = defaultConfig;
		// When the flag has never been stored, custom config is used.
		final boolean useCustom = preferences.getBoolean(KEY_CUSTOM_CONFIG, true);

		// Defaults are reset first so that turning custom config off restores them.
		invisibleHeight = 1.3f;
		centerX = 0.5f;
		centerY = -1.2f;

		if (useCustom == true) {
			// Each physics parameter falls back to the value in the default config.
			final float itv = getFloatPreference(preferences, "physics_config_itv", defaultConfig.getItv());
			final float itp = getFloatPreference(preferences, "physics_config_itp", defaultConfig.getItp());
			final float mpw = getFloatPreference(preferences, "physics_config_mpw", defaultConfig.getMpw());
			final float gs = getFloatPreference(preferences, "physics_config_gs", defaultConfig.getGs());
			final float cvx = getFloatPreference(preferences, "physics_config_cvx", defaultConfig.getCvx());
			final float cvy = getFloatPreference(preferences, "physics_config_cvy", defaultConfig.getCvy());
			final float cd = getFloatPreference(preferences, "physics_config_cd", defaultConfig.getCd());
			final float cr = getFloatPreference(preferences, "physics_config_cr", defaultConfig.getCr());
			final float cf = getFloatPreference(preferences, "physics_config_cf", defaultConfig.getCf());
			final float br = getFloatPreference(preferences, "physics_config_br", defaultConfig.getBr());
			final float bf = getFloatPreference(preferences, "physics_config_bf", defaultConfig.getBf());
			final float wr = getFloatPreference(preferences, "physics_config_wr", defaultConfig.getWr());
			final float wf = getFloatPreference(preferences, "physics_config_wf", defaultConfig.getWf());

			newConfig = new PhysicsConfig(itv, itp, mpw, gs, cvx, cvy, cd, cr, cf, br, bf, wr, wf);

			invisibleHeight = getFloatPreference(preferences, KEY_INVISIBLE_HEIGHT, 1.3f);
			centerX = getFloatPreference(preferences, KEY_CENTERING_X, 0.5f);
			centerY = getFloatPreference(preferences, KEY_CENTERING_Y, -1.2f);
		}

		// For example, the default height 1.3 gives an offset of 1.3 × 0.2625 = 0.34125.
		onDone().offset = invisibleHeight * 0.2625f;
		PhysicsWorld.setConfig(newConfig);

		// Read whether or not custom config is on.
		frameRate = getFloatPreference(preferences, KEY_FPS, FRAMES_PER_SECOND);
	}
	/**
	 * DIALOG_RESET builds a menu whose three buttons each receive the dialog. Other ids give the
	 * prohibit dialog or the mode dialog, and any unknown id goes to super.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog newDialog;
		switch (id) {
		case DIALOG_RESET:
			final View dialogContent = getLayoutInflater().inflate(R.layout.settings_sound_exp_menu, null);
			final AlertDialog menuDialog = new AlertDialog.Builder(this)
			.setMessage(R.string.sound_exp_menu_message)
			.setView(dialogContent)
			.create();
			final TextView configButton = (TextView) dialogContent.findViewById(R.id.sound_exp_configuration_button);
			final TextView tuningButton = (TextView) dialogContent.findViewById(R.id.sound_exp_equalizer_button);
			final TextView settingButton = (TextView) dialogContent.findViewById(R.id.sound_exp_sound_setting_button);

			configButton.setText(R.string.sound_exp_menu_configuration);
			tuningButton.setText(R.string.sound_exp_menu_equalizer);
			settingButton.setText(R.string.sound_exp_menu_sound);

			dialogContent.findViewById(R.id.sound_exp_configuration_button).setOnClickListener(new ResetDialogConfirmListener(this, menuDialog));
			dialogContent.findViewById(R.id.sound_exp_equalizer_button).setOnClickListener(new DialogActionListener(this, menuDialog));
			dialogContent.findViewById(R.id.sound_exp_sound_setting_button).setOnClickListener(new DismissClickListener(this, menuDialog));

			newDialog = menuDialog;
			break;

		case DIALOG_PROHIBIT:
			newDialog = new AlertDialog.Builder(this).setMessage(R.string.msg_dialog_prohibit_to_listen_stereo).setPositiveButton("OK", new DismissAndFinishListener(this)).create();
			break;

		case 1:
			newDialog = createModeDialog(this);
			break;

		default:
			newDialog = super.onCreateDialog(id);
			break;
		}

		return newDialog;
	}
	@Override
	public void onPause() {
		// Tears everything down and cancels the pending timeout so it cannot fire while paused.
		disconnect();
		handler.removeCallbacks(finishRunnable);

		super.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();

		// The progress view swallows touches while the power query is outstanding.
		findViewById(R.id.progress).setOnTouchListener(consumeTouchListener);
		findViewById(R.id.progress).setVisibility(View.VISIBLE);
		device.requestPower();
		pendingAction = resetRunnable;
		// If no power status arrives within 5000 ms, finishRunnable runs.
		handler.postDelayed(finishRunnable, 5000);
	}
}
