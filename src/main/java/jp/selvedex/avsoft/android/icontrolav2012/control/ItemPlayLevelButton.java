/*
 * Shared look for player buttons: a press sets background level 1 when the current code isn't 17
 * and getMessageText is 0, otherwise 2; the finished animation resets it to 0.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.app.Activity;
import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2012.base.AnimatedTouchListener;

class ItemPlayLevelButton extends AnimatedTouchListener
{
    final ItemPlayActivity playActivity;

    public ItemPlayLevelButton(ItemPlayActivity activity, Activity host, int resId)
    {
        super(host, resId);
        this.playActivity = activity;
    }

    @Override
    public final void onAnimationFinished(AnimatedTouchListener atl)
    {
        atl.getView().getBackground().setLevel(0);
    }

    @Override
    public boolean onPressed(AnimatedTouchListener atl, View view)
    {
        atl.getView().getBackground().setLevel(playActivity.getCurrentCode() != 17 && playActivity.getMessageText() == 0 ? 1 : 2);
        return true;
    }
}
