/*
 * Bundles a set of image views with one alpha animation and a blinking flag.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

final class BlinkHolder {
    ImageView[] views;
    AlphaAnimation animation;
    boolean blinking;
}
