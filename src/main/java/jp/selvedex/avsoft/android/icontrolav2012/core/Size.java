/*
 * Mutable width and height pair.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

public final class Size {
    public int width;
    public int height;
    public Size() {}
}
