/*
 * Draws a drawable named by the XML background attribute, stretched to the view, decoding it on
 * first draw and again whenever the held Reference yields nothing. Subclasses choose the Reference
 * type through createReference.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.Reference;

abstract public class ReferenceView extends View {
	private Rect bounds = new Rect();
	private RectF destRect = new RectF();
	private Reference cachedBitmap = null;
    private int backgroundResId = 0;

	public ReferenceView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		
		String background = attributeSet.getAttributeValue(null, "background");
		// Only values of at least two characters starting with '@' are resolved; any other value
		// leaves the id at 0 and nothing is drawn.
		if(background != null && background.length() > 1) {
			char c = background.charAt(0);
			if(c == '@')
				backgroundResId = getResources().getIdentifier(background.substring(1), "drawable", context.getPackageName());
		}
	}

	/**
	 * Wraps a freshly decoded bitmap; how long it survives between draws is up to the Reference
	 * type returned.
	 */
	abstract protected Reference createReference(Bitmap bitmap);

    @Override
    protected void onDraw(Canvas canvas) {
		Bitmap cached = cachedBitmap != null ? (Bitmap)cachedBitmap.get() : null;
    	
    	// Decoding happens inside onDraw, on each draw that finds the bitmap gone.
    	if(cached == null && backgroundResId != 0) {
	    	cached = BitmapFactory.decodeResource(getResources(), backgroundResId);
	    	cachedBitmap = createReference(cached);
		}
    	
    	if(cached != null) {
        	bounds.set(0, 0, cached.getWidth(), cached.getHeight());
        	destRect.set(0, 0, getWidth(), getHeight());
        	canvas.drawBitmap(cached, bounds, destRect, null);
    	}
    }
}
