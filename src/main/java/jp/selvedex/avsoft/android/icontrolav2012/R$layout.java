/*
 * Holds the IDs of the app's 69 layout resources, for APIs that take a layout resource ID, such as
 * Activity.setContentView and LayoutInflater.inflate. Each ID has the app package byte 0x7f, the
 * layout type byte 0x03 and an entry index in the low 16 bits. The entries run 0x0000 to 0x0044
 * with none skipped or repeated, and name order matches value order. The class has only static
 * final constants, with no methods or mutable state.
 */
package jp.selvedex.avsoft.android.icontrolav2012;

/**
 * As a worked decode, layout_portal is 0x7f030025, which splits into package 0x7f, type 0x03 and
 * entry 0x0025, that is, index 37.
 */
public final class R$layout {
    public static final int layout_balance=0x7f030000;
    public static final int layout_bdp_control_play=0x7f030001;
    public static final int layout_bdp_menu=0x7f030002;
    public static final int layout_common_custom_titlebar=0x7f030003;
    public static final int layout_connect_err_dialog=0x7f030004;
    public static final int layout_connect_error=0x7f030005;
    public static final int layout_control=0x7f030006;
    public static final int layout_control_input_tuner=0x7f030007;
    public static final int layout_control_input_tuner_listitem=0x7f030008;
    public static final int layout_control_inputsel_item=0x7f030009;
    public static final int layout_control_inputselect=0x7f03000a;
    public static final int layout_control_itembase=0x7f03000b;
    public static final int layout_control_itembase_list=0x7f03000c;
    public static final int layout_control_itembase_msg=0x7f03000d;
    public static final int layout_control_itembase_play=0x7f03000e;
    public static final int layout_control_itemlist=0x7f03000f;
    public static final int layout_control_itemlist_hmgbtn=0x7f030010;
    public static final int layout_control_itemmsg=0x7f030011;
    public static final int layout_control_itemplay=0x7f030012;
    public static final int layout_control_listeningmodesel=0x7f030013;
    public static final int layout_control_siriusplay=0x7f030014;
    public static final int layout_control_tone_balance=0x7f030015;
    public static final int layout_control_videoadjust=0x7f030016;
    public static final int layout_control_videomemory=0x7f030017;
    public static final int layout_control_videomode=0x7f030018;
    public static final int layout_control_videoresolution=0x7f030019;
    public static final int layout_custom_seekbar=0x7f03001a;
    /**
     * The four devel_base layouts sit together at 0x7f03001b to 0x7f03001e and sort by name as
     * text, so 16_9 comes before 1_1 and 4_3 rather than in numeric order.
     */
    public static final int layout_devel_base_16_9=0x7f03001b;
    public static final int layout_devel_base_1_1=0x7f03001c;
    public static final int layout_devel_base_4_3=0x7f03001d;
    public static final int layout_devel_base_iphone=0x7f03001e;
    /**
     * The three horizontal dialog layouts are consecutive, so the n-button layout is 0x7f03001e +
     * n; layout_dialog_2button is 0x7f03001e + 2 = 0x7f030020. The vertical three-button layout
     * follows at 0x7f030022 and is not part of that sequence.
     */
    public static final int layout_dialog_1button=0x7f03001f;
    public static final int layout_dialog_2button=0x7f030020;
    public static final int layout_dialog_3button=0x7f030021;
    public static final int layout_dialog_vertical_3buttons=0x7f030022;
    public static final int layout_emphasis=0x7f030023;
    public static final int layout_fingureeq=0x7f030024;
    public static final int layout_portal=0x7f030025;
    public static final int layout_precision=0x7f030026;
    public static final int layout_precision_media_controller=0x7f030027;
    public static final int layout_precision_movie=0x7f030028;
    public static final int layout_setting=0x7f030029;
    public static final int layout_setting_device_detail=0x7f03002a;
    public static final int layout_setting_device_itemlist_info=0x7f03002b;
    public static final int layout_setting_input_edit=0x7f03002c;
    public static final int layout_setting_inputedit_listitem=0x7f03002d;
    public static final int layout_setting_manual_ip_setting=0x7f03002e;
    public static final int layout_setting_select_device=0x7f03002f;
    public static final int layout_setting_version_info=0x7f030030;
    public static final int layout_setting_version_notice=0x7f030031;
    public static final int layout_soundexp=0x7f030032;
    public static final int layout_soundexp_listitem=0x7f030033;
    public static final int layout_soundexp_setting_base=0x7f030034;
    public static final int layout_soundexp_setting_phasecontrolplus=0x7f030035;
    /**
     * The radio-group layouts 2sel to 6sel are also consecutive: the n-sel layout is 0x7f030034 +
     * n, so 5sel is 0x7f030034 + 5 = 0x7f030039.
     */
    public static final int layout_soundexp_setting_radiogrp_2sel=0x7f030036;
    public static final int layout_soundexp_setting_radiogrp_3sel=0x7f030037;
    public static final int layout_soundexp_setting_radiogrp_4sel=0x7f030038;
    public static final int layout_soundexp_setting_radiogrp_5sel=0x7f030039;
    public static final int layout_soundexp_setting_radiogrp_6sel=0x7f03003a;
    public static final int layout_soundexp_setting_simple=0x7f03003b;
    public static final int layout_soundexp_setting_tone=0x7f03003c;
    public static final int layout_soundexp_setting_virtualsp=0x7f03003d;
    public static final int layout_soundexp_setting_xcurve=0x7f03003e;
    public static final int layout_starting=0x7f03003f;
    public static final int layout_status_audio_input=0x7f030040;
    public static final int layout_status_container=0x7f030041;
    public static final int layout_status_video_hdmi=0x7f030042;
    public static final int layout_status_video_input=0x7f030043;
    public static final int layout_status_video_output=0x7f030044;
}
