package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * A child's place in a ScalableLayout: one LayoutParams per axis, read from the layout_x_* and
 * layout_y_* attributes (start, end, dimension, delta, gravity) in base units.
 */
final class ScalableLayoutParams extends ViewGroup.LayoutParams {

    final LayoutParams x;
    final LayoutParams y;

    ScalableLayoutParams(AttributeSet attrs) {
        // layout_width and layout_height are not needed; the axes decide the size.
        super(MATCH_PARENT, MATCH_PARENT);
        x = new LayoutParams(attrs, "x");
        y = new LayoutParams(attrs, "y");
    }

    ScalableLayoutParams(ScalableLayoutParams params) {
        super(params);
        x = new LayoutParams(params.x);
        y = new LayoutParams(params.y);
    }

    ScalableLayoutParams() {
        super(MATCH_PARENT, MATCH_PARENT);
        x = new LayoutParams();
        y = new LayoutParams();
    }
}
