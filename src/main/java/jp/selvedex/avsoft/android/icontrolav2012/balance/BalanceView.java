/*
 * SurfaceView that renders a stack of bitmap layers from a worker looper. start binds a Handler to
 * that looper and posts the DrawLoop tick, and stop removes it. The activity pushes values through
 * setValues, and size changes are handed to the worker while it runs. Hold/roll state picks the
 * ball layer's frame.
 */
package jp.selvedex.avsoft.android.icontrolav2012.balance;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class BalanceView extends SurfaceView {
    int w;
    int h;
    
    /**
     * Reset to 144 by every setValues call.
     */
    float scale = 144.0F;
    float value_1;
    float value_2;
    float x;
    float y;
    
    private Layer bg = new CenterBitmapLayer(this);
    private Layer text = new BottomBitmapLayer(this);
    private Layer base = new RandomRotateLayer(this);
    private Layer shadow = new ShrinkBitmapLayer(this);
    FrameLayer animation = new RotatingFrameLayer(this, new int[]{
            2130837921, 2130837922, 
            2130837923}); 
    private FrameLayer ball = new OffsetFrameLayer(this, new int[]{
            2130837915, 2130837913});
    /**
     * Layers in the order bg, base, shadow, animation, text, ball.
     */
    Layer[] layers = {
    		bg, base, shadow, animation, text, ball
    };
    
    /**
     * Non-null only between start and stop; onSizeChanged uses it to tell whether drawing is
     * running.
     */
    Handler workHandler = null;
    private Runnable frameTick = new DrawLoop(this);
    private Runnable drawTick = new RecycleTask(this);
    int skipFrames;
    
    public BalanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /** Scale that fits the bitmap inside the given area, keeping its aspect ratio. */
    static float computeFitScale(Bitmap bitmap, int width, int height) {
        // Compares aspect ratios and scales by the tighter side: a 200x100 bitmap (ratio 2) in a
        // 300x300 area (ratio 1) takes 300/200 = 1.5, giving 300x150, which fits. A null bitmap
        // yields 1.0.
        float result;
        if (bitmap == null) {
            result = 1.0F;
        } else {
            float bitmapWidth = bitmap.getWidth();
            float bitmapHeight = bitmap.getHeight();
            result = bitmapWidth / bitmapHeight > (float) width / height
                    ? width / bitmapWidth : height / bitmapHeight;
        }
        return result;
    }
    
    public final void stop() {
        this.workHandler.removeCallbacks(this.frameTick);
        // Clearing the handler makes later size changes write w and h directly.
        this.workHandler = null;
    }
    
    public final void setValues(float v1, float v2, float x, float y) {
        this.scale = 144.0F;
        this.value_1 = v1;
        this.value_2 = v2;
        this.x = x;
        this.y = y;
    }
    
    public final void start(Looper looper) {
        this.workHandler = new Handler(looper);
        // skipFrames is set before the first tick is posted, so the draw loop starts from 33.
        skipFrames = 33;
        this.workHandler.post(this.frameTick);
    }
    
    public final void setHoldState() {
        // Frame 0 is the hold look and frame 1 the roll look.
        this.ball.setFrame(0);
    }
    
    public final void setRollState() {
        this.ball.setFrame(1);
    }
    
    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        if (this.workHandler == null) {
            this.w = w;
            this.h = h;
            
        } else {
            // While drawing runs, the new size goes through the worker's queue so it is applied on
            // the drawing thread rather than the UI thread.
            this.workHandler.post(new SizeUpdater(this, w, h));
        }
    }
}
