package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2012.common.InputItem;

final class BdpNavigateListener implements View.OnClickListener {
    final InputSelActivity activity;
    private final InputItem item;

    BdpNavigateListener(InputSelActivity selActivity, InputItem inputItem) {
        activity = selActivity;
        item = inputItem;
    }

    @Override
    public final void onClick(View view) {
        InputSelActivity.performSelect(activity, item);
        // Sets index 1 and transition type 3 first. displayMode 1 opens BdpMenuActivity and any
        // other value opens BdpPlayActivity, passing the item code.
        ControlStateHolder.index = 1;
        InputSelActivity.setTransitionType(3);
        activity.startActivityWithExtra(InputSelActivity.displayMode == 1 ? BdpMenuActivity.class : BdpPlayActivity.class, "InputSelItem", item.getCode());
    }
}
