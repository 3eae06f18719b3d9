/*
 * Callback that receives the SliderView that moved and its new value.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

public abstract interface OnSliderMovedListener {
    public abstract void onSliderMoved(SliderView slider, int value);
}
