/*
 * Custom view that draws an optional bitmap scaled about its center; onSizeChanged keeps the
 * center at half the view size, and drawCentered uses that center with the current scale and
 * rotation.
 */
package jp.selvedex.avsoft.android.icontrolav2012.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

public class BaseView extends View {
    private int centerX;
    private int centerY;
    private int rotation;
    private double scale;
    private Bitmap bitmap;

    public BaseView(Context context) {
        super(context);
        this.rotation = 0;
        this.scale = 1.0;
        this.bitmap = null;
    }

    public final int getCenterX() {
        return centerX;
    }

    public final void setScale(double scale) {
        this.scale = scale;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Does nothing without a bitmap. The target rectangle is the scaled size split evenly around
     * the center: a 100x60 bitmap at scale 2 in a 400x300 view spans 100,90 to 300,210. The canvas
     * is rotated about the center before drawing.
     */
    public final void drawCentered(Canvas canvas) {
        if (bitmap != null) {
            int left = (int) (centerX - ((bitmap.getWidth() * scale) / 2.0));
            int top = (int) (centerY - ((bitmap.getHeight() * scale) / 2.0));
            int right = (int) (centerX + ((bitmap.getWidth() * scale) / 2.0));
            int bottom = (int) (centerY + ((bitmap.getHeight() * scale) / 2.0));
            canvas.rotate(rotation, centerX, centerY);
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),  new Rect(left, top, right, bottom), null);
        }
    }

    public final int getCenterY() {
        return centerY;
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        centerX = w / 2;
        centerY = h / 2;
    }
}
