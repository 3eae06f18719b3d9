/*
 * Runs an automatic play mode. While items remain, each tick releases the view's next drawable
 * into a physics world as a spinning circle. After that, the tick restarts one item every two
 * seconds, cycling through the drawables. Drawing shows every item, and the next one due to
 * restart is drawn with its remaining time. onEnter rebuilds the world when a reset is pending,
 * sized from the view, and adds one box for each sprite layer. A touch point stored by
 * setTouchPoint becomes the world's gravity on the next tick.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.graphics.Canvas;

import java.util.Iterator;

final class AutoPlayState extends ViewState {

	/**
	 * While true, the next onEnter rebuilds the world and restarts the sequence from item 0. It is
	 * set on construction, by markForReset and by onExit.
	 */
	boolean needsReset;
	private PhysicsWorld animations;
	private int currentIndex;
	private float touchX;
	private boolean touchPending;
	private float touchY;
	private long itemStartTime;
	private long lastSwitchTime;
	private int nextIndex;

	AutoPlayState(SoundExpViewBase soundExpViewBase) {
		super(soundExpViewBase);
		needsReset = true;
		animations = new PhysicsWorld();
		touchPending = false;
	}

	/**
	 * Removes the item's previous body from the world before adding a new one, so restarting an
	 * item never leaves two bodies for it. The new circle's radius is half the item's scale for
	 * this state.
	 */
	private void startItem(ChildComponent childcomponent) {
		if (childcomponent.component != null) {
			animations.removeBody(childcomponent.component);
		}
		Transform transform = childcomponent.transformFor(this);
		childcomponent.setTransform(transform);
		Transform transform1 = childcomponent.transformFor(this);
		childcomponent.component = new SpinAnimation(this, transform1.scale / 2.0F, childcomponent);
		// y is flipped against viewHeight: y 100 in a view 480 high becomes 380.
		// SpinAnimation.update flips it back.
		animations.addCircle(transform.x, (float) this.view.viewHeight
				- transform.y, childcomponent.component);
	}

	final void markForReset() {
		needsReset = true;
	}

	/**
	 * Only the last point stored before a tick takes effect, and it is applied once.
	 */
	final void setTouchPoint(float f, float f1) {
		touchX = f;
		touchY = f1;
		touchPending = true;
	}

	@Override
	final void onTick(int i) {
		long l = System.currentTimeMillis();
		long l1 = 0L;
		long l2 = 0L;
		if (touchPending) {
			touchPending = false;
			// Gravity keeps this setting on later ticks until another touch point is stored.
			animations.setGravity(touchX, touchY);
		}
		// Intro phase: drawables are released in list order, one every 200 ms. itemStartTime
		// starts at the enter time, so 5 drawables are all out about 1000 ms after onEnter.
		if (nextIndex < this.view.drawables.size()) {
			l1 = l - itemStartTime;
			// If the clock moves back, the negative gap becomes large after adding Long.MAX_VALUE,
			// so the release fires at once rather than stalling.
			if (l1 < 0L) {
				l1 += 0x7fffffffffffffffL;
			}
			if (l1 >= 200L) {
				startItem((ChildComponent) this.view.drawables
						.get(nextIndex++));
				itemStartTime = lastSwitchTime = l;
			}
		} else {
			// After the intro, one item restarts every 2000 ms. Because lastSwitchTime was set at
			// the last release, the first restart comes 2000 ms after it.
			l2 = l - lastSwitchTime;
			if (l2 < 0L) {
				l2 += 0x7fffffffffffffffL;
			}
			if (l2 >= 2000L) {
				startItem((ChildComponent) view.drawables
						.get(currentIndex++ % view.drawables.size()));
				lastSwitchTime = l;
			}
		}
		// The tick length is in milliseconds and the world steps in seconds, e.g. 16 gives 0.016.
		animations.step(((float) i * 0.001F));
	}

	@Override
	final void onDraw(Canvas canvas) {
		// Elapsed time in the current 2000 ms slot; 2000 - l is the time left that is passed to
		// drawTimed.
		long l = System.currentTimeMillis() - lastSwitchTime;
		if (l < 0L) {
			l += 0x7fffffffffffffffL;
		}
		canvas.drawRGB(0, 0, 0);
		for (Iterator<SoundNode> i = this.view.allItems == null ? null
				: (Iterator) this.view.allItems.iterator(); i != null
				&& i.hasNext();) {
			SoundNode soundnode = (SoundNode) i.next();
			// After each restart currentIndex already points at the next item, so the timed item
			// is the one that restarts when its countdown ends.
			if (soundnode == this.view.drawables
					.get(this.currentIndex % this.view.drawables.size())) {
				((ChildComponent) soundnode).drawTimed(canvas,
						soundnode.transformFor(this), 2000L - l);
			} else {
				soundnode.draw(canvas, soundnode.transformFor(this), false);
			}
		}

	}

	@Override
	final void onEnter(ViewState viewstate) {
		Iterator<SoundNode> i = null;
		super.onEnter(viewstate);
		// lastSwitchTime is reset on every enter, even without a reset, so the cycle countdown
		// starts over.
		long l = this.lastSwitchTime = System.currentTimeMillis();
		if (this.needsReset) {
			needsReset = false;
			nextIndex = currentIndex = 0;
			itemStartTime = l;
			// Layout is refreshed before the view sizes are read. E.g. width 800, height 480 and
			// offset 0.5 give createWorld(800, 480 + 480 * 0.5 = 720).
			SoundExpViewBase.resetPaused(this.view);
			((PhysicsWorld) this.animations).createWorld(
					(float) this.view.viewWidth,
					(float) this.view.viewHeight
							+ (float) (this.view.viewWidth < this.view.viewHeight ? this.view.viewWidth
									: this.view.viewHeight)
							* this.view.offset);
			for (Iterator<SoundNode> i1 = this.view.allItems == null ? null
					: (Iterator) this.view.allItems.iterator(); i1 != null
					&& i1.hasNext();) {
				SoundNode soundnode = (SoundNode) i1.next();
				soundnode.setTransform(soundnode.transformFor(this));
			}

			// With no sprite list the loop starts from the null iterator and is skipped. Each
			// layer's box is placed with y flipped against viewHeight, like the circles, and gets
			// scale and alpha as its last two arguments.
			for (Iterator iterator1 = this.view.sprites == null ? i
					: (Iterator) this.view.sprites.iterator(); iterator1 != null
					&& iterator1.hasNext();) {
				ControllerLayer controllerlayer = (ControllerLayer) iterator1
						.next();
				PhysicsWorld physicsworld = this.animations;
				Transform transform = controllerlayer.transformFor(this);
				physicsworld.addBox(new RectBody(transform.x,
						(float) this.view.viewHeight - transform.y,
						transform.scale, transform.alpha));
			}

		}
	}

	@Override
	final void onExit() {
		// The flag is set before the re-entry so that onEnter rebuilds the world if this state is
		// still active.
		needsReset = true;
		if (this == this.view.activeState) {
			this.onEnter(null);
		}
	}
}
