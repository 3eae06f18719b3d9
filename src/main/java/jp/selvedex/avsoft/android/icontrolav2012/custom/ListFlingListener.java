/*
 * Gesture listener for a TouchListView that ends the current drag when a fast rightward fling
 * finishes in the right part of the dragged item. It reads the list's flingEnabled flag, tempRect,
 * dragView and drag position, and calls endDrag and then resetDrag on the list.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;

final class ListFlingListener extends GestureDetector.SimpleOnGestureListener {
    final TouchListView listView;

    ListFlingListener(TouchListView listViewParam)
    {
        super();
        listView = listViewParam;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        // While flinging is enabled on the list, every fling is reported as consumed, whether or
        // not the drag is ended.
        boolean flag = listView.flingEnabled ? true : false;
        if (flag) {
            label0:
            {
                if (!flag) {
                    break label0;
                }
                // Only flings moving right faster than 1000 pixels per second qualify; leftward
                // flings have a negative velocityX.
                if (velocityX <= 1000.0F) {
                    break label0;
                }
                Rect rect = listView.tempRect;
                // tempRect is reused as scratch space, so no Rect is allocated per fling.
                listView.dragView.getDrawingRect(rect);
                // A fast fling that ends in the right third of the item.
                double d1 = rect.right * 2 / 3;
                double d2 = e2.getX();
                // The threshold is computed in int before it is widened, so a rect with right 301
                // gives 200, not 200.67; the fling must end strictly past it.
                if (d2 <= d1) {
                    break label0;
                }
                listView.endDrag();
                ChangeCallback callback = listView.changeCallback;
                // dragPosition is read after endDrag but before resetDrag runs.
                int position = listView.dragPosition;
                listView.resetDrag();
            }
        }

        return flag;
    }
}
