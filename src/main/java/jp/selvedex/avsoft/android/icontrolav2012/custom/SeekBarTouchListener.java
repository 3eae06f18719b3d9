/*
 * Turns touch events on a CustomSeekBar into a drag start, thumb moves and a drag end.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.view.MotionEvent;
import android.view.View;

final class SeekBarTouchListener implements View.OnTouchListener {

    final CustomSeekBar seekBar;

    SeekBarTouchListener(CustomSeekBar p) {
        this.seekBar = p;
    }

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // getAction is not masked, so 0, 1, 2 and 3 are MotionEvent down, up, move and cancel, and
        // multi-touch pointer actions fall to default.
        switch (paramMotionEvent.getAction()) {
            case 0:
                this.seekBar.mLastTouchX = (int) paramMotionEvent.getRawX();
                this.seekBar.startDrag();
                break;
            case 1:
            case 3:
                this.seekBar.stopDrag();
                break;
            case 2:
                CustomSeekBar.requestParentDisallowIntercept(this.seekBar);
                CustomSeekBar.dragThumb(this.seekBar, paramMotionEvent);
                break;
            default:
                break;
        }
        // Returning true consumes every event, so the later move and up events keep arriving here.
        return true;
    }
}
