/*
 * Deferred task that asks, through the static InputSelActivity.requestZoneInput, for the input of
 * the zone fixed at construction.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import jp.selvedex.avsoft.android.icontrolav2012.core.Zone;

final class InputSourceRefreshRunnable implements Runnable {
    final InputSelActivity activity;
    private final Zone source;

    InputSourceRefreshRunnable(InputSelActivity selActivity, Zone zone) {
        activity = selActivity;
        source = zone;
    }

    @Override
    public final void run() {
        InputSelActivity.requestZoneInput(source);
    }
}
