/*
 * Base for items drawn in the sound view. Each node keeps one Transform per view state, indexed by
 * the state's index. It also keeps one target transform that ViewState.stepTransition overwrites
 * with the in-between frame of a transition.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.graphics.Canvas;

abstract class SoundNode {
	final SoundExpViewBase view;
	TouchHandler handler;
	private Transform current;
	private Transform target;

	private Transform[] transforms;

	float width;
	float height;

	SoundNode(SoundExpViewBase soundExpViewBase, TouchHandler touchhandler) {
		view = soundExpViewBase;
		// The array is sized from the view's state array, so every state index has its own slot,
		// each filled with a zeroed transform.
		transforms = new Transform[soundExpViewBase.states.length];
		current = new Transform((byte)0);
		target = new Transform((byte)0);
		handler = touchhandler;
		for(int i=0;i<transforms.length;i++){
			transforms[i] = new Transform((byte)0);
		}
	}

	/**
	 * Returns the stored transform itself, so writers such as SpinAnimation change the node's
	 * layout for that state. A null state gives null.
	 */
	final Transform transformFor(ViewState viewstate) {
		return viewstate != null ? transforms[viewstate.index] : null;
	}

	void setCenter(float f, float f1) {
		width = f;
		height = f1;
	}

	abstract void draw(Canvas canvas, Transform transform, boolean flag);
	abstract void setTransform(Transform transform);

	final Transform getTarget() {
		return target;
	}

	abstract void applyTransform(Transform transform);
}
