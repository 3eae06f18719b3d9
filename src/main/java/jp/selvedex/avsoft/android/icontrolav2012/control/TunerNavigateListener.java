/*
 * Click handler for a tuner entry in the input list. It runs performSelect for the item, sets
 * transition type 4, and then opens InputTunerActivity with the item code under the extra
 * "InputSelItem".
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2012.common.InputItem;

final class TunerNavigateListener implements View.OnClickListener {
    final InputSelActivity activity;
    private final InputItem item;

    TunerNavigateListener(InputSelActivity selActivity, InputItem inputItem) {
        activity = selActivity;
        item = inputItem;
    }

    @Override
    public final void onClick(View view) {
        InputSelActivity.performSelect(activity, item);
        InputSelActivity.setTransitionType(4);
        activity.startActivityWithExtra(InputTunerActivity.class, "InputSelItem", item.getCode());
    }
}
