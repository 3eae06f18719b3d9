/*
 * Mutable state for one page of item entries, with paging, range and visibility fields that other
 * classes fill and read.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

final class ItemGroup {
    final ItemBaseActivity activity;
    String title;
    ItemEntry[] entries;
    int selectedIndex;
    boolean visible;
    boolean hasPrevious;
    boolean hasNext;
    int firstPosition;
    int lastPosition;
    boolean loading;
    int itemCount;
    int pageIndex;
    int pageCount;

    ItemGroup(ItemBaseActivity itemActivity) {
        activity = itemActivity;
    }

    // position is 1-based
    public final ItemEntry getEntry(int position) {
        // A null array or a position past its end gives null; a position of 0 or less would index
        // below 0 and throw.
        if ((this.entries == null) || (this.entries.length <= position - 1))
            return null;
        return this.entries[(position - 1)];
    }
}
