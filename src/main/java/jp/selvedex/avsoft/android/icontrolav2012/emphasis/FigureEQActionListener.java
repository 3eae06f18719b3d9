/*
 * Refreshable callback that passes its FigureEQActivity to the static sendCurrentLevels method on
 * each refresh.
 */
package jp.selvedex.avsoft.android.icontrolav2012.emphasis;

import jp.selvedex.avsoft.android.icontrolav2012.custom.Refreshable;

/**
 * View refresh action listener for Figure EQ
 */
final class FigureEQActionListener implements Refreshable {
    /**
     * Activity whose levels are sent; fixed at construction.
     */
    final FigureEQActivity activity;

    FigureEQActionListener(FigureEQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void refresh() {
        FigureEQActivity.sendCurrentLevels(activity);
    }

}
