/*
 * Builds a slider from an inflated container holding left and right labels and a thumb image, with
 * the thumb moved by changing its left margin. `onSizeChanged` works out the track width between
 * the labels, adds one tick image per integer value from `mMin` to `mMax` and places the thumb for
 * `mProgress`. Dragging goes through `startDrag`, the static `dragThumb` and `stopDrag`.
 * `dragThumb` turns raw-X movement into a clamped margin and a rounded value and reports it to
 * `mListener` with a null `SeekBar`. `stopDrag` snaps the thumb to that value's position.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;

public class CustomSeekBar extends RelativeLayout {

	private TextView mLeftLabel = null;
	private TextView mRightLabel = null;
	ImageView mThumb = null;
	private ViewGroup mContainer = null;
	/**
	 * Integer value range; one tick is drawn for each value from `mMin` to `mMax`.
	 */
	int mMax = 10;
	int mMin = 0;
	int mProgress = -1000;
	/**
	 * Usable width in px between the labels, set in `onSizeChanged`; it stays 0 until then.
	 */
	int mTrackWidth = 0;
	int mThumbWidth = 34;
	private boolean mTracking = false;
	SeekListener mCallback = null;
	SeekBar.OnSeekBarChangeListener mListener = null;
	/**
	 * Raw screen X of the last accepted move, the base for the next delta in `dragThumb`.
	 */
	int mLastTouchX = -400;
	private OnTouchListener mTouchListener = new SeekBarTouchListener(this);
	private ImageView[] mTickViews = null;

	public CustomSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		mContainer = (ViewGroup) LayoutInflater.from(context).inflate(2130903066, null);
		mLeftLabel = (TextView) mContainer.findViewById(R.id.common_seekbar_text_left);
		mRightLabel = (TextView) mContainer.findViewById(R.id.common_seekbar_text_right);
		mThumb = (ImageView) mContainer.findViewById(R.id.common_seekbar_thumb);
		mThumb.setOnTouchListener(mTouchListener);
		addView(mContainer);
		// Thumb width is 23 px times the font scale; scale 1.5 gives 34.
		mThumbWidth = (int) (23.0f * BaseActivity.getFontScale());
	}

	/**
	 * Converts a value to a fraction of the range and then to a margin. With range 0..10, progress
	 * 5, track 300 and thumb 34, the fraction is 0.5 and the margin is 133. If `mMax` is not above
	 * `mMin`, the thumb sits at the left.
	 */
	private void setThumbPosition(int progress) {
		float alpha = 0;

		if (mMax > mMin) {
			alpha = (float) (progress - mMin)
					/ (float) (mMax - mMin);
		}

		int start = ((RelativeLayout.LayoutParams) mThumb.getLayoutParams()).leftMargin;
		int end = (int) ((float) (mTrackWidth - mThumbWidth) * alpha);

		RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) mThumb
				.getLayoutParams();
		param.leftMargin = end;
		mThumb.setLayoutParams(param);

	}

	static void requestParentDisallowIntercept(CustomSeekBar bar) {
		if (bar.mThumb.getParent() != null) {
			bar.mThumb.getParent().requestDisallowInterceptTouchEvent(true);
		}
	}

	static void dragThumb(CustomSeekBar bar, MotionEvent event) {
		// `mLastTouchX` is only updated after an accepted move, so small moves add up until they
		// reach 5 px.
		int delta = (int) event.getRawX() - bar.mLastTouchX;
		// 5px未満の移動は無視する
		if (Math.abs(delta) < 5) {
			return;
		}

		RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) bar.mThumb
				.getLayoutParams();
		// The margin is clamped to 0..(track − thumb), which pins the fraction to 0 or 1 at the
		// ends.
		int margin = param.leftMargin + delta;
		float alpha;
		if (margin < 0) {
			margin = 0;
			alpha = 0.0f;
		} else if (margin > bar.mTrackWidth - bar.mThumbWidth) {
			margin = bar.mTrackWidth - bar.mThumbWidth;
			alpha = 1.0f;
		} else {
			alpha = (float) margin / (bar.mTrackWidth - bar.mThumbWidth);
		}

		// 四捨五入して目盛り値にする
		float value = alpha * (bar.mMax - bar.mMin) + bar.mMin;
		// Rounds half away from zero before the int cast: in range -5..5, a value of -1.6 becomes
		// -2.1 and then -2, and 2.4 becomes 2.9 and then 2.
		if (value > 0.0f) {
			value = (float) (value + 0.5);
		} else if (value < 0.0f) {
			value = (float) (value - 0.5);
		}

		bar.mLastTouchX = (int) event.getRawX();
		bar.mProgress = (int) value;
		if (bar.mListener != null) {
			bar.mListener.onProgressChanged(null, bar.mProgress, true);
		}
		if (bar.mCallback != null) {
			SeekListener callback = bar.mCallback;
		}

		// During a drag the thumb follows the finger freely; it snaps to the tick for the rounded
		// value only in `stopDrag`.
		param.leftMargin = margin;
		bar.mThumb.setLayoutParams(param);
	}

	/**
	 * Snaps the thumb to `mProgress`, restores the idle image, then reports stop followed by a
	 * final progress change.
	 */
	protected final void stopDrag() {
		setThumbPosition(mProgress);
		mThumb.setImageResource(2130837755);

		if (mListener != null) {
			mListener.onStopTrackingTouch(null);
		}
		mTracking = false;
		if (mListener != null) {
			mListener.onProgressChanged(null, mProgress, true);
		}

		if (mCallback != null) {
			SeekListener callback = mCallback;
			int progress = mProgress;
		}
	}

	/**
	 * Notifies the listener, then switches to the pressed thumb image.
	 */
	protected final void startDrag() {

		if (mListener != null) {
			mListener.onStartTrackingTouch(null);
		}

		mThumb.setImageResource(2130837756);
		mTracking = true;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		int range = mMax - mMin;
		ImageView images[] = new ImageView[range + 1];
		// The track is the full width minus both labels' measured widths.
		mTrackWidth = getMeasuredWidth() - mRightLabel.getMeasuredWidth()
				- mLeftLabel.getMeasuredWidth();

		int startOffset = mLeftLabel.getMeasuredWidth() + (mThumbWidth / 2) - 2;

		for (int i = 0; i <= range; ++i) {
			images[i] = new ImageView(getContext());
			// When the range crosses zero, the tick for value 0 gets a different image.
			if (mMin < 0 && (mMin + i) == 0) {
				images[i]
						.setImageResource(2130838017);
			} else {
				images[i]
						.setImageResource(2130838016);
			}
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.CENTER_VERTICAL);
			// Example: track 300, thumb 34 and range 10 put tick 5 at 133 px plus `startOffset`,
			// the same margin `setThumbPosition` gives value 5.
			lp.leftMargin = i * (mTrackWidth - mThumbWidth) / range
					+ startOffset;
			images[i].setLayoutParams(lp);
		}

		// Old ticks are removed so repeated size changes do not stack extra images.
		if (mTickViews != null) {
			for (int i = 0; i < mTickViews.length; ++i) {
				mContainer.removeView(mTickViews[i]);
			}
			mTickViews = null;
		}

		mTickViews = images;

		for (int i = 0; i < mTickViews.length; ++i) {
			mContainer.addView(mTickViews[i]);
		}

		setThumbPosition(mProgress);
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Disabling removes the thumb's touch listener, so it cannot be dragged.
		mThumb.setOnTouchListener(enabled? mTouchListener: null);
		super.setEnabled(enabled);
	}

}
