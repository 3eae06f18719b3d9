/*
 * A slider thumb built on a fixed knob drawable that scales its bitmap after the base matrix
 * setup.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import jp.selvedex.avsoft.android.icontrolav2012.R;

final class SliderThumb extends SliderThumb2 {
	@Override
	void configureMatrix(Bitmap bmp, int parentWidth, int delta,
			Matrix matrix) {
		super.configureMatrix(bmp, parentWidth, delta, matrix);
		// Width fills the parent. The two factors sum to one, so the shift centres a thumb 0.258 ×
		// delta tall within delta.
		matrix.postScale((float)parentWidth / bmp.getWidth(), delta * 0.2580645f / bmp.getHeight());
		matrix.postTranslate(0.0f, 0.7419355f * delta / 2.0f);
	}
	
	SliderThumb(SliderView v) {
		super(v, R.drawable.balance_ui_slidemeter_handle_knob_la);
		this.view8 = v;
	}
	
	final SliderView view8;
}
