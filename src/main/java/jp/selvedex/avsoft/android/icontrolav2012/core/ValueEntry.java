/*
 * Pairs a label string with an integer value.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

public final class ValueEntry {
    public String label;
    public int value;
    public ValueEntry() {}
}
