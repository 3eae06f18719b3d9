/*
 * Dialog key listener that consumes key codes 4, 84 and 82 (Back, Search and Menu) for both down
 * and up events, so those keys do nothing while the dialog shows; all other keys go on to default
 * handling.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyFilter implements DialogInterface.OnKeyListener {
    final ControlActivity activity;

    BackKeyFilter(ControlActivity controlActivity) {
        activity = controlActivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return ((keyCode == 4) || (keyCode == 84) || (keyCode == 82));
    }
}
