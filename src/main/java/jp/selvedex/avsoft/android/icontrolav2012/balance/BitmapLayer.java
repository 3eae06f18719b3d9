/*
 * Draws one drawable resource, decoding it on first use and keeping it until recycle frees it.
 * Subclasses override layoutBitmap to scale and place the image. FrameLayer also uses plain
 * instances as frame holders, through loadBitmap and recycle only.
 */
package jp.selvedex.avsoft.android.icontrolav2012.balance;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

class BitmapLayer implements Layer {

	final BalanceView view;
    Matrix matrix;
    Paint paint;
    private int resId;
    private Bitmap bitmap;

    /**
     * Whatever resId is passed ends up stored, with the bitmap left null for loadBitmap to decode.
     */
    BitmapLayer(BalanceView view, int resId) {
        this.matrix = new Matrix();
        this.paint = new Paint();
        this.resId = 0;
        this.bitmap = null;
        this.view = view;
        if (this.resId != resId) {
        	this.bitmap = null;
        	this.resId = resId;
        }
    }

    /**
     * Returns null when resId is 0. Otherwise it decodes once and returns the cached bitmap until
     * recycle clears it, after which the next call decodes again.
     */
    final Bitmap loadBitmap() {
        if (this.bitmap == null) {
            if (this.resId == 0) {
                return null;
            }
            this.bitmap = BitmapFactory.decodeResource(this.view.getResources(), this.resId);
        }
        return this.bitmap;
    }

    @Override
    public final void recycle() {
        if (this.bitmap != null) {
            this.bitmap.recycle();
            this.bitmap = null;
        }
    }

    /**
     * The default layout is the identity matrix, so the bitmap is drawn at its decoded size from
     * the top-left corner.
     */
    void layoutBitmap(Bitmap bitmap, int newWidth, int newHeight, Matrix matrix) {
        matrix.reset();
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap bitmap = loadBitmap();
        if (bitmap != null) {
            layoutBitmap(bitmap, canvas.getWidth(), canvas.getHeight(), this.matrix);
            canvas.drawBitmap(bitmap, this.matrix, this.paint);
        }
    }
}
