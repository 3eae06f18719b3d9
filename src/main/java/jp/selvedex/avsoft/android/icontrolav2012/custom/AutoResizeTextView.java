/*
 * Frame layout that fits its first child TextView to its own size by searching for the largest
 * text size that still fits. Minimum, maximum and step come from XML attributes as fractions of
 * the view height and are turned into dp. autoSize then bisects between them using overflows,
 * which sets the size as it measures.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AutoResizeTextView extends FrameLayout {

    /**
     * 縮小限界
     * Default: 0.0
     */
    private float minFontSize = 0.0f;

    /**
     * 拡大限界
     * Default: 1.0
     */
    private float maxFontSize = 1.0f;
    
    /**
     * Default: 0.1
     */
    private float fontStep = 0.1f;
    
    /**
     * 外枠
     */
    private Rect textBounds = new Rect();
    
    /**
     * View変化
     */
    private final ViewGroup.OnHierarchyChangeListener hierarchyListener = new AutoResizeHierarchyListener(this);

    /**
     * コンストラクタ
     * @param context 親Context
     * @param attrs XML属性
     */
    public AutoResizeTextView(final Context context, final AttributeSet attrs) {

        super(context, attrs);

        // 各種情報取得
        try {
            // A missing or non-numeric attribute throws inside parseFloat and is swallowed, so the
            // default stays.
            minFontSize = Float.parseFloat(attrs.getAttributeValue(null, "fontMinSize"));
        } catch (Exception e) {
        }
        
        try {
            maxFontSize = Float.parseFloat(attrs.getAttributeValue(null, "fontMaxSize"));
        } catch (Exception e) {
        }
        
        try {
            fontStep = Float.parseFloat(attrs.getAttributeValue(null, "fontStep"));
        } catch (Exception e) {
        }

        // スケール
        if (minFontSize > maxFontSize) {
            // A minimum equal to the maximum passes here, but autoSize then returns without
            // changing the text size.
            throw new RuntimeException("AutoResizeTextView: fontMinSize should be less than fontMaxSize");
        }
        
        // onSizeChangedイベント取得
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    /**
     * screen pixel -> dpi pixel
     */
    private float toDensityUnits(final int size, final float value) {

        // Example: height 100 px, fraction 1.0 and density 2.0 give 50 dp.
        return size * value / getResources().getDisplayMetrics().density;
    }

    /**
     * Sizes a TextView based on current frame.
     */
    final void autoSize(final TextView view, final int childWidth, final int childHeight) {

        float min = toDensityUnits(childHeight, minFontSize);
        float max = toDensityUnits(childHeight, maxFontSize);
        float step = toDensityUnits(childHeight, fontStep);

        // 最小で収まり、最大ではみ出す場合のみ調整
        if (min >= max
                || overflows(view, childWidth, childHeight, min)
                || !overflows(view, childWidth, childHeight, max)) {
            // overflows sets the size as it checks, so this return leaves min when even min
            // overflows and max when max fits.
            return;
        }

        // Each pass keeps min as the last size that fit and bisects between it and max, shrinking
        // max on overflow. Min 10, max 50, step 5: 30 fits, then 40 overflows and 35 fits, leaving
        // 35 because 40-35 is not above 5.
        do {

            final float lower = min;
            // The inner loop exits only after a fitting call, so the size last set on the view
            // always fits.
            while (true) {

                min = (max + lower) / 2;
                if (!overflows(view, childWidth, childHeight, min)) {

                    // 収まる
                    break;
                }

                // 大きすぎる
                max = min;
            }
        } while (max - min > step);
    }

    /**
     * Returns whether the text exceeds the given bounds.
     */
    private boolean overflows(final TextView view, final int childWidth, final int childHeight, final float fontSize) {

        final String s = view.getText().toString();
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        view.getPaint().getTextBounds(s, 0, s.length(), textBounds);
        // A bound equal to the frame counts as fitting; only a strictly larger bound overflows.
        return (textBounds.width() > childWidth || textBounds.height() > childHeight);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {

        final View child = getChildAt(0);
        // Only child 0 is sized, and only when it is a TextView; other children are ignored.
        if (child != null && child instanceof TextView) {

            // 対象
            autoSize((TextView) child, w, h);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnHierarchyChangeListener(final ViewGroup.OnHierarchyChangeListener listener) {

        // すでに定義済み
        throw new RuntimeException("AutoResizeTextView: setOnHierarchyChangeListener() is not supported");
    }
}
