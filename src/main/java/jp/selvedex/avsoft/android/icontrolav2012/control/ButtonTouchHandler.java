/*
 * Base press handler for the playback buttons. On press it sets the touched view's background
 * level from the owner panel's mode, and when the animation finishes it sets the level back to 0.
 * Subclasses add their own release actions.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2012.base.AnimatedTouchListener;

class ButtonTouchHandler extends AnimatedTouchListener {

        final PlaybackControlPanel owner;

        /**
         * The activity passed to the base listener is taken from panel, while owner is kept to
         * read the mode flags on each press.
         */
        public ButtonTouchHandler(final PlaybackControlPanel owner,
                final PlaybackControlPanel panel, final int viewId) {
                super(panel.getActivity(), viewId);
                this.owner = owner;
        }

        @Override
        public final void onAnimationFinished(final AnimatedTouchListener listener) {
                listener.getView().getBackground().setLevel(0);
        }

        /**
         * Special mode is checked first, so it wins. For example, special and standby both true
         * gives 3, standby alone gives 2, and neither gives 1.
         */
        @Override
        public boolean onPressed(final AnimatedTouchListener listener, final View view) {
                //アニメーションの開始色指定
                listener.getView().getBackground().setLevel((owner.isSpecialMode()) ? 3
                        : (owner.isStandbyMode() ? 2 : 1));
                return true;
        }
}
