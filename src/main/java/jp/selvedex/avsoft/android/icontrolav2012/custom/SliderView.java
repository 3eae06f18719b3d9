package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2012.R;

/**
 * Horizontal slider over an integer range. SliderThumb draws the bar across the view, and
 * ScaledSliderThumb draws the knob at thumbLeft. SliderTouchListener drags the knob and commits
 * the value on release.
 */
public class SliderView extends View {

    float thumbLeft = 0.0f;
    boolean dragging = false;
    int value = 0;
    private int min = 0;
    private int max = 10;
    private boolean active = true;
    private boolean centered = false;
    private final Paint markPaint = new Paint();
    private OnSliderMovedListener listener = null;
    private TextView valueView = null;
    private TextView enabledView = null;
    private TextView disabledView = null;
    private final SliderThumb bar;
    private final ScaledSliderThumb thumb;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bar = new SliderThumb(this);
        thumb = new ScaledSliderThumb(this, R.drawable.common_thumb_btn);
        setOnTouchListener(new SliderTouchListener(this));
    }

    /**
     * The knob keeps the bitmap's aspect at 0.8387 of the height, as ScaledSliderThumb draws it.
     */
    static float computeThumbWidth(SliderView slider, int height) {
        Bitmap bitmap = slider.thumb.getBitmap();
        if (bitmap == null) {
            return 0.0f;
        }
        return 0.83870965F * height * bitmap.getWidth() / bitmap.getHeight();
    }

    /**
     * The knob travels from 0 to width - knob width; min sits at the left end and max at the
     * right. Positions round to the nearest value and clamp to the range.
     */
    static int positionToValue(SliderView slider, float position) {
        float travel = slider.getWidth() - computeThumbWidth(slider, slider.getHeight());
        if (slider.max <= slider.min || travel <= 0.0f) {
            return slider.min;
        }
        int result = slider.min + Math.round(position * (slider.max - slider.min) / travel);
        return Math.max(slider.min, Math.min(slider.max, result));
    }

    static void notifyPosition(SliderView slider, int position) {
        if (slider.listener != null) {
            slider.listener.onSliderMoved(slider, position);
        }
    }

    /**
     * Centres the knob under the finger, kept inside the bar.
     */
    static void moveThumb(SliderView slider, MotionEvent ev) {
        float width = computeThumbWidth(slider, slider.getHeight());
        float left = Math.min(ev.getX() - width / 2.0f, slider.getWidth() - width);
        slider.thumbLeft = Math.max(0.0f, left);
        slider.invalidate();
    }

    private float valueToPosition(int v) {
        float travel = getWidth() - computeThumbWidth(this, getHeight());
        if (max <= min || travel <= 0.0f) {
            return 0.0f;
        }
        return (v - min) * travel / (max - min);
    }

    public final void setRange(int min, int max) {
        this.min = min;
        this.max = max;
        if (enabledView != null) {
            enabledView.setText(String.valueOf(max));
        }
        if (disabledView != null) {
            disabledView.setText(String.valueOf(min));
        }
        setValue(value);
    }

    public final void setRange(int min, int max, int init) {
        setRange(min, max);
        setValue(init);
    }

    public final void setBounds(int max, int min) {
        setRange(min, max);
    }

    /**
     * Values outside the range are clamped; the knob moves to the value and the value view shows
     * it. Listeners are not told.
     */
    public final void setValue(int v) {
        value = Math.max(min, Math.min(max, v));
        thumbLeft = valueToPosition(value);
        if (valueView != null) {
            valueView.setText(String.valueOf(value));
        }
        invalidate();
    }

    public final void setPosition(int position) {
        setValue(position);
    }

    public final int getValue() {
        return value;
    }

    public final void setOnSliderMovedListener(OnSliderMovedListener listener) {
        this.listener = listener;
    }

    public final void setValueView(TextView view) {
        valueView = view;
    }

    // shows the upper end of the range
    public final void setEnabledView(TextView view) {
        enabledView = view;
    }

    // shows the lower end of the range
    public final void setDisabledView(TextView view) {
        disabledView = view;
    }

    // an inactive slider draws its bar without the knob
    public final void setActive(boolean active) {
        this.active = active;
        invalidate();
    }

    // a centred slider marks the middle of its bar, where its zero sits
    public final void setCentered(boolean centered) {
        this.centered = centered;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        thumbLeft = valueToPosition(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bar.draw(canvas);
        if (centered) {
            canvas.drawLine(getWidth() / 2.0f, 0.0f, getWidth() / 2.0f, getHeight(), markPaint);
        }
        if (active) {
            thumb.draw(canvas);
        }
    }
}
