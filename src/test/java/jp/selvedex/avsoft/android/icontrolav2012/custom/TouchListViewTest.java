/*
 * Puts a four-row TouchListView with an ArrayAdapter in an activity and drives it with touch
 * events. The range listener reorders the adapter at each step of a drag, so the rows measured
 * next follow the dragged item, while the band listener is recorded only when a drag ends in a
 * drop. A drag starts on ACTION_DOWN over a row; cancelDrag, disabled dragging and a fling in
 * fling mode each end without a drop.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.selvedex.avsoft.android.icontrolav2012.R;

/**
 * The list as the input edit screen wires it: the range listener moves the item in the adapter
 * while dragging, the band listener gets the drop.
 */
@RunWith(RobolectricTestRunner.class)
public class TouchListViewTest {

    /**
     * Each drop as "from>to", in order.
     */
    private final List<String> drops = new ArrayList<String>();
    private Activity activity;
    private TouchListView list;
    /**
     * A field so one test can swap in other attributes and run setUp again.
     */
    private AttributeSet attrs = Robolectric.buildAttributeSet().build();
    private ArrayAdapter<String> adapter;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new TouchListView(activity, attrs);
        adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                new ArrayList<String>(Arrays.asList("A", "B", "C", "D")));
        list.setAdapter(adapter);
        list.setRangeListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(int from, int to) {
                // Moves the item from its old slot to the new one, so each drag step shifts the
                // adapter by one move.
                String item = adapter.getItem(from);
                adapter.remove(item);
                adapter.insert(item, to);
            }
        });
        list.setBandListener(new OnBandChangedListener() {
            @Override
            public void onBandChanged(int from, int to) {
                drops.add(from + ">" + to);
            }
        });
        // Attaching the list and draining the looper lets it lay out its rows before any test
        // measures them.
        activity.setContentView(list, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, list.getChildCount());
    }

    private float rowY(int position) {
        // Children are indexed from the first visible position, not from the adapter position.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        return row.getTop() + row.getHeight() / 2.0f;
    }

    private void touch(int action, float y) {
        touch(0, action, 10, y);
    }

    private void touch(long time, int action, float x, float y) {
        // time is the event time, which the fling test spaces 10 ms apart.
        MotionEvent ev = MotionEvent.obtain(0, time, action, x, y, 0);
        list.dispatchTouchEvent(ev);
        ev.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> items() {
        List<String> result = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            result.add(adapter.getItem(i));
        }
        return result;
    }

    @Test
    public void dragMovesTheRowAndDropsIt() {
        // ACTION_DOWN on a row starts the drag at once, with no long press.
        touch(MotionEvent.ACTION_DOWN, rowY(0));
        assertTrue(list.isDragging());
        assertEquals(0, list.getDragPosition());

        touch(MotionEvent.ACTION_MOVE, rowY(1));
        touch(MotionEvent.ACTION_MOVE, rowY(2));
        // Each step moved A one row down: B,A,C,D after the first, B,C,A,D after the second.
        assertEquals(Arrays.asList("B", "C", "A", "D"), items());
        assertEquals(2, list.getDragPosition());

        touch(MotionEvent.ACTION_UP, rowY(2));
        // The drop reports where the whole drag started and ended, 0 to 2, not each step.
        assertEquals(Arrays.asList("0>2"), drops);
        assertFalse(list.isDragging());
        assertEquals(-1, list.getDragPosition());
    }

    @Test
    public void cancelledDragDropsNothing() {
        touch(MotionEvent.ACTION_DOWN, rowY(3));
        touch(MotionEvent.ACTION_MOVE, rowY(1));
        list.cancelDrag();

        assertFalse(list.isDragging());
        assertTrue(drops.isEmpty());
        touch(MotionEvent.ACTION_UP, rowY(1));
        // A release after cancelDrag still drops nothing.
        assertTrue(drops.isEmpty());
    }

    @Test
    public void noDragWhileDraggingIsDisabled() {
        list.setDragEnabled(false);
        touch(MotionEvent.ACTION_DOWN, rowY(0));
        touch(MotionEvent.ACTION_MOVE, rowY(2));
        touch(MotionEvent.ACTION_UP, rowY(2));

        assertFalse(list.isDragging());
        assertEquals(Arrays.asList("A", "B", "C", "D"), items());
        assertTrue(drops.isEmpty());
    }

    @Test
    public void flingRightInFlingModeEndsTheDragWithoutADrop() {
        // Fling mode comes from the remove_mode attribute, so setUp runs again to build a fresh
        // list and adapter with it.
        attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.remove_mode, "fling").build();
        setUp();
        float y = rowY(1);
        touch(0, MotionEvent.ACTION_DOWN, 10, y);
        touch(10, MotionEvent.ACTION_MOVE, 150, y);
        // A quick sweep right, 290 pixels in 20 ms of event time, ends the drag with the rows
        // unchanged.
        touch(20, MotionEvent.ACTION_UP, 300, y);

        assertFalse(list.isDragging());
        assertTrue(drops.isEmpty());
        assertEquals(Arrays.asList("A", "B", "C", "D"), items());
    }
}
