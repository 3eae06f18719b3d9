/*
 * Row record for item screens: id, index, icon resource and label are set once by the constructor
 * and only read through getters afterwards.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

final class ItemEntry {
    final ItemBaseActivity activity;
    private int id;
    private int index;
    private String label;
    private int iconResId;

    public ItemEntry(ItemBaseActivity itemActivity, int entryId, int entryIndex, int icon, String text) {
        activity = itemActivity;
        id = entryId;
        index = entryIndex;
        iconResId = icon;
        label = text;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getIconResId() {
        return this.iconResId;
    }

    public final int getIndex() {
        return this.index;
    }

    public final int getId() {
        return id;
    }
}
