/*
 * Animation target that paints its view's background level from the owner's mode when a run starts
 * and returns it to 0 when the run ends.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2012.base.ViewRef;

final class LevelIndicatorButton extends ViewRef {

        final PlaybackControlPanel owner;

        LevelIndicatorButton(final PlaybackControlPanel owner, final int viewId) {
                super(viewId);
                this.owner = owner;
        }

        @Override
        public final void onViewStart(final View view) {
                // Same choice as ButtonTouchHandler's press: 3 in special mode, 2 in standby, 1
                // otherwise.
                view.getBackground().setLevel(
                        owner.isSpecialMode() ? 3 : (owner.isStandbyMode() ? 2 : 1));
        }

        @Override
        public final void onViewEnd(final View view) {
                view.getBackground().setLevel(0);//非アクティブ
        }
}
