/*
 * Touch listener that reports every touch as handled, so the view it is attached to consumes all
 * touch events.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {

    ConsumeTouchListener(SoundExpActivity activity) {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
