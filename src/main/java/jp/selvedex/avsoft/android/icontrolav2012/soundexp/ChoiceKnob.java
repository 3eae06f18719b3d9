/*
 * Draws a knob whose positions are the entries of a label array, spread 30 degrees apart and
 * centred on the top of the knob. The tick and label of the selected entry use the active paint,
 * and the rest use the inactive paint. Dragging, handled by RotaryKnob, calls increment or
 * decrement, which move the selected index one step within the array and apply it. rotation turns
 * the index into degrees for the group layout, and open passes the same labels to the simple
 * setting screen.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextPaint;

/**
 * A knob that represents a choice from a list of values.
 */
class ChoiceKnob extends RotaryKnob {
    final SoundExpActivity activity10;
    private final float itemSpacing;
    private final float angleStep;

    /**
     * Brushes to use for drawing knob items.
     */
    private TextPaint activePaint;
    private TextPaint inactivePaint;

    private String[] labels;
    private float firstOffset;
    private float firstAngle;

    ChoiceKnob(SoundExpActivity activity10, SoundSetting setting, String[] labels) {
        // The drag threshold is 30 degrees in radians, the same as angleStep, so a drag through
        // one label's arc moves the knob by exactly one position.
        super(activity10, setting, 30.0f * (float) Math.PI / 180.0f);
        this.activity10 = activity10;
        itemSpacing = 30.0f;
        angleStep = (float) Math.PI * 30.0f / 180.0f;
        activePaint = new TextPaint();
        inactivePaint = new TextPaint();
        this.labels = labels;
        activePaint.setAntiAlias(true);
        inactivePaint.setAntiAlias(true);
        activePaint.setColor(setting.getDefaultValue());
        inactivePaint.setColor(setting.getGroupId());
        // This is the rotation of index 0 in degrees, chosen so the labels are centred on zero.
        // For example, with 3 labels it is -30, and rotation() then gives -30, 0 and 30.
        firstOffset = -30.0f * (labels.length - 1) / 2.0f;
        // This is the same start angle in radians. With 4 labels, the labels sit at -45, -15, 15
        // and 45 degrees.
        firstAngle = -angleStep * (labels.length - 1) / 2;
    }

    @Override
    final void open()
    {
        SoundSettingSimpleActivity.launch(activity10, getSetting(), labels);
    }

    @Override
    public final void draw(Canvas canvas, Transform transform) {
        float radius = transform.scale / 2;
        int index = selectedIndex();

        // Draw label and tick marks.
        for (int i = 0; i < labels.length; i++) {
            // sin is passed as the horizontal offset and cos as the vertical one, so an angle of 0
            // points straight up and positive angles turn clockwise.
            float angle = firstAngle + angleStep * i;
            float x = radius * (float) Math.cos(angle);
            float y = radius * (float) Math.sin(angle);
            // Only the selected index gets the active paint, so a selectedIndex outside the array
            // highlights nothing.
            TextPaint paint = index == i ? activePaint : inactivePaint;
            drawTick(canvas, transform, y, x, paint);
            drawLabel(canvas, transform, y, x, paint, labels[i]);
        }
    }

    @Override
    public final void layout(Transform transform, RectF bounds) {
        super.layout(transform, bounds);

        // layout measures with the active paint, at the same 16/120 text size that drawLabel uses.
        TextPaint paint = activePaint;
        float radius = transform.scale / 2;
        float x, y;

        // Set the paint to the size that the label will be drawn.
        paint.setTextSize(transform.scale * (16 / 120.0f));

        // Make room for each label.
        for (int i = 0; i < labels.length; i++) {
            float angle = firstAngle + angleStep * i;
            x = radius * (float) Math.cos(angle);
            y = radius * (float) Math.sin(angle);
            expandBounds(bounds, transform, y, x, paint, labels[i]);
        }
    }

    @Override
    public boolean isChecked() {
        return isSelected();
    }

    @Override
    final String label() {
        // selectedIndex must lie within labels, or the array access throws
        // ArrayIndexOutOfBoundsException.
        return labels[selectedIndex()];
    }
    
    @Override
    public final float rotation() {
        return firstOffset + itemSpacing * selectedIndex();
    }

    @Override
    final void increment() {
        int index = selectedIndex();
        // The index stops at the last label and does not wrap around.
        if (index + 1 < labels.length) {
            applyValue(index + 1);
        }
    }

    @Override
    final void decrement() {
        int index = selectedIndex();
        if (index - 1 >= 0) {
            applyValue(index - 1);
        }
    }
}
