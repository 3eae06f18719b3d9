/*
 * Holds an integer range; the constructor takes from first, then to.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

public final class Range {
    public int to;
    public int from;
    public Range(int f, int t) { from = f; to = t; }
}
