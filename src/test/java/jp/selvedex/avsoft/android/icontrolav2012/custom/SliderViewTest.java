/*
 * Drives a SliderView laid out at 310x100 with touch events and checks what reaches the moved
 * listener, the value and the label. The listener fires only when a drag that began on the knob is
 * released, the release snaps to a whole step, and a value set from code is clamped without being
 * reported.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The slider as the tone screen sets it up (-6..+6 from 0, a value label, a moved listener),
 * driven by touches on the view.
 */
@RunWith(RobolectricTestRunner.class)
public class SliderViewTest {

    /**
     * Every value passed to the moved listener, in order; empty means nothing was sent.
     */
    private final List<Integer> moves = new ArrayList<Integer>();
    private SliderView slider;
    private TextView valueLabel;
    private float thumbWidth;
    /**
     * Distance the knob's left edge can move; the 12 steps from -6 to 6 divide it evenly.
     */
    private float travel;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        slider = new SliderView(activity, Robolectric.buildAttributeSet().build());
        valueLabel = new TextView(activity);
        slider.setValueView(valueLabel);
        slider.setRange(-6, 6, 0);
        slider.setOnSliderMovedListener(new OnSliderMovedListener() {
            @Override
            public void onSliderMoved(SliderView view, int value) {
                moves.add(value);
            }
        });
        slider.layout(0, 0, 310, 100);
        // Computed after layout, because it takes the height the layout gave the view.
        thumbWidth = SliderView.computeThumbWidth(slider, slider.getHeight());
        travel = slider.getWidth() - thumbWidth;
        assertTrue("the knob has a size", thumbWidth > 0 && travel > 0);
    }

    private void touch(int action, float x) {
        // y is fixed at 50, the vertical middle of the 100-pixel view.
        MotionEvent ev = MotionEvent.obtain(0, 0, action, x, 50, 0);
        slider.dispatchTouchEvent(ev);
        ev.recycle();
    }

    @Test
    public void dragCommitsTheValueOnRelease() {
        // Value 0 is the middle of -6..6, so the knob starts at half the travel.
        assertEquals(travel / 2, slider.thumbLeft, 0.5f);
        touch(MotionEvent.ACTION_DOWN, slider.thumbLeft + thumbWidth / 2);
        // Putting the finger at half a knob from the right edge moves the knob to full travel.
        touch(MotionEvent.ACTION_MOVE, slider.getWidth() - thumbWidth / 2);
        assertTrue("nothing is sent while dragging", moves.isEmpty());
        touch(MotionEvent.ACTION_UP, slider.getWidth() - thumbWidth / 2);

        assertEquals(Arrays.asList(6), moves);
        assertEquals(6, slider.getValue());
        assertEquals("6", valueLabel.getText().toString());
    }

    @Test
    public void releaseSnapsToTheNearestStep() {
        // 4.4 steps of 12 from the left end: value -6 + 4 = -2, and the knob snaps onto it.
        float left = travel * 4.4f / 12;
        touch(MotionEvent.ACTION_DOWN, slider.thumbLeft + thumbWidth / 2);
        touch(MotionEvent.ACTION_MOVE, left + thumbWidth / 2);
        touch(MotionEvent.ACTION_UP, left + thumbWidth / 2);

        assertEquals(Arrays.asList(-2), moves);
        assertEquals(travel * 4 / 12, slider.thumbLeft, 0.5f);
    }

    @Test
    public void draggingPastTheEndStopsAtTheLowerBound() {
        touch(MotionEvent.ACTION_DOWN, slider.thumbLeft + thumbWidth / 2);
        // Dragging to a negative x pins the knob's left edge at 0 instead of past it.
        touch(MotionEvent.ACTION_MOVE, -80);
        assertEquals(0.0f, slider.thumbLeft, 0.0f);
        touch(MotionEvent.ACTION_UP, -80);

        // The left end is the minimum, -6.
        assertEquals(Arrays.asList(-6), moves);
    }

    @Test
    public void touchOffTheKnobMovesNothing() {
        // The knob starts mid-track, so a touch at the far right edge misses it and the moves that
        // follow are ignored.
        touch(MotionEvent.ACTION_DOWN, slider.getWidth() - 1);
        touch(MotionEvent.ACTION_MOVE, 0);
        touch(MotionEvent.ACTION_UP, 0);

        assertTrue(moves.isEmpty());
        assertEquals(0, slider.getValue());
    }

    @Test
    public void deviceValueOutsideTheRangeIsClampedAndNotSentBack() {
        // setValue clamps 9 to the maximum 6, moves the knob to full travel and updates the label,
        // all without calling the listener.
        slider.setValue(9);

        assertEquals(6, slider.getValue());
        assertEquals(travel, slider.thumbLeft, 0.5f);
        assertEquals("6", valueLabel.getText().toString());
        assertTrue(moves.isEmpty());
    }
}
