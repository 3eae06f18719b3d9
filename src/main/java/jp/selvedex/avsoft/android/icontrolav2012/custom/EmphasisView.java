/*
 * Eases a zoom value toward a target once per `PeriodicTicker` tick and applies it with
 * `setScale`. `updateTargetZoom` maps an input of about -7.5..7.5 to a target between 0.1936 and
 * 1. `onTick` moves `mZoomValue` 0.0168 per tick toward it and reports the matching 0–48 step to
 * `mFrameListener`. Ticks are ignored while frozen or while the target is below 0.1936, as after
 * `resetZoom`. Subclasses load bitmaps in `initResources` and draw in `onDraw`, and `release`
 * recycles the bitmaps and stops the ticker.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import jp.selvedex.avsoft.android.icontrolav2012.base.AppLog;
import jp.selvedex.avsoft.android.icontrolav2012.base.BaseView;
import jp.selvedex.avsoft.android.icontrolav2012.base.PeriodicTicker;
import jp.selvedex.avsoft.android.icontrolav2012.base.TickListener;

/**
 * アニメーション対応BaseView
 */
public class EmphasisView extends BaseView implements TickListener{

	protected Bitmap mInnerBitmap;
	protected Bitmap mOuterBitmap;
	protected PeriodicTicker mAnimator;
	/**
	 * 0 means no target, which keeps `onTick` idle.
	 */
	protected double mTargetZoom = 0;
	protected double mZoomValue;
	/**
	 * -1 means unset; `DialogView` only uses 0..48.
	 */
	protected int mStep = -1;
	protected boolean mEntering = false;
	protected boolean mFrozen = false;

	private ValueCallback mFrameListener = null;

	public void setStep(int step){
		mStep = step;
	}

	public void setEntering(boolean entering){
		mEntering = entering;
	}

	public EmphasisView(Context context) {
		super(context);
	}

	public final void setFrameListener(ValueCallback listener){
		mFrameListener = listener;
	}

	public void release() {
		if (mInnerBitmap != null) {
			mInnerBitmap.recycle();
			mInnerBitmap = null;
		}

		if (mOuterBitmap != null) {
			mOuterBitmap.recycle();
			mOuterBitmap = null;
		}

		if (mAnimator != null) {
			mAnimator.removeListener(this);
			mAnimator.stop();
			mAnimator = null;
		}
	}


	/**
	 * アニメーションを開始する。
	 */
	public void init(Context context) {
		initResources(context);
		mAnimator = new PeriodicTicker (this);
		mAnimator.setThreshold(12);
		mAnimator.setListener(this);
		mAnimator.start();
	}

	public void restart(Context context) {
		initResources(context);
		resetZoom();
	}


	/**
	 * リソースの読み込みを行う
	 */
	protected void initResources(Context context) {

	}

	/**
	 * アニメーションフレームにおいて本クラスのコールバック処理メソッド
	 * 現在のズーム値を目標値へ近づける。
	 */
	@Override
	public final void onTick() {
		if (mTargetZoom < 0.1936 || mFrozen) {
			return;
		}

		// 0.0168 is 0.8064/48, so each tick moves exactly one step. The clamps below stop it from
		// overshooting the target.
		if (mZoomValue > mTargetZoom) {
			mZoomValue -= 0.0168;
			if (mZoomValue < mTargetZoom) {
				mZoomValue = mTargetZoom;
			}
		} else {
			mZoomValue += 0.0168;
			if (mZoomValue > mTargetZoom) {
				mZoomValue = mTargetZoom;
			}
		}

		final String zoomLog = new StringBuilder("Emphasis onTimerAnimationFrame zoomValue:targetzoomValue ")
		.append(mZoomValue)
		.append("\t")
		.append(mTargetZoom).toString();
		AppLog.debug(zoomLog);
		setScale(mZoomValue);

		int step = currentStep();

		if (mFrameListener != null) {
			mFrameListener.onValueChanged(step);
		}
	}

	/**
	 * 現在のズーム値をステップ値に換算して返す。
	 */
	protected final int currentStep() {
		// Maps zoom 0.1936..1.0 linearly to steps 0..48, truncating toward zero.
		return (int) (48.0f * (float) (mZoomValue - 0.1936) / 0.8064f);
	}

	public final void updateTargetZoom(double zoom) {
		double diff = 0.0;
		// Positive input adds up to 0.6048 and negative input removes up to 0.2016: 7.5 gives 1.0,
		// 0 gives 0.3952 and -7.5 gives 0.1936.
		if (zoom > 0) {
			diff = 0.3952 + 0.6048 * zoom / 7.5;
		} else {
			diff = 0.3952 + 0.2016 * zoom / 7.5;
		}

		// Changes under 0.0084, half a step, are ignored, comparing the raw value with the stored
		// clamped target.
		if (Math.abs(diff - mTargetZoom) < 0.0084) {
			return;
		}

		mTargetZoom = diff;

		final String zoomlog = new StringBuilder("chageZooming ")
		.append(mTargetZoom)
		.append("\t")
		.append(zoom).toString();
		AppLog.debug(zoomlog);

		// Inputs beyond ±7.5 are clamped to the zoom range after logging.
		if (mTargetZoom > 1) {
			mTargetZoom = 1;
		} else if (mTargetZoom < 0.1936) {
			mTargetZoom = 0.1936;
		}
	}

	public final void setFrozen(boolean frozen) {
		mFrozen = frozen;
	}

	protected final void resetZoom() {
		mTargetZoom = 0;
		// Starts at 0.3952 with target 0, so `onTick` stays idle until `updateTargetZoom` sets a
		// target.
		mZoomValue = 0.3952;
		setScale(mZoomValue);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		final String logStr = new StringBuilder("Emphasis onDraw zoomValue:targetzoomValue ")
		.append(mZoomValue)
		.append("\t")
		.append(mTargetZoom)
		.toString();
		AppLog.debug(logStr);
	}

}
