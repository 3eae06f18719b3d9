/*
 * Mutable holder for an item's text, its index and a count.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

public final class ItemInfo {
    public int count;
    public int index;
    public String text;
    public ItemInfo() {}
}
