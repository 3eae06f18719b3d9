/*
 * Holds the IDs of the app's array resources, type byte 0x06; the six frames_portal IDs run
 * 0x7f060002 to 0x7f060007, but in a different order from their names.
 */
package jp.selvedex.avsoft.android.icontrolav2012;

public final class R$array {
    public static final int entries_list_aspect=0x7f060000;
    public static final int entryvalues_list_aspect=0x7f060001;
    public static final int frames_portal_allinone=0x7f060007;
    public static final int frames_portal_balance=0x7f060003;
    public static final int frames_portal_control=0x7f060002;
    public static final int frames_portal_emphasis=0x7f060006;
    public static final int frames_portal_presision=0x7f060004;
    public static final int frames_portal_soundexp=0x7f060005;
}
