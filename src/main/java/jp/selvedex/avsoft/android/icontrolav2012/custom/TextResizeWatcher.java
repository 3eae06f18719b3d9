/*
 * Refits a TextView's text size whenever its text changes, using the current size of the owning
 * listener's container.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

final class TextResizeWatcher implements TextWatcher {

    private final TextView textView;

    final AutoResizeHierarchyListener owner;

    TextResizeWatcher(AutoResizeHierarchyListener owner, TextView textView) {
        this.owner = owner;
        this.textView = textView;
    }

    /**
     * The before and after hooks do nothing.
     */
    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Before the container is laid out, its width and height are zero, and those zeros are passed
     * to autoSize unchanged.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Refit the text to the container's current size whenever it changes.
        this.owner.container.autoSize(this.textView, this.owner.container.getWidth(), this.owner.container.getHeight());
    }
}
