/*
 * Holds the integer IDs of the app's animation resources, one public constant per animation, for
 * passing to Android APIs that take an animation resource ID, such as
 * AnimationUtils.loadAnimation. Each value follows the standard Android resource ID layout. The
 * top byte 0x7f marks the app's own package, the next byte 0x04 is the type shared by every
 * constant here, and the low 16 bits are the entry index. The class has only static final fields
 * and no methods, so it carries no state beyond these constants.
 */
package jp.selvedex.avsoft.android.icontrolav2012;

/**
 * The 65 entries run from 0x7f040000 to 0x7f040040 with no gaps and no repeats, and their order by
 * name matches their order by value. The resource tools assign these numbers, and they can shift
 * when an animation is added or removed, so refer to the names rather than storing raw values.
 */
public final class R$anim {
    public static final int bdp_cursor_effect_anim=0x7f040000;
    public static final int bdp_cursor_effect_anim_fast=0x7f040001;
    public static final int bdp_menu_arrow_fade_anim=0x7f040002;
    public static final int bdp_menu_down=0x7f040003;
    public static final int bdp_menu_left=0x7f040004;
    public static final int bdp_menu_light_bottom_anim=0x7f040005;
    public static final int bdp_menu_light_center_anim=0x7f040006;
    public static final int bdp_menu_light_left_anim=0x7f040007;
    public static final int bdp_menu_light_right_anim=0x7f040008;
    public static final int bdp_menu_light_top_anim=0x7f040009;
    public static final int bdp_menu_right=0x7f04000a;
    public static final int bdp_menu_up=0x7f04000b;
    public static final int control_mute_on_anim=0x7f04000c;
    /**
     * The five itemplay_openning constants are consecutive, 0x7f04000d through 0x7f040011, so
     * suffix n maps to 0x7f04000d + n; for example, itemplay_openning_3 is 0x7f04000d + 3 =
     * 0x7f040010.
     */
    public static final int itemplay_openning_0=0x7f04000d;
    public static final int itemplay_openning_1=0x7f04000e;
    public static final int itemplay_openning_2=0x7f04000f;
    public static final int itemplay_openning_3=0x7f040010;
    public static final int itemplay_openning_4=0x7f040011;
    public static final int itemplay_paneltouch=0x7f040012;
    public static final int itemplay_volumelongtouch=0x7f040013;
    public static final int layout_starting_anim=0x7f040014;
    public static final int layout_starting_finish_anim=0x7f040015;
    public static final int popup_bottom_hide=0x7f040016;
    public static final int popup_bottom_show=0x7f040017;
    public static final int screen_fade_in=0x7f040018;
    public static final int screen_fade_out=0x7f040019;
    public static final int screen_slide_in_bottom=0x7f04001a;
    public static final int screen_slide_in_left=0x7f04001b;
    public static final int screen_slide_in_right=0x7f04001c;
    public static final int screen_slide_in_top=0x7f04001d;
    public static final int screen_slide_out_bottom=0x7f04001e;
    public static final int screen_slide_out_left=0x7f04001f;
    public static final int screen_slide_out_right=0x7f040020;
    public static final int screen_slide_out_top=0x7f040021;
    public static final int screen_zoom_enter=0x7f040022;
    public static final int screen_zoom_exit=0x7f040023;
    public static final int soundexp_mask_alpha=0x7f040024;
    public static final int soundexp_nameplate_hide=0x7f040025;
    public static final int soundexp_nameplate_show=0x7f040026;
    /**
     * From here to the end, the status_audio_speaker constants come in 13 input/output pairs
     * spanning 0x7f040027 to 0x7f040040, and each output ID is its input ID plus one; for example,
     * fhl_input is 0x7f040029 and fhl_output is 0x7f04002a.
     */
    public static final int status_audio_speaker_c_input=0x7f040027;
    public static final int status_audio_speaker_c_output=0x7f040028;
    public static final int status_audio_speaker_fhl_input=0x7f040029;
    public static final int status_audio_speaker_fhl_output=0x7f04002a;
    public static final int status_audio_speaker_fhr_input=0x7f04002b;
    public static final int status_audio_speaker_fhr_output=0x7f04002c;
    public static final int status_audio_speaker_fwl_input=0x7f04002d;
    public static final int status_audio_speaker_fwl_output=0x7f04002e;
    public static final int status_audio_speaker_fwr_input=0x7f04002f;
    public static final int status_audio_speaker_fwr_output=0x7f040030;
    public static final int status_audio_speaker_l_input=0x7f040031;
    public static final int status_audio_speaker_l_output=0x7f040032;
    public static final int status_audio_speaker_lfe_input=0x7f040033;
    public static final int status_audio_speaker_lfe_output=0x7f040034;
    public static final int status_audio_speaker_r_input=0x7f040035;
    public static final int status_audio_speaker_r_output=0x7f040036;
    public static final int status_audio_speaker_s_input=0x7f040037;
    public static final int status_audio_speaker_s_output=0x7f040038;
    public static final int status_audio_speaker_sbl_input=0x7f040039;
    public static final int status_audio_speaker_sbl_output=0x7f04003a;
    public static final int status_audio_speaker_sbr_input=0x7f04003b;
    public static final int status_audio_speaker_sbr_output=0x7f04003c;
    public static final int status_audio_speaker_sl_input=0x7f04003d;
    public static final int status_audio_speaker_sl_output=0x7f04003e;
    public static final int status_audio_speaker_sr_input=0x7f04003f;
    public static final int status_audio_speaker_sr_output=0x7f040040;
}
