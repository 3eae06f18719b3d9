/*
 * Player mix button with ItemPlayLevelButton shading; only release is overridden, and the source's
 * toggle B runs after the activity and progress timer have been stopped.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.app.Activity;
import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2012.R;

/**
 * Releasing calls the activity's onDone, stops the progress timer, then runs toggle B.
 */
final class ItemPlayToggleBButton extends ItemPlayLevelButton
{
    private final ContentSource contentType;
    final ItemPlayActivity activity;

    ItemPlayToggleBButton(ItemPlayActivity activity, Activity playActivity, ContentSource contentType)
    {
        super(activity, playActivity, R.id.player_mix_button);
        this.activity = activity;
        this.contentType = contentType;
    }

    @Override
    public final boolean onReleased(View view)
    {
        activity.onDone();
        activity.progressTimer.postStop();
        this.contentType.onToggleB();
        return true;
    }
}
