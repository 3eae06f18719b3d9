/*
 * Touch handler that drags a SliderView's thumb. A press on the thumb starts a drag, and move
 * events reposition the thumb. Release or cancel converts the thumb's final pixel position to a
 * value, stores it and notifies listeners. The drag state lives in the slider's dragging flag,
 * which this listener sets and clears.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.view.MotionEvent;
import android.view.View;

final class SliderTouchListener implements View.OnTouchListener {
    final SliderView slider;

    SliderTouchListener(SliderView view)
    {
        slider = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent ev)
    {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                float f = SliderView.computeThumbWidth(slider, slider.getHeight());
                float x = ev.getX();

                // Only start dragging when the touch lands on the thumb.
                if ((x < slider.thumbLeft) || (x > slider.thumbLeft + f)) { break; }
                // While dragging, the parent is told not to intercept, so a scrolling container
                // does not take the move events.
                slider.dragging = true;
                if (slider.getParent() != null) {
                    slider.getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // A release or cancel with no drag in progress does nothing.
                if (slider.dragging) {
                    if (slider.getParent() != null) {
                        slider.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    slider.dragging = false;
                    int value = SliderView.positionToValue(slider, slider.thumbLeft);
                    slider.setValue(value);
                    // Listeners are notified with slider.value as setValue stored it, not with the
                    // raw converted number.
                    SliderView.notifyPosition(slider, slider.value);
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (slider.dragging) {
                    SliderView.moveThumb(slider, ev);
                }
                break;
            }
        }

        // Every event is consumed, including presses that miss the thumb.
        return true;
    }
}
