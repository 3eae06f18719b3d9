/*
 * Second time status button: a press first calls onPlayChange on the source and then the shared
 * level shading; release sends the same Kof request as the first button.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.app.Activity;
import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.AnimatedTouchListener;

final class ItemPlayTimeStatusButton2 extends ItemPlayLevelButton
{
    private final ContentSource contentType;
    final ItemPlayActivity activity;

    ItemPlayTimeStatusButton2(ItemPlayActivity activity, Activity playActivity, ContentSource contentType)
    {
        super(activity, playActivity, R.id.player_push_time_status_2);
        this.activity = activity;
        this.contentType = contentType;
    }

    @Override
    public final boolean onReleased(View view)
    {
        this.contentType.sendKofRequest();
        return true;
    }

    @Override
    public final boolean onPressed(AnimatedTouchListener listener, View view)
    {
        // Runs before the shading so the source sees the press first.
        this.contentType.onPlayChange();
        return super.onPressed(listener, view);
    }
}
