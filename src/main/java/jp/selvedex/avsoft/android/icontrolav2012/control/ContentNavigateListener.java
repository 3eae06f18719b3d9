package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2012.common.InputItem;

final class ContentNavigateListener implements View.OnClickListener {
    final InputSelActivity activity;
    private final InputItem item;

    ContentNavigateListener(InputSelActivity selActivity, InputItem inputItem) {
        activity = selActivity;
        item = inputItem;
    }

    @Override
    public final void onClick(View view) {
        InputSelActivity.performSelect(activity, item);
        // Same steps as the tuner path with state 4, but opens ItemMessageActivity with the item code
        // as extra.
        InputSelActivity.setTransitionType(4);
        activity.startActivityWithExtra(ItemMessageActivity.class, "InputSelItem", item.getCode());
    }
}
