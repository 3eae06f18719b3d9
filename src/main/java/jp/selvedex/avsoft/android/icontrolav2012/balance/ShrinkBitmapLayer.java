/*
 * Draws the centre image centred in the view, shrinking with the square of view5.value_1 /
 * view5.scale, so positive and negative values of value_1 shrink it alike.
 */
package jp.selvedex.avsoft.android.icontrolav2012.balance;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import jp.selvedex.avsoft.android.icontrolav2012.R;

// ロール値に応じて縮小する中央の画像
final class ShrinkBitmapLayer extends BitmapLayer {

	final BalanceView view5;

    ShrinkBitmapLayer(BalanceView view5) {
        super(view5, R.drawable.ctrl_senser_sim_center_c);
        this.view5 = view5;
    }

    @Override
    final void layoutBitmap(Bitmap bitmap, int viewWidth, int viewHeight, Matrix matrix) {
        float ratio = this.view5.value_1 / this.view5.scale;
        // A ratio of 0 keeps the full fit scale, 0.5 gives 0.85 of it, and 1 or -1 gives 0.4.
        float scale = (float) (1.0d - 0.6d * ratio * ratio);

        scale *= BalanceView.computeFitScale(bitmap, viewWidth, viewHeight);
        float newWidth = bitmap.getWidth() * scale;
        float newHeight = bitmap.getHeight() * scale;
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((viewWidth - newWidth)/2.0f, (viewHeight - newHeight)/2.0f);
    }
}
