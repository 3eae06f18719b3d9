/*
 * A touch that passes between threads in two phases. dispatch posts it to the draw handler with
 * phase 0, and run hands it to the active state's onTouch. That method picks a handler, sets phase
 * 1 and posts it to the view. In phase 1, run lets the handler act and otherwise calls the motion
 * listener. The touch is logged and dropped when the state it was given to is no longer active or
 * on top.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.util.Log;

final class TouchEvent implements Runnable {

	public final float getX() {
		return x;
	}

	TouchEvent(SoundExpViewBase soundexpviewbase, int i, float f, float f1) {
		view = soundexpviewbase;
		pointerId = i;
		x = f;
		y = f1;
	}

	public final float getY() {
		return y;
	}

	public final int getPointerId() {
		return pointerId;
	}

	public final void run() {
		switch (phase) {
		case 0:
			state = this.view.activeState;
			if (state != null) {
				state.onTouch(this);
			} else {
				Log.v("pioneer", "SoundExpView: discard TouchEvent 1");
			}
			break;
		case 1:
			// Phase 1 acts only if the state picked in phase 0 is still on top. The listener runs
			// when there is no handler or the handler returns false.
			if (this.state == this.view.topState) {
				if (((this.handler == null) || !this.handler.handleTouch(
						this.view, this.state, this, hitTransform))
						&& this.view.motionListener != null) {
					this.view.motionListener.onEvent(this.view, this.state,
							this);
				}
			} else {
				Log.v("pioneer", "SoundExpView: discard TouchEvent 3");
			}
		}
	}

	final void setTarget(TouchHandler touchhandler, Transform transform) {
		handler = touchhandler;
		hitTransform = transform;
	}

	// Hands the event to the draw thread, which then lets the active state handle it.
	final void dispatch() {
		// With no draw handler nothing is posted, so the touch is not delivered.
		if (view.drawHandler != null) {
			phase = 0;
			view.drawHandler.post(this);
		}
	}

	ViewState state;
	private int pointerId;
	int phase;
	private float x;
	private float y;
	TouchHandler handler;
	Transform hitTransform;
	final SoundExpViewBase view;

	/**
	 * The byte only selects this overload.
	 */
	TouchEvent(SoundExpViewBase soundexpviewbase, int i, float f, float f1, byte byte0) {
		this(soundexpviewbase, i, f, f1);
	}
}
