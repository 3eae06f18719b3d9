/*
 * Animation target on the same view id that PlayPauseTouchHandler uses. At the start of a run it
 * sets level 3 in special mode, 2 while playMode is 1, and 1 otherwise, matching that handler's
 * press levels; at the end it sets level 0.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.graphics.drawable.Drawable;
import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2012.base.ViewRef;

final class RepeatLevelButton extends ViewRef {

	final PlaybackControlPanel owner;

	RepeatLevelButton(final PlaybackControlPanel owner) {
		super(2131165322);
		this.owner = owner;
	}

	@Override
	public final void onViewStart(final View view) {
		final Drawable background = view.getBackground();
		int level = 1;
		if (owner.isSpecialMode()) {
			level = 3;
		} else if(owner.playMode == 1) {
			level = 2;
		}
		background.setLevel(level);// アニメーションの開始色指定
	}

	@Override
	public final void onViewEnd(final View view) {
		view.getBackground().setLevel(0);//非アクティブ
	}
}
