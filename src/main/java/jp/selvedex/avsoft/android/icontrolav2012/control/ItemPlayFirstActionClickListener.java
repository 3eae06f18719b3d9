/*
 * Click listener that calls onFirstAction on the content source held for the play activity.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;

final class ItemPlayFirstActionClickListener implements android.view.View.OnClickListener
{
    private final ContentSource contentType;
    final ItemPlayActivity activity;

    ItemPlayFirstActionClickListener(ItemPlayActivity activity, ContentSource contentType)
    {
        this.activity = activity;
        this.contentType = contentType;
    }

    @Override
    public final void onClick(View v)
    {
        this.contentType.onFirstAction();
    }
}
