/*
 * Draws the centre ball at 1.375 times the fit scale, shrinking linearly as view4.value_1 grows,
 * centred in the view. On about one draw in three, it also rotates the ball about the view centre
 * by a random multiple of 25 degrees.
 */
package jp.selvedex.avsoft.android.icontrolav2012.balance;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import jp.selvedex.avsoft.android.icontrolav2012.R;

// ロール値に応じて縮小し、ランダムに揺らぐ中央の画像
final class RandomRotateLayer extends BitmapLayer {

	final BalanceView view4;

    RandomRotateLayer(BalanceView view4) {
        super(view4, R.drawable.ctrl_senser_sim_center_ball);
        this.view4 = view4;
    }

    @Override
    final void layoutBitmap(Bitmap bitmap, int viewWidth, int viewHeight, Matrix matrix) {
        // With value_1 equal to scale the factor is 3/4, giving 1.03125 times the fit scale; a
        // value_1 of 4 * scale shrinks it to zero.
        float scale = BalanceView.computeFitScale(bitmap, viewWidth, viewHeight) * 1.375f
        		* ((this.view4.scale * 4.0f - this.view4.value_1) / (this.view4.scale * 4.0f));

        float newWidth = bitmap.getWidth() * scale;
        float newHeight = bitmap.getHeight() * scale;
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((viewWidth - newWidth) / 2.0f, (viewHeight - newHeight) / 2.0f);

		// 1/3の確率で揺らぐ
		if ((int) Math.floor(Math.random() * 3.0) == 0) {
			// Each rounded term is 0 to 5, so the product is 0 to 25 and the angle 0 to 625
			// degrees; it is 0 whenever either term rounds to 0. this.matrix is the same object
			// draw passed in as matrix.
			long angle = Math.round((Math.random() * 5.0))
					* Math.round((Math.random() * 5.0)) * 25;
			this.matrix.postRotate(angle, viewWidth / 2, viewHeight / 2);
		}
    }
}
