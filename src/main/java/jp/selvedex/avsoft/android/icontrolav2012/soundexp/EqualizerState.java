/*
 * Focuses on one selected item and its component group. setSelected stores the item and pushes
 * this state. onEnter lays out the group between the item's transform in the previous state and in
 * this one, and moves every other item along with it. While the group exists, it gets this state's
 * updates and touches and is drawn over the items. Without a group, touches skip hit-testing.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.graphics.Canvas;
import android.util.Log;

import java.util.Iterator;

final class EqualizerState extends ViewState {

	private ComponentGroup overlay;

	/**
	 * Must be set before entering, because onEnter reads its group without a null check.
	 */
	private ChildComponent selected;

	EqualizerState(SoundExpViewBase soundExpViewBase) {
		super(soundExpViewBase);
	}

	@Override
	final void onUpdate() {
		if (this.overlay != null) {
			this.overlay.onUpdate();
		}
	}

	@Override
	final void onDraw(Canvas canvas) {
		canvas.drawRGB(0, 0, 0);
		for (Iterator<SoundNode> i = this.view.allItems == null ? null
				: (Iterator) this.view.allItems.iterator(); i != null
				&& i.hasNext();) {
			SoundNode soundnode = (SoundNode) i.next();
			// Only the selected item is drawn with the highlight flag.
			soundnode
					.draw(canvas, soundnode.transformFor(this), soundnode == this.selected);
		}

		if (this.overlay != null) {
			this.overlay.drawAll(canvas);
		}
	}

	public final void setSelected(ChildComponent childcomponent) {
		selected = childcomponent;
		super.enter();
	}

	@Override
	final void onTouch(TouchEvent touchevent) {
		if (this.overlay == null) {
			// A touch captured for a state that is no longer active is logged and dropped.
			if (touchevent.state != touchevent.view.activeState) {
				Log.v("pioneer", "SoundExpView: discard TouchEvent 2");
			} else {
				// With no handler, phase 1 sends the touch to the view's motion listener, provided
				// this state is still on top.
				touchevent.handler = null;
				touchevent.phase = 1;
				touchevent.view.post(touchevent);
			}
		} else {
			ComponentGroup.handleTouch(this.overlay, touchevent);
		}
	}

	@Override
	final void onEnter(ViewState viewstate) {
		super.onEnter(viewstate);
		overlay = this.selected.getGroup();
		if (this.overlay != null) {
			// Both transforms are read before moving other items, so the group is placed first and
			// the items follow it.
			overlay.layout(this.selected.transformFor(viewstate),
					this.selected.transformFor(this));

			for (Iterator<SoundNode> i = this.view.allItems == null ? null
					: (Iterator) this.view.allItems.iterator(); i != null
					&& i.hasNext();) {
				SoundNode soundnode1 = (SoundNode) i.next();
				if (soundnode1 != this.selected) {
					this.overlay.moveFollow(soundnode1,
							soundnode1.transformFor(viewstate),
							soundnode1.transformFor(this));
				}
			}

			overlay.onReset();
		}
	}
}
