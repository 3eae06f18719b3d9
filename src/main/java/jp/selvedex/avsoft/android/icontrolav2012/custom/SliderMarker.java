package jp.selvedex.avsoft.android.icontrolav2012.custom;

/**
 * Declares no methods, so implementing it only tags a type.
 */
public abstract interface SliderMarker {
}
