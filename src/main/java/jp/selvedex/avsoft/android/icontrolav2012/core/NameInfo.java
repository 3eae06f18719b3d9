/*
 * Mutable holder for a single name string.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

public final class NameInfo {
    public String text;
    public NameInfo() {}
}
