/*
 * Forwards each value from the emphasis view to EmphasisActivity.sendLevel, which turns it into an
 * ILV command.
 */
package jp.selvedex.avsoft.android.icontrolav2012.emphasis;

import jp.selvedex.avsoft.android.icontrolav2012.custom.ValueCallback;

final class EmphasisLevelListener implements ValueCallback {
    final EmphasisActivity activity;

    EmphasisLevelListener(EmphasisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueChanged(int level) {
        activity.sendLevel(level);
    }
}
