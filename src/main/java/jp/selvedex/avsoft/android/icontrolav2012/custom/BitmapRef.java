/*
 * Wraps a bitmap in a soft reference, which the collector may clear under memory pressure.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;

final class BitmapRef extends SoftReference {
	BitmapRef(Bitmap bmp) {
		super(bmp);
	}
}
