/*
 * Two-choice item drawn as two labels above its icon box, left and right of center. The setting's
 * on state picks which label gets which paint, a touch with pointer id 1 toggles the value between
 * 0 and 1 while the setting is enabled, and open() launches the simple list screen with both
 * labels.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

class TwoLabelItem extends SoundExpItem {

    TwoLabelItem(SoundExpActivity activity, SoundSetting setting,
            String label1, String label2) {
        super(activity, setting);
        this.labels = new String[] {
                label1,
                label2
        };

        leftPaint = new TextPaint();
        rightPaint = new TextPaint();
        leftPaint.setAntiAlias(true);
        rightPaint.setAntiAlias(true);

        leftPaint.setTextAlign(Paint.Align.CENTER);
        rightPaint.setTextAlign(Paint.Align.CENTER);

        // Label colors are taken from the setting's getDefaultValue() and getGroupId() values.
        leftPaint.setColor(setting.getDefaultValue());
        rightPaint.setColor(setting.getGroupId());

        borderPaint = new Paint();
        borderPaint.setColor(0xC0000000);

        // The item starts with its setting turned off.
        resetState();
    }

    @Override
    void open() {
        SoundSettingSimpleActivity.launch(activity, getSetting(), labels);
    }

    @Override
    public final void draw(Canvas canvas, Transform transform) {
        // Labels sit 3/4 of the half width sideways and 6/5 of it upward; example: scale 120 gives
        // half width 60, offsets 45 and 72, and text size 16.
        float halfW = transform.scale / 2;
        float cosW = halfW * 3 / 4;
        float sinW = halfW * 6 / 5;

        leftPaint.setTextSize(16 * halfW / 60);
        rightPaint.setTextSize(16 * halfW / 60);

        // Turning the setting on swaps the paints, so the two labels trade colors.
        canvas.drawText(labels[0], transform.x - cosW, transform.y - sinW,
                (isSelected() ? rightPaint : leftPaint));
        canvas.drawText(labels[1], transform.x + cosW, transform.y - sinW,
                (isSelected() ? leftPaint : rightPaint));

        // A disabled setting gets a translucent black box over the whole layout area, labels
        // included.
        if (!getSetting().enabled) {
            layout(transform, bounds);
            canvas.drawRect(bounds, borderPaint);
        }
    }

    @Override
    public final void layout(Transform transform, RectF bounds) {
        super.layout(transform, bounds);
        TextPaint paint = leftPaint;
        float halfW = transform.scale / 2;
        float cosW = halfW * 3 / 4;
        float sinW = halfW * 6 / 5;
        // Same size as in draw(): scale * 0.13333334 equals 16 * (scale / 2) / 60.
        paint.setTextSize(transform.scale * 0.13333334F);
        paint.getTextBounds(labels[0], 0, labels[0].length(), textBounds);
        bounds.left = Math.min(bounds.left,
                transform.x - cosW - paint.measureText(labels[0]) / 2);
        paint.getTextBounds(labels[1], 0, labels[1].length(), textBounds);
        bounds.right = Math.max(bounds.right,
                transform.x + cosW + paint.measureText(labels[1]) / 2);
        // textBounds still holds the second label here, so its height sets how far the top extends
        // above the labels' baseline.
        bounds.top = transform.y - (sinW + textBounds.height());
    }

    @Override
    public final boolean handleTouch(SoundExpViewBase view, TouchEvent event,
            Transform transform) {
        if (getSetting().enabled) {
            switch (event.getPointerId()) {

                case 1:
                    // Selected writes 0, unselected writes 1; other pointer ids are ignored but
                    // still reported as consumed.
                    applyValue((isSelected() ? 0 : 1));
                    break;
            }
        }
        return true;
    }

    @Override
    public final boolean isChecked() {
        return isSelected();
    }

    final String label() {
        // The setting value must be 0 or 1 to index the two labels.
        return labels[selectedIndex()];
    }

    private String[] labels;

    private TextPaint leftPaint;

    private TextPaint rightPaint;

    private RectF bounds = new RectF();

    private Paint borderPaint;

    private Rect textBounds = new Rect();

}
