/*
 * Draws an ImageView rotated about its center by an angle read from the XML degrees attribute and
 * changed later through rotateBy.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RotateImageView extends ImageView {

	private float degrees = 0;
	private float scale = 1;

	public RotateImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		try {
			// A missing or non-numeric attribute throws, which is caught, so the angle stays 0.
			degrees = Float.parseFloat(attrs.getAttributeValue(null, "degrees"));
		} catch (Exception e) {
			// ignore
		}
	}

	public final void rotateBy(float offset) {
		// Offsets accumulate without wrapping; 350 plus 20 gives 370, which draws the same as 10.
		degrees += offset;
		invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// Both transforms pivot on the center and are applied before the image draws, so they
		// affect only this view's content.
		canvas.scale(scale, scale, getWidth() / 2, getHeight() / 2);
		canvas.rotate(degrees, getWidth() / 2, getHeight() / 2);
		super.onDraw(canvas);
	}
}
