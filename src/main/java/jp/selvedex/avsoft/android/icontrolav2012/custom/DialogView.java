/*
 * Draws an animated emphasis graphic in two phases, driven by `mAnimator`'s frame count
 * (`getCount`, 0..12) and loop count. While `mEntering`, each draw lazily decodes a background and
 * glow image, grows and fades them with progress, and scales the inner bitmap up. When the count
 * reaches 12, the entry ends and the scale is set from `mStep`. After that, frames alternate
 * between the outer and inner bitmap and draw three fading rings that widen with the frame and the
 * current step. `init` either delays `mEnterEndTask` by 666 ms or starts the ticker, and `release`
 * cancels that task and recycles the extra bitmaps.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;

import jp.selvedex.avsoft.android.icontrolav2012.base.AppLog;
import jp.selvedex.avsoft.android.icontrolav2012.base.PeriodicTicker;

public class DialogView extends EmphasisView{
	private Bitmap mBackgroundBitmap = null;
	private Bitmap mGlowBitmap = null;
	private Handler mHandler = null;
	private Runnable mEnterEndTask = null;
	private Resources mResources = null;

	private final int mDefaultState = 1;

	public DialogView(Context context) {
		super(context);
		resetZoom();
		mHandler = new Handler();
		// Kept in a field so `release` can cancel it.
		mEnterEndTask = new DialogDismissTask (this);
	}

	/**
	 * 中心を基準に拡大率を掛けたビットマップを描画する
	 */
	private void drawCenteredBitmap(Bitmap bitmap, Canvas canvas, Paint paint, double zoom) {
		if (bitmap == null) {
			return;
		}

		final int centerX = super.getCenterX();
		final int centerY = super.getCenterY();
		// Destination rect scaled about the centre: width 200, zoom 0.5 and centre 300 give left
		// 250 and right 350.
		int left = (int) (centerX - bitmap.getWidth() * zoom / 2.0);
		int top = (int) (centerY - bitmap.getHeight() * zoom / 2.0);
		int right = (int) (centerX + bitmap.getWidth() * zoom / 2.0);
		int bottom = (int) (centerY + bitmap.getHeight() * zoom / 2.0);
		canvas.rotate(0.0f, centerX, centerY);
		canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
				new Rect(left, top, right, bottom), paint);
	}


	/**
	 * リソース解放
	 */
	@Override
	public final void release() {
		super.release();

		// Cancels a pending entry task so it does not run against a released view.
		if(mHandler!=null && mEnterEndTask!=null){
			mHandler.removeCallbacks(mEnterEndTask);
		}
		if (mBackgroundBitmap != null) {
			mBackgroundBitmap.recycle();
			mBackgroundBitmap = null;
		}
		if (mGlowBitmap != null) {
			mGlowBitmap.recycle();
			mGlowBitmap = null;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Nothing is drawn before `initResources` decodes the inner bitmap, or after `release`.
		if (mInnerBitmap == null) {
			return;
		}

		final int repeat = mAnimator.getCount();
		final int repeatCount =mAnimator.getLoops();

		if (mEntering) {
			if (mBackgroundBitmap == null && mResources != null) {
				mBackgroundBitmap = BitmapFactory.decodeResource(mResources,
						2130838133);
			}
			if (mGlowBitmap == null && mResources != null) {
				mGlowBitmap = BitmapFactory.decodeResource(mResources,
						2130838132);
			}

			// Entry progress is count/12 plus loops; count 6 with no loops gives 0.5, so the extra
			// zoom is 0.1008.
			double image0Zoom = 0.2016 * ((double)repeat / 12.0 + repeatCount)
					/ 1.0;
			if (mBackgroundBitmap != null) {
				// Alpha falls from 255 to 0 as progress goes 0 to 1; count 6 gives 127.
				int alphaVal = (int) (255 - 255 * ((double)repeat / 12.0 + repeatCount)/ 1.0);
				Paint tmpPaint = new Paint();
				tmpPaint.setAlpha(alphaVal);
				if(mGlowBitmap != null){
					drawCenteredBitmap(mGlowBitmap, canvas, tmpPaint, 1.0);
				}
				mZoomValue = 1 + image0Zoom;
				drawCenteredBitmap(mBackgroundBitmap, canvas, tmpPaint, mZoomValue);
				AppLog.info(String.format(
						"EnterAnimation background zoomValue %f\t alpha %d",
						mZoomValue, alphaVal));
			}

			// The inner image grows from 0.1936 to 0.3952 at progress 1, the value `resetZoom`
			// sets.
			mZoomValue = 0.1936 + image0Zoom;

			drawCenteredBitmap(mInnerBitmap, canvas, null, mZoomValue);

			if (repeatCount >= 0 && repeat == 12) {
				mEntering = false;
				resetZoom();
				if (mStep >= 0 && mStep < 49) {
					// The inverse of `currentStep`: step 24 gives 0.1936 + 0.4032 = 0.5968.
					mZoomValue = 0.1936 + (mStep) * 0.8064 / 48;
					setScale(mZoomValue);
				}
				AppLog.info(String.format(
						"EnterAnimation End at repeat count %d", repeatCount));

			}
			AppLog.info(String.format("EnterAnimation image0 zoomValue %f\t",
					mZoomValue));
			AppLog.info(String.format("EnterAnimation repeat count %d",
					repeatCount));
		} else {
			// Once entry is over, the entry-only bitmaps are freed.
			if (mBackgroundBitmap != null) {
				mBackgroundBitmap.recycle();
				mBackgroundBitmap = null;
			}
			if (mGlowBitmap != null) {
				mGlowBitmap.recycle();
				mGlowBitmap = null;
			}

			// Frames 0 and 2 show the outer bitmap; all others show the inner one.
			switch (repeat) {
			case 0:
			case 2:
				setBitmap(mOuterBitmap);
				break;
			default:
				setBitmap(mInnerBitmap);
				break;
			}

			drawCentered(canvas);

			// Ring centres are spaced a quarter of the scaled inner width apart; width 400 at zoom
			// 0.5 gives 50.
			int radiusStep = (int) ((double) mInnerBitmap.getWidth() * mZoomValue / 2.0 / 2.0);
			final int left = getCenterX() - radiusStep;

			int step = currentStep();

			// Stroke grows with every 10 steps: step 24 gives 3, scaled by zoom.
			float circlesize = (step / 10 + 1) * 5.0f / 5.0f;
			Paint mPaint;
			mPaint = new Paint();
			mPaint.setAntiAlias(true);
			mPaint.setStrokeWidth((float) (circlesize * mZoomValue));
			mPaint.setStyle(Paint.Style.STROKE);

			float diff = 18.75f;

			// Above step 24 the ring spacing widens: step 48 becomes 23, doubling the spacing to
			// 37.5.
			if (step > 24) {
				step -= 25;
				diff *= (1 + ((float) step / 23.0f));
			}
			// Ring alpha fades from 50 at frame 0 to 0 at frame 12; frame 6 gives 25.
			int color = (12 - repeat) * 50 / 12;
			mPaint.setARGB(color, 0xC4, 0xC4, 0xC4);

			for (int i = 0; i < 3; ++i) {


				canvas.drawCircle(left + radiusStep * i,
						getCenterY(), (float) ((55 + (diff * repeat)) * mZoomValue), mPaint);
				// From frame 3 on, each centre gets a second ring trailing 3 frames behind.
				if (repeat > 2) {
					canvas.drawCircle(left + radiusStep * i,
							getCenterY(), (float) ((55 + (diff * (repeat - 3))) * mZoomValue), mPaint);
				}
			}
		}

	}

	@Override
	public final void init(Context context) {
		initResources(context);
		mAnimator = new PeriodicTicker (this);
		mAnimator.setThreshold(12);
		mAnimator.setListener(this);

		// When entering, the ticker is not started here; only the delayed task is posted.
		if (mEntering) {
			if( mHandler != null ){
				mHandler.postDelayed(mEnterEndTask, 666L);
			}
		} else {
			mAnimator.start();
		}
	}

	/**
	 * リソースの読み込みを行う
	 */
	@Override
	protected final void initResources(Context context) {
		super.initResources(context);
		// Resources are kept so `onDraw` can decode the entry bitmaps lazily.
		mResources  = context.getResources();
		mInnerBitmap = BitmapFactory.decodeResource(mResources,
				2130837596);
		mOuterBitmap = BitmapFactory.decodeResource(mResources,
				2130837597);
	}


}
