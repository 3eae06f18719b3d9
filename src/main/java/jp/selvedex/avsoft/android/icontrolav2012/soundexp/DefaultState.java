/*
 * Plain state: on entering it applies each item's transform for this state, and on drawing it
 * clears to black and draws every item at that transform without highlight. onExit re-enters only
 * when this state is still the active one, which re-applies that layout.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.graphics.Canvas;

import java.util.Iterator;

final class DefaultState extends ViewState {

	DefaultState(SoundExpViewBase soundExpViewBase) {
		super(soundExpViewBase);
	}

	@Override
	final void onDraw(Canvas canvas) {
		canvas.drawRGB(0, 0, 0);
		for (Iterator<SoundNode> i = this.view.allItems == null ? null
				: (Iterator) this.view.allItems.iterator(); i != null
				&& i.hasNext();) {
			SoundNode soundnode = (SoundNode) i.next();
			soundnode.draw(canvas, soundnode.transformFor(this), false);
		}
	}

	@Override
	final void onEnter(ViewState viewstate) {
		super.onEnter(viewstate);
		for (Iterator<SoundNode> i = this.view.allItems == null ? null
				: (Iterator) this.view.allItems.iterator(); i != null
				&& i.hasNext();) {
			SoundNode soundnode = (SoundNode) i.next();
			soundnode.applyTransform(soundnode.transformFor(this));
		}
	}

	@Override
	final void onExit() {
		if (this == this.view.activeState) {
			this.onEnter(null);
		}
	}
}
