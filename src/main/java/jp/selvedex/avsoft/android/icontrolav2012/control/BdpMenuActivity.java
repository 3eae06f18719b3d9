/*
 * Runs a menu screen with five selectable items and five overlay buttons, and each press or
 * selection sends one command through the shared DeviceController singleton. On resume, each item
 * animator starts, the anim_container plays the start-up set, and touch listeners are attached to
 * the buttons and the menu selector. The stored select mode then decides whether Back goes to
 * PortalActivity or to the previous control screen. Selecting an item through selectItemView hides
 * the old item, fades in the new one, maps it to menuSelection 1 to 5 and sends that item's
 * command at once through onDone. prepareOverlay arms a cancelled fade-out on an overlay,
 * onItemClick restarts that fade, and onAnimationEnd hides all five overlays.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.RadioGroup;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav2012.setting.SettingActivity;

public class BdpMenuActivity extends BaseActivity implements Animation.AnimationListener,
		RadioGroup.OnCheckedChangeListener {

	private boolean isNormalMode = true;
	private int selectMode;
	private SharedPreferences prefs;
	View firstItemView;
	View thirdItemView;
	View secondItemView;
	View fourthItemView;
	View fifthItemView;
	/**
	 * Each animator pairs an item view id with an animation resource, and onResume starts them in
	 * array order before the start-up set runs.
	 */
	private BdpMenuFlashAnimator[] itemHandlers = {
			new BdpMenuFlashAnimator(this, R.id.first_item, 2130968585),
			new BdpMenuFlashAnimator(this, R.id.second_item, 2130968583),
			new BdpMenuFlashAnimator(this, R.id.third_item, 2130968581),
			new BdpMenuFlashAnimator(this, R.id.fourth_item, 2130968584),
			new BdpMenuFlashAnimator(this, R.id.fifth_item, 2130968582) };
	private View backOverlay;
	private View centerOverlay;
	private View leftOverlay;
	private View rightOverlay;
	private View bottomOverlay;
	private View backButtonView;
	private View centerButtonView;
	private View leftButtonView;
	private View rightButtonView;
	private View bottomButtonView;
	View menuButton;
	private RadioGroup modeGroup;
	private AlphaAnimation backFadeAnim;
	private AlphaAnimation rightFadeAnim;
	private AlphaAnimation leftFadeAnim;
	private AlphaAnimation bottomFadeAnim;
	private AlphaAnimation centerFadeAnim;
	Animation fadeInAnim = null;
	Animation fadeOutAnim = null;
	View currentView = null;
	boolean noCurrentView = true;
	boolean animating = false;
	private AnimationSet startupAnimSet;
	private final int minTouchRadius = 15;
	private final int maxTouchRadius = 30;
	/**
	 * touchRadius and touchCenter are read by isInTouchArea and start at 0, so until they are set,
	 * a touch passes only if both offsets truncate to 0.
	 */
	float touchRadius = 0;
	float touchCenter = 0;
	private final float scaleRatio = 46f / 52f;
	boolean enabled = true;
	/**
	 * Static, so the selection is shared across instances and is readable by the static onDone; 0
	 * means no item, and onDone sends nothing for it.
	 */
	static int menuSelection = 0;
	static boolean selectionActive = true;
	GestureDetector gestureDetector;
	private final int animationDuration = 400;
	private Animation.AnimationListener animationListener = new BdpMenuAnimationListener(
			this);
	private GestureDetector.SimpleOnGestureListener gestureListener = new BdpMenuGestureListener(
			this);
	private View.OnTouchListener touchListener = new BdpMenuPressTouchListener(this);

	/**
	 * Sends the command for the current menuSelection: 3 maps to sendRuA187 and 4 to sendRuA186,
	 * so the command order does not follow the numbers, and any value outside 1 to 5 sends
	 * nothing.
	 */
	public static void onDone() {
		switch (menuSelection) {
		case 1:
			DeviceController.getInstance().sendRuA184();
			break;
		case 2:
			DeviceController.getInstance().sendRuA185();
			break;
		case 3:
			DeviceController.getInstance().sendRuA187();
			break;
		case 4:
			DeviceController.getInstance().sendRuA186();
			break;
		case 5:
			DeviceController.getInstance().sendRuAfef();
			break;
		default:
			break;
		}
	}

	static void selectItemView(BdpMenuActivity activity, View view) {
		// Re-selecting the item that is already current does nothing, so its command is not sent
		// twice; noCurrentView forces a selection after markNoCurrentView even when the view is
		// the same one.
		if (activity.noCurrentView || activity.currentView == null || !activity.currentView.equals(view)) {
			if (activity.currentView != null) {
				// The running animation is cleared before hiding, so an unfinished fade does not
				// keep drawing the old item.
				activity.currentView.clearAnimation();
				activity.currentView.setVisibility(4);
			}
			// With a null view the previous item is only hidden, and currentView, the flags and
			// menuSelection keep their old values.
			if (view != null) {
				view.setVisibility(0);
				view.startAnimation(activity.fadeInAnim);
				activity.currentView = view;
				activity.animating = false;
				activity.noCurrentView = false;
				selectionActive = true;
				// Matching is by reference, so a view that is not one of the five containers gives
				// menuSelection 0, and onDone then sends nothing.
				if (view == activity.fourthItemView) {
					menuSelection = 4;
				} else if (view == activity.thirdItemView) {
					menuSelection = 3;
				} else if (view == activity.firstItemView) {
					menuSelection = 1;
				} else if (view == activity.secondItemView) {
					menuSelection = 2;
				} else if (view == activity.fifthItemView) {
					menuSelection = 5;
				} else {
					menuSelection = 0;
				}
				// The command goes out as soon as the item is shown, not when the touch ends.
				onDone();
			}
		}
	}

	// The touch area is a circle of touchRadius centred at (touchCenter, touchCenter).
	static boolean isInTouchArea(BdpMenuActivity activity, MotionEvent event) {
		// The casts truncate toward zero: for an event at (40.7, 20.2) with centre 30, dx is 10
		// and dy is -9, the distance is sqrt(181), about 13.45, and the touch is inside a radius
		// of 15.
		int dx = (int) (event.getX() - activity.touchCenter);
		int dy = (int) (event.getY() - activity.touchCenter);
		return Math.sqrt(dx * dx + dy * dy) <= activity.touchRadius;
	}

	static void markNoCurrentView(BdpMenuActivity activity) {
		activity.noCurrentView = true;
	}

	static void markAnimating(BdpMenuActivity activity) {
		activity.animating = true;
	}

	/**
	 * Fades from fully opaque to transparent over 400 ms with the activity as listener, so when
	 * any such fade ends, onAnimationEnd hides all five overlays, not only the one that faded.
	 */
	private AlphaAnimation createFadeOutAnimation() {
		AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(400L);
		animation.setAnimationListener(this);
		return animation;
	}

	/**
	 * prepareOverlay must have run for the same view first, because the five fade fields are
	 * assigned only there; any other view is ignored and sends no command.
	 */
	public final void onItemClick(View paramView) {
		if (paramView == this.centerButtonView) {
			this.centerFadeAnim.reset();
			this.centerFadeAnim.startNow();
			DeviceController.getInstance().sendRuAf20();
		} else if (paramView == this.rightButtonView) {
			this.rightFadeAnim.reset();
			this.rightFadeAnim.startNow();
			DeviceController.getInstance().sendRuAfb0();
		} else if (paramView == this.leftButtonView) {
			this.leftFadeAnim.reset();
			this.leftFadeAnim.startNow();
			DeviceController.getInstance().sendRuAfb9();
		} else if (paramView == this.bottomButtonView) {
			this.bottomFadeAnim.reset();
			this.bottomFadeAnim.startNow();
			DeviceController.getInstance().sendRuAff4();
		} else if (paramView == this.backButtonView) {
			this.backFadeAnim.reset();
			this.backFadeAnim.startNow();
			DeviceController.getInstance().sendRuAfb4();
		}
	}

	/**
	 * Shows the matching overlay and attaches a fresh fade-out but cancels it, so the overlay
	 * stays opaque until onItemClick resets and starts the fade.
	 */
	public final void prepareOverlay(View paramView) {
		if (paramView == this.centerButtonView) {
			this.centerFadeAnim = createFadeOutAnimation();
			this.centerOverlay.setVisibility(0);
			this.centerOverlay.setAnimation(this.centerFadeAnim);
			this.centerFadeAnim.cancel();
		} else if (paramView == this.rightButtonView) {
			this.rightFadeAnim = createFadeOutAnimation();
			this.rightOverlay.setVisibility(0);
			this.rightOverlay.setAnimation(this.rightFadeAnim);
			this.rightFadeAnim.cancel();
		} else if (paramView == this.leftButtonView) {
			this.leftFadeAnim = createFadeOutAnimation();
			this.leftOverlay.setVisibility(0);
			this.leftOverlay.setAnimation(this.leftFadeAnim);
			this.leftFadeAnim.cancel();
		} else if (paramView == this.bottomButtonView) {
			this.bottomFadeAnim = createFadeOutAnimation();
			this.bottomOverlay.setVisibility(0);
			this.bottomOverlay.setAnimation(this.bottomFadeAnim);
			this.bottomFadeAnim.cancel();
		} else if (paramView == this.backButtonView) {
			this.backFadeAnim = createFadeOutAnimation();
			this.backOverlay.setVisibility(0);
			this.backOverlay.setAnimation(this.backFadeAnim);
			this.backFadeAnim.cancel();
		}
	}

	@Override
	protected final boolean onBackNavigate() {
		setTransitionType(3);
		// Index 1 returns to InputSelActivity, and every other value returns to ControlActivity.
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

	@Override
	public void onAnimationStart(Animation paramAnimation) {
	}

	@Override
	public void onAnimationEnd(Animation paramAnimation) {
		// All overlays are hidden whichever fade ended, because each fade made by
		// createFadeOutAnimation shares this listener.
		this.backOverlay.setVisibility(4);
		this.centerOverlay.setVisibility(4);
		this.leftOverlay.setVisibility(4);
		this.rightOverlay.setVisibility(4);
		this.bottomOverlay.setVisibility(4);
	}

	@Override
	public void onAnimationRepeat(Animation paramAnimation) {
	}

	@Override
	public void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt) {
		// Only the title_play choice acts: it opens BdpPlayActivity and finishes this screen, and
		// every other checked id is ignored.
		if (paramInt == R.id.title_play) {
			setTransitionType(-2);
			startActivityWithTransition(BdpPlayActivity.class);
			finish();
		}
	}

	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentWithTitle(2130903042, "BDP CONTROL");
		setStateDisplay(1);
		// displayMode is 1 on this screen and 0 in BdpPlayActivity.
		displayMode = 1;
		firstItemView = findViewById(R.id.first_item_container);
		secondItemView = findViewById(R.id.second_item_container);
		thirdItemView = findViewById(R.id.third_item_container);
		fourthItemView = findViewById(R.id.fourth_item_container);
		fifthItemView = findViewById(R.id.fifth_item_container);
		this.backOverlay = findViewById(R.id.overlay_n);
		this.centerOverlay = findViewById(R.id.overlay_m);
		this.leftOverlay = findViewById(R.id.overlay_l);
		this.rightOverlay = findViewById(R.id.overlay_r);
		this.bottomOverlay = findViewById(R.id.overlay_b);
		// Overlays start invisible; prepareOverlay makes one visible when it is needed.
		this.backOverlay.setVisibility(4);
		this.centerOverlay.setVisibility(4);
		this.leftOverlay.setVisibility(4);
		this.rightOverlay.setVisibility(4);
		this.bottomOverlay.setVisibility(4);
		this.backButtonView = findViewById(R.id.button_n);
		this.centerButtonView = findViewById(R.id.button_m);
		this.leftButtonView = findViewById(R.id.button_l);
		this.rightButtonView = findViewById(R.id.button_r);
		this.bottomButtonView = findViewById(R.id.button_b);
		this.menuButton = findViewById(R.id.menu_selector);
		this.modeGroup = ((RadioGroup) findViewById(R.id.title_modes));
		this.modeGroup.setOnCheckedChangeListener(this);
		// The fade-in and fade-out share animationListener, while the start-up set gets its own
		// listener.
		this.fadeInAnim = AnimationUtils.loadAnimation(this, 2130968576);
		this.fadeInAnim.setAnimationListener(this.animationListener);
		this.startupAnimSet = ((AnimationSet) AnimationUtils.loadAnimation(this, 2130968578));
		this.startupAnimSet.setAnimationListener(new BdpMenuStartAnimationListener(this));
		this.fadeOutAnim = AnimationUtils.loadAnimation(this, 2130968577);
		this.fadeOutAnim.setAnimationListener(this.animationListener);
		this.gestureDetector = new GestureDetector(this, this.gestureListener);
	}

	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		// Key code 4 is KEYCODE_BACK: when select mode is 2, Back clears the stack to
		// PortalActivity, and otherwise onBackNavigate picks the control screen.
		if (paramInt == 4) {
			if (!isNormalMode) {
				PortalActivity.onDone();
				startActivityClearTopAndFinish(PortalActivity.class);
				return true;
			}
			return onBackNavigate();
		}
		return super.onKeyDown(paramInt, paramKeyEvent);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Starts every item animator first; once i reaches the array length, the rest of the
		// set-up runs a single time and the method returns.
		for (int i = 0;; i++) {
			if (i >= this.itemHandlers.length) {
				findViewById(R.id.anim_container).startAnimation(
						this.startupAnimSet);
				this.backButtonView.setOnTouchListener(this.touchListener);
				this.centerButtonView.setOnTouchListener(this.touchListener);
				this.leftButtonView.setOnTouchListener(this.touchListener);
				this.rightButtonView.setOnTouchListener(this.touchListener);
				this.bottomButtonView.setOnTouchListener(this.touchListener);
				// A new drag listener is attached on each resume.
				this.menuButton
						.setOnTouchListener(new BdpMenuDragTouchListener(this));
				prefs = getSharedPreferences("CONNECTINFO", 0);
				if (!DeviceController.getInstance().isRemoteMode()) {
					// In remote mode the mode is read from the SelectModeDemo key instead, and it
					// defaults to 0 when the key is absent.
					selectMode = prefs.getInt("SelectMode", 0);
				} else {
					selectMode = prefs.getInt("SelectModeDemo", 0);
				}
				// Only the value 2 turns off normal mode; 0, 1 and any other value keep it on.
				if (selectMode == 2) {
					isNormalMode = false;
				} else {
					isNormalMode = true;
				}
				if (isNormalMode) {
					// The connect button is VISIBLE (0) in normal mode and INVISIBLE (4)
					// otherwise.
					setConnectButtonVisibility(0);
				} else {
					setConnectButtonVisibility(4);
				}
				return;
			}
			this.itemHandlers[i].start();
		}
	}
}
