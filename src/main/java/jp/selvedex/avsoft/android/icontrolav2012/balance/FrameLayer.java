/*
 * Base for layers that show one of several images. It keeps one BitmapLayer per resource id and
 * lets the draw loop choose the current one. Before drawing, it hands that frame's bitmap to the
 * subclass's layoutBitmap. Only frames that are actually drawn get decoded, and recycle frees them
 * all.
 */
package jp.selvedex.avsoft.android.icontrolav2012.balance;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

abstract class FrameLayer implements Layer {

	final BalanceView view;
	private Matrix matrix;
    private Paint paint;
    private int frame;
    /**
     * One holder per resource id, in the order given; each decodes its bitmap lazily.
     */
    private BitmapLayer[] frames;

    FrameLayer(BalanceView view, int[] frameResIds) {
        this.matrix = new Matrix();
        this.paint = new Paint();
        this.frame = 0;
        this.frames = new BitmapLayer[frameResIds.length];
        this.view = view;
        for (int i = 0; i < frameResIds.length; i++) {
            this.frames[i] = new BitmapLayer(this.view, frameResIds[i]);
        }
    }

    @Override
    public final void recycle() {
        for (int i = 0; i < this.frames.length; i++) {
            this.frames[i].recycle();
        }
    }

    /**
     * Math.random is below 1, so the result runs from 0 to length minus 1: with 5 frames, 0.99
     * gives 4.
     */
    final void pickRandomFrame() {
        // ランダムにフレームを選ぶ
        this.frame = (int) Math.floor(Math.random() * this.frames.length);
    }

    /**
     * There is no range check here; draw needs frame between 0 and frames.length minus 1.
     */
    final void setFrame(int frame) {
        this.frame = frame;
    }

    /**
     * Subclasses fill the matrix with the scale, translation and rotation for the current view
     * size.
     */
    abstract void layoutBitmap(Bitmap bitmap, int viewWidth, int viewHeight, Matrix matrix);

    @Override
    public void draw(Canvas canvas) {
        Bitmap bitmap;
        if (this.frame < this.frames.length) {
            BitmapLayer[] bitmapLayerArr = this.frames;
            int i2 = this.frame;
            bitmap = bitmapLayerArr[i2].loadBitmap();

        } else {
            bitmap = this.frames[this.frame].loadBitmap();
        }
        if (bitmap != null) {
            // One matrix serves every frame and is rebuilt on each draw, so no frame keeps a
            // placement of its own.
            layoutBitmap(bitmap, canvas.getWidth(), canvas.getHeight(), this.matrix);
            canvas.drawBitmap(bitmap, this.matrix, this.paint);
        }
    }
}
