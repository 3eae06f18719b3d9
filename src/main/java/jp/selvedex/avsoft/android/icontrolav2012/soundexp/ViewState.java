/*
 * Base for the sound view's screen states and the switching between them. enter pushes this state
 * as topState and then runs enterAction, on the draw handler when there is one. That action makes
 * this state active, calls onEnter with the state it replaces, and starts a 300 ms transition.
 * exit restores the previous topState and runs exitAction. While a transition runs, stepTransition
 * fills each node's target transform and drawTransition draws from it. The listener hears of each
 * start and end through view.post.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.graphics.Canvas;
import android.util.Log;

import java.util.Iterator;

abstract class ViewState {

	final SoundExpViewBase view;
	/**
	 * Holds the top state from the time enter was called, and exit restores it. It is cleared
	 * afterwards, so a second exit sets topState to null.
	 */
	private ViewState previousState;
	/**
	 * Set by enterAction to the state that was active; exitAction returns to it and then clears
	 * it.
	 */
	ViewState nextState;
	long enterTime;
	int index;
	private Runnable enterAction;
	private Runnable exitAction;
	/**
	 * Non-null only while a transition runs; it is the state being blended from.
	 */
	ViewState transitionTarget;
	private Transform scratchTransform;

	ViewState(SoundExpViewBase soundExpViewBase) {
		transitionTarget = null;
		scratchTransform = new Transform((byte) 0);
		enterAction = new Runnable() {
			public final void run() {
				nextState = view.activeState;
				view.activeState = ViewState.this;
				// activeState is switched before onEnter runs, so onEnter already sees this state
				// as active. enterTime is taken afterwards, so the work done in onEnter does not
				// count against the 300 ms.
				onEnter(nextState);
				enterTime = System.currentTimeMillis();
				transitionTarget = nextState;
				// The start flag is true unless there was no previous state.
				postTransition(transitionTarget, transitionTarget != null);
			}
		};
		// Re-enters the remembered state with a transition from this one and makes it active; it
		// keeps the state it returns to. With none remembered, activeState becomes null.
		exitAction = new Runnable() {
			public final void run() {
				onUpdate();
				if (nextState != null) {
					nextState.onEnter(ViewState.this);
					nextState.enterTime = System.currentTimeMillis();
					nextState.transitionTarget = ViewState.this;
					nextState.postTransition(nextState.transitionTarget,
							nextState.transitionTarget != null);
				}
				view.activeState = nextState;
				nextState = null;
			}
		};
		// view is assigned last, but the runnables read it only when they run, after construction.
		view = soundExpViewBase;
	}

	/**
	 * Runs on the draw handler when one exists, otherwise immediately on the calling thread.
	 */
	private void postAction(Runnable runnable) {
		if (view.drawHandler != null) {
			view.drawHandler.post(runnable);
		} else {
			runnable.run();
		}
	}

	private void postTransition(final ViewState viewtarget, final boolean flag) {
		view.post(new Runnable() {

			public final void run() {
				if (view.touchListener != null) {
					view.touchListener
							.onValueChange(view, ViewState.this, viewtarget, flag);
				}
			}
		});
	}

	/**
	 * Draws every node at the target transform that stepTransition fills. It returns false and
	 * draws nothing when no transition is running.
	 */
	final boolean drawTransition(Canvas canvas) {
		if (transitionTarget == null) {
			return false;
		}
		canvas.drawRGB(0, 0, 0);
		for (Iterator<SoundNode> i = this.view.allItems == null ? null
				: (Iterator) this.view.allItems.iterator(); i != null
				&& i.hasNext();) {
			SoundNode soundnode = (SoundNode) i.next();
			soundnode.draw(canvas, soundnode.getTarget(), false);
		}
		return true;
	}

	// Eases each node from its transform in the previous state to the one in this
	// state over 300 ms; returns false once no transition is running.
	final boolean stepTransition() {
		if (transitionTarget == null) {
			return false;
		}
		long l = System.currentTimeMillis() - enterTime;
		if (l < 0L) {
			l += Long.MAX_VALUE;
		}
		if (l > 300L) {
			// The end is reported with a false flag. Clearing transitionTarget makes later calls
			// return false at once.
			postTransition(transitionTarget, false);
			transitionTarget = null;
			return false;
		}
		// Quadratic ease-in: at 150 ms progress is 0.5 and eased is 0.25, so nodes have covered a
		// quarter of the way.
		double progress = (double) l * 1.0D / 300D;
		double eased = progress * progress;
		for (Iterator<SoundNode> i = this.view.allItems == null ? null
				: (Iterator) this.view.allItems.iterator(); i != null
				&& i.hasNext();) {
			SoundNode soundnode = (SoundNode) i.next();
			Transform from = soundnode.transformFor(transitionTarget);
			Transform to = soundnode.transformFor(this);
			Transform frame = soundnode.getTarget();
			frame.copyFrom(to);
			frame.x -= from.x;
			frame.y -= from.y;
			frame.scale -= from.scale;
			frame.alpha -= from.alpha;
			frame.rotation -= from.rotation;
			// The rotation change is wrapped to the -180..180 range so nodes turn the short way,
			// e.g. from 350 to 10 gives -340, which wraps to 20.
			frame.rotation %= 360F;
			if (frame.rotation < -180F) {
				frame.rotation += 360F;
			} else if (frame.rotation > 180F) {
				frame.rotation -= 360F;
			}
			float f = (float) eased;
			// Each field ends up as from + (to - from) × eased.
			frame.x *= f;
			frame.y *= f;
			frame.scale *= f;
			frame.alpha *= f;
			frame.rotation = f * frame.rotation;
			frame.x += from.x;
			frame.y += from.y;
			frame.scale += from.scale;
			frame.alpha += from.alpha;
			frame.rotation = from.rotation + frame.rotation;
		}
		return true;
	}

	void onUpdate() {
	}

	void onTick(int i) {
	}

	void onDraw(Canvas canvas) {
	}

	void onTouch(TouchEvent touchevent) {
		Transform transform = null;
		TouchHandler touchhandler = null;
		for (Iterator<SoundNode> i = this.view.allItems == null ? null
				: (Iterator) this.view.allItems.iterator(); i != null
				&& i.hasNext();) {
			SoundNode soundnode = (SoundNode) i.next();
			Transform transform1 = soundnode
					.transformFor(this);
			// A hit lies within half the scale of the node's centre, e.g. scale 100 gives radius
			// 50, compared as a squared distance of 2500. The first hit in allItems order wins.
			float f = (transform1.scale * transform1.scale) / 4F;
			float f1 = touchevent.getX() - transform1.x;
			float f2 = touchevent.getY() - transform1.y;
			if (f1 * f1 + f2 * f2 <= f) {
				transform = transform1;
				touchhandler = soundnode.handler;
				break;
			}
		}

		// The touch is dropped if the active state changed after phase 0 picked this state.
		if (touchevent.state != touchevent.view.activeState) {
			Log.v("pioneer", "SoundExpView: discard TouchEvent 2");
		} else {
			touchevent.handler = touchhandler;
			if (transform != null) {
				// A copy is stored so later changes to the node do not move the hit transform the
				// handler sees.
				touchevent.hitTransform = new Transform(transform);
			}
			touchevent.phase = 1;
			touchevent.view.post(touchevent);
		}
	}

	void onEnter(ViewState viewstate) {
	}

	void onExit() {
	}

	final void enter() {
		previousState = view.topState;
		// topState changes at once on the calling thread, while activeState changes only when the
		// posted action runs.
		view.topState = this;
		postAction(enterAction);
	}

	final void exit() {
		view.topState = previousState;
		previousState = null;
		postAction(exitAction);
	}
}
