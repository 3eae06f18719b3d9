/*
 * Draws and steps a delay knob with positions -1 (AUTO) and 0 to 16 ms. Position i sits at
 * -stepAngle * (7 - i) from the top, so 7 points straight up. AUTO, 0, 10 and 16 have fixed ticks
 * and labels. The other values are drawn as dots, and only the selected one gets a pointer and an
 * "N ms" label. increment and decrement keep the index within -1..16 and apply it, and rotation
 * turns the index into degrees.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

/**
 * A knob that selects a delay in milliseconds, or AUTO.
 */
class DelayKnob extends RotaryKnob {
    final SoundExpActivity activity6;
    private final float stepAngle;

    /**
     * Paint objects for the active and inactive styles.
     */
    private TextPaint activePaint;
    private TextPaint inactivePaint;

    /**
     * Text bounds used to layout custom labels.
     */
    private Rect textBounds;

    DelayKnob(SoundExpActivity activity6, SoundSetting setting) {
        // The drag threshold equals stepAngle, so dragging through one step's arc changes the
        // delay by one value.
        super(activity6, setting, 0.24802047f);
        this.activity6 = activity6;
        stepAngle = 0.24802047f;
        activePaint = new TextPaint();
        inactivePaint = new TextPaint();
        textBounds = new Rect();
        activePaint.setAntiAlias(true);
        inactivePaint.setAntiAlias(true);
        activePaint.setColor(setting.getDefaultValue());
        inactivePaint.setColor(setting.getGroupId());
    }

    @Override
    public final void draw(Canvas canvas, Transform transform) {
        float radius = transform.scale / 2;
        float x, y;
        int index = selectedIndex();

        // Draw auto.
        TextPaint paint = index == -1 ? activePaint : inactivePaint;
        // -2.232 is -stepAngle * 9, which places AUTO two steps beyond the 0 ms tick.
        y = radius * (float) Math.sin(-2.2321841716766357);
        x = radius * (float) Math.cos(-2.2321841716766357);
        drawTick(canvas, transform, y, x, paint);
        drawLabel(canvas, transform, y, x, paint, "AUTO");

        // Draw zero.
        paint = index == 0 ? activePaint : inactivePaint;
        // -1.736 equals -stepAngle * 7, the angle the loop formula gives for index 0.
        y = radius * (float) Math.sin(-1.7361433506011963);
        x = radius * (float) Math.cos(-1.7361433506011963);
        drawTick(canvas, transform, y, x, paint);
        drawLabel(canvas, transform, y, x, paint, "0 ms");

        // Draw intermediate values.
        for (int i = 1; i < 10; i++) {
            paint = index == i ? activePaint : inactivePaint;
            y = radius * (float) Math.sin(-stepAngle * (7 - i));
            x = radius * (float) Math.cos(-stepAngle * (7 - i));
            drawDot(canvas, transform, y, x, paint);

            // Only the selected intermediate value gets a pointer and a label such as "7 ms".
            // Unselected values show just a dot.
            if (index == i) {
                drawPointer(canvas, transform, y, x, paint);
                drawTickLabel(canvas, transform, y, x, paint, index + " ms");
            }
        }

        // Draw ten.
        paint = index == 10 ? activePaint : inactivePaint;
        // 0.744 equals stepAngle * 3, the formula's angle for index 10.
        y = radius * (float) Math.sin(0.7440614104270935);
        x = radius * (float) Math.cos(0.7440614104270935);
        drawTick(canvas, transform, y, x, paint);
        drawLabel(canvas, transform, y, x, paint, "10 ms");

        // Draw more intermediate values.
        for (int i = 11; i < 16; i++) {
            paint = index == i ? activePaint : inactivePaint;
            y = radius * (float) Math.sin(-stepAngle * (7 - i));
            x = radius * (float) Math.cos(-stepAngle * (7 - i));
            drawDot(canvas, transform, y, x, paint);

            if (index == i) {
                drawPointer(canvas, transform, y, x, paint);
                drawTickLabel(canvas, transform, y, x, paint, index + " ms");
            }
        }

        // Draw 16.
        paint = index == 16 ? activePaint : inactivePaint;
        // 2.232 equals stepAngle * 9, the formula's angle for index 16.
        y = radius * (float) Math.sin(2.2321841716766357);
        x = radius * (float) Math.cos(2.2321841716766357);
        drawTick(canvas, transform, y, x, paint);
        drawLabel(canvas, transform, y, x, paint, "16 ms");
    }

    @Override
    public final void layout(Transform transform, RectF bounds) {
        super.layout(transform, bounds);
        
        // The horizontal extent is reset to 2.425 times the scale, centred on the knob, before the
        // fixed labels widen it. This replaces whatever left and right super.layout set.
        bounds.left  = transform.x - transform.scale * 2.425f / 2.0f;
        bounds.right = transform.x + transform.scale * 2.425f / 2.0f;

        TextPaint paint = activePaint;
        float radius = transform.scale / 2;
        float x, y;

        // Only the four fixed labels are measured here. The pointer label of a selected value is
        // allowed for through the top margin set below.
        y = radius * (float) Math.sin(-1.7361433506011963);
        x = radius * (float) Math.cos(-1.7361433506011963);
        expandBounds(bounds, transform, y, x, paint, "0 ms");

        y = radius * (float) Math.sin(-2.2321841716766357);
        x = radius * (float) Math.cos(-2.2321841716766357);
        expandBounds(bounds, transform, y, x, paint, "AUTO");

        y = radius * (float) Math.sin(0.7440614104270935);
        x = radius * (float) Math.cos(0.7440614104270935);
        expandBounds(bounds, transform, y, x, paint, "10 ms");

        y = radius * (float) Math.sin(2.2321841716766357);
        x = radius * (float) Math.cos(2.2321841716766357);
        expandBounds(bounds, transform, y, x, paint, "16 ms");
        
        // Leave room above the knob for the label of a selected value.
        float lineHeight;
        paint.setTextSize(transform.scale * (16 / 120.0f));
        // "7 ms" is measured to get the height of one line of pointer label text at the drawing
        // size.
        paint.getTextBounds("7 ms", 0, "7 ms".length(), textBounds);
        lineHeight = textBounds.height();
        bounds.bottom = Math.max(bounds.bottom,
                 transform.y - 1.375f * x);
        // top is assigned outright rather than widened, so it overrides any top that the label
        // expansion above produced.
        bounds.top    = transform.y - transform.scale * 1.0f / 2 * 1.5083333f - (float)lineHeight;
        
    }

    @Override
    public final boolean isChecked() {
        // The knob always reports itself as checked, whatever its value.
        return true;
    }
    
    @Override
    final String label() {
        // The list text has no space, for example "5ms", unlike the "5 ms" drawn on the knob.
        return selectedIndex() < 0 ? "AUTO" : selectedIndex() + "ms";
    }

    @Override
    public final float rotation() {
        float rotation;
        int index = selectedIndex();
        if (index >= 0) {
            // stepAngle is about 14.21 degrees. Index 7 gives 0 degrees, and index 16 gives about
            // 127.89.
            rotation = (float) ((index - 7) * stepAngle * 180.0f / Math.PI);
        } else {
            // AUTO cannot use the formula, because index -1 would give -8 steps (about -113.68
            // degrees). This value is -9 steps, matching where AUTO is drawn.
            rotation = -127.89473f;
        }
        return rotation;
    }

    @Override
    public final void increment() {
        int index = selectedIndex();
        // 16 is the top position, and further increments are ignored.
        if (index + 1 <= 16) {
            applyValue(index + 1);
        }
    }

    @Override
    public final void decrement() {
        int index = selectedIndex();
        // -1 (AUTO) is the bottom position, below 0 ms.
        if (index - 1 >= -1) {
            applyValue(index - 1);
        }
    }
}
