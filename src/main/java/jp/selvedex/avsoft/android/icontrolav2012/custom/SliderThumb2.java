/*
 * Draws a slider thumb bitmap onto a canvas for a SliderView. The bitmap is decoded from a
 * resource only when it is first drawn and is then cached. Each draw asks configureMatrix for the
 * transform, and subclasses add their transforms after calling this class's reset.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

class SliderThumb2 {
    private Matrix matrix;
    private Paint paint;
    final SliderView view;
    private int resourceId;
    private Bitmap bitmap;

    SliderThumb2(SliderView parent, int identifier)
    {
        view = parent;
        matrix = new Matrix();
        paint = new Paint();
        resourceId = 0;
        bitmap = null;
        initializeBitmap(identifier);
    }

    /**
     * A resource id of 0 means there is no image, so draw skips it; otherwise the decoded bitmap
     * is kept and reused on later calls.
     */
    final Bitmap getBitmap()
    {
        if (bitmap == null) {
            if (resourceId != 0) {
                bitmap = BitmapFactory.decodeResource(view.getResources(), resourceId);
            } else {
                return null;
            }
        }

        return bitmap;
    }

    void configureMatrix(Bitmap bitmapParam, int width, int height, Matrix matrixParam)
    {
        // Starting from identity keeps transforms from the previous draw from building up;
        // overrides call this first.
        matrixParam.reset();
    }

    public final void draw(Canvas canvas)
    {
        Bitmap bitmapParam = getBitmap();
        if (bitmapParam != null) {
            configureMatrix(bitmapParam, view.getWidth(), view.getHeight(), matrix);
            canvas.drawBitmap(bitmapParam, matrix, paint);
        }
    }

    private void initializeBitmap(int identifier)
    {
        // The cache is cleared only when the id changes, which forces a new decode on the next
        // getBitmap.
        if (resourceId != identifier) {
            bitmap = null;
            resourceId = identifier;
        }
    }
}
