/*
 * Draws one animation frame per run: it takes the next bitmap by a counter that wraps over the
 * frame count, locks the surface canvas, draws and posts it.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;

final class AnimationRunnable implements Runnable {
	final FrameAnimationView view;
	public void run() {
		if (view.frames != null) {
			Bitmap bmp = view.getFrame(view.currentFrame++ % view.frames.length());
			Canvas canvas = view.getHolder().lockCanvas();
			if (canvas != null) {
				view.drawFrame(canvas, bmp);
				view.getHolder().unlockCanvasAndPost(canvas);
			}
		}
	}
	
	AnimationRunnable(FrameAnimationView view) {
		this.view = view;
	}
}
