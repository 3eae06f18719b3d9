/*
 * Places each child on a grid of base units that is stretched to the layout's real size, so one
 * layout file fits any screen. onMeasure first measures every child to an exact size through
 * updateScale, and onLayout then places each child using those measured sizes. The two passes must
 * run in this order, since onLayout takes child sizes only from the measure pass. The base is
 * resolved again in each pass from the real size it is given.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in base units (baseWidth x baseHeight) scaled to its real size. Each
 * child is placed by ScalableLayoutParams, one LayoutParams per axis. Without a base size the
 * base is the real size, so positions are pixels.
 */
public class ScalableLayout extends ViewGroup {

    /**
     * Stay 0 unless the matching attribute parses as an integer.
     */
    protected int baseWidth = 0;
    protected int baseHeight = 0;
    /**
     * A parsed value of 0 or below still sets its flag, but baseOf ignores it.
     */
    protected boolean hasBaseWidth = false;
    protected boolean hasBaseHeight = false;

    public ScalableLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Like LayoutParams, a missing or non-numeric attribute leaves its has-flag false.
        try {
            // Integer.parseInt throws NumberFormatException for a null or non-numeric value, so
            // the flag on the next line is set only after a successful parse.
            baseWidth = Integer.parseInt(attrs.getAttributeValue(null, "baseWidth"));
            hasBaseWidth = true;
        } catch (Exception e) {
        }
        try {
            baseHeight = Integer.parseInt(attrs.getAttributeValue(null, "baseHeight"));
            hasBaseHeight = true;
        } catch (Exception e) {
        }
    }

    /**
     * Falls back to the real size, which makes the scale 1. For example, with no baseWidth and w =
     * 480, base units are pixels.
     */
    private int baseOf(boolean hasBase, int base, int size) {
        return (hasBase && base > 0) ? base : size;
    }

    /**
     * Measures every child exactly at its size on each axis, scaled from base units to w x h.
     */
    protected final void updateScale(final int w, final int h) {
        final int bw = baseOf(hasBaseWidth, baseWidth, w);
        final int bh = baseOf(hasBaseHeight, baseHeight, h);
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            // GONE children are neither measured nor laid out, so they take no space.
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // The cast holds because checkLayoutParams makes addView convert any other params
            // through generateLayoutParams.
            final ScalableLayoutParams params = (ScalableLayoutParams) child.getLayoutParams();
            // The base-unit size is multiplied before the integer division, so the fraction is
            // kept. With base 1000, w 500 and a size of 200, the result is 200*500/1000 = 100 px.
            // The zero check avoids dividing by zero when the real size is 0 and no base is set.
            final int cw = bw == 0 ? 0 : params.x.resolveSize(bw) * w / bw;
            final int ch = bh == 0 ? 0 : params.y.resolveSize(bh) * h / bh;
            // A negative size is clamped to 0 before it goes into the EXACTLY spec.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(cw, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(ch, 0), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // getDefaultSize takes the spec size for AT_MOST and EXACTLY, and the suggested minimum
        // for UNSPECIFIED.
        final int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        final int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // Children are measured against the same width and height that this layout then reports
        // for itself.
        updateScale(width, height);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        final int w = r - l;
        final int h = b - t;
        final int bw = baseOf(hasBaseWidth, baseWidth, w);
        final int bh = baseOf(hasBaseHeight, baseHeight, h);
        // If either base resolves to 0, no child is placed.
        if (bw == 0 || bh == 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            final ScalableLayoutParams params = (ScalableLayoutParams) child.getLayoutParams();
            // These sizes come from updateScale and are passed to the axis params with the real
            // size and the base size.
            final int cw = child.getMeasuredWidth();
            final int ch = child.getMeasuredHeight();
            child.layout(params.x.resolveStart(w, true, bw, cw), params.y.resolveStart(h, true, bh, ch),
                    params.x.resolveEnd(w, true, bw, cw), params.y.resolveEnd(h, true, bh, ch));
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(final AttributeSet attrs) {
        // Used when children are inflated from XML, where the layout_x_* and layout_y_* attributes
        // are read.
        return new ScalableLayoutParams(attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ScalableLayoutParams();
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(final ViewGroup.LayoutParams p) {
        // Params of any other kind are replaced by defaults, and their values are lost.
        if (p instanceof ScalableLayoutParams) {
            return new ScalableLayoutParams((ScalableLayoutParams) p);
        }
        return new ScalableLayoutParams();
    }

    @Override
    protected boolean checkLayoutParams(final ViewGroup.LayoutParams p) {
        return p instanceof ScalableLayoutParams;
    }

    /**
     * Called from the activity's onStart; passed on to nested ScalableLayouts.
     */
    public void onActivityStart() {
        // The call reaches only direct ScalableLayout children. One nested inside another kind of
        // ViewGroup is not called.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ScalableLayout) {
                ((ScalableLayout) getChildAt(i)).onActivityStart();
            }
        }
    }

    /**
     * Called from the activity's onStop; passed on to nested ScalableLayouts.
     */
    public void onActivityStop() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ScalableLayout) {
                ((ScalableLayout) getChildAt(i)).onActivityStop();
            }
        }
    }
}
