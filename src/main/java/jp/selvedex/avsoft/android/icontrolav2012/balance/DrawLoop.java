/*
 * Renders one frame of the view and reschedules itself on the view's workHandler. It picks a
 * random animation frame, clears the surface to black and draws every layer in array order, so
 * later layers cover earlier ones.
 */
package jp.selvedex.avsoft.android.icontrolav2012.balance;

import android.graphics.Canvas;

final class DrawLoop implements Runnable {

	final BalanceView view;

    DrawLoop(BalanceView balanceView) {
        this.view = balanceView;
    }

    @Override
	public final void run() {
        // The next run is posted before drawing, so the loop continues even when this frame is
        // skipped. With workHandler null, it runs only once. skipFrames is the postDelayed delay
        // in milliseconds.
        if (this.view.workHandler != null) {
        	this.view.workHandler.postDelayed(this, this.view.skipFrames);
        }

        this.view.animation.pickRandomFrame();

        Canvas canvas = this.view.getHolder().lockCanvas();
        // lockCanvas returns null when the surface is not available, and the frame is then
        // skipped.
        if (canvas != null) {
        	canvas.drawRGB(0, 0, 0);

        	for (int i = 0; i < this.view.layers.length; i++) {
        		this.view.layers[i].draw(canvas);
        	}

        	this.view.getHolder().unlockCanvasAndPost(canvas);
        }
    }
}
