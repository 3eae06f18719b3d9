/*
 * State button shaded by the activity's playState. With playState 1, a press sets level 2 and
 * release calls onStateButtonActive; any other value gives level 1 and onStateButtonInactive. The
 * finished animation resets the level to 0.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.app.Activity;
import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.AnimatedTouchListener;

final class ItemPlayStateButton extends AnimatedTouchListener
{
    private final ContentSource contentType;
    final ItemPlayActivity activity;

    ItemPlayStateButton(ItemPlayActivity activity, Activity playActivity, ContentSource contentType)
    {
        super(playActivity, R.id.player_state_button);
        this.activity = activity;
        this.contentType = contentType;
    }

    @Override
    public final void onAnimationFinished(AnimatedTouchListener listener)
    {
        listener.getView().getBackground().setLevel(0);
    }

    @Override
    public final boolean onReleased(View view)
    {
        if (1 == this.activity.playState) {
            this.contentType.onStateButtonActive();
        }
        else {
            this.contentType.onStateButtonInactive();
        }
        return true;
    }

    @Override
    public final boolean onPressed(AnimatedTouchListener listener, View view)
    {
        listener.getView().getBackground().setLevel(1 != this.activity.playState ? 1 : 2);
        return true;
    }
}
