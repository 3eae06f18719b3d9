/*
 * Runs a play screen with nine highlightable items, each carrying its own action listener. On
 * resume, each item is reset and a Handler posts message 0 every 200 ms. handleMessage fades the
 * items in five waves and only then attaches their touch listeners. Message 1 releases the held
 * item and schedules message 2, which fades that item 300 ms later. Back and settings navigation
 * follow the stored select mode, in the same way as the menu screen.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav2012.setting.SettingActivity;

public class BdpPlayActivity extends BaseActivity implements Handler.Callback {

	private SharedPreferences prefs;
	private int selectMode;
	Handler handler;
	/**
	 * Each entry holds a view id, two drawable resources and an action listener; its touch
	 * listener is attached only after the start-up waves finish.
	 */
	private HighlightTouchListener[] playItems = {
			new HighlightTouchListener(this, R.id.playback_info, 2130837937, 2130837947, new BdpPlayControlListener(this)),
			new HighlightTouchListener(this, R.id.setup_menu, 2130837938, 2130837948, new FirstHoldListener(this)),
			new HighlightTouchListener(this, R.id.play_list, 2130837939, 2130837949, new SecondHoldListener(this)),
			new HighlightTouchListener(this, R.id.cd_player, 2130837940, 2130837950, new ThirdHoldListener(this)),
			new HighlightTouchListener(this, R.id.audio_tool, 2130837941, 2130837951, new FourthHoldListener(this)),
			new HighlightTouchListener(this, R.id.video_tool, 2130837942, 2130837952, new FifthHoldListener(this)),
			new HighlightTouchListener(this, R.id.dvd_video, 2130837943, 2130837953, new SixthHoldListener(this)),
			new HighlightTouchListener(this, R.id.bd_video, 2130837944, 2130837954, new SeventhHoldListener(this)),
			new HighlightTouchListener(this, R.id.usb_player, 2130837945, 2130837955, new EighthHoldListener(this)), };
	/**
	 * True while the start-up waves run, and set false once every item accepts touches.
	 */
	boolean running = true;
	boolean stopRequested = false;
	/**
	 * Messages 1 and 2 act on this item, and both do nothing while it is null.
	 */
	HighlightTouchListener currentItem = null;
	private boolean isNormalMode = true;

	static void applyMenuTransition() {
		setTransitionType(-2);
	}

	static void clearStopRequested(BdpPlayActivity activity) {
		activity.stopRequested = false;
	}

	@Override
	protected final boolean onBackNavigate() {
		setTransitionType(3);
		switch (ControlStateHolder.index) {
		case 1:
			startActivityClearTopAndFinish(InputSelActivity.class);
			break;
		default:
			startActivityClearTopAndFinish(ControlActivity.class);
			break;
		}
		return true;
	}

	@Override
	protected final boolean openSettings() {
		SettingActivity.onDone();
		setTransitionType(3);
		startActivityWithTransition(SettingActivity.class);
		return true;
	}

	// 0: staged start-up fade of the items, 1: release of the held item, 2: fade after release
	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == 0) {
			// After steps 0 to 4 have run, the sixth message resets the counter, drops pending
			// step messages and enables touch on all nine items.
			if (stepIndex >= 5) {
				stepIndex = 0;
				handler.removeMessages(0);
				for (int i = 0;; i++) {
					if (i >= this.playItems.length) {
						this.running = false;
						return true;
					}
					this.playItems[i].targetView.setOnTouchListener(this.playItems[i]);
				}
			}
			// The waves fade items 0; then 1 and 3; then 2, 4 and 6; then 5 and 7; then 8, so each
			// of the nine fades exactly once.
			switch (stepIndex) {
			case 0:
				playItems[0].fade(true);
				break;
			case 1:
				playItems[1].fade(true);
				playItems[3].fade(true);
				break;
			case 2:
				playItems[2].fade(true);
				playItems[4].fade(true);
				playItems[6].fade(true);
				break;
			case 3:
				playItems[5].fade(true);
				playItems[7].fade(true);
				break;
			case 4:
				playItems[8].fade(true);
				break;
			default:
				break;
			}
			stepIndex++;
			// Steps run at 200, 400, 600, 800 and 1000 ms after resume, so touch is enabled at
			// about 1200 ms.
			handler.sendMessageDelayed(handler.obtainMessage(0), 200L);
		} else {
			if (msg.what == 1) {
				if (currentItem != null) {
					// The stop flag is set before release, the released background is shown, and
					// the fade follows 300 ms later through message 2.
					stopRequested = true;
					currentItem.listener.release();
					currentItem.showReleasedBackground();
					handler.sendMessageDelayed(handler.obtainMessage(2), 300L);
				}
			} else if (msg.what == 2) {
				if (currentItem != null) {
					currentItem.startFade();
				}
			} else {
				// Returning false lets the Handler process codes other than 0, 1 and 2 itself.
				return false;
			}
		}
		return true;
	}

	private RadioGroup.OnCheckedChangeListener checkedListener = new MenuNavigationListener(this);
	private int stepIndex = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentWithTitle(2130903041, "BDP CONTROL");
		setStateDisplay(1);
		// The activity is the Handler's callback, so every message posted here reaches
		// handleMessage.
		this.handler = new Handler(this);
		BdpPlayActivity.displayMode = 0;
		((RadioGroup) findViewById(R.id.title_modes)).setOnCheckedChangeListener(this.checkedListener);
		findViewById(R.id.exit_button).setOnClickListener(new PlayClickListener(this));
		findViewById(R.id.exit_button).setOnLongClickListener(new PlayLongClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!isNormalMode) {
				PortalActivity.onDone();
				startActivityClearTopAndFinish(PortalActivity.class);
				return true;
			}
			return onBackNavigate();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		// Dropping pending step messages and zeroing the counter makes the next resume replay the
		// waves from the first one.
		this.handler.removeMessages(0);
		stepIndex = 0;
		for (int i = 0;; i++) {
			if (i >= this.playItems.length) {
				super.onPause();
				return;
			}
			this.playItems[i].noop();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each item is reset before the first wave is scheduled 200 ms later.
		for (int i = 0;; i++) {
			if (i >= this.playItems.length) {
				this.running = true;
				this.handler.sendMessageDelayed(this.handler.obtainMessage(0), 200L);
				this.prefs = getSharedPreferences("CONNECTINFO", 0);
				if (!DeviceController.getInstance().isRemoteMode()) {
					selectMode = prefs.getInt("SelectMode", 0);
				} else {
					selectMode = prefs.getInt("SelectModeDemo", 0);
				}
				if (selectMode == 2) {
					isNormalMode = false;
				} else {
					isNormalMode = true;
				}
				if (isNormalMode) {
					setConnectButtonVisibility(0);
				} else {
					setConnectButtonVisibility(4);
				}
				return;
			}
			this.playItems[i].reset();
		}
	}
}
