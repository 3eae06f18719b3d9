/*
 * Maps each drawable resource name to the integer ID that Android resource lookups such as
 * Resources.getDrawable accept. The class has no methods and no instance state: callers read its
 * static final int fields directly. Each field is a compile-time constant, so the Java compiler
 * copies its value into every class that reads it when that class is compiled. Every value has the
 * same high half, 0x7f02, and the low half rises by one per field, from 0x0000 on the first field
 * to 0x0340 on the last. That gives 833 distinct IDs with no gaps. The numbers inside the names do
 * not follow the IDs, so code should pick a field by name rather than compute a value.
 */
package jp.selvedex.avsoft.android.icontrolav2012;

/**
 * Declared final, so no subclass can add or hide fields. It has no explicit constructor, so the
 * default one exists, but an instance carries no state. Each field is static, so reading one never
 * needs an instance. Nothing in Java ties a field's name to its value: the lookup only works if
 * the number matches the resource table packaged with the app.
 */
public final class R$drawable {
    /**
     * Android IDs split into three parts, so 0x7f020000 reads as package byte 0x7f, type byte 0x02
     * and entry index 0x0000. The top byte 0x7f is below 0x80, so every value here is a positive
     * int. None of them is 0, which Android reserves for "no resource". Because the value is a
     * constant expression, it can serve as a case label in a switch.
     */
    public static final int avr10_32k_ip_po_076 = 0x7f020000;
    public static final int avr10_32k_ip_po_077 = 0x7f020001;
    public static final int avr10_32k_ip_po_078 = 0x7f020002;
    public static final int avr10_32k_ip_po_079 = 0x7f020003;
    public static final int avr10_32k_ip_po_080 = 0x7f020004;
    public static final int avr10_32k_ip_po_081 = 0x7f020005;
    public static final int avr10_32k_ip_po_082 = 0x7f020006;
    public static final int avr10_32k_ip_po_083 = 0x7f020007;
    public static final int avr10_32k_ip_po_084 = 0x7f020008;
    public static final int avr10_32k_ip_po_085 = 0x7f020009;
    public static final int avr10_32k_ip_po_086 = 0x7f02000a;
    public static final int avr10_32k_ip_po_087 = 0x7f02000b;
    public static final int avr10_32k_ip_po_088 = 0x7f02000c;
    public static final int avr10_32k_ip_po_089 = 0x7f02000d;
    public static final int avr10_32k_ip_po_090 = 0x7f02000e;
    public static final int avr10_32k_ip_po_091 = 0x7f02000f;
    public static final int avr10_32k_ip_po_092 = 0x7f020010;
    public static final int avr10_32k_ip_po_093 = 0x7f020011;
    public static final int avr10_32k_ip_po_094 = 0x7f020012;
    public static final int avr10_32k_ip_po_095 = 0x7f020013;
    public static final int avr10_32k_ip_po_096 = 0x7f020014;
    public static final int avr10_32k_ip_po_097 = 0x7f020015;
    public static final int avr10_32k_ip_po_098 = 0x7f020016;
    /**
     * The last of a run of 24 fields, with suffixes 076 to 099 and entry indexes 0x00 to 0x17. Its
     * index is 23, since the first field of the run sits at index 0.
     */
    public static final int avr10_32k_ip_po_099 = 0x7f020017;
    /**
     * Comes straight after avr10_32k_ip_po_099: its ID is 0x7f020018, one above that field's
     * 0x7f020017, even though the name suffix jumps from 099 to 126. So a suffix cannot be turned
     * into an ID by adding it to a base. This run covers 24 fields, 126 to 149, at indexes 0x18 to
     * 0x2f.
     */
    public static final int avr10_32k_ip_po_126 = 0x7f020018;
    public static final int avr10_32k_ip_po_127 = 0x7f020019;
    public static final int avr10_32k_ip_po_128 = 0x7f02001a;
    public static final int avr10_32k_ip_po_129 = 0x7f02001b;
    public static final int avr10_32k_ip_po_130 = 0x7f02001c;
    public static final int avr10_32k_ip_po_131 = 0x7f02001d;
    public static final int avr10_32k_ip_po_132 = 0x7f02001e;
    public static final int avr10_32k_ip_po_133 = 0x7f02001f;
    public static final int avr10_32k_ip_po_134 = 0x7f020020;
    public static final int avr10_32k_ip_po_135 = 0x7f020021;
    public static final int avr10_32k_ip_po_136 = 0x7f020022;
    public static final int avr10_32k_ip_po_137 = 0x7f020023;
    public static final int avr10_32k_ip_po_138 = 0x7f020024;
    public static final int avr10_32k_ip_po_139 = 0x7f020025;
    public static final int avr10_32k_ip_po_140 = 0x7f020026;
    public static final int avr10_32k_ip_po_141 = 0x7f020027;
    public static final int avr10_32k_ip_po_142 = 0x7f020028;
    public static final int avr10_32k_ip_po_143 = 0x7f020029;
    public static final int avr10_32k_ip_po_144 = 0x7f02002a;
    public static final int avr10_32k_ip_po_145 = 0x7f02002b;
    public static final int avr10_32k_ip_po_146 = 0x7f02002c;
    public static final int avr10_32k_ip_po_147 = 0x7f02002d;
    public static final int avr10_32k_ip_po_148 = 0x7f02002e;
    public static final int avr10_32k_ip_po_149 = 0x7f02002f;
    /**
     * A single field at index 0x30, which is 48. A change of name group leaves no gap in the
     * numbering: the index simply follows the previous field's 0x2f.
     */
    public static final int avr10_32k_ip_se_625 = 0x7f020030;
    /**
     * Opens 14 avr11 fields at indexes 0x31 to 0x3e. They sort before the avr11_32k_ip fields
     * because their names differ at "ic" against "ip", and 'c' comes before 'p'.
     */
    public static final int avr11_32k_ic_listen_mode_game_big_001 = 0x7f020031;
    public static final int avr11_32k_ic_listen_mode_game_small_002 = 0x7f020032;
    public static final int avr11_32k_ic_listen_mode_movie_big_003 = 0x7f020033;
    public static final int avr11_32k_ic_listen_mode_movie_small_004 = 0x7f020034;
    public static final int avr11_32k_ic_listen_mode_music_big_005 = 0x7f020035;
    public static final int avr11_32k_ic_listen_mode_music_small_006 = 0x7f020036;
    /**
     * Shows that the order follows the name text rather than its trailing number. This field, with
     * suffix 011, gets 0x37, and avr11_32k_ic_listen_mode_sport_big_007 gets 0x38, because "next"
     * sorts before "sport".
     */
    public static final int avr11_32k_ic_listen_mode_next_011 = 0x7f020037;
    public static final int avr11_32k_ic_listen_mode_sport_big_007 = 0x7f020038;
    public static final int avr11_32k_ic_listen_mode_sport_small_008 = 0x7f020039;
    public static final int avr11_32k_ic_listen_mode_title_012 = 0x7f02003a;
    public static final int avr11_32k_ic_listen_mode_tv_big_009 = 0x7f02003b;
    public static final int avr11_32k_ic_listen_mode_tv_small_010 = 0x7f02003c;
    /**
     * Gets index 0x3d, after all the listen_mode names, because "select" sorts after "mode". The
     * last field of this group, the small one, takes 0x3e.
     */
    public static final int avr11_32k_ic_listen_select_big_013 = 0x7f02003d;
    public static final int avr11_32k_ic_listen_select_small_014 = 0x7f02003e;
    /**
     * Opens 15 fields with consecutive suffixes 850 to 864 at indexes 0x3f to 0x4d. Only inside
     * this run does suffix arithmetic hold. For example, ba_857 is 0x3f plus 7, which is 0x46, and
     * that matches its field.
     */
    public static final int avr11_32k_ip_ba_850 = 0x7f02003f;
    public static final int avr11_32k_ip_ba_851 = 0x7f020040;
    public static final int avr11_32k_ip_ba_852 = 0x7f020041;
    public static final int avr11_32k_ip_ba_853 = 0x7f020042;
    public static final int avr11_32k_ip_ba_854 = 0x7f020043;
    public static final int avr11_32k_ip_ba_855 = 0x7f020044;
    public static final int avr11_32k_ip_ba_856 = 0x7f020045;
    public static final int avr11_32k_ip_ba_857 = 0x7f020046;
    public static final int avr11_32k_ip_ba_858 = 0x7f020047;
    public static final int avr11_32k_ip_ba_859 = 0x7f020048;
    public static final int avr11_32k_ip_ba_860 = 0x7f020049;
    public static final int avr11_32k_ip_ba_861 = 0x7f02004a;
    public static final int avr11_32k_ip_ba_862 = 0x7f02004b;
    public static final int avr11_32k_ip_ba_863 = 0x7f02004c;
    public static final int avr11_32k_ip_ba_864 = 0x7f02004d;
    /**
     * Opens 14 fields, suffixes 050 to 063, at indexes 0x4e to 0x5b. The suffixes are consecutive,
     * so bs_0NN sits at 0x4e plus (NN minus 50). For example, bs_057 is 0x4e plus 7, which is
     * 0x55.
     */
    public static final int avr11_32k_ip_bs_050 = 0x7f02004e;
    public static final int avr11_32k_ip_bs_051 = 0x7f02004f;
    public static final int avr11_32k_ip_bs_052 = 0x7f020050;
    public static final int avr11_32k_ip_bs_053 = 0x7f020051;
    public static final int avr11_32k_ip_bs_054 = 0x7f020052;
    public static final int avr11_32k_ip_bs_055 = 0x7f020053;
    public static final int avr11_32k_ip_bs_056 = 0x7f020054;
    public static final int avr11_32k_ip_bs_057 = 0x7f020055;
    public static final int avr11_32k_ip_bs_058 = 0x7f020056;
    public static final int avr11_32k_ip_bs_059 = 0x7f020057;
    public static final int avr11_32k_ip_bs_060 = 0x7f020058;
    public static final int avr11_32k_ip_bs_061 = 0x7f020059;
    public static final int avr11_32k_ip_bs_062 = 0x7f02005a;
    public static final int avr11_32k_ip_bs_063 = 0x7f02005b;
    /**
     * Opens 38 fields at indexes 0x5c to 0x81, with suffixes 800, 802, 880 to 913, 920 and 921.
     * Because of the gaps, offset arithmetic from this first field fails: dl_880 sits at 0x5e, not
     * at 0x5c plus 80.
     */
    public static final int avr11_32k_ip_dl_800 = 0x7f02005c;
    public static final int avr11_32k_ip_dl_802 = 0x7f02005d;
    public static final int avr11_32k_ip_dl_880 = 0x7f02005e;
    public static final int avr11_32k_ip_dl_881 = 0x7f02005f;
    public static final int avr11_32k_ip_dl_882 = 0x7f020060;
    public static final int avr11_32k_ip_dl_883 = 0x7f020061;
    public static final int avr11_32k_ip_dl_884 = 0x7f020062;
    public static final int avr11_32k_ip_dl_885 = 0x7f020063;
    public static final int avr11_32k_ip_dl_886 = 0x7f020064;
    public static final int avr11_32k_ip_dl_887 = 0x7f020065;
    public static final int avr11_32k_ip_dl_888 = 0x7f020066;
    public static final int avr11_32k_ip_dl_889 = 0x7f020067;
    public static final int avr11_32k_ip_dl_890 = 0x7f020068;
    public static final int avr11_32k_ip_dl_891 = 0x7f020069;
    public static final int avr11_32k_ip_dl_892 = 0x7f02006a;
    public static final int avr11_32k_ip_dl_893 = 0x7f02006b;
    public static final int avr11_32k_ip_dl_894 = 0x7f02006c;
    public static final int avr11_32k_ip_dl_895 = 0x7f02006d;
    public static final int avr11_32k_ip_dl_896 = 0x7f02006e;
    public static final int avr11_32k_ip_dl_897 = 0x7f02006f;
    public static final int avr11_32k_ip_dl_898 = 0x7f020070;
    public static final int avr11_32k_ip_dl_899 = 0x7f020071;
    public static final int avr11_32k_ip_dl_900 = 0x7f020072;
    public static final int avr11_32k_ip_dl_901 = 0x7f020073;
    public static final int avr11_32k_ip_dl_902 = 0x7f020074;
    public static final int avr11_32k_ip_dl_903 = 0x7f020075;
    public static final int avr11_32k_ip_dl_904 = 0x7f020076;
    public static final int avr11_32k_ip_dl_905 = 0x7f020077;
    public static final int avr11_32k_ip_dl_906 = 0x7f020078;
    public static final int avr11_32k_ip_dl_907 = 0x7f020079;
    public static final int avr11_32k_ip_dl_908 = 0x7f02007a;
    public static final int avr11_32k_ip_dl_909 = 0x7f02007b;
    public static final int avr11_32k_ip_dl_910 = 0x7f02007c;
    public static final int avr11_32k_ip_dl_911 = 0x7f02007d;
    public static final int avr11_32k_ip_dl_912 = 0x7f02007e;
    public static final int avr11_32k_ip_dl_913 = 0x7f02007f;
    /**
     * Takes 0x80, directly after dl_913 at 0x7f. The jump from suffix 913 to 920 in the names
     * leaves no hole in the IDs.
     */
    public static final int avr11_32k_ip_dl_920 = 0x7f020080;
    public static final int avr11_32k_ip_dl_921 = 0x7f020081;
    /**
     * Opens 32 fields at indexes 0x82 to 0xa1, with suffixes 200, 205 to 232 and 600 to 602.
     * ic_200 and ic_205 hold neighbouring IDs, 0x82 and 0x83.
     */
    public static final int avr11_32k_ip_ic_200 = 0x7f020082;
    public static final int avr11_32k_ip_ic_205 = 0x7f020083;
    public static final int avr11_32k_ip_ic_206 = 0x7f020084;
    public static final int avr11_32k_ip_ic_207 = 0x7f020085;
    public static final int avr11_32k_ip_ic_208 = 0x7f020086;
    public static final int avr11_32k_ip_ic_209 = 0x7f020087;
    public static final int avr11_32k_ip_ic_210 = 0x7f020088;
    public static final int avr11_32k_ip_ic_211 = 0x7f020089;
    public static final int avr11_32k_ip_ic_212 = 0x7f02008a;
    public static final int avr11_32k_ip_ic_213 = 0x7f02008b;
    public static final int avr11_32k_ip_ic_214 = 0x7f02008c;
    public static final int avr11_32k_ip_ic_215 = 0x7f02008d;
    public static final int avr11_32k_ip_ic_216 = 0x7f02008e;
    public static final int avr11_32k_ip_ic_217 = 0x7f02008f;
    public static final int avr11_32k_ip_ic_218 = 0x7f020090;
    public static final int avr11_32k_ip_ic_219 = 0x7f020091;
    public static final int avr11_32k_ip_ic_220 = 0x7f020092;
    public static final int avr11_32k_ip_ic_221 = 0x7f020093;
    public static final int avr11_32k_ip_ic_222 = 0x7f020094;
    public static final int avr11_32k_ip_ic_223 = 0x7f020095;
    public static final int avr11_32k_ip_ic_224 = 0x7f020096;
    public static final int avr11_32k_ip_ic_225 = 0x7f020097;
    public static final int avr11_32k_ip_ic_226 = 0x7f020098;
    public static final int avr11_32k_ip_ic_227 = 0x7f020099;
    public static final int avr11_32k_ip_ic_228 = 0x7f02009a;
    public static final int avr11_32k_ip_ic_229 = 0x7f02009b;
    public static final int avr11_32k_ip_ic_230 = 0x7f02009c;
    public static final int avr11_32k_ip_ic_231 = 0x7f02009d;
    public static final int avr11_32k_ip_ic_232 = 0x7f02009e;
    /**
     * Takes 0x9f, right after ic_232 at 0x9e, although the suffix leaps from 232 to 600. The three
     * 6xx fields end this group at 0xa1.
     */
    public static final int avr11_32k_ip_ic_600 = 0x7f02009f;
    public static final int avr11_32k_ip_ic_601 = 0x7f0200a0;
    public static final int avr11_32k_ip_ic_602 = 0x7f0200a1;
    /**
     * A single field at 0xa2, between the last avr11 ic field at 0xa1 and the avr11 po run
     * starting at 0xa3.
     */
    public static final int avr11_32k_ip_op_620 = 0x7f0200a2;
    /**
     * Opens 36 fields at indexes 0xa3 to 0xc6, with suffixes 700 to 736. No field carries suffix
     * 724, so the run is one shorter than the 37 suffixes would suggest.
     */
    public static final int avr11_32k_ip_po_700 = 0x7f0200a3;
    public static final int avr11_32k_ip_po_701 = 0x7f0200a4;
    public static final int avr11_32k_ip_po_702 = 0x7f0200a5;
    public static final int avr11_32k_ip_po_703 = 0x7f0200a6;
    public static final int avr11_32k_ip_po_704 = 0x7f0200a7;
    public static final int avr11_32k_ip_po_705 = 0x7f0200a8;
    public static final int avr11_32k_ip_po_706 = 0x7f0200a9;
    public static final int avr11_32k_ip_po_707 = 0x7f0200aa;
    public static final int avr11_32k_ip_po_708 = 0x7f0200ab;
    public static final int avr11_32k_ip_po_709 = 0x7f0200ac;
    public static final int avr11_32k_ip_po_710 = 0x7f0200ad;
    public static final int avr11_32k_ip_po_711 = 0x7f0200ae;
    public static final int avr11_32k_ip_po_712 = 0x7f0200af;
    public static final int avr11_32k_ip_po_713 = 0x7f0200b0;
    public static final int avr11_32k_ip_po_714 = 0x7f0200b1;
    public static final int avr11_32k_ip_po_715 = 0x7f0200b2;
    public static final int avr11_32k_ip_po_716 = 0x7f0200b3;
    public static final int avr11_32k_ip_po_717 = 0x7f0200b4;
    public static final int avr11_32k_ip_po_718 = 0x7f0200b5;
    public static final int avr11_32k_ip_po_719 = 0x7f0200b6;
    public static final int avr11_32k_ip_po_720 = 0x7f0200b7;
    public static final int avr11_32k_ip_po_721 = 0x7f0200b8;
    public static final int avr11_32k_ip_po_722 = 0x7f0200b9;
    public static final int avr11_32k_ip_po_723 = 0x7f0200ba;
    /**
     * Takes 0xbb, right after po_723 at 0xba, because there is no po_724 field. From here on,
     * po_7NN sits at 0xa3 plus (NN minus 1).
     */
    public static final int avr11_32k_ip_po_725 = 0x7f0200bb;
    public static final int avr11_32k_ip_po_726 = 0x7f0200bc;
    public static final int avr11_32k_ip_po_727 = 0x7f0200bd;
    public static final int avr11_32k_ip_po_728 = 0x7f0200be;
    public static final int avr11_32k_ip_po_729 = 0x7f0200bf;
    public static final int avr11_32k_ip_po_730 = 0x7f0200c0;
    public static final int avr11_32k_ip_po_731 = 0x7f0200c1;
    public static final int avr11_32k_ip_po_732 = 0x7f0200c2;
    public static final int avr11_32k_ip_po_733 = 0x7f0200c3;
    public static final int avr11_32k_ip_po_734 = 0x7f0200c4;
    public static final int avr11_32k_ip_po_735 = 0x7f0200c5;
    public static final int avr11_32k_ip_po_736 = 0x7f0200c6;
    /**
     * Opens 34 fields at indexes 0xc7 to 0xe8, in three suffix bands: 400 to 408, 500 to 523, and
     * 610. The avr10 field with suffix 625 at 0x30 is a separate name with a different prefix, so
     * its number does not collide with these.
     */
    public static final int avr11_32k_ip_se_400 = 0x7f0200c7;
    public static final int avr11_32k_ip_se_401 = 0x7f0200c8;
    public static final int avr11_32k_ip_se_402 = 0x7f0200c9;
    public static final int avr11_32k_ip_se_403 = 0x7f0200ca;
    public static final int avr11_32k_ip_se_404 = 0x7f0200cb;
    public static final int avr11_32k_ip_se_405 = 0x7f0200cc;
    public static final int avr11_32k_ip_se_406 = 0x7f0200cd;
    public static final int avr11_32k_ip_se_407 = 0x7f0200ce;
    public static final int avr11_32k_ip_se_408 = 0x7f0200cf;
    public static final int avr11_32k_ip_se_500 = 0x7f0200d0;
    public static final int avr11_32k_ip_se_501 = 0x7f0200d1;
    public static final int avr11_32k_ip_se_502 = 0x7f0200d2;
    public static final int avr11_32k_ip_se_503 = 0x7f0200d3;
    public static final int avr11_32k_ip_se_504 = 0x7f0200d4;
    public static final int avr11_32k_ip_se_505 = 0x7f0200d5;
    public static final int avr11_32k_ip_se_506 = 0x7f0200d6;
    public static final int avr11_32k_ip_se_507 = 0x7f0200d7;
    public static final int avr11_32k_ip_se_508 = 0x7f0200d8;
    public static final int avr11_32k_ip_se_509 = 0x7f0200d9;
    public static final int avr11_32k_ip_se_510 = 0x7f0200da;
    public static final int avr11_32k_ip_se_511 = 0x7f0200db;
    public static final int avr11_32k_ip_se_512 = 0x7f0200dc;
    public static final int avr11_32k_ip_se_513 = 0x7f0200dd;
    public static final int avr11_32k_ip_se_514 = 0x7f0200de;
    public static final int avr11_32k_ip_se_515 = 0x7f0200df;
    public static final int avr11_32k_ip_se_516 = 0x7f0200e0;
    public static final int avr11_32k_ip_se_517 = 0x7f0200e1;
    public static final int avr11_32k_ip_se_518 = 0x7f0200e2;
    public static final int avr11_32k_ip_se_519 = 0x7f0200e3;
    public static final int avr11_32k_ip_se_520 = 0x7f0200e4;
    public static final int avr11_32k_ip_se_521 = 0x7f0200e5;
    public static final int avr11_32k_ip_se_522 = 0x7f0200e6;
    public static final int avr11_32k_ip_se_523 = 0x7f0200e7;
    /**
     * Takes 0xe8, which is 232, directly after se_523 at 0xe7. It is the only field of this group
     * in the 6xx band.
     */
    public static final int avr11_32k_ip_se_610 = 0x7f0200e8;
    /**
     * Opens 16 fields, suffixes 100 to 116 with 111 absent, at indexes 0xe9 to 0xf8. sp_112
     * therefore sits at 0xf4, right after sp_110 at 0xf3.
     */
    public static final int avr11_32k_ip_sp_100 = 0x7f0200e9;
    public static final int avr11_32k_ip_sp_101 = 0x7f0200ea;
    public static final int avr11_32k_ip_sp_102 = 0x7f0200eb;
    public static final int avr11_32k_ip_sp_103 = 0x7f0200ec;
    public static final int avr11_32k_ip_sp_104 = 0x7f0200ed;
    public static final int avr11_32k_ip_sp_105 = 0x7f0200ee;
    public static final int avr11_32k_ip_sp_106 = 0x7f0200ef;
    public static final int avr11_32k_ip_sp_107 = 0x7f0200f0;
    public static final int avr11_32k_ip_sp_108 = 0x7f0200f1;
    public static final int avr11_32k_ip_sp_109 = 0x7f0200f2;
    public static final int avr11_32k_ip_sp_110 = 0x7f0200f3;
    public static final int avr11_32k_ip_sp_112 = 0x7f0200f4;
    public static final int avr11_32k_ip_sp_113 = 0x7f0200f5;
    public static final int avr11_32k_ip_sp_114 = 0x7f0200f6;
    public static final int avr11_32k_ip_sp_115 = 0x7f0200f7;
    public static final int avr11_32k_ip_sp_116 = 0x7f0200f8;
    /**
     * Opens 7 fields, suffixes 300 to 306, at indexes 0xf9 to 0xff. The entry index is a 16-bit
     * field that can reach 0xffff, so passing 0xff here carries into the next byte without
     * touching the type byte 0x02.
     */
    public static final int avr11_32k_ip_vm_300 = 0x7f0200f9;
    public static final int avr11_32k_ip_vm_301 = 0x7f0200fa;
    public static final int avr11_32k_ip_vm_302 = 0x7f0200fb;
    public static final int avr11_32k_ip_vm_303 = 0x7f0200fc;
    public static final int avr11_32k_ip_vm_304 = 0x7f0200fd;
    public static final int avr11_32k_ip_vm_305 = 0x7f0200fe;
    public static final int avr11_32k_ip_vm_306 = 0x7f0200ff;
    /**
     * The first avr12 field, at index 0x100, which is 256. The avr12_32k_ip fields run for 118
     * entries, up to 0x175, in subgroups bs, co, ic and tb.
     */
    public static final int avr12_32k_ip_bs_1081 = 0x7f020100;
    public static final int avr12_32k_ip_bs_1082 = 0x7f020101;
    public static final int avr12_32k_ip_bs_1083 = 0x7f020102;
    /**
     * Sits at 0x103, ahead of ic_1071 at 0x105, even though 1271 is the larger number. The letters
     * "co" decide the order before any digit is compared.
     */
    public static final int avr12_32k_ip_co_1271 = 0x7f020103;
    public static final int avr12_32k_ip_co_1272 = 0x7f020104;
    /**
     * Opens 109 fields at indexes 0x105 to 0x171. Their suffixes run from 1071 to 1264 with many
     * gaps, so only the field name, never its suffix, locates a value.
     */
    public static final int avr12_32k_ip_ic_1071 = 0x7f020105;
    public static final int avr12_32k_ip_ic_1072 = 0x7f020106;
    public static final int avr12_32k_ip_ic_1073 = 0x7f020107;
    public static final int avr12_32k_ip_ic_1121 = 0x7f020108;
    public static final int avr12_32k_ip_ic_1122 = 0x7f020109;
    public static final int avr12_32k_ip_ic_1125 = 0x7f02010a;
    public static final int avr12_32k_ip_ic_1126 = 0x7f02010b;
    public static final int avr12_32k_ip_ic_1127 = 0x7f02010c;
    public static final int avr12_32k_ip_ic_1128 = 0x7f02010d;
    public static final int avr12_32k_ip_ic_1129 = 0x7f02010e;
    public static final int avr12_32k_ip_ic_1131 = 0x7f02010f;
    public static final int avr12_32k_ip_ic_1132 = 0x7f020110;
    public static final int avr12_32k_ip_ic_1133 = 0x7f020111;
    public static final int avr12_32k_ip_ic_1136 = 0x7f020112;
    public static final int avr12_32k_ip_ic_1137 = 0x7f020113;
    public static final int avr12_32k_ip_ic_1138 = 0x7f020114;
    public static final int avr12_32k_ip_ic_1139 = 0x7f020115;
    public static final int avr12_32k_ip_ic_1140 = 0x7f020116;
    public static final int avr12_32k_ip_ic_1141 = 0x7f020117;
    public static final int avr12_32k_ip_ic_1142 = 0x7f020118;
    public static final int avr12_32k_ip_ic_1143 = 0x7f020119;
    public static final int avr12_32k_ip_ic_1144 = 0x7f02011a;
    public static final int avr12_32k_ip_ic_1145 = 0x7f02011b;
    public static final int avr12_32k_ip_ic_1146 = 0x7f02011c;
    public static final int avr12_32k_ip_ic_1147 = 0x7f02011d;
    public static final int avr12_32k_ip_ic_1148 = 0x7f02011e;
    public static final int avr12_32k_ip_ic_1149 = 0x7f02011f;
    public static final int avr12_32k_ip_ic_1150 = 0x7f020120;
    public static final int avr12_32k_ip_ic_1151 = 0x7f020121;
    public static final int avr12_32k_ip_ic_1152 = 0x7f020122;
    public static final int avr12_32k_ip_ic_1153 = 0x7f020123;
    public static final int avr12_32k_ip_ic_1154 = 0x7f020124;
    public static final int avr12_32k_ip_ic_1155 = 0x7f020125;
    public static final int avr12_32k_ip_ic_1161 = 0x7f020126;
    public static final int avr12_32k_ip_ic_1162 = 0x7f020127;
    public static final int avr12_32k_ip_ic_1163 = 0x7f020128;
    public static final int avr12_32k_ip_ic_1164 = 0x7f020129;
    public static final int avr12_32k_ip_ic_1165 = 0x7f02012a;
    public static final int avr12_32k_ip_ic_1166 = 0x7f02012b;
    public static final int avr12_32k_ip_ic_1167 = 0x7f02012c;
    public static final int avr12_32k_ip_ic_1168 = 0x7f02012d;
    public static final int avr12_32k_ip_ic_1169 = 0x7f02012e;
    public static final int avr12_32k_ip_ic_1170 = 0x7f02012f;
    public static final int avr12_32k_ip_ic_1171 = 0x7f020130;
    public static final int avr12_32k_ip_ic_1172 = 0x7f020131;
    public static final int avr12_32k_ip_ic_1173 = 0x7f020132;
    public static final int avr12_32k_ip_ic_1174 = 0x7f020133;
    public static final int avr12_32k_ip_ic_1175 = 0x7f020134;
    public static final int avr12_32k_ip_ic_1176 = 0x7f020135;
    public static final int avr12_32k_ip_ic_1177 = 0x7f020136;
    public static final int avr12_32k_ip_ic_1178 = 0x7f020137;
    public static final int avr12_32k_ip_ic_1179 = 0x7f020138;
    public static final int avr12_32k_ip_ic_1180 = 0x7f020139;
    public static final int avr12_32k_ip_ic_1191 = 0x7f02013a;
    public static final int avr12_32k_ip_ic_1192 = 0x7f02013b;
    public static final int avr12_32k_ip_ic_1193 = 0x7f02013c;
    public static final int avr12_32k_ip_ic_1194 = 0x7f02013d;
    public static final int avr12_32k_ip_ic_1195 = 0x7f02013e;
    public static final int avr12_32k_ip_ic_1196 = 0x7f02013f;
    public static final int avr12_32k_ip_ic_1197 = 0x7f020140;
    public static final int avr12_32k_ip_ic_1198 = 0x7f020141;
    public static final int avr12_32k_ip_ic_1199 = 0x7f020142;
    public static final int avr12_32k_ip_ic_1200 = 0x7f020143;
    public static final int avr12_32k_ip_ic_1201 = 0x7f020144;
    public static final int avr12_32k_ip_ic_1202 = 0x7f020145;
    public static final int avr12_32k_ip_ic_1203 = 0x7f020146;
    public static final int avr12_32k_ip_ic_1204 = 0x7f020147;
    public static final int avr12_32k_ip_ic_1205 = 0x7f020148;
    public static final int avr12_32k_ip_ic_1206 = 0x7f020149;
    public static final int avr12_32k_ip_ic_1207 = 0x7f02014a;
    public static final int avr12_32k_ip_ic_1208 = 0x7f02014b;
    public static final int avr12_32k_ip_ic_1209 = 0x7f02014c;
    public static final int avr12_32k_ip_ic_1211 = 0x7f02014d;
    public static final int avr12_32k_ip_ic_1212 = 0x7f02014e;
    public static final int avr12_32k_ip_ic_1213 = 0x7f02014f;
    public static final int avr12_32k_ip_ic_1214 = 0x7f020150;
    public static final int avr12_32k_ip_ic_1215 = 0x7f020151;
    public static final int avr12_32k_ip_ic_1216 = 0x7f020152;
    public static final int avr12_32k_ip_ic_1217 = 0x7f020153;
    public static final int avr12_32k_ip_ic_1221 = 0x7f020154;
    public static final int avr12_32k_ip_ic_1222 = 0x7f020155;
    public static final int avr12_32k_ip_ic_1223 = 0x7f020156;
    public static final int avr12_32k_ip_ic_1224 = 0x7f020157;
    public static final int avr12_32k_ip_ic_1225 = 0x7f020158;
    public static final int avr12_32k_ip_ic_1226 = 0x7f020159;
    public static final int avr12_32k_ip_ic_1227 = 0x7f02015a;
    public static final int avr12_32k_ip_ic_1228 = 0x7f02015b;
    public static final int avr12_32k_ip_ic_1229 = 0x7f02015c;
    public static final int avr12_32k_ip_ic_1230 = 0x7f02015d;
    public static final int avr12_32k_ip_ic_1231 = 0x7f02015e;
    public static final int avr12_32k_ip_ic_1232 = 0x7f02015f;
    public static final int avr12_32k_ip_ic_1233 = 0x7f020160;
    public static final int avr12_32k_ip_ic_1234 = 0x7f020161;
    public static final int avr12_32k_ip_ic_1235 = 0x7f020162;
    public static final int avr12_32k_ip_ic_1236 = 0x7f020163;
    public static final int avr12_32k_ip_ic_1241 = 0x7f020164;
    public static final int avr12_32k_ip_ic_1242 = 0x7f020165;
    public static final int avr12_32k_ip_ic_1248 = 0x7f020166;
    public static final int avr12_32k_ip_ic_1249 = 0x7f020167;
    public static final int avr12_32k_ip_ic_1251 = 0x7f020168;
    public static final int avr12_32k_ip_ic_1252 = 0x7f020169;
    public static final int avr12_32k_ip_ic_1253 = 0x7f02016a;
    public static final int avr12_32k_ip_ic_1254 = 0x7f02016b;
    public static final int avr12_32k_ip_ic_1255 = 0x7f02016c;
    public static final int avr12_32k_ip_ic_1256 = 0x7f02016d;
    public static final int avr12_32k_ip_ic_1261 = 0x7f02016e;
    public static final int avr12_32k_ip_ic_1262 = 0x7f02016f;
    public static final int avr12_32k_ip_ic_1263 = 0x7f020170;
    public static final int avr12_32k_ip_ic_1264 = 0x7f020171;
    /**
     * Opens 4 fields with suffixes 1000, 1002, 1003 and 1015, at consecutive indexes 0x172 to
     * 0x175. They close the avr12_32k_ip fields.
     */
    public static final int avr12_32k_ip_tb_1000 = 0x7f020172;
    public static final int avr12_32k_ip_tb_1002 = 0x7f020173;
    public static final int avr12_32k_ip_tb_1003 = 0x7f020174;
    public static final int avr12_32k_ip_tb_1015 = 0x7f020175;
    /**
     * The avr12_and names follow every avr12_32k name because '3' (0x33) sorts before 'a' (0x61).
     * The 10 common fields take 0x176 to 0x17f, despite the suffix gap between 010 and 014.
     */
    public static final int avr12_and_common_007 = 0x7f020176;
    public static final int avr12_and_common_008 = 0x7f020177;
    public static final int avr12_and_common_009 = 0x7f020178;
    public static final int avr12_and_common_010 = 0x7f020179;
    public static final int avr12_and_common_014 = 0x7f02017a;
    public static final int avr12_and_common_015 = 0x7f02017b;
    public static final int avr12_and_common_016 = 0x7f02017c;
    public static final int avr12_and_common_017 = 0x7f02017d;
    public static final int avr12_and_common_018 = 0x7f02017e;
    public static final int avr12_and_common_019 = 0x7f02017f;
    /**
     * A single field at 0x180, which is 384, between avr12_and_common_019 at 0x17f and the portal
     * run that starts at 0x181.
     */
    public static final int avr12_and_icon_201 = 0x7f020180;
    /**
     * Opens 24 fields with consecutive suffixes 211 to 234, at indexes 0x181 to 0x198. Here
     * portal_2NN is 0x181 plus (NN minus 11). For example, portal_220 is 0x181 plus 9, which is
     * 0x18a, and that matches its field.
     */
    public static final int avr12_and_portal_211 = 0x7f020181;
    public static final int avr12_and_portal_212 = 0x7f020182;
    public static final int avr12_and_portal_213 = 0x7f020183;
    public static final int avr12_and_portal_214 = 0x7f020184;
    public static final int avr12_and_portal_215 = 0x7f020185;
    public static final int avr12_and_portal_216 = 0x7f020186;
    public static final int avr12_and_portal_217 = 0x7f020187;
    public static final int avr12_and_portal_218 = 0x7f020188;
    public static final int avr12_and_portal_219 = 0x7f020189;
    public static final int avr12_and_portal_220 = 0x7f02018a;
    public static final int avr12_and_portal_221 = 0x7f02018b;
    public static final int avr12_and_portal_222 = 0x7f02018c;
    public static final int avr12_and_portal_223 = 0x7f02018d;
    public static final int avr12_and_portal_224 = 0x7f02018e;
    public static final int avr12_and_portal_225 = 0x7f02018f;
    public static final int avr12_and_portal_226 = 0x7f020190;
    public static final int avr12_and_portal_227 = 0x7f020191;
    public static final int avr12_and_portal_228 = 0x7f020192;
    public static final int avr12_and_portal_229 = 0x7f020193;
    public static final int avr12_and_portal_230 = 0x7f020194;
    public static final int avr12_and_portal_231 = 0x7f020195;
    public static final int avr12_and_portal_232 = 0x7f020196;
    public static final int avr12_and_portal_233 = 0x7f020197;
    public static final int avr12_and_portal_234 = 0x7f020198;
    /**
     * Opens 19 balance fields at indexes 0x199 to 0x1ab. The run ends with balance_state_level.
     */
    public static final int balance_ball_blue = 0x7f020199;
    public static final int balance_ball_level = 0x7f02019a;
    public static final int balance_ball_pause = 0x7f02019b;
    public static final int balance_base_for_android = 0x7f02019c;
    public static final int balance_center_blackhall = 0x7f02019d;
    public static final int balance_color_base = 0x7f02019e;
    public static final int balance_frame = 0x7f02019f;
    /**
     * balance_lean_blackhall, at 0x1a0, precedes balance_lean_blackhall0 to
     * balance_lean_blackhall2, at 0x1a1 to 0x1a3. A name that is a prefix of another sorts first.
     */
    public static final int balance_lean_blackhall = 0x7f0201a0;
    public static final int balance_lean_blackhall0 = 0x7f0201a1;
    public static final int balance_lean_blackhall1 = 0x7f0201a2;
    public static final int balance_lean_blackhall2 = 0x7f0201a3;
    public static final int balance_pause = 0x7f0201a4;
    public static final int balance_pause_base = 0x7f0201a5;
    public static final int balance_random_shade = 0x7f0201a6;
    public static final int balance_reset_button = 0x7f0201a7;
    public static final int balance_reset_normal = 0x7f0201a8;
    public static final int balance_reset_pressed = 0x7f0201a9;
    public static final int balance_resume = 0x7f0201aa;
    public static final int balance_state_level = 0x7f0201ab;
    /**
     * Two fields, at 0x1ac and 0x1ad, between the balance group and the bdp group.
     */
    public static final int bd10_32k_ip_fr_800 = 0x7f0201ac;
    public static final int bd10_32k_ip_fr_801 = 0x7f0201ad;
    /**
     * Opens 62 bdp fields at indexes 0x1ae to 0x1eb.
     */
    public static final int bdp_common_button_non = 0x7f0201ae;
    public static final int bdp_control = 0x7f0201af;
    public static final int bdp_control_bg = 0x7f0201b0;
    /**
     * The nine fields bdp_control_button0 to bdp_control_button8 sit at 0x1b1 to 0x1b9, so buttonN
     * is 0x1b1 plus N. For example, button5 is 0x1b6. After bdp_control_button_bg, the buttonlong0
     * to buttonlong8 fields follow at 0x1bb to 0x1c3.
     */
    public static final int bdp_control_button0 = 0x7f0201b1;
    public static final int bdp_control_button1 = 0x7f0201b2;
    public static final int bdp_control_button2 = 0x7f0201b3;
    public static final int bdp_control_button3 = 0x7f0201b4;
    public static final int bdp_control_button4 = 0x7f0201b5;
    public static final int bdp_control_button5 = 0x7f0201b6;
    public static final int bdp_control_button6 = 0x7f0201b7;
    public static final int bdp_control_button7 = 0x7f0201b8;
    public static final int bdp_control_button8 = 0x7f0201b9;
    public static final int bdp_control_button_bg = 0x7f0201ba;
    public static final int bdp_control_buttonlong0 = 0x7f0201bb;
    public static final int bdp_control_buttonlong1 = 0x7f0201bc;
    public static final int bdp_control_buttonlong2 = 0x7f0201bd;
    public static final int bdp_control_buttonlong3 = 0x7f0201be;
    public static final int bdp_control_buttonlong4 = 0x7f0201bf;
    public static final int bdp_control_buttonlong5 = 0x7f0201c0;
    public static final int bdp_control_buttonlong6 = 0x7f0201c1;
    public static final int bdp_control_buttonlong7 = 0x7f0201c2;
    public static final int bdp_control_buttonlong8 = 0x7f0201c3;
    public static final int bdp_control_high = 0x7f0201c4;
    public static final int bdp_cursor = 0x7f0201c5;
    public static final int bdp_cursor_high = 0x7f0201c6;
    public static final int bdp_menu_arrow_down = 0x7f0201c7;
    public static final int bdp_menu_arrow_left = 0x7f0201c8;
    public static final int bdp_menu_arrow_right = 0x7f0201c9;
    public static final int bdp_menu_arrow_up = 0x7f0201ca;
    public static final int bdp_menu_back_cursor = 0x7f0201cb;
    public static final int bdp_menu_cursor_effect_circle = 0x7f0201cc;
    public static final int bdp_menu_cursor_effect_down = 0x7f0201cd;
    public static final int bdp_menu_cursor_effect_left = 0x7f0201ce;
    public static final int bdp_menu_cursor_effect_right = 0x7f0201cf;
    public static final int bdp_menu_cursor_effect_up = 0x7f0201d0;
    public static final int bdp_menu_exit = 0x7f0201d1;
    public static final int bdp_menu_exit_high = 0x7f0201d2;
    public static final int bdp_menu_home = 0x7f0201d3;
    public static final int bdp_menu_home_high = 0x7f0201d4;
    public static final int bdp_menu_left_right_non = 0x7f0201d5;
    public static final int bdp_menu_light = 0x7f0201d6;
    public static final int bdp_menu_mask_image = 0x7f0201d7;
    public static final int bdp_menu_popup_menu = 0x7f0201d8;
    public static final int bdp_menu_popup_menu_high = 0x7f0201d9;
    public static final int bdp_menu_return = 0x7f0201da;
    public static final int bdp_menu_return_high = 0x7f0201db;
    public static final int bdp_menu_topmenu = 0x7f0201dc;
    public static final int bdp_menu_topmenu_high = 0x7f0201dd;
    public static final int bdp_menu_up_down_non = 0x7f0201de;
    public static final int bdp_play_forward_btn = 0x7f0201df;
    public static final int bdp_play_pause_btn = 0x7f0201e0;
    public static final int bdp_play_play_btn = 0x7f0201e1;
    public static final int bdp_play_prev_btn = 0x7f0201e2;
    public static final int bdp_play_replay_btn = 0x7f0201e3;
    public static final int bdp_play_skipforward_btn = 0x7f0201e4;
    public static final int bdp_play_skipprev_btn = 0x7f0201e5;
    public static final int bdp_play_skipsearch_btn = 0x7f0201e6;
    public static final int bdp_play_stop_btn = 0x7f0201e7;
    public static final int bdp_power = 0x7f0201e8;
    public static final int bdp_power_base = 0x7f0201e9;
    public static final int bdp_power_high = 0x7f0201ea;
    /**
     * Falls after bdp_power_high because '_' (0x5f) sorts before 'c' (0x63). It ends the bdp
     * fields at 0x1eb.
     */
    public static final int bdpcontrol_base_for_android = 0x7f0201eb;
    /**
     * Opens 33 common fields at indexes 0x1ec to 0x20c.
     */
    public static final int common_back = 0x7f0201ec;
    public static final int common_busy_mask = 0x7f0201ed;
    public static final int common_inputlist_btn_base = 0x7f0201ee;
    public static final int common_inputlist_btn_non = 0x7f0201ef;
    public static final int common_inputlist_button = 0x7f0201f0;
    public static final int common_progress_bar_back = 0x7f0201f1;
    /**
     * The radio fields come in four name stems, black, blue, checked and plain, and each has the
     * endings l, s and s2. That gives 12 fields, from 0x1f2 through 0x1fe, with
     * common_radio_divide at 0x1fb between them.
     */
    public static final int common_radio_black_l = 0x7f0201f2;
    public static final int common_radio_black_s = 0x7f0201f3;
    public static final int common_radio_black_s2 = 0x7f0201f4;
    public static final int common_radio_blue_l = 0x7f0201f5;
    public static final int common_radio_blue_s = 0x7f0201f6;
    public static final int common_radio_blue_s2 = 0x7f0201f7;
    public static final int common_radio_checked_l = 0x7f0201f8;
    public static final int common_radio_checked_s = 0x7f0201f9;
    public static final int common_radio_checked_s2 = 0x7f0201fa;
    public static final int common_radio_divide = 0x7f0201fb;
    public static final int common_radio_l = 0x7f0201fc;
    public static final int common_radio_s = 0x7f0201fd;
    public static final int common_radio_s2 = 0x7f0201fe;
    public static final int common_seekbar_progress = 0x7f0201ff;
    public static final int common_seekbar_scale_mark = 0x7f020200;
    public static final int common_seekbar_scale_mark_0 = 0x7f020201;
    public static final int common_settings = 0x7f020202;
    public static final int common_thumb_btn = 0x7f020203;
    public static final int common_to_portal = 0x7f020204;
    public static final int common_topbar_bg = 0x7f020205;
    public static final int common_topbar_button = 0x7f020206;
    public static final int common_topbar_button_bg = 0x7f020207;
    public static final int common_topbar_button_cover = 0x7f020208;
    public static final int common_topbar_button_disable_bg = 0x7f020209;
    public static final int common_topbar_button_press_bg = 0x7f02020a;
    public static final int common_topbar_ray = 0x7f02020b;
    public static final int common_topbar_ray_bottom = 0x7f02020c;
    /**
     * Opens 8 connect fields at indexes 0x20d to 0x214.
     */
    public static final int connect_btn_bg = 0x7f02020d;
    public static final int connect_btn_high = 0x7f02020e;
    public static final int connect_checkbox_base = 0x7f02020f;
    public static final int connect_checkbox_checked = 0x7f020210;
    public static final int connect_checkbox_non = 0x7f020211;
    public static final int connect_checkwin_btn_base = 0x7f020212;
    public static final int connect_start_select_button = 0x7f020213;
    public static final int connect_win_bg = 0x7f020214;
    /**
     * Opens 91 control fields at indexes 0x215 to 0x26f, the largest group in this class sharing
     * one leading word.
     */
    public static final int control_base_for_android = 0x7f020215;
    public static final int control_bdpbtn = 0x7f020216;
    public static final int control_bdpbtn_base = 0x7f020217;
    public static final int control_bdpbtn_high = 0x7f020218;
    public static final int control_input_back = 0x7f020219;
    public static final int control_input_back_high = 0x7f02021a;
    public static final int control_input_button = 0x7f02021b;
    public static final int control_input_button_base = 0x7f02021c;
    public static final int control_inputlist_cover = 0x7f02021d;
    public static final int control_inputlist_icon_level = 0x7f02021e;
    public static final int control_inputlist_next_non = 0x7f02021f;
    public static final int control_inputlist_non = 0x7f020220;
    public static final int control_inputlist_non_ipod = 0x7f020221;
    public static final int control_inputsel_adapter = 0x7f020222;
    public static final int control_inputsel_bd = 0x7f020223;
    public static final int control_inputsel_bottom = 0x7f020224;
    public static final int control_inputsel_bottom_normal = 0x7f020225;
    public static final int control_inputsel_bottom_ray = 0x7f020226;
    public static final int control_inputsel_bottom_select = 0x7f020227;
    public static final int control_inputsel_cd = 0x7f020228;
    public static final int control_inputsel_dividebar = 0x7f020229;
    public static final int control_inputsel_dvd = 0x7f02022a;
    public static final int control_inputsel_dvr = 0x7f02022b;
    public static final int control_inputsel_favorites = 0x7f02022c;
    public static final int control_inputsel_focused = 0x7f02022d;
    public static final int control_inputsel_focused_non = 0x7f02022e;
    /**
     * control_inputsel_hdmi1 to control_inputsel_hdmi7 sit at 0x22f to 0x235, so hdmiN is 0x22e
     * plus N. For example, hdmi4 is 0x232.
     */
    public static final int control_inputsel_hdmi1 = 0x7f02022f;
    public static final int control_inputsel_hdmi2 = 0x7f020230;
    public static final int control_inputsel_hdmi3 = 0x7f020231;
    public static final int control_inputsel_hdmi4 = 0x7f020232;
    public static final int control_inputsel_hdmi5 = 0x7f020233;
    public static final int control_inputsel_hdmi6 = 0x7f020234;
    public static final int control_inputsel_hdmi7 = 0x7f020235;
    public static final int control_inputsel_hmg = 0x7f020236;
    public static final int control_inputsel_ipodusb = 0x7f020237;
    public static final int control_inputsel_mediasrv = 0x7f020238;
    public static final int control_inputsel_multichin = 0x7f020239;
    public static final int control_inputsel_netradio = 0x7f02023a;
    public static final int control_inputsel_pandora = 0x7f02023b;
    public static final int control_inputsel_phono = 0x7f02023c;
    public static final int control_inputsel_radiobackground = 0x7f02023d;
    public static final int control_inputsel_radiobutton_image = 0x7f02023e;
    public static final int control_inputsel_satcbl = 0x7f02023f;
    public static final int control_inputsel_selected = 0x7f020240;
    public static final int control_inputsel_selected_non = 0x7f020241;
    public static final int control_inputsel_sirius = 0x7f020242;
    public static final int control_inputsel_siriusxm = 0x7f020243;
    public static final int control_inputsel_tape = 0x7f020244;
    public static final int control_inputsel_topindicator = 0x7f020245;
    public static final int control_inputsel_tuner = 0x7f020246;
    public static final int control_inputsel_tv = 0x7f020247;
    public static final int control_inputsel_usbdac = 0x7f020248;
    public static final int control_inputsel_video = 0x7f020249;
    public static final int control_inputsel_video1 = 0x7f02024a;
    public static final int control_inputsel_video2 = 0x7f02024b;
    public static final int control_inputsel_xm = 0x7f02024c;
    /**
     * The field name is used exactly as spelled, so a lookup by name, for example through
     * Resources.getIdentifier, must use the same letters to find index 0x24d.
     */
    public static final int control_itemlist_item_disalbe = 0x7f02024d;
    public static final int control_itemlist_item_normal = 0x7f02024e;
    public static final int control_itemlist_item_press = 0x7f02024f;
    public static final int control_itemlist_itembase = 0x7f020250;
    public static final int control_itemplay_fwd_level = 0x7f020251;
    public static final int control_itemplay_panel_level = 0x7f020252;
    public static final int control_itemplay_playpause_level = 0x7f020253;
    public static final int control_itemplay_return = 0x7f020254;
    public static final int control_itemplay_rev_level = 0x7f020255;
    public static final int control_itemplay_skipfwd_level = 0x7f020256;
    public static final int control_itemplay_skiprev_level = 0x7f020257;
    public static final int control_itemplay_stop_level = 0x7f020258;
    public static final int control_itemplay_voldown_level = 0x7f020259;
    public static final int control_itemplay_volup_level = 0x7f02025a;
    public static final int control_listeningmode_big_sel_radiobutton_image = 0x7f02025b;
    public static final int control_listeningmode_small_sel_radiobutton_image = 0x7f02025c;
    public static final int control_listenmode_big_radiobackground = 0x7f02025d;
    public static final int control_listenmode_big_select_focused_non = 0x7f02025e;
    public static final int control_listenmode_small_radiobackground = 0x7f02025f;
    public static final int control_listenmode_small_select_focused_non = 0x7f020260;
    public static final int control_mute_btn = 0x7f020261;
    public static final int control_mute_non = 0x7f020262;
    public static final int control_mute_off = 0x7f020263;
    /**
     * control_mute_on0 at 0x264 and control_mute_on1 at 0x265 are separate IDs. Code that chooses
     * between them picks one field, not an offset from control_mute_off at 0x263.
     */
    public static final int control_mute_on0 = 0x7f020264;
    public static final int control_mute_on1 = 0x7f020265;
    public static final int control_play_button_base = 0x7f020266;
    public static final int control_power_btn = 0x7f020267;
    public static final int control_videomode_radiobutton_image = 0x7f020268;
    /**
     * The seven volume fields take 0x269 to 0x26f and end the control group. No other field holds
     * 0x26f.
     */
    public static final int control_volume_handle = 0x7f020269;
    public static final int control_volume_max = 0x7f02026a;
    public static final int control_volume_max_poweroff = 0x7f02026b;
    public static final int control_volume_max_poweron = 0x7f02026c;
    public static final int control_volume_min = 0x7f02026d;
    public static final int control_volume_min_poweroff = 0x7f02026e;
    public static final int control_volume_min_poweron = 0x7f02026f;
    /**
     * Two crosskey fields at 0x270 and 0x271.
     */
    public static final int crosskey_base_for_android = 0x7f020270;
    public static final int crosskey_mask_for_android = 0x7f020271;
    /**
     * A separate name from bdp_control_button_bg, whose value is 0x1ba. Because the first letters
     * differ, the two fields have different IDs, and one cannot stand in for the other.
     */
    public static final int dbp_control_button_bg = 0x7f020272;
    /**
     * Index 0x273, which is 627. Like every other field here it is nonzero, so it never equals
     * Android's "no resource" value.
     */
    public static final int dummy = 0x7f020273;
    /**
     * Opens 4 emphasis fields at indexes 0x274 to 0x277.
     */
    public static final int emphasis_dialog_bg = 0x7f020274;
    public static final int emphasis_dialogue_opening = 0x7f020275;
    public static final int emphasis_pause = 0x7f020276;
    public static final int emphasis_resume = 0x7f020277;
    /**
     * Opens 35 fingereq fields at indexes 0x278 to 0x29a. There are three colour words, each with
     * blur 01 to 03, eqbar 01 to 04, eqblock 01 to 03 and one line field. That makes 3 times 11,
     * which is 33, plus the bg and path_point fields.
     */
    public static final int fingereq_bg = 0x7f020278;
    public static final int fingereq_eq_blur_blue_01 = 0x7f020279;
    public static final int fingereq_eq_blur_blue_02 = 0x7f02027a;
    public static final int fingereq_eq_blur_blue_03 = 0x7f02027b;
    public static final int fingereq_eq_blur_green_01 = 0x7f02027c;
    public static final int fingereq_eq_blur_green_02 = 0x7f02027d;
    public static final int fingereq_eq_blur_green_03 = 0x7f02027e;
    public static final int fingereq_eq_blur_pink_01 = 0x7f02027f;
    public static final int fingereq_eq_blur_pink_02 = 0x7f020280;
    public static final int fingereq_eq_blur_pink_03 = 0x7f020281;
    public static final int fingereq_eq_path_point = 0x7f020282;
    public static final int fingereq_eqbar_blue_01 = 0x7f020283;
    public static final int fingereq_eqbar_blue_02 = 0x7f020284;
    public static final int fingereq_eqbar_blue_03 = 0x7f020285;
    public static final int fingereq_eqbar_blue_04 = 0x7f020286;
    public static final int fingereq_eqbar_green_01 = 0x7f020287;
    public static final int fingereq_eqbar_green_02 = 0x7f020288;
    public static final int fingereq_eqbar_green_03 = 0x7f020289;
    public static final int fingereq_eqbar_green_04 = 0x7f02028a;
    public static final int fingereq_eqbar_pink_01 = 0x7f02028b;
    public static final int fingereq_eqbar_pink_02 = 0x7f02028c;
    public static final int fingereq_eqbar_pink_03 = 0x7f02028d;
    public static final int fingereq_eqbar_pink_04 = 0x7f02028e;
    public static final int fingereq_eqblock_blue_01 = 0x7f02028f;
    public static final int fingereq_eqblock_blue_02 = 0x7f020290;
    public static final int fingereq_eqblock_blue_03 = 0x7f020291;
    public static final int fingereq_eqblock_green_01 = 0x7f020292;
    public static final int fingereq_eqblock_green_02 = 0x7f020293;
    public static final int fingereq_eqblock_green_03 = 0x7f020294;
    public static final int fingereq_eqblock_pink_01 = 0x7f020295;
    public static final int fingereq_eqblock_pink_02 = 0x7f020296;
    public static final int fingereq_eqblock_pink_03 = 0x7f020297;
    public static final int fingereq_line_blue = 0x7f020298;
    public static final int fingereq_line_green = 0x7f020299;
    public static final int fingereq_line_pink = 0x7f02029a;
    /**
     * A different prefix from fingereq, with 3 fields at 0x29b to 0x29d. It sorts after fingereq
     * because 'u' follows 'e'.
     */
    public static final int fingureeq_sl_button = 0x7f02029b;
    public static final int fingureeq_sl_button_normal = 0x7f02029c;
    public static final int fingureeq_sl_button_push = 0x7f02029d;
    /**
     * Precedes inputimage11, at 0x29f, because '_' (0x5f) sorts before 'i' (0x69).
     */
    public static final int input_control_base_for_android = 0x7f02029e;
    public static final int inputimage11 = 0x7f02029f;
    public static final int item_play_common_button_non = 0x7f0202a0;
    public static final int listening_mode_big_sel_selected_non = 0x7f0202a1;
    public static final int listening_mode_small_sel_selected_non = 0x7f0202a2;
    /**
     * Opens 24 fields with consecutive suffixes 076 to 099, at indexes 0x2a3 to 0x2ba. So
     * soundexp_0NN is 0x2a3 plus (NN minus 76). For example, 099 gives 0x2a3 plus 23, which is
     * 0x2ba.
     */
    public static final int portal_frame_soundexp_076 = 0x7f0202a3;
    public static final int portal_frame_soundexp_077 = 0x7f0202a4;
    public static final int portal_frame_soundexp_078 = 0x7f0202a5;
    public static final int portal_frame_soundexp_079 = 0x7f0202a6;
    public static final int portal_frame_soundexp_080 = 0x7f0202a7;
    public static final int portal_frame_soundexp_081 = 0x7f0202a8;
    public static final int portal_frame_soundexp_082 = 0x7f0202a9;
    public static final int portal_frame_soundexp_083 = 0x7f0202aa;
    public static final int portal_frame_soundexp_084 = 0x7f0202ab;
    public static final int portal_frame_soundexp_085 = 0x7f0202ac;
    public static final int portal_frame_soundexp_086 = 0x7f0202ad;
    public static final int portal_frame_soundexp_087 = 0x7f0202ae;
    public static final int portal_frame_soundexp_088 = 0x7f0202af;
    public static final int portal_frame_soundexp_089 = 0x7f0202b0;
    public static final int portal_frame_soundexp_090 = 0x7f0202b1;
    public static final int portal_frame_soundexp_091 = 0x7f0202b2;
    public static final int portal_frame_soundexp_092 = 0x7f0202b3;
    public static final int portal_frame_soundexp_093 = 0x7f0202b4;
    public static final int portal_frame_soundexp_094 = 0x7f0202b5;
    public static final int portal_frame_soundexp_095 = 0x7f0202b6;
    public static final int portal_frame_soundexp_096 = 0x7f0202b7;
    public static final int portal_frame_soundexp_097 = 0x7f0202b8;
    public static final int portal_frame_soundexp_098 = 0x7f0202b9;
    public static final int portal_frame_soundexp_099 = 0x7f0202ba;
    /**
     * Opens 11 further portal fields, for text, items and selection, at indexes 0x2bb to 0x2c5.
     */
    public static final int portal_frame_text_balance = 0x7f0202bb;
    public static final int portal_frame_text_control = 0x7f0202bc;
    public static final int portal_frame_text_emphasis = 0x7f0202bd;
    public static final int portal_frame_text_soundexp = 0x7f0202be;
    public static final int portal_item_balance = 0x7f0202bf;
    public static final int portal_item_control = 0x7f0202c0;
    public static final int portal_item_emphasis = 0x7f0202c1;
    /**
     * The name is spelled "presision", so a lookup by name with "precision" would not reach index
     * 0x2c2.
     */
    public static final int portal_item_presision = 0x7f0202c2;
    public static final int portal_select_base = 0x7f0202c3;
    public static final int portal_select_non = 0x7f0202c4;
    public static final int portal_select_pressed = 0x7f0202c5;
    /**
     * Opens 12 precision fields at 0x2c6 to 0x2d1. The presision fields at 0x2d2 onward form a
     * separate prefix of 16 fields: "c" sorts before "s", so these come first.
     */
    public static final int precision_back = 0x7f0202c6;
    public static final int precision_fullscreen_btn_tmp = 0x7f0202c7;
    public static final int precision_mode_select = 0x7f0202c8;
    public static final int precision_modesel_btn_base = 0x7f0202c9;
    public static final int precision_modesel_btn_non = 0x7f0202ca;
    public static final int precision_movie_controller_bg = 0x7f0202cb;
    public static final int precision_movie_seekbar_style = 0x7f0202cc;
    public static final int precision_phaseplus_addvolume_btn = 0x7f0202cd;
    public static final int precision_phaseplus_lessvolume_btn = 0x7f0202ce;
    public static final int precision_thumb_btn = 0x7f0202cf;
    public static final int precision_thumb_normal = 0x7f0202d0;
    public static final int precision_thumb_pressed = 0x7f0202d1;
    public static final int presision_2sel_radio_bg = 0x7f0202d2;
    public static final int presision_2sel_radio_button = 0x7f0202d3;
    public static final int presision_2sel_radio_button_non = 0x7f0202d4;
    public static final int presision_2sel_radio_sel = 0x7f0202d5;
    public static final int presision_2virtualspsel_radio_button = 0x7f0202d6;
    public static final int presision_2virtualspsel_radio_button_non = 0x7f0202d7;
    public static final int presision_3sel_radio_bg = 0x7f0202d8;
    public static final int presision_3sel_radio_button = 0x7f0202d9;
    public static final int presision_3sel_radio_button_non = 0x7f0202da;
    public static final int presision_3sel_radio_sel = 0x7f0202db;
    /**
     * The 4sel and 5sel stems each have only a bg field and a sel field, at 0x2dc to 0x2df. The
     * 2sel and 3sel stems also have button fields, so a loop over every stem cannot assume the
     * same four endings.
     */
    public static final int presision_4sel_radio_bg = 0x7f0202dc;
    public static final int presision_4sel_radio_sel = 0x7f0202dd;
    public static final int presision_5sel_radio_bg = 0x7f0202de;
    public static final int presision_5sel_radio_sel = 0x7f0202df;
    public static final int presision_movie_button = 0x7f0202e0;
    public static final int presision_movie_button_non = 0x7f0202e1;
    /**
     * A single field at 0x2e2, between the presision group, which ends at 0x2e1, and the setting
     * group.
     */
    public static final int question_mark = 0x7f0202e2;
    /**
     * Opens 17 setting fields at indexes 0x2e3 to 0x2f3.
     */
    public static final int setting_inputedit_reorder = 0x7f0202e3;
    public static final int setting_manual_ip_field = 0x7f0202e4;
    public static final int setting_menu_bg = 0x7f0202e5;
    public static final int setting_menu_button = 0x7f0202e6;
    public static final int setting_menu_detailmark = 0x7f0202e7;
    public static final int setting_menu_focused = 0x7f0202e8;
    public static final int setting_menu_frame = 0x7f0202e9;
    public static final int setting_menu_frame_disable = 0x7f0202ea;
    public static final int setting_menu_frame_normal = 0x7f0202eb;
    public static final int setting_menu_frame_normal_small = 0x7f0202ec;
    public static final int setting_menu_next = 0x7f0202ed;
    public static final int setting_menu_non = 0x7f0202ee;
    public static final int setting_ope_mode_radiobtn_non = 0x7f0202ef;
    public static final int setting_ope_mode_radiobuttonbase = 0x7f0202f0;
    public static final int setting_psel_update_button = 0x7f0202f1;
    public static final int setting_psel_update_normal = 0x7f0202f2;
    public static final int setting_psel_update_pressed = 0x7f0202f3;
    /**
     * Opens 5 soundexp fields at indexes 0x2f4 to 0x2f8.
     */
    public static final int soundexp_list_icon = 0x7f0202f4;
    public static final int soundexp_radio_item_lineup = 0x7f0202f5;
    public static final int soundexp_radio_item_lineup_highlight = 0x7f0202f6;
    public static final int soundexp_radio_item_physics = 0x7f0202f7;
    public static final int soundexp_radio_item_physics_highlight = 0x7f0202f8;
    /**
     * Opens 54 speaker fields at indexes 0x2f9 to 0x32e. Thirteen stems, from c through sr, each
     * have a base field plus _input, _level and _output fields, which makes 52. speaker_xtra adds
     * 2 more.
     */
    public static final int speaker_c = 0x7f0202f9;
    public static final int speaker_c_input = 0x7f0202fa;
    public static final int speaker_c_level = 0x7f0202fb;
    public static final int speaker_c_output = 0x7f0202fc;
    public static final int speaker_fhl = 0x7f0202fd;
    public static final int speaker_fhl_input = 0x7f0202fe;
    public static final int speaker_fhl_level = 0x7f0202ff;
    public static final int speaker_fhl_output = 0x7f020300;
    public static final int speaker_fhr = 0x7f020301;
    public static final int speaker_fhr_input = 0x7f020302;
    public static final int speaker_fhr_level = 0x7f020303;
    public static final int speaker_fhr_output = 0x7f020304;
    public static final int speaker_fwl = 0x7f020305;
    public static final int speaker_fwl_input = 0x7f020306;
    public static final int speaker_fwl_level = 0x7f020307;
    public static final int speaker_fwl_output = 0x7f020308;
    public static final int speaker_fwr = 0x7f020309;
    public static final int speaker_fwr_input = 0x7f02030a;
    public static final int speaker_fwr_level = 0x7f02030b;
    public static final int speaker_fwr_output = 0x7f02030c;
    public static final int speaker_l = 0x7f02030d;
    public static final int speaker_l_input = 0x7f02030e;
    public static final int speaker_l_level = 0x7f02030f;
    public static final int speaker_l_output = 0x7f020310;
    /**
     * The lfe stem follows the same four-field pattern at 0x311 to 0x314. So within one stem, the
     * _input field is the base plus 1, _level is plus 2 and _output is plus 3.
     */
    public static final int speaker_lfe = 0x7f020311;
    public static final int speaker_lfe_input = 0x7f020312;
    public static final int speaker_lfe_level = 0x7f020313;
    public static final int speaker_lfe_output = 0x7f020314;
    public static final int speaker_r = 0x7f020315;
    public static final int speaker_r_input = 0x7f020316;
    public static final int speaker_r_level = 0x7f020317;
    public static final int speaker_r_output = 0x7f020318;
    public static final int speaker_s = 0x7f020319;
    public static final int speaker_s_input = 0x7f02031a;
    public static final int speaker_s_level = 0x7f02031b;
    public static final int speaker_s_output = 0x7f02031c;
    public static final int speaker_sbl = 0x7f02031d;
    public static final int speaker_sbl_input = 0x7f02031e;
    public static final int speaker_sbl_level = 0x7f02031f;
    public static final int speaker_sbl_output = 0x7f020320;
    public static final int speaker_sbr = 0x7f020321;
    public static final int speaker_sbr_input = 0x7f020322;
    public static final int speaker_sbr_level = 0x7f020323;
    public static final int speaker_sbr_output = 0x7f020324;
    public static final int speaker_sl = 0x7f020325;
    public static final int speaker_sl_input = 0x7f020326;
    public static final int speaker_sl_level = 0x7f020327;
    public static final int speaker_sl_output = 0x7f020328;
    public static final int speaker_sr = 0x7f020329;
    public static final int speaker_sr_input = 0x7f02032a;
    public static final int speaker_sr_level = 0x7f02032b;
    public static final int speaker_sr_output = 0x7f02032c;
    /**
     * speaker_xtra has only a base field at 0x32d and an _input field at 0x32e. Code that reads
     * four variants per speaker stem finds no _level or _output field for this one.
     */
    public static final int speaker_xtra = 0x7f02032d;
    public static final int speaker_xtra_input = 0x7f02032e;
    /**
     * Opens 9 status_audio fields at indexes 0x32f to 0x337.
     */
    public static final int status_audio_button_bg = 0x7f02032f;
    public static final int status_audio_inputbtn = 0x7f020330;
    public static final int status_audio_inputbtn_non = 0x7f020331;
    public static final int status_audio_leftbtn_sel = 0x7f020332;
    public static final int status_audio_main = 0x7f020333;
    public static final int status_audio_outputbtn = 0x7f020334;
    public static final int status_audio_outputbtn_non = 0x7f020335;
    public static final int status_audio_rightbtn_sel = 0x7f020336;
    public static final int status_audio_speaker = 0x7f020337;
    /**
     * Opens 5 status_video fields at indexes 0x338 to 0x33c.
     */
    public static final int status_video_bg = 0x7f020338;
    public static final int status_video_radiobtn_base = 0x7f020339;
    public static final int status_video_radiobtn_bg = 0x7f02033a;
    public static final int status_video_radiobtn_non = 0x7f02033b;
    public static final int status_video_radiobtn_sel = 0x7f02033c;
    /**
     * Index 0x33d. It and the next three fields are single names at the end of the list.
     */
    public static final int tab_button = 0x7f02033d;
    public static final int titlebar_button = 0x7f02033e;
    public static final int youtube_button = 0x7f02033f;
    /**
     * The last field: 0x340, which is 832, so the class holds 0x340 plus 1, or 833, IDs. It comes
     * after the field before it even though its name sorts earlier. The field order is therefore
     * not fully sorted by name here, and a binary search by name over this order would miss it.
     */
    public static final int translucent_background = 0x7f020340;
}
