/*
 * Holds the IDs of the app's 126 string resources, for APIs such as Context.getString or
 * TextView.setText(int) that look up the text for the current locale. Each ID combines the app
 * package byte 0x7f, the string type byte 0x0a and an entry index, and the indexes cover 0x0000 to
 * 0x007d once each with none skipped. Unlike the animation and layout IDs, the constants are
 * listed by name while the values follow a different order, so neighbouring lines are often far
 * apart in value. There are only static final fields, with no methods and no state.
 */
package jp.selvedex.avsoft.android.icontrolav2012;

/**
 * To find an entry by value, go by the hex. app_label, app_name and app_version_name take 0x00 to
 * 0x02, and the str_ and sts_ strings fill 0x03 to 0x4f. The soundexp name, description and
 * youtube groups fill 0x50 to 0x77. soundexp_unavailable_alert, help, audio_prohibit_alert and the
 * three sound_setting_reset strings take 0x78 to 0x7d.
 */
public final class R$string {
    public static final int app_label=0x7f0a0000;
    public static final int app_name=0x7f0a0001;
    public static final int app_version_name=0x7f0a0002;
    public static final int audio_prohibit_alert=0x7f0a007a;
    public static final int help=0x7f0a0079;
    /**
     * sound_setting_reset is 0x7f0a007b, followed by sound_setting_reset_load at 0x7c and
     * sound_setting_reset_default at 0x7d, the highest string ID.
     */
    public static final int sound_setting_reset=0x7f0a007b;
    public static final int sound_setting_reset_default=0x7f0a007d;
    public static final int sound_setting_reset_load=0x7f0a007c;
    /**
     * Each soundexp_description constant equals its matching soundexp_name constant plus 0x10, and
     * this holds for all 16 features. For example, pqls has name 0x7f0a0050 and description
     * 0x7f0a0060, and bgc has 0x7f0a005f and 0x7f0a006f. The pairing holds only for the current
     * numbering, so look a description up by its own constant rather than by adding 0x10.
     */
    public static final int soundexp_description_bgc=0x7f0a006f;
    public static final int soundexp_description_de=0x7f0a0068;
    public static final int soundexp_description_digitalfilter=0x7f0a006b;
    public static final int soundexp_description_dnr=0x7f0a0067;
    public static final int soundexp_description_geq=0x7f0a0061;
    public static final int soundexp_description_hibit24=0x7f0a0069;
    public static final int soundexp_description_hibit32=0x7f0a006a;
    public static final int soundexp_description_phasecontrol=0x7f0a0063;
    public static final int soundexp_description_phasecontrol_plus=0x7f0a0064;
    public static final int soundexp_description_pqls=0x7f0a0060;
    public static final int soundexp_description_soundretriever=0x7f0a0066;
    public static final int soundexp_description_standingwave=0x7f0a0062;
    public static final int soundexp_description_tone=0x7f0a0065;
    public static final int soundexp_description_virtualdepth=0x7f0a006d;
    public static final int soundexp_description_virtualsp=0x7f0a006c;
    public static final int soundexp_description_xcurve=0x7f0a006e;
    /**
     * The 16 soundexp_name IDs fill 0x7f0a0050 to 0x7f0a005f exactly, one per feature, in a value
     * order that differs from the name order shown; pqls is first at 0x50 and bgc last at 0x5f.
     */
    public static final int soundexp_name_bgc=0x7f0a005f;
    public static final int soundexp_name_de=0x7f0a0058;
    public static final int soundexp_name_digitalfilter=0x7f0a005b;
    public static final int soundexp_name_dnr=0x7f0a0057;
    public static final int soundexp_name_geq=0x7f0a0051;
    public static final int soundexp_name_hibit24=0x7f0a0059;
    public static final int soundexp_name_hibit32=0x7f0a005a;
    public static final int soundexp_name_phasecontrol=0x7f0a0053;
    public static final int soundexp_name_phasecontrol_plus=0x7f0a0054;
    public static final int soundexp_name_pqls=0x7f0a0050;
    public static final int soundexp_name_soundretriever=0x7f0a0056;
    public static final int soundexp_name_standingwave=0x7f0a0052;
    public static final int soundexp_name_tone=0x7f0a0055;
    public static final int soundexp_name_virtualdepth=0x7f0a005d;
    public static final int soundexp_name_virtualsp=0x7f0a005c;
    public static final int soundexp_name_xcurve=0x7f0a005e;
    public static final int soundexp_unavailable_alert=0x7f0a0078;
    /**
     * The eight soundexp_youtube strings sit at 0x7f0a0070 to 0x7f0a0077. One of them,
     * phasecontrolfullband, has no soundexp_name or soundexp_description partner.
     */
    public static final int soundexp_youtube_digitalfilter=0x7f0a0073;
    public static final int soundexp_youtube_hibit24=0x7f0a0071;
    public static final int soundexp_youtube_hibit32=0x7f0a0072;
    public static final int soundexp_youtube_phasecontrol_plus=0x7f0a0070;
    public static final int soundexp_youtube_phasecontrolfullband=0x7f0a0077;
    public static final int soundexp_youtube_pqls=0x7f0a0076;
    public static final int soundexp_youtube_soundretriever=0x7f0a0075;
    public static final int soundexp_youtube_virtualsp=0x7f0a0074;
    public static final int str_app_not_support=0x7f0a0012;
    public static final int str_audio_frequency=0x7f0a001f;
    public static final int str_av_receiver=0x7f0a0008;
    public static final int str_basic=0x7f0a0031;
    public static final int str_blu_player=0x7f0a0009;
    public static final int str_cancel=0x7f0a003f;
    public static final int str_character_input_toast=0x7f0a004a;
    public static final int str_check_product=0x7f0a0005;
    public static final int str_check_wifi=0x7f0a0004;
    public static final int str_conected_device=0x7f0a000b;
    public static final int str_conection_status=0x7f0a000a;
    public static final int str_copyright=0x7f0a0042;
    public static final int str_cur_in_demo_mode=0x7f0a0033;
    public static final int str_deep_color=0x7f0a004d;
    public static final int str_demo_mode=0x7f0a000c;
    public static final int str_details=0x7f0a0037;
    public static final int str_device=0x7f0a0038;
    public static final int str_done=0x7f0a003e;
    public static final int str_error=0x7f0a0011;
    public static final int str_expert=0x7f0a0030;
    public static final int str_failed_down_mcacc=0x7f0a0047;
    public static final int str_go_to_market_in_button=0x7f0a0045;
    public static final int str_go_to_market_in_message=0x7f0a0046;
    public static final int str_input_edit=0x7f0a004e;
    public static final int str_invalid_mcacc_data=0x7f0a0048;
    public static final int str_ip_address=0x7f0a003b;
    public static final int str_mac_address=0x7f0a003a;
    public static final int str_model=0x7f0a0039;
    public static final int str_network_error=0x7f0a0003;
    public static final int str_non_ctrl_device=0x7f0a0044;
    public static final int str_non_ctrl_device_long=0x7f0a0043;
    public static final int str_not_available_on_demo=0x7f0a0013;
    public static final int str_number_input_toast=0x7f0a004b;
    public static final int str_ok=0x7f0a000e;
    public static final int str_ope_mode=0x7f0a002f;
    public static final int str_place_horizontally=0x7f0a002c;
    public static final int str_port=0x7f0a003c;
    public static final int str_prodect_not_support=0x7f0a000f;
    public static final int str_prodect_not_support_type=0x7f0a0010;
    public static final int str_product_not_found=0x7f0a0034;
    public static final int str_recorder=0x7f0a003d;
    public static final int str_rename=0x7f0a0040;
    public static final int str_restore_to_default=0x7f0a0032;
    public static final int str_retry=0x7f0a000d;
    public static final int str_search=0x7f0a0036;
    public static final int str_sel_product=0x7f0a002e;
    public static final int str_sel_product_to_ctrl=0x7f0a0035;
    public static final int str_select_device_not_support=0x7f0a0007;
    public static final int str_select_device_to_ctrl=0x7f0a0006;
    public static final int str_select_menu=0x7f0a0049;
    public static final int str_setting=0x7f0a002d;
    public static final int str_soft_version=0x7f0a0041;
    public static final int str_turn_on=0x7f0a004c;
    public static final int str_version_info=0x7f0a004f;
    /**
     * The str_video_ constants occupy 0x7f0a0014 to 0x7f0a0026, with sts_audio_signal and
     * str_audio_frequency between them; str_video_ynr is first at 0x14 and str_video_rec_res last
     * at 0x26.
     */
    public static final int str_video_aspect=0x7f0a0022;
    public static final int str_video_bit=0x7f0a0024;
    public static final int str_video_bnr=0x7f0a0016;
    public static final int str_video_brightness=0x7f0a001a;
    public static final int str_video_chroma_level=0x7f0a001d;
    public static final int str_video_cnr=0x7f0a0015;
    public static final int str_video_color_fmt=0x7f0a0023;
    public static final int str_video_contrast=0x7f0a001b;
    public static final int str_video_detail=0x7f0a0018;
    public static final int str_video_ext_color=0x7f0a0025;
    public static final int str_video_hue=0x7f0a001c;
    public static final int str_video_input_ter=0x7f0a0020;
    public static final int str_video_mnr=0x7f0a0017;
    public static final int str_video_rec_res=0x7f0a0026;
    public static final int str_video_res=0x7f0a0021;
    public static final int str_video_sharpness=0x7f0a0019;
    public static final int str_video_ynr=0x7f0a0014;
    /**
     * The five str_what_ strings are consecutive at 0x7f0a0027 to 0x7f0a002b, starting with
     * str_what_pqls and ending with str_what_asr.
     */
    public static final int str_what_asr=0x7f0a002b;
    public static final int str_what_phase_ctrl=0x7f0a0028;
    public static final int str_what_phase_ctrl_plus=0x7f0a0029;
    public static final int str_what_pqls=0x7f0a0027;
    public static final int str_what_virtujal_sp=0x7f0a002a;
    public static final int sts_audio_signal=0x7f0a001e;
}
