/*
 * Shows a floating playback control panel for a `MediaController.MediaPlayerControl` and hides it
 * again on a timer driven by `mHandler`. `onFinishInflate` looks up the buttons, seek bar, volume
 * bar and time labels under `mRoot` and wires them, so it must run before `show`. Key and
 * trackball events call `show`, which syncs progress and music-stream volume, adds the view to
 * `mWindowManager` as a top-aligned panel when not yet showing, posts `SHOW_PROGRESS` and queues a
 * `FADE_OUT` message. `setProgress` maps the player position onto a 0–1000 bar and writes elapsed
 * and remaining time.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Formatter;
import java.util.Locale;

import jp.selvedex.avsoft.android.icontrolav2012.R;

public class CustomMediaController extends FrameLayout {
	private MediaController.MediaPlayerControl mPlayer;
	private Context mContext;
	private boolean mShowing;
	private boolean mDragging;
	/**
	 * Base auto-hide delay in milliseconds. Multiplied by 1200 it gives 3,600,000 ms, one hour,
	 * the same value `show` forces while the player is paused.
	 */
	private static final int sDefaultTimeout = 3000;
	/**
	 * Message codes sent to `mHandler`: `show` queues `FADE_OUT` after the timeout and sends
	 * `SHOW_PROGRESS` at once.
	 */
	private static final int FADE_OUT = 1;
	private static final int SHOW_PROGRESS = 2;
	StringBuilder mFormatBuilder;
	Formatter mFormatter;
	private ImageButton mPauseButton;
	private ImageButton mRewindButton;
	private ImageButton mForwardButton;
	private ImageButton mPrevButton;
	private ImageButton mNextButton;
	private Button mFullscreenButton;
	private Button mMenuButton;
	private ProgressBar mProgress;
	private ProgressBar mVolumeBar;
	private TextView mEndTime, mCurrentTime;
	private boolean mShowPrevNext, mHideSkipButtons, mShowExtra;
	/**
	 * When true and there is no player, `show` skips reading the stream volume into `mVolumeBar`.
	 */
	private boolean mPlayerOptional;
	private View mRoot;
	private WindowManager mWindowManager;
	private View mAnchor;
	/**
	 * While set, `setProgress` still moves the bar but leaves the time labels alone, and
	 * `updatePlayPauseButton` does nothing.
	 */
	private boolean mUpdateSuspended;
	MediaCallback mHelper;

	protected CustomMediaController() {
		super(null);
	}

	private View.OnClickListener mPauseListener;

	private View.OnClickListener mNextListener, mPrevListener;

	@Override
	public void onFinishInflate() {
		// Every lookup hangs off `mRoot`; when it is null, no control gets a listener and
		// `mFormatBuilder` stays null.
		if (mRoot != null) {
			View v = mRoot;
			mPauseButton = (ImageButton) v.findViewById(R.id.mode_playback_btn_play);
			if (mPauseButton != null) {
				mPauseButton.requestFocus();
				mPauseButton.setOnClickListener(mPauseListener);
			}
			mForwardButton = (ImageButton) v.findViewById(R.id.mode_playback_btn_forward);
			if (mForwardButton != null) {
				mForwardButton.setOnTouchListener(mForwardTouchListener);
				// With `mHideSkipButtons` set, the layout's own visibility for forward and rewind
				// is kept.
				if (!mHideSkipButtons)
					mForwardButton.setVisibility(mShowPrevNext ? View.VISIBLE : View.GONE);
			}
			mRewindButton = (ImageButton) v.findViewById(R.id.mode_playback_btn_rewind);
			if (mRewindButton != null) {
				mRewindButton.setOnTouchListener(mRewindTouchListener);
				if (!mHideSkipButtons)
					mRewindButton.setVisibility(mShowPrevNext ? View.VISIBLE : View.GONE);
			}
			mNextButton = (ImageButton) v.findViewById(R.id.mode_playback_btn_next);
			// Next and previous stay visible only when extras are shown or `mHideSkipButtons` is
			// set.
			if (mNextButton != null && !mHideSkipButtons && !mShowExtra) {
				mNextButton.setVisibility(View.GONE);
			}
			mPrevButton = (ImageButton) v.findViewById(R.id.mode_playback_btn_prev);
			if (mPrevButton != null && !mHideSkipButtons && !mShowExtra) {
				mPrevButton.setVisibility(View.GONE);
			}
			mProgress = (ProgressBar) v.findViewById(R.id.mode_playback_seekbar_seekbar);
			if (mProgress != null) {
				if (mProgress instanceof SeekBar) {
					SeekBar seeker = (SeekBar) mProgress;
					seeker.setOnSeekBarChangeListener(mProgressListener);
				}
				// A fixed 1000-step scale lets `setProgress` write position as parts per thousand
				// of the duration.
				mProgress.setMax(1000);
			}
			mVolumeBar = (ProgressBar) v.findViewById(R.id.mode_playback_volume_bar_seekbar);
			if (mVolumeBar != null) {
				if (mVolumeBar instanceof SeekBar) {
					SeekBar seeker = (SeekBar) mVolumeBar;
					seeker.setOnSeekBarChangeListener(mVolumeListener);
				}
				// The bar's range equals the music stream's maximum index, so its progress can be
				// passed straight to `setStreamVolume`.
				AudioManager audioManager = (AudioManager) ((Activity) mContext)
						.getSystemService(Context.AUDIO_SERVICE);
				int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				mVolumeBar.setMax(maxVolume);
			}

			// The menu button is looked up and given its listener only on the first inflate that
			// reaches here.
			if (mMenuButton == null) {
				mMenuButton = (Button) v.findViewById(R.id.mode_playback_btn_menu);
				mMenuButton.setOnClickListener(new ControllerClickListener(this));
			}

			if (mFullscreenButton == null) {
				mFullscreenButton = (Button) v.findViewById(R.id.mode_playback_btn_fullscreen);
			}

			mEndTime = (TextView) v.findViewById(R.id.mode_playback_total_length_txt);
			mCurrentTime = (TextView) v.findViewById(R.id.mode_playback_time_txt);
			mFormatBuilder = new StringBuilder();
			mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

			installPrevNextListeners();
		}
	}

	/**
	 * Consumes every touch, so none passes through the panel to views below.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}

	public boolean onTrackballEvent(MotionEvent ev) {
		show(sDefaultTimeout);
		return false;
	}

	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		// Only the first down event of a press counts, so holding play/pause does not toggle it
		// repeatedly.
		final boolean uniqueDown = event.getRepeatCount() == 0
				&& event.getAction() == KeyEvent.ACTION_DOWN;
		if (uniqueDown && mPlayer != null && (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
				|| keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
				|| keyCode == KeyEvent.KEYCODE_SPACE)) {
			if (mPlayer.isPlaying()) {
				mPlayer.pause();
				show(sDefaultTimeout * 1200);
			} else {
				mPlayer.start();
				show(sDefaultTimeout);
			}
			updatePlayPauseButton();
			// Restarts the fade timer. `show` replaces the timeout with one hour while paused, so
			// after pausing the panel stays up an hour; after starting, it hides after 3 seconds.
			show(sDefaultTimeout);
			if (mPauseButton != null) {
				mPauseButton.requestFocus();
			}
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
			if (mPlayer != null && mPlayer.isPlaying()) {
				mPlayer.pause();
				updatePlayPauseButton();
			}
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
				|| keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			// Each down event, repeats included, moves the bar by one index and writes it to the
			// music stream with no flags. Release only restarts the 3-second timer.
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
					mVolumeBar.incrementProgressBy(1);
				} else {
					mVolumeBar.incrementProgressBy(-1);
				}
				AudioManager audioManager = (AudioManager) ((Activity) mContext)
						.getSystemService(Context.AUDIO_SERVICE);
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mVolumeBar.getProgress(),
						0);
				show(sDefaultTimeout * 1200);
			} else {
				show(sDefaultTimeout);
			}
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
			// Hides the panel at once, without a fade message. An `IllegalArgumentException` from
			// an already detached view is logged, and `mShowing` is cleared either way.
			if (mAnchor != null && mShowing) {
				try {
					mHandler.removeMessages(SHOW_PROGRESS);
					mWindowManager.removeView(this);
				} catch (IllegalArgumentException ex) {
					Log.w("MediaController", "already removed");
				}
				mShowing = false;
			}
			return true;
		}

		// Any other key keeps the panel up and then goes to normal dispatch.
		show(sDefaultTimeout);
		return super.dispatchKeyEvent(event);
	}

	private OnTouchListener mRewindTouchListener;
	private OnTouchListener mForwardTouchListener;

	private Handler mHandler;

	/**
	 * Truncates to whole seconds. 3,725,000 ms becomes 3725 s, giving "1:02:05"; 65,000 ms gives
	 * "01:05". The shared builder is cleared first so output does not pile up.
	 */
	private String formatTime(int timeMs) {
		int totalSeconds = timeMs / 1000;

		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;

		mFormatBuilder.setLength(0);
		if (hours > 0) {
			return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
		} else {
			return mFormatter.format("%02d:%02d", minutes, seconds).toString();
		}
	}

	/**
	 * Returns the position in ms, or 0 with nothing updated when there is no player or the user is
	 * dragging, so updates do not fight the thumb.
	 */
	private int setProgress() {
		if (mPlayer == null || mDragging) {
			return 0;
		}
		int position = mPlayer.getCurrentPosition();
		int duration = mPlayer.getDuration();
		if (mProgress != null) {
			if (duration > 0) {
				// use long to avoid overflow
				long pos = 1000L * position / duration;
				// Example: position 90,000 ms of 360,000 ms gives 250 on the 1000 scale.
				mProgress.setProgress((int) pos);
			}
			int percent = mPlayer.getBufferPercentage();
			// Buffer percent 0–100 times 10 fits the same 0–1000 scale.
			mProgress.setSecondaryProgress(percent * 10);
		}
		if (!mUpdateSuspended) {
			if (mEndTime != null)
				mEndTime.setText('-' + formatTime(duration - position));
			if (mCurrentTime != null)
				mCurrentTime.setText(formatTime(position));
		}
		return position;
	}

	private SeekBar.OnSeekBarChangeListener mProgressListener;
	private SeekBar.OnSeekBarChangeListener mVolumeListener;

	private void installPrevNextListeners() {
		if (mNextButton != null) {
			mNextButton.setOnClickListener(mNextListener);
			mNextButton.setEnabled(mNextListener != null);
		}

		if (mPrevButton != null) {
			mPrevButton.setOnClickListener(mPrevListener);
			mPrevButton.setEnabled(mPrevListener != null);
		}
	}

	/**
	 * Only ever disables; `setEnabled` enables first, then calls this to turn off what the player
	 * cannot do. The error is swallowed and the buttons are left as they are.
	 */
	private void disableUnavailableButtons() {
		try {
			if (mPauseButton != null && !mPlayer.canPause()) {
				mPauseButton.setEnabled(false);
			}

			if (mRewindButton != null && !mPlayer.canSeekBackward()) {
				mRewindButton.setEnabled(false);
			}

			if (mForwardButton != null && !mPlayer.canSeekForward()) {
				mForwardButton.setEnabled(false);
			}
		} catch (IncompatibleClassChangeError ex) {

		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		if (mPauseButton != null) {
			mPauseButton.setEnabled(enabled);
		}
		if (mForwardButton != null) {
			mForwardButton.setEnabled(enabled);
		}
		if (mRewindButton != null) {
			mRewindButton.setEnabled(enabled);
		}
		if (mNextButton != null) {
			// Next and previous also need a listener to become enabled.
			mNextButton.setEnabled(enabled && mNextListener != null);
		}
		if (mPrevButton != null) {
			mPrevButton.setEnabled(enabled && mPrevListener != null);
		}
		if (mProgress != null) {
			mProgress.setEnabled(enabled);
		}
		if (mVolumeBar != null) {
			mVolumeBar.setEnabled(enabled);
		}
		disableUnavailableButtons();
		super.setEnabled(enabled);
	}

	private void updatePlayPauseButton() {
		if (mUpdateSuspended || mRoot == null || mPauseButton == null || mPlayer == null) {
			return;
		} else if (mPlayer.isPlaying()) {
			mPauseButton.setImageResource(android.R.drawable.ic_media_pause);
		} else {
			mPauseButton.setImageResource(android.R.drawable.ic_media_play);
		}
	}

	/**
	 * Passing 0 queues no `FADE_OUT` and leaves any earlier one pending. While the player is
	 * paused, any timeout becomes one hour.
	 */
	private void show(int timeout) {
		if (mPlayer != null && !mPlayer.isPlaying()) {
			timeout = 3600000;
		}
		if (!mShowing && mAnchor != null) {
			// Progress is synced before the panel is attached, so it does not first appear stale.
			setProgress();
			// Each time the panel appears, the volume bar is reset to the current music-stream
			// volume, picking up changes made elsewhere.
			if (mPlayer != null || !mPlayerOptional) {
				AudioManager audioManager = (AudioManager) ((Activity) mContext)
						.getSystemService(Context.AUDIO_SERVICE);
				int nowVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				mVolumeBar.setProgress(nowVolume);
			}

			if (mPauseButton != null) {
				mPauseButton.requestFocus();
			}
			disableUnavailableButtons();

			int[] location = new int[2];

			mAnchor.getLocationOnScreen(location);
			WindowManager.LayoutParams p = new WindowManager.LayoutParams();
			p.gravity = Gravity.TOP;
			p.width = LayoutParams.MATCH_PARENT;
			p.height = LayoutParams.WRAP_CONTENT;

			p.x = 0;
			p.y = 0;
			p.format = PixelFormat.TRANSLUCENT;
			// Full-width, wrap-height, translucent panel window pinned to the top of the screen.
			p.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
			p.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			p.token = null;
			p.windowAnimations = 0;
			mWindowManager.addView(this, p);
			mShowing = true;
		}
		updatePlayPauseButton();
		mHandler.sendEmptyMessage(SHOW_PROGRESS);
		Message msg = mHandler.obtainMessage(FADE_OUT);
		if (timeout != 0) {
			// Dropping the earlier `FADE_OUT` means only the latest call's timeout decides when
			// the panel hides.
			mHandler.removeMessages(FADE_OUT);
			mHandler.sendMessageDelayed(msg, timeout);
		}
	}
}
