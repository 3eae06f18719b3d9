/*
 * Frame task that reschedules itself: each run reposts itself on the view's drawHandler, advances
 * the active state by the elapsed time, then draws into the surface canvas. A null drawHandler
 * ends the loop.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.graphics.Canvas;

final class DrawLoop implements Runnable {
	
	final SoundExpViewBase view;
	
	DrawLoop(SoundExpViewBase view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		if (view.drawHandler == null) {
			return;
		}
		// The frame delay in ms is 1000 divided by view.scale, so 30 gives 33. Reposting before
		// any other check keeps the loop alive while activeState is null.
		int nextFrame = Math.round(1000.0f / view.scale);
		view.drawHandler.postDelayed(this, nextFrame);
		long currentTime = System.currentTimeMillis();
		long delta = currentTime - view.lastFrameTime;
		if (delta > 1000L) {
			delta = 1000L;
		}
		view.lastFrameTime = currentTime;
		
		ViewState state = view.activeState;
		if (state == null) {
			return;
		}
		
		// compute state
		if (!view.paused && !state.stepTransition() && delta > 0) {
			state.onTick(Math.round(delta));
		}
		// draw view
		final Canvas canvas = view.getHolder().lockCanvas();
		if (canvas != null) {
			// WarningSign procedure
			if (!state.drawTransition(canvas)) {
				state.onDraw(canvas);
			}
			
			view.getHolder().unlockCanvasAndPost(canvas);
		}
	}
}
