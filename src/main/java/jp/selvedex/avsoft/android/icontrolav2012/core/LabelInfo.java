/*
 * Mutable holder for a single label string.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

public final class LabelInfo {
    public String text;
    public LabelInfo() {}
}
