/*
 * Draws and steps a knob for a signed level from -steps to +steps around zero, with each step pi/8
 * apart. With steps = 6, the end ticks sit at ±135 degrees. The current value is drawn as a
 * centred label at the top, intermediate values as dots mirrored left for negative and right for
 * positive, and the ends as ticks with "+6" and "-6". While isActive() returns true, the knob
 * draws a translucent shadow over its laid-out area and consumes every touch without changing the
 * value.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

/**
 * A knob that selects a level in dB steps around a center of zero.
 */
final class GainKnob extends RotaryKnob {
    final SoundExpActivity activity12;
    private final float stepAngle;

    /**
     * Paint objects for the active and inactive styles.
     */
    private TextPaint activePaint;
    private TextPaint inactivePaint;
    private Paint shadowPaint;

    private boolean tracking;

    /**
     * The knob's bounds, covered with the shadow while the knob is inactive.
     */
    private RectF hitRect;

    private Rect textBounds2;

    /**
     * The number of steps in each direction from center.
     */
    private int steps;

    GainKnob(SoundExpActivity activity12, SoundSetting setting) {
        // The drag threshold equals stepAngle, so dragging through one step's arc changes the
        // level by one.
        super(activity12, setting, 0.1250f * (float)Math.PI);
        this.activity12 = activity12;
        activePaint = new TextPaint();
        inactivePaint = new TextPaint();
        shadowPaint = new Paint();
        stepAngle = 0.1250f * (float) Math.PI;
        tracking = false;
        hitRect = new RectF();
        textBounds2 = new Rect();
        // steps sets both the clamp range and the angle of the end labels.
        steps = 6;
        activePaint.setAntiAlias(true);
        inactivePaint.setAntiAlias(true);
        activePaint.setColor(setting.getDefaultValue());
        inactivePaint.setColor(setting.getGroupId());
        // The shadow is black with alpha 0xC0 out of 0xFF, so it darkens the knob without hiding
        // it.
        shadowPaint.setColor(0xc0000000);
    }

    private boolean isActive() {
        // The result depends only on the activity's crossoverItem selection, not on anything this
        // knob holds.
        return !activity12.crossoverItem.isSelected();
    }

    @Override
    public void draw(Canvas canvas, Transform transform) {
        float radius = transform.scale / 2;
        float x, y;
        int index = selectedIndex();

        x = radius * (float) Math.cos(0.0f);
        y = radius * (float) Math.sin(0.0f);
        // The top label always shows the current value, for example "-3 dB", in the active paint.
        drawLabel(canvas, transform, y, x, activePaint, index + " dB");
        drawTick(canvas, transform, y, x, index == 0 ? activePaint : inactivePaint);

        for (int i = 1; i < steps; i++) {
            x = radius * (float) Math.cos(i * stepAngle + 0.0f);
            y = radius * (float) Math.sin(i * stepAngle + 0.0f);
            drawDot(canvas, transform, y, x, index == i ? activePaint: inactivePaint);
            // Negating the horizontal offset mirrors the dot to the left side for the matching
            // negative value.
            drawDot(canvas, transform, -1 * y, x, index == -i ? activePaint : inactivePaint);
        }

        x = radius * (float) Math.cos(steps * stepAngle + 0.0f);
        y = radius * (float) Math.sin(steps * stepAngle + 0.0f);
        drawTick  (canvas, transform,  y, x, index == steps ? activePaint : inactivePaint);
        drawLabel(canvas, transform,  y, x, index == steps ? activePaint : inactivePaint, "+" + steps);
        drawTick  (canvas, transform, -1 * y, x, index == -steps ? activePaint : inactivePaint);
        drawLabel(canvas, transform, -1 * y, x, index == -steps ? activePaint : inactivePaint, "-" + steps);

        if (isActive()) {
            // layout is reused to compute the shadow rectangle, so the shadow also covers the
            // outer labels.
            layout(transform, hitRect);
            canvas.drawRect(hitRect, shadowPaint);
        }
    }

    @Override
    public void layout(Transform transform, RectF bounds) {
        super.layout(transform, bounds);

        TextPaint paint = activePaint;
        float radius = transform.scale / 2;
        float x, y;

        x = radius * (float) Math.cos(0.0f);
        y = radius * (float) Math.sin(0.0f);
        // The centre label is measured with the current value, so the laid-out width depends on
        // the value at the time layout runs.
        expandBounds(bounds, transform,  y, x, paint, selectedIndex() + " dB");

        x = radius * (float) Math.cos(steps * stepAngle + 0.0f);
        y = radius * (float) Math.sin(steps * stepAngle + 0.0f);
        expandBounds(bounds, transform,  y, x, paint, "+" + steps);
        expandBounds(bounds, transform, -y, x, paint, "-" + steps);
    }

    @Override
    public boolean handleTouch(SoundExpViewBase view, TouchEvent event, Transform transform) {
        if (isActive()) {
            // All touches are consumed while the knob is inactive.
            return true;
        } else {
            // Drag handling runs only when isActive() is false.
            return super.handleTouch(view, event, transform);
        }
    }

    @Override
    public boolean isChecked() {
        return true;
    }

    @Override
    public float rotation() {
        // For example, index 2 gives 2 * 22.5 = 45 degrees, and -6 gives -135.
        return (float) (selectedIndex() * stepAngle * 180.0f / Math.PI);
    }

    @Override
    void increment() {
        int index = selectedIndex();
        // Values stop at +steps.
        if (index + 1 <= steps) {
            applyValue(index + 1);
        }
    }

    @Override
    void decrement() {
        int index = selectedIndex();
        // Values stop at -steps.
        if (index - 1 >= - steps) {
            applyValue(index - 1);
        }
    }
}
