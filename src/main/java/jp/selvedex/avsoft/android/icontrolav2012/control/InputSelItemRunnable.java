/*
 * Deferred task that applies the choice of one input item through two static InputSelActivity
 * calls, so run does not need the stored activity.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import jp.selvedex.avsoft.android.icontrolav2012.common.InputItem;

final class InputSelItemRunnable implements Runnable {
    final InputSelActivity activity;
    private final InputItem item;

    InputSelItemRunnable(InputSelActivity selActivity, InputItem inputItem) {
        activity = selActivity;
        item = inputItem;
    }

    @Override
    public final void run() {
        // The item is fixed at construction; updateItem always runs before selectInput.
        InputSelActivity.updateItem(item);
        InputSelActivity.selectInput(item);
    }
}
