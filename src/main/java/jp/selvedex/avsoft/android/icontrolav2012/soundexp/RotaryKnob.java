package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

/**
 * A rotary setting item whose value steps up or down as the knob is
 * dragged around its center.
 */
abstract class RotaryKnob extends SoundExpItem {
    final SoundExpActivity activity5;
    private boolean dragging = false;
    private float dragStartAngle;
    private float dragThreshold;

    /**
     * The value kept while a drag gesture is in progress.
     */
    private int savedValue;

    /**
     * Text bounds used to layout labels.
     */
    private Rect textBounds = new Rect();
    
    RotaryKnob(SoundExpActivity activity5, SoundSetting setting, float dragThreshold) {
        super(activity5, setting);

        this.activity5 = activity5;
        this.dragThreshold = dragThreshold;
    }
    
    /**
     * Return the angle of the line from (0, 0) to (x, y) against the
     * horizontal axis, negative when y is positive.
     */
    private static float angleBetween(float x, float y) {
        // Divides by the distance from the center, so a touch exactly on the center gives NaN.
        return (y > 0.0f ? -1 : 1)
                * (float) Math.acos(x / Math.sqrt(x * x + y * y));
    }

    protected static void drawTick(Canvas canvas, Transform xform, float y, float x, Paint paint) {
        // The line width is 2/120 of the scale. Ticks run from the radius out to 1.3 times it.
        paint.setStrokeWidth(xform.scale * (2 / 120.0f));
        canvas.drawLine(
                xform.x + y,
                xform.y - x,
                xform.x + y * 1.30f,
                xform.y - x * 1.30f,
                paint);
    }

    protected static void drawTickLabel(Canvas canvas, Transform xform, float y, float x, Paint paint, String s) {
        paint.setTextSize(xform.scale * (16 / 120.0f));
        // The anchor is pushed half a scale outward and the text lifted by 5/120 of the scale, so
        // the label sits on the horizontal line drawn by drawPointer.
        paint.setTextAlign(y < 0.0f ? Paint.Align.LEFT : Paint.Align.RIGHT);

        canvas.drawText(s,
                xform.x + y * 1.425f + (y < 0 ? -1 : 1) * xform.scale / 2,
                xform.y - x * 1.425f - xform.scale * (5 / 120.0f),
                paint);
    }

    protected static void drawDot(Canvas canvas, Transform xform, float y, float x, Paint paint) {
        int tickSize = 1;
        float yPos, xPos;
        // A square 1/120 of the scale wide, centered at 1.125 times the radius.
        xPos = xform.x + y * 1.125f - xform.scale * (tickSize / 120.0f) / 2;
        yPos = xform.y - x * 1.125f - xform.scale * (tickSize / 120.0f) / 2;
        canvas.drawRect
                (xPos, 
                 yPos, 
                 xPos + xform.scale * (tickSize / 120.0f), 
                 yPos + xform.scale * (tickSize / 120.0f), 
                 paint);
    }

    /**
     * Draw a line from the tick outwards, then a horizontal line under the label.
     */
    protected static void drawPointer(Canvas canvas, Transform xform, float y, float x, Paint paint) {
        float xPos, yPos;

        xPos = xform.x + y * 1.425f;
        yPos = xform.y - x * 1.425f;

        paint.setStrokeWidth(xform.scale * (2 / 120.0f));
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(
                xPos,
                yPos,
                xform.x + y * 1.125f,
                xform.y - x * 1.125f,
                paint);
        canvas.drawLine(
                xPos,
                yPos,
                xPos + (y < 0 ? -1 : 1) * xform.scale / 2,
                yPos,
                paint);
    }
    
    @Override
    final void setValue(int value) {
        // While dragging, values that arrive from elsewhere go to savedValue. They reach the
        // setting when the drag ends.
        if (dragging) {
            // Keep the value until the drag ends.
            savedValue = value;
        } else {
            super.setValue(value);
        }
    }
    
    @Override
    public final void handleMessage(int msgId, Object obj) {
        SoundSetting setting = getSetting();
        // This is read before super.handleMessage, which may change the setting.
        int currentValue = setting.getValue();
        
        super.handleMessage(msgId, obj);
        
        if (dragging) {
            // If there is a drag event in progress. Save the new value
            // but reset the current value to avoid changing it from the drag.
            savedValue = setting.getValue();
            setting.updateValue(currentValue);
        }
    }
    
    /**
     * Draw a label beside the tick at (y, x) from the knob center, where y is
     * the horizontal offset and x is the vertical offset.
     */
    protected final void drawLabel(Canvas canvas, Transform xform, float y, float x, TextPaint paint, String s)
    {
        // Labels sit at 1.375 times the radius, just beyond the tick ends at 1.3.
        float yPos = xform.y - x * 1.375f;
        if (y > 0) {
            paint.setTextAlign(Paint.Align.LEFT);
        } else if (y < 0) {
            paint.setTextAlign(Paint.Align.RIGHT);
        } else {
            paint.setTextAlign(Paint.Align.CENTER);
        }
        // The text size is 16/120 of the scale, so a scale of 120 gives 16 px text.
        paint.setTextSize(xform.scale * (16 / 120.0f));

        // Text is drawn from its baseline, so labels below center are moved
        // down by their height.
        if (x < 0) {
            paint.getTextBounds(s, 0, s.length(), textBounds);
            yPos += textBounds.height();
        }
        canvas.drawText(s,
                xform.x + y * 1.375f,
                yPos,
                paint);
    }

    /**
     * Update the supplied bounds to include coverage for a label to be drawn.
     * The bounds are not set from scratch. See drawLabel for coordinate info.
     */
    protected final void expandBounds(RectF bounds, Transform transform, float y, float x, TextPaint paint, String s) {
        paint.setTextSize(transform.scale * (16 / 120.0f));
        paint.getTextBounds(s, 0, s.length(), textBounds);

        float xOffset = transform.x + y * 1.375f;
        float yOffset = transform.y - x * 1.375f;
        // Width comes from measureText and height from getTextBounds. Each side grows only in the
        // direction where drawLabel places the text.
        float width   = paint.measureText(s);
        float height  = textBounds.height();
        if (y > 0) {
            // The start position is the left of the label.
            bounds.right = Math.max(bounds.right, xOffset + width);
        } else if (y < 0) {
            bounds.left  = Math.min(bounds.left,  xOffset - width);
        } else {
            bounds.right = bounds.right = Math.max(bounds.right, xOffset + width / 2);
            bounds.left  = Math.min(bounds.left,  xOffset - width / 2);
        }

        // x > 0 means the label is above the center on screen.
        if (x > 0) {
            bounds.top    = Math.min(bounds.top,    yOffset - height);
        } else if (x < 0) {
            bounds.bottom = Math.max(bounds.bottom, yOffset + height);
        } else {
            bounds.bottom = Math.max(bounds.bottom, yOffset + height / 2);
            bounds.top    = Math.min(bounds.top,    yOffset - height / 2);
        }
    }

    @Override
    public boolean handleTouch(SoundExpViewBase view, TouchEvent event, Transform transform) {
        // The pointer id is used as the gesture phase: 0 starts, 2 moves, 1 ends and 3 cancels.
        // Other ids are consumed with no effect.
        switch (event.getPointerId()) {
            case 0:
                // Start of a drag.
                dragging = true;
                // Without a later 1 or 3, dragging stays true and setValue keeps deferring.
                savedValue = selectedIndex();
                dragStartAngle = angleBetween(event.getX() - transform.x,
                                              event.getY() - transform.y);
                break;
            case 1:
                // End of a drag.
            case 3:
                // Cancelled.
                // Apply the value kept during the drag.
                dragging = false;
                // Sets savedValue. That is the index at drag start, or the last value that
                // setValue or handleMessage delivered during the drag.
                super.setValue(savedValue);
                break;
            case 2:
                // Update with movement.
                float nextAngle = angleBetween(event.getX() - transform.x,
                                               event.getY() - transform.y);
                // Java's % keeps the sign, so the result lies in (-2pi, 2pi). Folding it into
                // (-pi, pi] makes crossing the left horizontal a small move: going from 170 to
                // -170 degrees gives 340, which folds to -20.
                float it = (dragStartAngle - nextAngle) % (2 * (float) Math.PI);
                if (it > Math.PI) {
                    it -= 2 * (float) Math.PI;
                } else if (it <= -Math.PI) {
                    it += 2 * (float) Math.PI;
                }
                // Squaring compares magnitudes. A move event steps at most once, and the start
                // angle is reset only after a step, so a slow drag adds up until it passes the
                // threshold.
                if (it * it >= dragThreshold * dragThreshold) {
                    dragStartAngle = nextAngle;
                    // A clockwise drag on screen gives a positive difference, which increments.
                    if (it >= 0) {
                        increment();
                    } else {
                        decrement();
                    }
                }
                break;
        }
        
        // All touches are consumed when they affect the knob.
        return true;
    }
 
    @Override
    final void applyValue(int value) {
        // The setting is updated right away, not only when the drag ends.
        super.applyValue(value);
        getSetting().updateValue(value);
    }

    /**
     * Increment the setting value one at a time.
     */
    abstract void increment();

    /**
     * Decrement the setting value one at a time.
     */
    abstract void decrement();
}
