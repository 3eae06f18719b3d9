/*
 * Lets the user reorder list rows by dragging, with the gesture split across the touch handlers.
 * onInterceptTouchEvent takes a touch-down on a grabber, records where the finger sits in the row
 * and on screen, and calls startDrag to put a bitmap of the row into a separate window.
 * onTouchEvent then moves that window and tracks the row under the finger. endDrag removes the
 * window and bitmap, and resetDrag clears the positions. A drag is in progress exactly while
 * dragView is non-null.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import jp.selvedex.avsoft.android.icontrolav2012.R;

/**
 * ListView whose rows can be dragged by their grabber view to a new place. A picture of the row
 * follows the finger in its own window. Each time the finger reaches another row the range
 * listener is told (from, to) and dragPosition follows; on release the band listener is told
 * (first position, last position). With remove_mode "fling", a fast fling to the right ends the
 * drag without a drop (ListFlingListener).
 */
public class TouchListView extends ListView {

    /**
     * The remove_mode attribute value that turns on fling handling.
     */
    private static final int REMOVE_MODE_FLING = 0;

    ImageView dragView = null;
    /**
     * -1 when no drag is in progress.
     */
    int dragPosition = -1;
    final Rect tempRect = new Rect();
    boolean flingEnabled = false;
    ChangeCallback changeCallback = null;

    private int firstDragPosition = -1;
    /**
     * dragPointY is the finger's offset from the row's top. The coordOffset fields are raw screen
     * coordinates minus view coordinates, which is the list's offset on screen.
     */
    private int dragPointY;
    private int coordOffsetX;
    private int coordOffsetY;
    private boolean dragEnabled = true;
    private int grabberId;
    private int dragndropBackground;
    private Bitmap dragBitmap = null;
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams windowParams = null;
    private GestureDetector gestureDetector = null;
    private OnRangeChangedListener rangeListener = null;
    private OnBandChangedListener bandListener = null;

    public TouchListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TouchListView);
        // -1 when unset. findViewById returns null for -1, so the whole row becomes the grabber.
        grabberId = a.getResourceId(R.styleable.TouchListView_grabber, -1);
        dragndropBackground = a.getColor(R.styleable.TouchListView_dragndrop_background, 0x00000000);
        // A missing attribute reads as -1, which leaves fling off.
        flingEnabled = a.getInt(R.styleable.TouchListView_remove_mode, -1) == REMOVE_MODE_FLING;
        a.recycle();
    }

    public final void setRangeListener(OnRangeChangedListener listener) {
        rangeListener = listener;
    }

    public final void setBandListener(OnBandChangedListener listener) {
        bandListener = listener;
    }

    public final void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public final boolean isDragging() {
        return dragView != null;
    }

    public final int getDragPosition() {
        return dragPosition;
    }

    /**
     * A touch down on a row's grabber (on the whole row when it has none) starts a drag and takes
     * the gesture from the rows.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragEnabled && ev.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            int position = pointToPosition(x, y);
            if (position != INVALID_POSITION) {
                // getChildAt takes an index among the visible children, so the first visible
                // position is subtracted from the adapter position.
                View row = getChildAt(position - getFirstVisiblePosition());
                View grabber = row.findViewById(grabberId);
                Rect r = tempRect;
                if (grabber != null && grabber != row) {
                    grabber.getHitRect(r);
                    // getHitRect is relative to the grabber's parent, so each ancestor's offset up
                    // to the row is added to get the rect in row coordinates.
                    for (View v = (View) grabber.getParent(); v != row; v = (View) v.getParent()) {
                        r.offset(v.getLeft(), v.getTop());
                    }
                } else {
                    r.set(0, 0, row.getWidth(), row.getHeight());
                }
                // Only the horizontal band of the grabber is checked, so a touch at any height
                // inside that band starts a drag.
                if (x >= row.getLeft() + r.left && x < row.getLeft() + r.right) {
                    dragPointY = y - row.getTop();
                    coordOffsetX = (int) ev.getRawX() - x;
                    coordOffsetY = (int) ev.getRawY() - y;
                    // Runs after dragPointY and the offsets are set, because startDrag positions
                    // the window from them.
                    startDrag(row, y);
                    dragPosition = position;
                    firstDragPosition = position;
                    if (flingEnabled) {
                        gestureDetector = new GestureDetector(getContext(), new ListFlingListener(this));
                    }
                    // Returning true sends the rest of the gesture to onTouchEvent.
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (gestureDetector != null && dragView != null) {
            // The detector sees each drag event before the handling below.
            gestureDetector.onTouchEvent(ev);
        }
        // With no drag, the list scrolls and clicks as usual.
        if (dragView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                endDrag();
                if (bandListener != null) {
                    // Called after endDrag and before resetDrag, which sets both positions to -1.
                    // A drag from row 2 to row 5 reports (2, 5), and a drag that never leaves its
                    // row reports (2, 2).
                    bandListener.onBandChanged(firstDragPosition, dragPosition);
                }
                resetDrag();
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                int y = (int) ev.getY();
                // Only y follows the finger; x stays at the list's screen offset.
                windowParams.y = y - dragPointY + coordOffsetY;
                windowManager.updateViewLayout(dragView, windowParams);
                // The row is looked up at the left edge. Gaps between rows give INVALID_POSITION
                // and are ignored.
                int position = pointToPosition(0, y);
                if (position != INVALID_POSITION && position != dragPosition) {
                    if (rangeListener != null) {
                        // Gets the previous and the new row. A fast move can skip rows, so the two
                        // can differ by more than one.
                        rangeListener.onRangeChanged(dragPosition, position);
                    }
                    dragPosition = position;
                    invalidateViews();
                }
                break;
            }
        }
        // Every event is consumed while a drag runs.
        return true;
    }

    private void startDrag(View row, int y) {
        // Clears any picture left from an earlier drag.
        endDrag();

        dragBitmap = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(dragBitmap));

        windowParams = new WindowManager.LayoutParams();
        windowParams.gravity = Gravity.TOP | Gravity.LEFT;
        windowParams.x = coordOffsetX;
        // This puts the picture over the row's old screen place. For example, finger y 100 with
        // dragPointY 20 and a list at screen y 200 gives window y 280.
        windowParams.y = y - dragPointY + coordOffsetY;
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // FLAG_NOT_TOUCHABLE lets touches pass through to the list under the picture.
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        windowParams.format = PixelFormat.TRANSLUCENT;

        ImageView v = new ImageView(getContext());
        v.setBackgroundColor(dragndropBackground);
        v.setImageBitmap(dragBitmap);
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(v, windowParams);
        dragView = v;
        // The dragged row is hidden in its slot by the adapter while isDragging().
        invalidateViews();
    }

    /**
     * Takes the dragged picture off the screen.
     */
    final void endDrag() {
        if (dragView != null) {
            windowManager.removeView(dragView);
            // The image is detached before the bitmap below is recycled.
            dragView.setImageDrawable(null);
            dragView = null;
        }
        if (dragBitmap != null) {
            dragBitmap.recycle();
            dragBitmap = null;
        }
    }

    /**
     * Forgets the drag and shows every row again.
     */
    final void resetDrag() {
        // A fresh detector is built on the next drag only if flingEnabled.
        gestureDetector = null;
        dragPosition = -1;
        firstDragPosition = -1;
        invalidateViews();
    }

    /**
     * Stops a drag without a drop.
     */
    public final void cancelDrag() {
        // Unlike release, this does not call the band listener.
        endDrag();
        resetDrag();
    }
}
