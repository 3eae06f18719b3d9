/*
 * Layout that keeps a base aspect ratio while sizing to its parent's measure specs. The
 * constructor fills in any missing base width or height, inherited from ScalableLayout, from the
 * background drawable's intrinsic size. onMeasure then takes each dimension from an EXACTLY spec
 * or derives it from the other, passing the result to updateScale before setMeasuredDimension.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * リソースから画像サイズ取得、アスペクト比を維持して可能な場合は拡大縮小します。
 */
public class AspectLayout extends ScalableLayout {

    /**
     * コンストラクタ
     * @param context 親Context
     * @param attrs XML属性
     */
    public AspectLayout(final Context context, final AttributeSet attrs) {

        super(context, attrs);
        
        // With no background the base size stays unset, and onMeasure then falls back to the
        // parent's default measuring.
        if (!hasBaseWidth || !hasBaseHeight) {
            
            if (getBackground() == null) {
                return;
            }
            
            // Example: baseWidth 200 and a 400x300 background give baseHeight 200*300/400 = 150;
            // with neither base set, the intrinsic size is used as is.
            final int w = getBackground().getIntrinsicWidth();
            final int h = getBackground().getIntrinsicHeight();
            
            // 基準の大きさ
            if (hasBaseWidth) {

                // apply w:h
                baseHeight = baseWidth * h / w;
            } else if (hasBaseHeight) {

                // apply h:w
                baseWidth = baseHeight * w / h;
            
            } else {
                
                baseWidth = w;
                baseHeight = h;
            }
    
            // 設定済み
            hasBaseWidth = true;
            hasBaseHeight = true;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        if (!hasBaseWidth || !hasBaseHeight) {

            // 基準サイズなし
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int initialWidth = baseWidth;
        int initialHeight = baseHeight;
        
        int width = 0, height = 0;
        // A true flag here means the dimension is not constrained and will be derived from the
        // other one.
        boolean isWidthFixed = false, isHeightFixed = false;
        final int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
        final int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);

        final int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
        switch (widthSpecMode) {

        case View.MeasureSpec.AT_MOST:
        case View.MeasureSpec.UNSPECIFIED:

            // ビュー自体のサイズにあわせる
            width = 0;
            isWidthFixed = true;
            break;

        case View.MeasureSpec.EXACTLY:

            // 親のサイズ制限にあわせる
            width = widthSpecSize;
            isWidthFixed = false;
            break;

        default: break;
        }

        final int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
        switch (heightSpecMode) {

        case View.MeasureSpec.AT_MOST:
        case View.MeasureSpec.UNSPECIFIED:

            // ビュー自体のサイズにあわせる
            height = 0;
            isHeightFixed = true;
            break;

        case View.MeasureSpec.EXACTLY:

            // 親のサイズ制限にあわせる
            height = heightSpecSize;
            isHeightFixed = false;
            break;

        default: break;
        }

        // 両方とも指定なし
        if (isWidthFixed && isHeightFixed) {

            // Both free: compare aspect ratios so the side that limits first comes from the spec.
            // Base 400x300 (1.33) in an 800x300 spec (2.67) takes height 300, then width
            // 400*300/300 = 400.
            final float initialRatio = (float) initialWidth / (float) initialHeight;
            final float layoutRatio = (float) widthSpecSize / (float) heightSpecSize;
            if (layoutRatio > initialRatio) {

                // 親の方が横に長い -> Height制限
                height = heightSpecSize;
                isHeightFixed = false;
            } else {

                // Width制限
                width = widthSpecSize;
                isWidthFixed = false;
            }
        }

        // 親の制約にあわせる
        if (isWidthFixed) {

            // 制約にあわせる
            width = initialWidth * height / initialHeight;
        }

        // Multiplying before dividing keeps integer precision; when both specs are EXACTLY neither
        // branch runs and the spec sizes are used as given, even if they break the ratio.
        if (isHeightFixed) {

            // 制約にあわせる
            height = initialHeight * width / initialWidth;
        }

        // 実サイズ
        updateScale(width, height);
        setMeasuredDimension(width, height);
    }
}
