/*
 * Click listener for an item list screen that makes one ContentSource request on each click; the
 * ContentSource it stores is not used in the handler.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;

final class ItemListResetListener implements View.OnClickListener {
    private final ContentSource controller;
    final ItemListActivity activity;

    ItemListResetListener(ItemListActivity listActivity, ContentSource source) {
        activity = listActivity;
        controller = source;
    }

    @Override
    public final void onClick(View view) {
        // Calls the static ContentSource.send10IpRequest; the clicked view is ignored.
        ContentSource.send10IpRequest();
    }
}
