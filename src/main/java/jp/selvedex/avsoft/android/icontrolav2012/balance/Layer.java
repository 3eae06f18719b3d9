/*
 * Contract for one layer of the view: draw itself, and free its bitmaps.
 */
package jp.selvedex.avsoft.android.icontrolav2012.balance;

import android.graphics.Canvas;

interface Layer {
    void draw(Canvas canvas);

    void recycle();
}
