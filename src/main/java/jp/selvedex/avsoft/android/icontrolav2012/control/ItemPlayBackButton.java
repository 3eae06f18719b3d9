/*
 * Player back button: release calls onBackSelected on the held content source, while the pressed
 * shading and reset come from ItemPlayLevelButton.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.app.Activity;
import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2012.R;

final class ItemPlayBackButton extends ItemPlayLevelButton
{
    private final ContentSource contentType;
    final ItemPlayActivity activity;

    ItemPlayBackButton(ItemPlayActivity activity, Activity playActivity, ContentSource contentType)
    {
        super(activity, playActivity, R.id.player_back_button);
        this.activity = activity;
        this.contentType = contentType;
    }

    @Override
    public final boolean onReleased(View view)
    {
        this.contentType.onBackSelected();
        return true;
    }
}
