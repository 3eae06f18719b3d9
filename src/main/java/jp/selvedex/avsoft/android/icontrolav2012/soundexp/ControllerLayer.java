/*
 * SoundNode around a single TouchHandler; draw always goes to that handler's highlighted drawing
 * and passes the highlight flag through unchanged.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.graphics.Canvas;

abstract class ControllerLayer extends SoundNode {
	
	final SoundExpViewBase owner;
	
	ControllerLayer(SoundExpViewBase view, TouchHandler handler) {
		super(view, handler);
		owner = view;
	}
	
	@Override
	final void draw(Canvas canvas, Transform props, boolean highlighted) {
		handler.drawHighlighted(canvas, props, highlighted);
	}
}
