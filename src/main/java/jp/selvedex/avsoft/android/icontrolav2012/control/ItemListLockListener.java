/*
 * Click listener that forwards every click on its view to onFirstAction of the ContentSource given
 * at construction.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;

final class ItemListLockListener implements View.OnClickListener {
    private final ContentSource controller;
    final ItemListActivity activity;

    ItemListLockListener(ItemListActivity listActivity, ContentSource source) {
        activity = listActivity;
        controller = source;
    }

    @Override
    public final void onClick(View view) {
        controller.onFirstAction();
    }
}
