/*
 * Mutable x and y pair; Settings seeds defaultPoint with one.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

public final class Point {
    public int x;
    public int y;
    public Point() {}
}
