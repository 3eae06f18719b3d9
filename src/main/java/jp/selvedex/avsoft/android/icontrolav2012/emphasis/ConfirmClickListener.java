/*
 * Dialog button listener that resets EmphasisActivity's static transition setting, then finishes
 * the activity with its transition.
 */
package jp.selvedex.avsoft.android.icontrolav2012.emphasis;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {

    final EmphasisActivity activity;

    ConfirmClickListener(EmphasisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // The which argument is ignored, so any button wired to this listener does the same.
        EmphasisActivity.resetTransition();
        this.activity.finishWithTransition();
    }

}
