/*
 * Callback that receives the new lower and upper bounds of a range.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

public abstract interface OnRangeChangedListener {
    public abstract void onRangeChanged(int lowerBound, int upperBound);
}
