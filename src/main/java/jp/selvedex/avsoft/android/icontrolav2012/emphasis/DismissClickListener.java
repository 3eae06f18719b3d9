/*
 * Dialog button listener that passes its EmphasisActivity to the static startTracking method when
 * any button is pressed.
 */
package jp.selvedex.avsoft.android.icontrolav2012.emphasis;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

    final EmphasisActivity activity;

    DismissClickListener(EmphasisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Neither the dialog nor the button index affects what happens.
        EmphasisActivity.startTracking(this.activity);
    }

}
