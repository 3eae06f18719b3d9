/*
 * Shades the state button through ViewRef by the same rule as ItemPlayStateButton: level 2 when
 * playState is 1, else 1, and 0 when the view ends.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.ViewRef;

final class ItemPlayStateLevelHandler extends ViewRef
{
    final ItemPlayActivity activity;

    ItemPlayStateLevelHandler(ItemPlayActivity activity)
    {
        super(R.id.player_state_button);
        this.activity = activity;
    }

    @Override
    public final void onViewStart(View view)
    {
        view.getBackground().setLevel(activity.playState != 1 ? 1 : 2);
    }

    @Override
    public final void onViewEnd(View view)
    {
        view.getBackground().setLevel(0);
    }
}
