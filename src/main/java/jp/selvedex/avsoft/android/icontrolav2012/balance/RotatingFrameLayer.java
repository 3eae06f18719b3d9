/*
 * Draws a frame image centred in the view and scaled up with view6.value_1. It rotates the image
 * about the view centre by view6.value_2 plus 180 degrees, snapped down to a multiple of 5.
 */
package jp.selvedex.avsoft.android.icontrolav2012.balance;

import android.graphics.Bitmap;
import android.graphics.Matrix;

// ロール値に応じて拡大し、ピッチ値に応じて5度単位で回転するフレーム画像

final class RotatingFrameLayer extends FrameLayer {

	final BalanceView view6;

    RotatingFrameLayer(BalanceView view6, int[] frameResIds) {
        super(view6, frameResIds);
        this.view6 = view6;
    }

    @Override
    final void layoutBitmap(Bitmap bitmap, int viewWidth, int viewHeight, Matrix matrix) {
        float orientation = this.view6.value_2;
        float scale = BalanceView.computeFitScale(bitmap, viewWidth, viewHeight)
        		* (float) (0.8d + 0.7d * this.view6.value_1 / this.view6.scale);
        float newWidth = bitmap.getWidth() * scale;
        float newHeight = bitmap.getHeight() * scale;
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((viewWidth - newWidth)/2.0f, (viewHeight - newHeight)/2.0f);
        // Example: value_2 of 17 gives 197, then 39.4 floored to 39, so 195 degrees. Java's %
        // keeps the sign, so -200 gives -20 and then -20 degrees.
        matrix.postRotate((float) (5.0d * Math.floor(((orientation + 180.0f)
        		% 360.0f) / 5.0f)), viewWidth / 2, viewHeight / 2);
    }
}
