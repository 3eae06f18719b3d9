/*
 * Holds one integer resource ID; Resources.getInteger turns it into its value.
 */
package jp.selvedex.avsoft.android.icontrolav2012;

public final class R$integer {
    public static final int portal_anim_frame_duration=0x7f090000;
}
