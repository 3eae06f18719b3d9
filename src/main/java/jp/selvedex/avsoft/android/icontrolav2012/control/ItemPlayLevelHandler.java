/*
 * Applies the same level rule as ItemPlayLevelButton through ViewRef: start sets 1 or 2 by the
 * current code and message text, end sets 0.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2012.base.ViewRef;

final class ItemPlayLevelHandler extends ViewRef
{
    final ItemPlayActivity activity;

    ItemPlayLevelHandler(ItemPlayActivity activity, int resId)
    {
        super(resId);
        this.activity = activity;
    }

    @Override
    public final void onViewStart(View view)
    {
        view.getBackground().setLevel(activity.getCurrentCode() != 17 && activity.getMessageText() == 0 ? 1 : 2);
    }

    @Override
    public final void onViewEnd(View view)
    {
        view.getBackground().setLevel(0);
    }
}
