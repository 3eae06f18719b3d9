/*
 * Holds the IDs of the app's 13 style and theme resources, type byte 0x0b, entries 0x00 to 0x0c,
 * which APIs such as Activity.setTheme accept. The four Theme_iControlAV_ IDs take 0x00 to 0x03,
 * while Theme_Translucent sits at 0x08.
 */
package jp.selvedex.avsoft.android.icontrolav2012;

public final class R$style {
    public static final int CustomWindowTitle=0x7f0b000a;
    public static final int CustomWindowTitleBackground=0x7f0b0009;
    public static final int InputSelRadioButton=0x7f0b0004;
    public static final int ListeningModeBigSelRadioButton=0x7f0b0006;
    public static final int ListeningModeSmallSelRadioButton=0x7f0b0007;
    public static final int MyOpaqueAlertDialog=0x7f0b000c;
    public static final int TextAppearance_Style_DialogWindowTitle=0x7f0b000b;
    public static final int Theme_Translucent=0x7f0b0008;
    public static final int Theme_iControlAV_ScreenBG_CustomTitle=0x7f0b0001;
    public static final int Theme_iControlAV_ScreenBG_CustomTitle_Translucent=0x7f0b0002;
    public static final int Theme_iControlAV_ScreenBG_NoTitle=0x7f0b0000;
    public static final int Theme_iControlAV_ScreenBG_NoTitle_FullScreen=0x7f0b0003;
    public static final int videomodeRadioButton=0x7f0b0005;
}
