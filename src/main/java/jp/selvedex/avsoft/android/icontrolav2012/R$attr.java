/*
 * Holds six custom attribute IDs, type byte 0x01, at 0x7f010000 to 0x7f010005, which
 * R$styleable.TouchListView lists in that order.
 */
package jp.selvedex.avsoft.android.icontrolav2012;

public final class R$attr {
    public static final int dragndrop_background=0x7f010004;
    public static final int expanded_height=0x7f010001;
    public static final int grabber=0x7f010003;
    public static final int grabberFrame=0x7f010002;
    public static final int normal_height=0x7f010000;
    public static final int remove_mode=0x7f010005;
}
