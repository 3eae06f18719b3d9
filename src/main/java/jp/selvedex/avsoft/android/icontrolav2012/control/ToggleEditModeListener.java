/*
 * Click listener that passes its stored activity to the static InputSelActivity.openContent on
 * every click, ignoring the clicked view.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;

final class ToggleEditModeListener implements View.OnClickListener {
    final InputSelActivity activity;

    ToggleEditModeListener(InputSelActivity selActivity) {
        activity = selActivity;
    }

    @Override
    public final void onClick(View view) {
        // Same effect as ToggleEditListener; both just call openContent.
        InputSelActivity.openContent(activity);
    }
}
