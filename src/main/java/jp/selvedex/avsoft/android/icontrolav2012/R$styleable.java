/*
 * Lists the TouchListView attribute IDs in ascending order. Each TouchListView_ constant indexes
 * that array and the TypedArray that obtainStyledAttributes returns from it, so grabber, index 3,
 * selects 0x7f010003.
 */
package jp.selvedex.avsoft.android.icontrolav2012;

public final class R$styleable {
    public static final int TouchListView_dragndrop_background = 4;
    public static final int TouchListView_expanded_height = 1;
    public static final int TouchListView_grabber = 3;
    public static final int TouchListView_grabberFrame = 2;
    public static final int TouchListView_normal_height = 0;
    public static final int TouchListView_remove_mode = 5;
    public static final int[] TouchListView = {
        0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
        0x7f010004, 0x7f010005
    };
}
