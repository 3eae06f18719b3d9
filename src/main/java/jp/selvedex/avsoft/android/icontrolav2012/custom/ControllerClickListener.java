package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.view.View;

/**
 * Reads the controller's helper on each click. A null helper means the click is ignored.
 */
final class ControllerClickListener implements View.OnClickListener {

    final CustomMediaController controller;

    ControllerClickListener(CustomMediaController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View paramView) {
        // The callback is only read here; nothing is invoked on it.
        if (this.controller.mHelper != null) {
            MediaCallback callback = this.controller.mHelper;
        }
    }
}
