/*
 * Custom view that draws a pie-shaped arc (useCenter true) inside the largest square centered in
 * the view, with its sweep set as a 0 to 1 fraction of a maximum angle. Setters change the angles
 * and invalidate so the next onDraw picks them up, and onSizeChanged recomputes the square.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcView extends View {

    /**
     * 始角
     */
    private float startAngle = 90;
    
    /**
     * 弧長
     */
    private float sweepAngle = 270;
    
    /**
     * 弧最長
     */
    private float maxSweepAngle = 360;

    /**
     * 外枠
     */
    private RectF arcBounds = new RectF();
    
    /**
     * 弧Paint
     */
    private Paint arcPaint = new Paint();

    /**
     * コンストラクタ
     * @param context 親Context
     */
    public ArcView(final Context context) {

        super(context);
    }

    /**
     * コンストラクタ
     * @param context 親Context
     * @param attrs XML属性
     */
    public ArcView(final Context context, final AttributeSet attrs) {

        // Only this constructor turns on anti-aliasing; the one-argument constructor draws with
        // the default Paint.
        super(context, attrs);

        // 弧
        arcPaint.setAntiAlias(true);
    }
    
    /**
     * 始角設定
     */
    public final void setStartAngle() {
        
        startAngle = 134;
        invalidate();
    }

    /**
     * 幅設定
     * @param value 0～1の値
     */
    public final void setSweepProgress(final float value) {

        // Clamps to 0..1 before scaling, so 1.5 becomes 1 and gives the full maximum; with the
        // maximum at 272, 0.5 gives a 136-degree sweep.
        float ratio = value;
        if (value > 1) {
            ratio = 1;
            
        } else if (value < 0) {
            ratio = 0;
        }
        
        sweepAngle = maxSweepAngle * ratio;
        if(sweepAngle > maxSweepAngle)
        sweepAngle = maxSweepAngle;
        invalidate();
    }
    
    /**
     * 最大幅設定
     */
    public final void setMaxSweepAngle() {
        
        // Sets the limit to 272 degrees, down from the default 360, and trims the current sweep if
        // it is larger; the default sweep of 270 is kept.
        maxSweepAngle = 270 + 2;
        if(sweepAngle > maxSweepAngle)
        sweepAngle = maxSweepAngle;
        invalidate();
    }

    /**
     * Paint取得
     * @return Paint
     */
    public final Paint getArcPaint() {

        return arcPaint;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDraw(final Canvas canvas) {

        canvas.drawArc(arcBounds, startAngle, sweepAngle, true, arcPaint);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
            
        super.onSizeChanged(w, h, oldw, oldh);
        
        // A 300x200 view gives baseSize 200 and center (150,100), so the arc bounds become
        // (50,0)-(250,200).
        int baseSize = 0;
        if (getWidth() < getHeight()) {
          
            baseSize = getWidth();
        } else {
            
            baseSize = getHeight();
        }
        
        final int halfSize = baseSize / 2;
        final int centerX = getWidth() / 2;
        final int centerY = getHeight() / 2;
        arcBounds.set(centerX - halfSize, centerY - halfSize, centerX + halfSize, centerY + halfSize);
        
        invalidate();
    }
}
