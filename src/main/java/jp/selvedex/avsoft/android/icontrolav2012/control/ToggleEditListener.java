/*
 * Click listener that passes its stored activity to the static InputSelActivity.openContent on
 * every click, whatever view was clicked.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;

final class ToggleEditListener implements View.OnClickListener {
    final InputSelActivity activity;

    ToggleEditListener(InputSelActivity selActivity) {
        activity = selActivity;
    }

    @Override
    public final void onClick(View view) {
        // Same effect as ToggleEditModeListener; both just call openContent.
        InputSelActivity.openContent(activity);
    }
}
