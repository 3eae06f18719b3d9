/*
 * Click listener that calls refresh on its content source, which by default runs that source's
 * onDefaultAction.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;

final class ItemMessageRefreshClickListener implements android.view.View.OnClickListener {
    private final ContentSource contentType;
    final ItemMessageActivity activity;

    ItemMessageRefreshClickListener(ItemMessageActivity activity, ContentSource contentType) {
        this.activity = activity;
        this.contentType = contentType;
    }

    @Override
    public final void onClick(View v) {
        this.contentType.refresh();
    }
}
