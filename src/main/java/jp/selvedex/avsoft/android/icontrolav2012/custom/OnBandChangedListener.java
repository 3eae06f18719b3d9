/*
 * Callback that receives a band index and that band's new value.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

public abstract interface OnBandChangedListener {
    public abstract void onBandChanged(int band, int value);
}
