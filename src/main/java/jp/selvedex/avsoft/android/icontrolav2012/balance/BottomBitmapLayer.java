/*
 * Stretches the background image to the full view width while keeping its aspect ratio. It centres
 * the image vertically, then lifts it by 15/460 of its scaled height.
 */
package jp.selvedex.avsoft.android.icontrolav2012.balance;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import jp.selvedex.avsoft.android.icontrolav2012.R;

// ビューの幅に合わせて表示する背景画像
final class BottomBitmapLayer extends BitmapLayer {

	final BalanceView view3;

    BottomBitmapLayer(BalanceView view3) {
        super(view3, R.drawable.ctrl_senser_sim_bottom);
        this.view3 = view3;
    }

    @Override
    final void layoutBitmap(Bitmap bitmap, int viewWidth, int viewHeight, Matrix matrix) {
        // Example: a 720x1280 view and a 480x460 bitmap give scale 1.5 and height 690, so y is 295
        // minus 22.5, that is 272.5; the x shift is always 0.
        float scale = (float) viewWidth / bitmap.getWidth();
        float newWidth = viewWidth;
        float newHeight = bitmap.getHeight() * scale;
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((newWidth - newWidth) / 2.0f, ((viewHeight - newHeight) / 2.0f) - ((newHeight * 15.0f) / 460.0f));
    }
}
