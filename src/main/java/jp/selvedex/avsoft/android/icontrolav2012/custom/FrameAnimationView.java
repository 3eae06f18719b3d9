/*
 * Plays a frame animation from a resource array named in XML, loading each frame on demand into a
 * per-frame cache and stretching it over the whole view. A RepeatingTask built in start drives an
 * AnimationRunnable on a caller-supplied Looper; start stops any earlier task first, so one view
 * runs at most one task.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceView;

import jp.selvedex.avsoft.android.icontrolav2012.base.RepeatingTask;

public class FrameAnimationView extends SurfaceView {

    private RepeatingTask animator;
	TypedArray frames;
 	Paint paint = new Paint();
	int currentFrame = 0;
	Rect clipRect;
	BitmapRef[] frameCache = null;
	
	public FrameAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// The attribute is read without a namespace; its first character is dropped before the
		// array lookup, as in a value like "@name".
		String arrayName = attrs.getAttributeValue(null, "array");
		if(arrayName != null) {
			int resId = getResources().getIdentifier(
					arrayName.substring(1),
					"array",
					context.getPackageName());
			frames = getResources().obtainTypedArray(resId);
            // The cache has one slot per array entry and stays null when the attribute is absent,
            // so getFrame then has nothing to index.
            frameCache = new BitmapRef[frames.length()];
		}
	}
	
	void drawFrame(Canvas canvas, Bitmap bitmap) {
		if(bitmap != null && !bitmap.isRecycled()) {
			// clipRect is built lazily here in case drawing happens before onSizeChanged has set
			// it.
			if(clipRect == null)
				clipRect = new Rect(0, 0, getWidth(), getHeight());
			canvas.drawBitmap(bitmap, null, clipRect, paint);
		} else {
			Log.w("avremote", "FrameAnimationView bitmap is null or recycled");
		}
	}
	
	// returns the cached frame bitmap, loading it again when the reference was cleared
	Bitmap getFrame(int index) {
		Bitmap bitmap;
		if(frameCache[index] != null) {
			bitmap = (Bitmap) frameCache[index].get();
			if(bitmap != null)
				return bitmap;
		}
		// The array entry must be a BitmapDrawable, or this cast fails.
		bitmap = ((BitmapDrawable) frames.getDrawable(index)).getBitmap();
		frameCache[index] = new BitmapRef(bitmap);
		return bitmap;
	}
	
	public final void stop() {
		if(animator != null) {
			// Posts the stop to the task's Looper instead of stopping at once, then drops the
			// reference so a later start builds a fresh task.
			animator.postStop();
			animator = null;
		}
	}
	
	public final void start(int period, Looper looper) {
		stop();
    	
    	animator = new RepeatingTask(looper, period, new AnimationRunnable(this));
    	animator.postStart();
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		clipRect = new Rect(0, 0, w, h);
	}

}
