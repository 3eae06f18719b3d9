/*
 * Touch handler for the play/pause view. A press sets the background level, the end of the
 * animation resets it to 0, and a release picks a state call on the content source by playMode.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.app.Activity;
import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2012.base.AnimatedTouchListener;

final class PlayPauseTouchHandler extends AnimatedTouchListener {

	final PlaybackControlPanel owner;
	private final ContentSource controller;

	PlayPauseTouchHandler(final PlaybackControlPanel owner,
			final Activity activity,
			final ContentSource controller) {
		super(activity, 2131165322);
		this.owner = owner;
		this.controller = controller;
	}

	@Override
	public final void onAnimationFinished(final AnimatedTouchListener listener) {
		listener.getView().getBackground().setLevel(0);
	}

	/**
	 * Chooses by playMode at release time: onStateButtonActive while playMode is 1, and onStateButtonInactive in every
	 * other mode.
	 */
	@Override
	public final boolean onReleased(final View v) {
		if (1 == owner.playMode) {
			controller.onStateButtonActive();
		} else {
			controller.onStateButtonInactive();
		}
		return true;
	}

	/**
	 * Unlike ButtonTouchHandler, level 2 follows playMode rather than standby. For example,
	 * playMode 1 outside special mode gives 2, and any other mode gives 1.
	 */
	@Override
	public final boolean onPressed(final AnimatedTouchListener listener,
		final View view) {
		// アニメーションの開始色指定
		listener.getView().getBackground().setLevel(
				owner.isSpecialMode() ? 3 : (1 == owner.playMode ? 2 : 1));
		return true;
	}

}
