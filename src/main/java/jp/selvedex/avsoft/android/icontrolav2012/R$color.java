/*
 * Holds the IDs of the app's 13 color resources, type byte 0x08, entries 0x00 to 0x0c with none
 * skipped. Pass one to an API such as Resources.getColor to get the color, rather than using the
 * ID itself as a color value.
 */
package jp.selvedex.avsoft.android.icontrolav2012;

public final class R$color {
    public static final int black=0x7f080002;
    public static final int blue=0x7f080001;
    public static final int control_volume_light_muteoff=0x7f080008;
    public static final int control_volume_light_muteon=0x7f080007;
    public static final int grey=0x7f080003;
    public static final int guide_info_text_green=0x7f080005;
    public static final int guide_street_color=0x7f080006;
    public static final int inputedit_itemtext=0x7f08000c;
    public static final int list_item_disable_text=0x7f080004;
    public static final int status_video_item=0x7f08000a;
    public static final int status_video_line=0x7f08000b;
    public static final int status_video_title=0x7f080009;
    public static final int white=0x7f080000;
}
