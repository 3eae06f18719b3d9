/*
 * Draws the centre image scaled by BalanceView.computeFitScale and centred in the view, and draws
 * nothing while the view is disabled.
 */
package jp.selvedex.avsoft.android.icontrolav2012.balance;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import jp.selvedex.avsoft.android.icontrolav2012.R;

// 画面中央の画像
final class CenterBitmapLayer extends BitmapLayer {

	final BalanceView view2;

    CenterBitmapLayer(BalanceView view2) {
        super(view2, R.drawable.ctrl_senser_sim_center);
        this.view2 = view2;
    }

    @Override
    final void layoutBitmap(Bitmap bitmap, int viewWidth, int viewHeight, Matrix matrix) {
        float scale = BalanceView.computeFitScale(bitmap, viewWidth, viewHeight);
        float newWidth = bitmap.getWidth() * scale;
        float newHeight = bitmap.getHeight() * scale;
        matrix.reset();
        matrix.postScale(scale, scale);
        // Halving the leftover width and height centres the scaled image: a 1000-wide view with a
        // 600-wide result gives x of 200.
        matrix.postTranslate((viewWidth - newWidth)/2.0f, (viewHeight - newHeight)/2.0f);
    }

    @Override
    public final void draw(Canvas canvas) {
    	// isEnabled is checked on every draw, so toggling the view hides or shows this layer from
    	// the next frame.
    	if (this.view2.isEnabled()) {
    		super.draw(canvas);
    	}
    }
}
