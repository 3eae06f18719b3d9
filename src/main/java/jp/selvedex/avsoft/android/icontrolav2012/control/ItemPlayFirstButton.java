package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.app.Activity;
import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2012.R;

final class ItemPlayFirstButton extends ItemPlayLevelButton
{
    private final ContentSource contentType;
    final ItemPlayActivity activity;

    ItemPlayFirstButton(ItemPlayActivity activity, Activity playActivity, ContentSource contentType)
    {
        // onReleased runs in a fixed order: the activity's onDone, then the timer stop, then
        // toggle A, then onStopped.
        super(activity, playActivity, R.id.player_print_button);
        this.activity = activity;
        this.contentType = contentType;
    }

    @Override
    public final boolean onReleased(View view)
    {
        activity.onDone();
        activity.progressTimer.postStop();
        this.contentType.onToggleA();
        this.contentType.onStopped();
        return true;
    }
}
