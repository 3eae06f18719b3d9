/*
 * Contract for an item's renderer and touch target: plain, highlighted and timed drawing, layout
 * into a rectangle, and handleTouch. When handleTouch returns false, TouchEvent passes the touch
 * on to the view's motion listener.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.graphics.Canvas;
import android.graphics.RectF;

interface TouchHandler {
	public abstract void draw(Canvas canvas, Transform transform);
	public abstract void drawHighlighted(Canvas canvas, Transform transform, boolean flag);
	public abstract void drawAnimated(Canvas canvas, Transform transform, long l);
	public abstract void layout(Transform transform, RectF rectf);
	public abstract boolean handleTouch(SoundExpViewBase soundexpviewbase, ViewState viewstate,
			TouchEvent touchevent, Transform transform);
}
