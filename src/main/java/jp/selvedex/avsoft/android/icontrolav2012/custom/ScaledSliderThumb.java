/*
 * Slider thumb that scales its bitmap to a fixed share of the slider's height, centres it
 * vertically and places its left edge at the slider's thumbLeft.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.graphics.Bitmap;
import android.graphics.Matrix;

final class ScaledSliderThumb extends SliderThumb2 {
    final SliderView slider;

    ScaledSliderThumb(SliderView parent, int resId)
    {
        super(parent, resId);
        slider = parent;
    }

    @Override
    final void configureMatrix(Bitmap bitmap, int width, int height, Matrix matrix)
    {
        super.configureMatrix(bitmap, width, height, matrix);
        float thumbHeight = bitmap.getHeight();
        // The scale fits the bitmap to 0.8387 of the view height, and the remaining 0.1613 is
        // split above and below. With height 62 and a 52-pixel bitmap, the scale is 1.0 and the
        // top offset is 5.
        float f2 = 0.83870965F * height / thumbHeight;
        float f3 = bitmap.getWidth();
        // This is multiplied by zero, so it is always 0 and the left edge sits exactly at
        // thumbLeft.
        float f4 = f2 * f3 * 0.0F / 2.0F;
        float f5 = slider.thumbLeft + f4;
        float f6 = 0.16129035F * height / 2.0F;
        matrix.postScale(f2, f2);
        matrix.postTranslate(f5, f6);
    }
}
