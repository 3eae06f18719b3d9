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
        InputSelActivity.markSelected(activity, item);
        // Same steps as the tuner path with state 4, but opens ContentActivity with the item code
        // as extra.
        InputSelActivity.setPlaybackState(4);
        activity.startActivityWithExtra(ContentActivity.class, "InputSelItem", item.getCode());
    }
}
