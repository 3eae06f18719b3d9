/*
 * Click listener that runs onFirstAction on the content source it was constructed with, leaving
 * the message activity untouched.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;

final class ItemMessageFirstActionClickListener implements android.view.View.OnClickListener {
    private final ContentSource contentType;
    final ItemMessageActivity activity;

    ItemMessageFirstActionClickListener(ItemMessageActivity activity, ContentSource contentType) {
        this.activity = activity;
        this.contentType = contentType;
    }

    @Override
    public final void onClick(View v) {
        this.contentType.onFirstAction();
    }
}
