/*
 * A second click listener with the same behaviour: each click calls refresh on the held content
 * source.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;

final class ItemMessageRefreshClickListener2 implements android.view.View.OnClickListener {
    private final ContentSource contentType;
    final ItemMessageActivity activity;

    ItemMessageRefreshClickListener2(ItemMessageActivity activity, ContentSource contentType) {
        this.activity = activity;
        this.contentType = contentType;
    }

    @Override
    public final void onClick(View v) {
        this.contentType.refresh();
    }
}
