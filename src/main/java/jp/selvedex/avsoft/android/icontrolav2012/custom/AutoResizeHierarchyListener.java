package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Gives every TextView added to the container a TextResizeWatcher, so its text is refitted on
 * each change. Removed children are left as they are.
 */
final class AutoResizeHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    final AutoResizeTextView container;

    AutoResizeHierarchyListener(AutoResizeTextView container) {
        this.container = container;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof TextView) {
            ((TextView) child).addTextChangedListener(new TextResizeWatcher(this, (TextView) child));
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
