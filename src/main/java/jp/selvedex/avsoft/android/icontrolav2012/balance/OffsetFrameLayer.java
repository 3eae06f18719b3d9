/*
 * Draws a frame image at one tenth of the fit scale and slides it inside the largest centred
 * square of the view. view7.x sets the horizontal position and view7.y the vertical one, each over
 * the range -scale to +scale. Nothing is drawn while the view is disabled.
 */
package jp.selvedex.avsoft.android.icontrolav2012.balance;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

// ヨー値と追加値に応じて位置を動かすフレーム画像
final class OffsetFrameLayer extends FrameLayer {

	final BalanceView view7;

    OffsetFrameLayer(BalanceView view7, int[] frameResIds) {
        super(view7, frameResIds);
        this.view7 = view7;
    }

    @Override
    final void layoutBitmap(Bitmap bitmap, int viewWidth, int viewHeight, Matrix matrix) {
        float scale = BalanceView.computeFitScale(bitmap, viewWidth, viewHeight) * 0.1f;
        float newWidth = bitmap.getWidth() * scale;
        float newHeight = bitmap.getHeight() * scale;

        // 横方向: 短い辺の正方形内で位置を決め、中央に寄せる
        float yaw = this.view7.x;
        float newX;
        float offsetX;
        // When width equals height, the else branch runs, using the height as the side with no
        // horizontal shift.
        if (viewWidth < viewHeight)
        {
        	newX = viewWidth;
        	offsetX = 0.0f;
        }
        else
        {
        	newX = viewHeight;
        	offsetX = (viewWidth - newX) / 2.0f;
        }
        // The factor (yaw + scale) / (2 * scale) runs from 0 at -scale to 1 at +scale. So 0
        // centres the image in the square, and either end puts it flush with a square edge.
        // Example: a 1080x1920 view gives a 1080 square with offsetX 0 and offsetY 420.
        float x = offsetX + (newX - newWidth) * (yaw + this.view7.scale)
        		/ (this.view7.scale * 2.0f);

        // 縦方向: 短い辺の正方形内で位置を決め、中央に寄せる
        float extra = this.view7.y;
        float newY;
        float offsetY = 0.0f;
        if (viewWidth < viewHeight)
        {
        	newY = viewWidth;
        	offsetY = (viewHeight - newY) / 2.0f;
        }
        else
        {
        	newY = viewHeight;
        }
        float y = ((newY - newHeight) * (extra + this.view7.scale) / (this.view7.scale * 2.0f)) + offsetY;

        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(x, y);
    }

    @Override
    public final void draw(Canvas canvas) {
    	// 無効時は描画しない
    	if (this.view7.isEnabled()) {
    		super.draw(canvas);
    	}
    }
}
