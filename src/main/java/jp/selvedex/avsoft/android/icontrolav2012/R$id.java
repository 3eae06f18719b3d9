/*
 * Maps names to int identifiers, each a public static final constant laid out as an Android
 * resource id: top byte 0x7f, second byte 0x05 on every field here, and a 16-bit entry index in
 * the low half. Nothing is computed, called or changed at run time, so there is no shared state
 * and no call order to respect; code reads a field by name. Fields appear in name order, with
 * uppercase-initial names first, while the values follow a separate order, so related identifiers
 * often sit far apart in the listing but next to each other numerically.
 */
package jp.selvedex.avsoft.android.icontrolav2012;

/**
 * Declares no constructor, so Java supplies a public no-argument one, yet an instance holds
 * nothing because every member is static. Each field is a compile-time constant, so the Java
 * compiler copies its value into any class that reads it. Altering a value here changes nothing in
 * a class built against the old value until that class is compiled again. The same property lets
 * these fields serve as case labels in a switch over a view id.
 */
public final class R$id {
    /**
     * Worked split of one value: 0x7f05003e gives package byte 0x7f, type byte 0x05 and entry
     * 0x003e, which is 62. BDPInfo follows at 0x7f05003f (63) and ErrorCode at 0x7f050040 (64),
     * three adjacent entries that name order lists far apart.
     */
    public static final int AVRInfo=0x7f05003e;
    public static final int BDPGestureBtn=0x7f050021;
    public static final int BDPInfo=0x7f05003f;
    /**
     * BDPradioBtnPlay and BDPradioBtnTouch hold the adjacent entries 0x1a and 0x1b, right after
     * radiogrpBDP at 0x7f050019, so numeric order keeps the group and its two buttons together.
     */
    public static final int BDPradioBtnPlay=0x7f05001a;
    public static final int BDPradioBtnTouch=0x7f05001b;
    public static final int BtnAdjust=0x7f0501ac;
    /**
     * BtnLeft (0x90), ImgLeft (0x91), RelativeLayout03 (0x92), BtnRight (0x93) and ImgRight (0x94)
     * form one run of entries. RelativeLayout01, FrameLayout01 and RelativeLayout02 fill 0x8d to
     * 0x8f just before it.
     */
    public static final int BtnLeft=0x7f050090;
    public static final int BtnResolution=0x7f050197;
    public static final int BtnRight=0x7f050093;
    /**
     * BtnTopBarLeft through ImageRightCover occupy 0x32 to 0x3a in this value order: left button,
     * left image, left text, left cover, TextViewTitle, then the right button, image, text and
     * cover. ButtonTopBarLeft is a separate constant with a different value, so choosing between
     * similar names selects a different id. A lookup with the wrong one finds another view, or
     * null from findViewById when no view carries that id.
     */
    public static final int BtnTopBarLeft=0x7f050032;
    public static final int BtnTopBarRight=0x7f050037;
    /**
     * Button01, Button02 and Button03 take three consecutive entries, 0x41 to 0x43, in the same
     * order as their numeric suffixes.
     */
    public static final int Button01=0x7f050041;
    public static final int Button02=0x7f050042;
    public static final int Button03=0x7f050043;
    public static final int ButtonCategory=0x7f050135;
    public static final int ButtonChannel=0x7f050137;
    /**
     * The five ButtonControl fields run 0x4d (SelInput), 0x4e (ListeningMode), 0x4f (ToneBalance),
     * 0x50 (VideoMode) and 0x51 (SelStatus); alphabetical listing puts them in a different order
     * from their values.
     */
    public static final int ButtonControlListeningMode=0x7f05004e;
    public static final int ButtonControlSelInput=0x7f05004d;
    public static final int ButtonControlSelStatus=0x7f050051;
    public static final int ButtonControlToneBalance=0x7f05004f;
    public static final int ButtonControlVideoMode=0x7f050050;
    public static final int ButtonDetail=0x7f05024e;
    public static final int ButtonEnter=0x7f050070;
    public static final int ButtonExit=0x7f05002a;
    public static final int ButtonHome=0x7f05002e;
    public static final int ButtonIpodControl=0x7f05006e;
    public static final int ButtonLoad=0x7f0501df;
    public static final int ButtonPopUpMenu=0x7f05002c;
    public static final int ButtonReturn=0x7f050030;
    public static final int ButtonSave=0x7f0501e0;
    public static final int ButtonSettingPselUpdate=0x7f050263;
    /**
     * ButtonTopBarLeft (0x21c) sits in a block that starts with RelativeLayoutTopBar (0x21a) and
     * RelativeLayoutTopBarLeftButton (0x21b) and continues with TextViewTopBarLeftButton (0x21d).
     * This block is distinct from the Btn, Img and Txt TopBar fields in the 0x32 range despite the
     * similar names.
     */
    public static final int ButtonTopBarLeft=0x7f05021c;
    public static final int ButtonTopBarRight=0x7f050222;
    public static final int ButtonTopMenu=0x7f050028;
    public static final int CheckBoxDisableInputEditListItem=0x7f050255;
    public static final int CheckBoxInputEditListItem=0x7f050254;
    public static final int CheckBoxMute=0x7f050053;
    public static final int CheckBoxPower=0x7f05004b;
    public static final int CheckErrText=0x7f05003c;
    public static final int ConnectStatus=0x7f05003d;
    public static final int DetailCategoryCell=0x7f05023c;
    public static final int DetailIpAddressCell=0x7f050239;
    public static final int DetailMacAddressCell=0x7f050242;
    public static final int DetailModelNameCell=0x7f05023f;
    public static final int DetailPortNumberCell=0x7f050245;
    public static final int EditTextInputEditListItem=0x7f050257;
    /**
     * The four manual IP fields hold 0x259 through 0x25c, one entry apart, so their suffixes 01 to
     * 04 and their values rise together; demoSearchStart takes the next entry, 0x25d.
     */
    public static final int EditTextSettingManualIP01=0x7f050259;
    public static final int EditTextSettingManualIP02=0x7f05025a;
    public static final int EditTextSettingManualIP03=0x7f05025b;
    public static final int EditTextSettingManualIP04=0x7f05025c;
    public static final int ErrorCode=0x7f050040;
    public static final int FrameLayout01=0x7f05008e;
    public static final int FrameLayoutBalanceHold=0x7f050008;
    public static final int FrameLayoutCover=0x7f050099;
    public static final int FrameLayoutEmphasisBase=0x7f0501d4;
    public static final int FrameLayoutEmphasisRoot=0x7f0501d3;
    public static final int FrameLytBalanceBase=0x7f050005;
    /**
     * FrameLytBusyMask 0x5e, FrameTunerList 0x5f, ListView01 0x60, RelativeStart 0x61 and text1
     * 0x62 are consecutive, continuing straight after radiogroupMultiZoneChange01 at 0x5d.
     */
    public static final int FrameLytBusyMask=0x7f05005e;
    public static final int FrameLytEmphasisHold=0x7f0501dc;
    /**
     * The precision volume entries run from the LessVolume frame at 0x1fe through
     * precisionLessVolumeBtn 0x1ff, precisionSeekBarVolume 0x200 and the AddVolume frame 0x201 to
     * precisionAddVolumeBtn 0x202. This places the seek bar numerically between its two sides.
     */
    public static final int FrameLytPrecisionAddVolume=0x7f050201;
    public static final int FrameLytPrecisionLessVolume=0x7f0501fe;
    public static final int FrameLytSelStartCheckBox=0x7f05029f;
    public static final int FrameSmoother=0x7f0501a2;
    public static final int FrameSmootherLink=0x7f0501a6;
    public static final int FrameTunerList=0x7f05005f;
    public static final int FrmLytASROption=0x7f050212;
    public static final int FrmLytPQLSOption=0x7f0501f0;
    public static final int FrmLytPhaseCtrlOption=0x7f0501f4;
    public static final int FrmLytPhaseCtrlOptionThreeButtons=0x7f0501f5;
    public static final int FrmLytPhaseCtrlOptionTwoButtons=0x7f0501fa;
    public static final int FrmLytPresisionOption=0x7f0501ef;
    public static final int ImageButtonBalanceReset=0x7f05000e;
    /**
     * The CtmMctl fields split into two runs: CurTime, Progress and Time at 0x21f to 0x221, then
     * Prev 0x225, Rew 0x226, Pause 0x227, Ffwd 0x228 and Next 0x229, with SeekbarCtmMctlVolume
     * following at 0x22a. Their name order, CurTime, Ffwd, Next, Pause, Prev, Progress, Rew, Time,
     * matches neither run.
     */
    public static final int ImageButtonCtmMctlCurTime=0x7f05021f;
    public static final int ImageButtonCtmMctlFfwd=0x7f050228;
    public static final int ImageButtonCtmMctlNext=0x7f050229;
    public static final int ImageButtonCtmMctlPause=0x7f050227;
    public static final int ImageButtonCtmMctlPrev=0x7f050225;
    public static final int ImageButtonCtmMctlProgress=0x7f050220;
    public static final int ImageButtonCtmMctlRew=0x7f050226;
    public static final int ImageButtonCtmMctlTime=0x7f050221;
    public static final int ImageButtonEmphasisReset=0x7f0501d5;
    /**
     * The four Portal buttons hold 0x1e2 (Control), 0x1e3 (Presision), 0x1e4 (Emphasis) and 0x1e5
     * (Balance). A reference must use the identifier exactly as declared, including case, because
     * Java resolves fields by their exact name.
     */
    public static final int ImageButtonPortalBalance=0x7f0501e5;
    public static final int ImageButtonPortalControl=0x7f0501e2;
    public static final int ImageButtonPortalEmphasis=0x7f0501e4;
    public static final int ImageButtonPortalPresision=0x7f0501e3;
    public static final int ImageButtonSettingInputEdit=0x7f050233;
    public static final int ImageButtonSettingProduct=0x7f05022d;
    public static final int ImageButtonSettingReset=0x7f050238;
    public static final int ImageButtonSettingShowVersion=0x7f050235;
    public static final int ImageButtonSettingVerInfoNotice=0x7f05026e;
    /**
     * ImageCheckMark 0x248, LineBottom 0x249, textLineout 0x24a, labelIpAddres 0x24b, labelTitle
     * 0x24c, ImageViewCellAccessory 0x24d and ButtonDetail 0x24e form one consecutive run that
     * name order scatters across the whole file.
     */
    public static final int ImageCheckMark=0x7f050248;
    public static final int ImageLeftCover=0x7f050035;
    public static final int ImageRightCover=0x7f05003a;
    public static final int ImageView01=0x7f050095;
    public static final int ImageView02=0x7f0501d9;
    public static final int ImageView05=0x7f050056;
    public static final int ImageView06=0x7f050058;
    public static final int ImageView07=0x7f05005a;
    public static final int ImageViewBalanceHold=0x7f050009;
    public static final int ImageViewCategory=0x7f050136;
    public static final int ImageViewCellAccessory=0x7f05024d;
    public static final int ImageViewChannel=0x7f050138;
    public static final int ImageViewControlVolumeLight=0x7f050047;
    public static final int ImageViewControlVolumeMaxLabel=0x7f05004a;
    public static final int ImageViewControlVolumeMinLabel=0x7f050049;
    public static final int ImageViewCover=0x7f050098;
    /**
     * The cursor effect images run Circle 0x22, Up 0x23, Down 0x24, Left 0x25 and Right 0x26,
     * directly after BDPGestureBtn at 0x21.
     */
    public static final int ImageViewCursorEffectCircle=0x7f050022;
    public static final int ImageViewCursorEffectDown=0x7f050024;
    public static final int ImageViewCursorEffectLeft=0x7f050025;
    public static final int ImageViewCursorEffectRight=0x7f050026;
    public static final int ImageViewCursorEffectUp=0x7f050023;
    public static final int ImageViewEmphasisGlass1=0x7f0501db;
    public static final int ImageViewEnter=0x7f050071;
    public static final int ImageViewExit=0x7f05002b;
    public static final int ImageViewHome=0x7f05002f;
    public static final int ImageViewInputEditListItem=0x7f050256;
    public static final int ImageViewInputselSelected=0x7f050063;
    public static final int ImageViewIpodControl=0x7f05006f;
    /**
     * The MenuLight images hold ToTop 0x1c, ToBottom 0x1d, ToLeft 0x1e, ToRight 0x1f and Center
     * 0x20, so their value order differs from the alphabetical order shown here.
     */
    public static final int ImageViewMenuLightCenter=0x7f050020;
    public static final int ImageViewMenuLightToBottom=0x7f05001d;
    public static final int ImageViewMenuLightToLeft=0x7f05001e;
    public static final int ImageViewMenuLightToRight=0x7f05001f;
    public static final int ImageViewMenuLightToTop=0x7f05001c;
    /**
     * ImageViewPart0101 to 0105 take 0xa8 to 0xac, and ImageViewPart0201 to 0205 take 0xd2 to
     * 0xd6. Within each set the last two digits of the name rise with the value, one entry per
     * step.
     */
    public static final int ImageViewPart0101=0x7f0500a8;
    public static final int ImageViewPart0102=0x7f0500a9;
    public static final int ImageViewPart0103=0x7f0500aa;
    public static final int ImageViewPart0104=0x7f0500ab;
    public static final int ImageViewPart0105=0x7f0500ac;
    public static final int ImageViewPart0201=0x7f0500d2;
    public static final int ImageViewPart0202=0x7f0500d3;
    public static final int ImageViewPart0203=0x7f0500d4;
    public static final int ImageViewPart0204=0x7f0500d5;
    public static final int ImageViewPart0205=0x7f0500d6;
    public static final int ImageViewParts=0x7f050064;
    public static final int ImageViewPopUpMenu=0x7f05002d;
    public static final int ImageViewReturn=0x7f050031;
    public static final int ImageViewThumb=0x7f0501bb;
    public static final int ImageViewTopMenu=0x7f050029;
    /**
     * Listed after ImageViewTopMenu because name order compares characters by code, and the
     * underscore (0x5f) comes after every uppercase letter such as 'T' (0x54).
     */
    public static final int ImageView_buttons_backview=0x7f050084;
    public static final int ImgBtnInputSel=0x7f050066;
    public static final int ImgBtnInputSelMemory=0x7f050165;
    public static final int ImgInputEditItemReorderMark=0x7f050258;
    public static final int ImgLeft=0x7f050091;
    public static final int ImgNoOperate=0x7f05007f;
    public static final int ImgRight=0x7f050094;
    public static final int ImgTopBarLeft=0x7f050033;
    public static final int ImgTopBarRight=0x7f050038;
    public static final int ItemTitle=0x7f050097;
    /**
     * The picture adjustment fields come in runs of four ordered Layout, TextView, SeekBar, view.
     * YNR is 0x167 to 0x16a, CNR 0x16c to 0x16f, BNR 0x170 to 0x173, MNR 0x174 to 0x177, Sharpness
     * 0x17e to 0x181, Brigh/Brightness 0x182 to 0x185, Contrast 0x186 to 0x189, Hue 0x18a to 0x18d
     * and Chroma 0x18e to 0x191. Detail has six entries instead: LayoutDetail 0x178,
     * TextViewDetail 0x179, TextDetailMin 0x17a, SeekBarDetail 0x17b, TextDetailMax 0x17c and
     * viewDetail 0x17d.
     */
    public static final int LayoutBNR=0x7f050170;
    public static final int LayoutBrigh=0x7f050182;
    public static final int LayoutCNR=0x7f05016c;
    public static final int LayoutChroma=0x7f05018e;
    public static final int LayoutContrast=0x7f050186;
    public static final int LayoutDetail=0x7f050178;
    public static final int LayoutHue=0x7f05018a;
    public static final int LayoutInputEditFlexibleArea=0x7f050252;
    public static final int LayoutInputEditItemReorderMark=0x7f050253;
    public static final int LayoutListView=0x7f050264;
    public static final int LayoutMNR=0x7f050174;
    public static final int LayoutMemoryAll=0x7f050166;
    public static final int LayoutMemorySelect=0x7f05016b;
    /**
     * The device setting fields run from SettingDeviceNameArea 0x25e through
     * LayoutSettingDeviceName, TextViewSettingDeviceName, RadioGroupSettingDeviceValidity,
     * LayoutSettingUpdate, ButtonSettingPselUpdate and LayoutListView. They continue with
     * LayoutSettingDeviceNotFound, TextViewSettingDeviceNotFound, TextViewSettingDeviceStatus and
     * RadioGroupDeviceChange, and end with RadioButtonAVReceiver 0x269 and RadioButtonBDPlayer
     * 0x26a, one entry apart each.
     */
    public static final int LayoutSettingDeviceName=0x7f05025f;
    public static final int LayoutSettingDeviceNotFound=0x7f050265;
    public static final int LayoutSettingUpdate=0x7f050262;
    public static final int LayoutSharpness=0x7f05017e;
    public static final int LayoutYNR=0x7f050167;
    public static final int LinLytPlusOption=0x7f0501fc;
    public static final int LinLytVSPOption=0x7f050203;
    public static final int LinLytstatusVideoHdmi1=0x7f0502c1;
    public static final int LinLytstatusVideoHdmi2=0x7f0502c6;
    public static final int LinLytstatusVideoZone4=0x7f0502cb;
    public static final int LineBottom=0x7f050249;
    public static final int LineProgMotion=0x7f05019e;
    public static final int LinePureCinema=0x7f050199;
    public static final int LineStreamSmoother=0x7f0501a1;
    public static final int LineViedoConv=0x7f050192;
    public static final int LinearDialog=0x7f05003b;
    /**
     * LinearLayou301 sorts ahead of LinearLayout01 because, at the twelfth character, the digit
     * '3' (0x33) precedes 't' (0x74). Its value 0x11a opens a run with TextView301 0x11b,
     * ViewInputselNext301 0x11c and ViewInputsel301 0x11d.
     */
    public static final int LinearLayou301=0x7f05011a;
    public static final int LinearLayout01=0x7f050155;
    public static final int LinearLayout02=0x7f05009d;
    public static final int LinearLayout03=0x7f050112;
    public static final int LinearLayout04=0x7f0500b8;
    public static final int LinearLayout1024=0x7f0501b7;
    /**
     * LinearLayout202 to LinearLayout220 step by three entries: 202 is 0xd8, and each later suffix
     * adds 3, so 220 is 0xd8 + 18 × 3 = 0x10e. TextView2nn sits one entry above its
     * LinearLayout2nn and ViewInputse2nn two above, for example 0xd9 and 0xda for 202. For suffix
     * 203, the member two above, 0xdd, is named ViewInputsel203.
     */
    public static final int LinearLayout202=0x7f0500d8;
    public static final int LinearLayout203=0x7f0500db;
    public static final int LinearLayout204=0x7f0500de;
    public static final int LinearLayout205=0x7f0500e1;
    public static final int LinearLayout206=0x7f0500e4;
    public static final int LinearLayout207=0x7f0500e7;
    public static final int LinearLayout208=0x7f0500ea;
    public static final int LinearLayout209=0x7f0500ed;
    public static final int LinearLayout210=0x7f0500f0;
    public static final int LinearLayout211=0x7f0500f3;
    public static final int LinearLayout212=0x7f0500f6;
    public static final int LinearLayout213=0x7f0500f9;
    public static final int LinearLayout214=0x7f0500fc;
    public static final int LinearLayout215=0x7f0500ff;
    public static final int LinearLayout216=0x7f050102;
    public static final int LinearLayout217=0x7f050105;
    public static final int LinearLayout218=0x7f050108;
    public static final int LinearLayout219=0x7f05010b;
    public static final int LinearLayout220=0x7f05010e;
    /**
     * LinearLayout303, TextView303, ViewInputselNext303 and ViewInputsel303 hold 0x120 to 0x123,
     * and suffixes 304 (0x126 to 0x129) and 305 (0x12c to 0x12f) repeat that four-entry order. The
     * Standard pair (0x11e, 0x11f), AdvancedSurr pair (0x124, 0x125) and Thx pair (0x12a, 0x12b)
     * fill the gaps between these runs.
     */
    public static final int LinearLayout303=0x7f050120;
    public static final int LinearLayout304=0x7f050126;
    public static final int LinearLayout305=0x7f05012c;
    public static final int LinearLayoutAdvancedSurr=0x7f050124;
    public static final int LinearLayoutBalanceSeekBar=0x7f05000b;
    public static final int LinearLayoutBgBase=0x7f0500a4;
    /**
     * LinearLayoutBgBase0 to 5 fill 0x15f to 0x164 in suffix order. LinearLayoutBgBase without a
     * suffix is 0xa4, far from them numerically though adjacent in the listing.
     */
    public static final int LinearLayoutBgBase0=0x7f05015f;
    public static final int LinearLayoutBgBase1=0x7f050160;
    public static final int LinearLayoutBgBase2=0x7f050161;
    public static final int LinearLayoutBgBase3=0x7f050162;
    public static final int LinearLayoutBgBase4=0x7f050163;
    public static final int LinearLayoutBgBase5=0x7f050164;
    public static final int LinearLayoutDirect=0x7f0500cf;
    public static final int LinearLayoutGame=0x7f0500b4;
    public static final int LinearLayoutImage=0x7f0500a7;
    public static final int LinearLayoutInputsel201=0x7f0500d0;
    public static final int LinearLayoutInputselAuto=0x7f0500a5;
    public static final int LinearLayoutMovie=0x7f0500ae;
    public static final int LinearLayoutMusic=0x7f0500b1;
    public static final int LinearLayoutPresisionPqlsRoot=0x7f0501e6;
    public static final int LinearLayoutStandard=0x7f05011e;
    public static final int LinearLayoutThx=0x7f05012a;
    public static final int LinearLayoutTopBarRay=0x7f050224;
    public static final int LinearLayoutVersionInfo=0x7f05026b;
    public static final int LinearLayoutvedio02=0x7f050157;
    public static final int LinearLytStartConnecting=0x7f05029e;
    public static final int ListView01=0x7f050060;
    public static final int ListViewItemList01=0x7f050073;
    public static final int ListenModeBtnDirect=0x7f050132;
    public static final int ListenModeradioBtnOptimu=0x7f050131;
    public static final int ListenModeradioBtnOther=0x7f050133;
    public static final int ProgressMax=0x7f0501ba;
    public static final int ProgressMin=0x7f0501b9;
    /**
     * The resolution radio buttons rise from RadioBtnAuto 0x1b0 through Pure, 480p, 720, 1080i and
     * 1080p to RadioBtnMode 0x1b6, just after RadioGrpResolution at 0x1af. Name order instead
     * starts with RadioBtn1080i, since digits sort before letters.
     */
    public static final int RadioBtn1080i=0x7f0501b4;
    public static final int RadioBtn1080p=0x7f0501b5;
    public static final int RadioBtn480p=0x7f0501b2;
    public static final int RadioBtn720=0x7f0501b3;
    public static final int RadioBtnAuto=0x7f0501b0;
    public static final int RadioBtnCinemaAuto=0x7f05019d;
    public static final int RadioBtnCinemaOff=0x7f05019b;
    public static final int RadioBtnCinemaOn=0x7f05019c;
    public static final int RadioBtnConverterOff=0x7f050194;
    public static final int RadioBtnConverterOn=0x7f050195;
    public static final int RadioBtnMode=0x7f0501b6;
    public static final int RadioBtnPure=0x7f0501b1;
    public static final int RadioBtnSmootherLinkAuto=0x7f0501aa;
    public static final int RadioBtnSmootherLinkOff=0x7f0501a8;
    public static final int RadioBtnSmootherLinkOn=0x7f0501a9;
    public static final int RadioBtnSmootherOff=0x7f0501a4;
    public static final int RadioBtnSmootherOn=0x7f0501a5;
    public static final int RadioButtonAVReceiver=0x7f050269;
    public static final int RadioButtonAction=0x7f0500c4;
    public static final int RadioButtonAdvancedGame=0x7f0500cc;
    public static final int RadioButtonAdvancedSurroud=0x7f050117;
    public static final int RadioButtonAlc=0x7f0500bc;
    public static final int RadioButtonAuto=0x7f0500a0;
    public static final int RadioButtonAutoSurr=0x7f050115;
    public static final int RadioButtonAutoSurround=0x7f0500bb;
    public static final int RadioButtonBDPlayer=0x7f05026a;
    public static final int RadioButtonClassical=0x7f0500c8;
    public static final int RadioButtonDirect=0x7f0500bd;
    public static final int RadioButtonDrama=0x7f0500c2;
    /**
     * RadioButtonEmphasis0 is 0x1d7 and Emphasis1 is 0x1d8, but Emphasis2 is 0x1da because
     * ImageView02 holds 0x1d9 between them; RadioGroup01 sits one below the set at 0x1d6.
     */
    public static final int RadioButtonEmphasis0=0x7f0501d7;
    public static final int RadioButtonEmphasis1=0x7f0501d8;
    public static final int RadioButtonEmphasis2=0x7f0501da;
    public static final int RadioButtonEntertainentShow=0x7f0500c3;
    public static final int RadioButtonExpannded=0x7f0500bf;
    public static final int RadioButtonExtendedStereo=0x7f0500cb;
    public static final int RadioButtonFrontProjector=0x7f05015c;
    public static final int RadioButtonFssurrFocus=0x7f0500c0;
    public static final int RadioButtonFssurrWide=0x7f0500c1;
    public static final int RadioButtonGame=0x7f0500a3;
    public static final int RadioButtonLCD=0x7f05015b;
    public static final int RadioButtonMemory=0x7f05015e;
    public static final int RadioButtonMonoFilm=0x7f0500c6;
    public static final int RadioButtonMovie=0x7f0500a1;
    public static final int RadioButtonMusic=0x7f0500a2;
    public static final int RadioButtonOptimumSurround=0x7f0500c7;
    public static final int RadioButtonPDP=0x7f05015a;
    public static final int RadioButtonProfectional=0x7f05015d;
    public static final int RadioButtonPureDirect=0x7f0500be;
    public static final int RadioButtonRockPop=0x7f0500c9;
    public static final int RadioButtonSciFi=0x7f0500c5;
    public static final int RadioButtonSports=0x7f0500ce;
    public static final int RadioButtonStandard=0x7f050116;
    public static final int RadioButtonThx=0x7f050118;
    public static final int RadioButtonTvSurround=0x7f0500cd;
    public static final int RadioButtonUnplugged=0x7f0500ca;
    public static final int RadioGroup01=0x7f0501d6;
    public static final int RadioGroupDeviceChange=0x7f050268;
    public static final int RadioGroupDirect=0x7f0500ba;
    public static final int RadioGroupList=0x7f050159;
    public static final int RadioGroupOptium=0x7f05009f;
    public static final int RadioGroupOther=0x7f050114;
    public static final int RadioGroupSettingDemoMode=0x7f050231;
    public static final int RadioGroupSettingDeviceValidity=0x7f050261;
    public static final int RadioGroupSettingOperationMode=0x7f05022f;
    public static final int RadioGrpCinema=0x7f05019a;
    public static final int RadioGrpConverter=0x7f050193;
    public static final int RadioGrpResolution=0x7f0501af;
    public static final int RadioGrpSmoother=0x7f0501a3;
    public static final int RadioGrpSmootherLink=0x7f0501a7;
    public static final int RelateResolution=0x7f050196;
    public static final int RelateVideoAdjust=0x7f0501ab;
    public static final int RelativeLayout=0x7f05026c;
    public static final int RelativeLayout01=0x7f05008d;
    public static final int RelativeLayout02=0x7f05008f;
    public static final int RelativeLayout03=0x7f050092;
    public static final int RelativeLayout3=0x7f0501c4;
    public static final int RelativeLayoutBDPArraw=0x7f050027;
    public static final int RelativeLayoutControlRoot=0x7f050044;
    public static final int RelativeLayoutDirect=0x7f0500b9;
    public static final int RelativeLayoutLayoutPresisionBase=0x7f0501e7;
    public static final int RelativeLayoutListenModeRoot=0x7f05009a;
    public static final int RelativeLayoutOptimum=0x7f05009e;
    public static final int RelativeLayoutOther=0x7f050113;
    public static final int RelativeLayoutRoot=0x7f05024f;
    public static final int RelativeLayoutScrollViewlayout=0x7f050250;
    public static final int RelativeLayoutTopBar=0x7f05021a;
    public static final int RelativeLayoutTopBarLeftButton=0x7f05021b;
    public static final int RelativeLayoutTopBarRight=0x7f05021e;
    public static final int RelativeLayoutvedio001=0x7f050158;
    public static final int RelativeLayoutvedioRoot=0x7f050154;
    public static final int RelativeLytBodyRoot=0x7f0501ee;
    public static final int RelativeLytStarting=0x7f05029d;
    public static final int RelativeLytTitle=0x7f0501e8;
    public static final int RelativeLytVSPDepth=0x7f050204;
    public static final int RelativeLytVSPHeight=0x7f05020a;
    public static final int RelativeLytVSPSurBack=0x7f05020e;
    public static final int RelativeMSG=0x7f050074;
    public static final int RelativeNoOperate=0x7f05007d;
    public static final int RelativeStart=0x7f050061;
    public static final int RelativeTitle=0x7f0501ae;
    public static final int ScrollView01=0x7f05009c;
    public static final int ScrollView02=0x7f0500b7;
    public static final int ScrollView03=0x7f050111;
    public static final int ScrollViewvedio=0x7f050156;
    public static final int SearchStart=0x7f050007;
    public static final int SeekBarBNR=0x7f050172;
    public static final int SeekBarBalanceResist=0x7f05000d;
    public static final int SeekBarBrightness=0x7f050184;
    public static final int SeekBarCNR=0x7f05016e;
    public static final int SeekBarChroma=0x7f050190;
    public static final int SeekBarContrast=0x7f050188;
    public static final int SeekBarDetail=0x7f05017b;
    public static final int SeekBarHue=0x7f05018c;
    public static final int SeekBarMNR=0x7f050176;
    public static final int SeekBarMotion=0x7f0501a0;
    public static final int SeekBarSharpness=0x7f050180;
    public static final int SeekBarYNR=0x7f050169;
    public static final int SeekbarCtmMctlVolume=0x7f05022a;
    /**
     * Each Setting cell is followed by its control: SelectProduct 0x22c with
     * ImageButtonSettingProduct 0x22d, OpeMode 0x22e with its radio group 0x22f, DemoMode 0x230
     * with 0x231, InputEdit 0x232 with 0x233, and VersionInfo 0x234 with 0x235. SettingResetCell
     * 0x236 is the exception, with TextViewSetting 0x237 placed before ImageButtonSettingReset
     * 0x238.
     */
    public static final int SettingDemoModeCell=0x7f050230;
    public static final int SettingDeviceNameArea=0x7f05025e;
    public static final int SettingInputEditCell=0x7f050232;
    public static final int SettingOpeModeCell=0x7f05022e;
    public static final int SettingResetCell=0x7f050236;
    public static final int SettingSelectProductCell=0x7f05022c;
    public static final int SettingVersionInfoCell=0x7f050234;
    public static final int TextDetailMax=0x7f05017c;
    public static final int TextDetailMin=0x7f05017a;
    public static final int TextMotion=0x7f05019f;
    public static final int TextResolution=0x7f050198;
    public static final int TextVideoAdjust=0x7f0501ad;
    public static final int TextView01=0x7f05000c;
    public static final int TextView201=0x7f0500d1;
    public static final int TextView202=0x7f0500d9;
    public static final int TextView203=0x7f0500dc;
    public static final int TextView204=0x7f0500df;
    public static final int TextView205=0x7f0500e2;
    public static final int TextView206=0x7f0500e5;
    public static final int TextView207=0x7f0500e8;
    public static final int TextView208=0x7f0500eb;
    public static final int TextView209=0x7f0500ee;
    public static final int TextView210=0x7f0500f1;
    public static final int TextView211=0x7f0500f4;
    public static final int TextView212=0x7f0500f7;
    public static final int TextView213=0x7f0500fa;
    public static final int TextView214=0x7f0500fd;
    public static final int TextView215=0x7f050100;
    public static final int TextView216=0x7f050103;
    public static final int TextView217=0x7f050106;
    public static final int TextView218=0x7f050109;
    public static final int TextView219=0x7f05010c;
    public static final int TextView220=0x7f05010f;
    public static final int TextView301=0x7f05011b;
    public static final int TextView303=0x7f050121;
    public static final int TextView304=0x7f050127;
    public static final int TextView305=0x7f05012d;
    public static final int TextViewAdvancedSurr=0x7f050125;
    public static final int TextViewAuto=0x7f0500a6;
    public static final int TextViewAutoSurr=0x7f050119;
    public static final int TextViewBNR=0x7f050171;
    public static final int TextViewBalanceHold=0x7f05000a;
    public static final int TextViewBrightness=0x7f050183;
    public static final int TextViewCNR=0x7f05016d;
    public static final int TextViewChroma=0x7f05018f;
    public static final int TextViewContrast=0x7f050187;
    public static final int TextViewDetail=0x7f050179;
    public static final int TextViewEmphasisHold=0x7f0501de;
    public static final int TextViewGame=0x7f0500b5;
    public static final int TextViewHue=0x7f05018b;
    public static final int TextViewInputselParts=0x7f050065;
    public static final int TextViewListionMode=0x7f05009b;
    public static final int TextViewMNR=0x7f050175;
    public static final int TextViewMovie=0x7f0500af;
    public static final int TextViewMusic=0x7f0500b2;
    public static final int TextViewSetting=0x7f050237;
    public static final int TextViewSettingDeviceName=0x7f050260;
    public static final int TextViewSettingDeviceNotFound=0x7f050266;
    public static final int TextViewSettingDeviceStatus=0x7f050267;
    public static final int TextViewSettingVerInfoNotice=0x7f05026d;
    public static final int TextViewSharpness=0x7f05017f;
    public static final int TextViewStandard=0x7f05011f;
    public static final int TextViewThx=0x7f05012b;
    public static final int TextViewTitle=0x7f050036;
    public static final int TextViewTopBarLeftButton=0x7f05021d;
    public static final int TextViewTopBarRightButton=0x7f050223;
    public static final int TextViewYNR=0x7f050168;
    public static final int TextView_album_title=0x7f050081;
    public static final int TextView_artist_name=0x7f050082;
    public static final int TextView_channel_name=0x7f050134;
    public static final int TextView_play_time=0x7f050083;
    public static final int TextView_song_title=0x7f050080;
    /**
     * TxtSelDev 0x2a0 starts a run: connect_checkedAVReceiver 0x2a1, connect_checkedBlue_Ray
     * 0x2a2, connect_selmode_ok 0x2a3, TxtConnect 0x2a4, connect_selmode_demo 0x2a5 and TxtDemo
     * 0x2a6. RelativeLytStarting 0x29d, LinearLytStartConnecting 0x29e and
     * FrameLytSelStartCheckBox 0x29f come just before it.
     */
    public static final int TxtConnect=0x7f0502a4;
    public static final int TxtDemo=0x7f0502a6;
    /**
     * RelativeMSG at 0x74 is followed by TxtMsg01 to TxtMsg08 at 0x75 to 0x7c, then by
     * RelativeNoOperate 0x7d, TxtNoOperate01 0x7e and ImgNoOperate 0x7f.
     */
    public static final int TxtMsg01=0x7f050075;
    public static final int TxtMsg02=0x7f050076;
    public static final int TxtMsg03=0x7f050077;
    public static final int TxtMsg04=0x7f050078;
    public static final int TxtMsg05=0x7f050079;
    public static final int TxtMsg06=0x7f05007a;
    public static final int TxtMsg07=0x7f05007b;
    public static final int TxtMsg08=0x7f05007c;
    public static final int TxtNoOperate01=0x7f05007e;
    public static final int TxtSelDev=0x7f0502a0;
    public static final int TxtTopBarLeft=0x7f050034;
    public static final int TxtTopBarRight=0x7f050039;
    public static final int VideoViewFrameLayout=0x7f05022b;
    public static final int ViewInputse201=0x7f0500d7;
    public static final int ViewInputse202=0x7f0500da;
    public static final int ViewInputse204=0x7f0500e0;
    public static final int ViewInputse205=0x7f0500e3;
    public static final int ViewInputse206=0x7f0500e6;
    public static final int ViewInputse207=0x7f0500e9;
    public static final int ViewInputse208=0x7f0500ec;
    public static final int ViewInputse209=0x7f0500ef;
    public static final int ViewInputse210=0x7f0500f2;
    public static final int ViewInputse211=0x7f0500f5;
    public static final int ViewInputse212=0x7f0500f8;
    public static final int ViewInputse213=0x7f0500fb;
    public static final int ViewInputse214=0x7f0500fe;
    public static final int ViewInputse215=0x7f050101;
    public static final int ViewInputse216=0x7f050104;
    public static final int ViewInputse217=0x7f050107;
    public static final int ViewInputse218=0x7f05010a;
    public static final int ViewInputse219=0x7f05010d;
    public static final int ViewInputse220=0x7f050110;
    public static final int ViewInputsel01=0x7f0500ad;
    public static final int ViewInputsel02=0x7f0500b0;
    public static final int ViewInputsel03=0x7f0500b3;
    public static final int ViewInputsel04=0x7f0500b6;
    public static final int ViewInputsel203=0x7f0500dd;
    public static final int ViewInputsel301=0x7f05011d;
    public static final int ViewInputsel303=0x7f050123;
    public static final int ViewInputsel304=0x7f050129;
    public static final int ViewInputsel305=0x7f05012f;
    public static final int ViewInputselNext301=0x7f05011c;
    public static final int ViewInputselNext303=0x7f050122;
    public static final int ViewInputselNext304=0x7f050128;
    public static final int ViewInputselNext305=0x7f05012e;
    /**
     * Names from here on begin with a lowercase letter. They follow all uppercase-initial names
     * because uppercase letters have lower character codes, the same order String.compareTo gives.
     */
    public static final int backgrounds_target_0=0x7f050046;
    public static final int backgrounds_target_1=0x7f05004c;
    public static final int balance_mainzone_cover=0x7f05014a;
    public static final int balanceview=0x7f050006;
    /**
     * The bdpPlay fields occupy 0x10 to 0x18 in the order SkipPrv, Stop, SkipFwd, Prv, Play, Fwd,
     * Replay, Pause, SkipSearch. The run sits one entry after bdp_power at 0x0f and one before
     * radiogrpBDP at 0x19.
     */
    public static final int bdpPlayFwd=0x7f050015;
    public static final int bdpPlayPause=0x7f050017;
    public static final int bdpPlayPlay=0x7f050014;
    public static final int bdpPlayPrv=0x7f050013;
    public static final int bdpPlayReplay=0x7f050016;
    public static final int bdpPlaySkipFwd=0x7f050012;
    public static final int bdpPlaySkipPrv=0x7f050010;
    public static final int bdpPlaySkipSearch=0x7f050018;
    public static final int bdpPlayStop=0x7f050011;
    public static final int bdp_power=0x7f05000f;
    public static final int bottom_popup=0x7f05006b;
    public static final int bottom_popup_text=0x7f05006c;
    /**
     * btn_tone_off 0x13b and btn_tone_on 0x13c sit between grp_tone 0x139 with grp_tone_switch
     * 0x13a and grp_tone_sub 0x13d. The masks are reversed against that: mask_grp_tone_sub is
     * 0x146 and mask_grp_tone is 0x147.
     */
    public static final int btn_tone_off=0x7f05013b;
    public static final int btn_tone_on=0x7f05013c;
    /**
     * The dialog fields form three blocks of consecutive entries. The one-button block spans 0x1c0
     * to 0x1c5, from relativeLayoutDialogTitle through textViewDialog1Title,
     * relativeLayoutDialogMessage, textViewDialog1Message and RelativeLayout3 to
     * buttonDialog1Button. The two-button block spans 0x1c6 to 0x1ca, with linearLayout2 at 0x1c8
     * before the left and right buttons. The three-button block spans 0x1cb to 0x1cf, with the
     * buttons ordered top, middle, bottom.
     */
    public static final int buttonDialog1Button=0x7f0501c5;
    public static final int buttonDialog2ButtonLeft=0x7f0501c9;
    public static final int buttonDialog2ButtonRight=0x7f0501ca;
    public static final int buttonDialog3ButtonBottom=0x7f0501cf;
    public static final int buttonDialog3ButtonMiddle=0x7f0501ce;
    public static final int buttonDialog3ButtonTop=0x7f0501cd;
    /**
     * button_0, button_1 and button_2 continue straight after the three-button dialog block, at
     * 0x1d0 to 0x1d2.
     */
    public static final int button_0=0x7f0501d0;
    public static final int button_1=0x7f0501d1;
    public static final int button_2=0x7f0501d2;
    public static final int button_reset=0x7f050276;
    public static final int connect_checkedAVReceiver=0x7f0502a1;
    public static final int connect_checkedBlue_Ray=0x7f0502a2;
    public static final int connect_selmode_demo=0x7f0502a5;
    public static final int connect_selmode_ok=0x7f0502a3;
    public static final int container=0x7f050286;
    public static final int container_h=0x7f050298;
    public static final int container_sb=0x7f05029c;
    public static final int container_sp=0x7f050287;
    public static final int container_w=0x7f05029a;
    public static final int controlBDPButton=0x7f050052;
    /**
     * controlradioBtnMain, Zone2, Zone3 and Zone4 are two entries apart (0x55, 0x57, 0x59, 0x5b)
     * because ImageView05, 06 and 07 fill 0x56, 0x58 and 0x5a. The multizone radio groups run the
     * other way: radiogroupMultiZoneChange03 is 0x54, 02 is 0x5c and 01 is 0x5d.
     */
    public static final int controlradioBtnMain=0x7f050055;
    public static final int controlradioBtnZone2=0x7f050057;
    public static final int controlradioBtnZone3=0x7f050059;
    public static final int controlradioBtnZone4=0x7f05005b;
    public static final int demoSearchStart=0x7f05025d;
    public static final int description=0x7f05027e;
    public static final int description_txt=0x7f05027f;
    public static final int devel_base_container=0x7f0501bc;
    public static final int emphasis_hold=0x7f0501dd;
    public static final int fling=0x7f050001;
    public static final int frame_anim_allinone=0x7f0501e1;
    public static final int grp_balance=0x7f050148;
    public static final int grp_balance_anotherzone=0x7f05014b;
    public static final int grp_balance_mainzone=0x7f050149;
    public static final int grp_bass=0x7f050292;
    public static final int grp_tone=0x7f050139;
    public static final int grp_tone_sub=0x7f05013d;
    public static final int grp_tone_switch=0x7f05013a;
    public static final int grp_treble=0x7f050294;
    /**
     * The virtual groups interleave with their containers: grp_virtualsp 0x296, grp_virtualh
     * 0x297, container_h 0x298, grp_virtualw 0x299, container_w 0x29a, grp_virtualsb 0x29b and
     * container_sb 0x29c. container_sp sits apart at 0x287, next to container at 0x286.
     */
    public static final int grp_virtualh=0x7f050297;
    public static final int grp_virtualsb=0x7f05029b;
    public static final int grp_virtualsp=0x7f050296;
    public static final int grp_virtualw=0x7f050299;
    public static final int icon_left=0x7f050281;
    public static final int icon_left_bg=0x7f050280;
    public static final int icon_right=0x7f050282;
    public static final int imgViewMovieBg=0x7f050216;
    public static final int indent=0x7f050096;
    public static final int inputEditTouchListView=0x7f050251;
    public static final int inputSelListView=0x7f05006a;
    public static final int inputselTextViewSelected=0x7f050068;
    public static final int inputselTextViewZoneName=0x7f050069;
    public static final int itembase=0x7f05006d;
    public static final int labelIpAddres=0x7f05024b;
    public static final int labelTitle=0x7f05024c;
    public static final int linearLayout1=0x7f0501bf;
    public static final int linearLayout2=0x7f0501c8;
    public static final int linearLayout3=0x7f0501bd;
    public static final int linlytAudioLM=0x7f0502bb;
    public static final int linlytAudioSignalFQC=0x7f0502b8;
    public static final int listMode=0x7f050275;
    public static final int manual=0x7f050288;
    public static final int mask=0x7f05027c;
    public static final int mask_grp_tone=0x7f050147;
    public static final int mask_grp_tone_sub=0x7f050146;
    public static final int namePlate=0x7f050277;
    public static final int namePlateIcon=0x7f050278;
    public static final int namePlateName=0x7f050279;
    public static final int namePlateQuestion=0x7f05027a;
    /**
     * none holds entry 0x0000, the lowest index the low half can carry. fling, slide, slideRight
     * and slideLeft follow at 0x0001 to 0x0004, so slideRight precedes slideLeft numerically
     * although name order lists slideLeft first.
     */
    public static final int none=0x7f050000;
    public static final int physics=0x7f05027b;
    public static final int precisionAddVolumeBtn=0x7f050202;
    public static final int precisionImageBtnPlayMov=0x7f050218;
    public static final int precisionLessVolumeBtn=0x7f0501ff;
    public static final int precisionModeSelBtnLeft=0x7f0501ea;
    public static final int precisionModeSelBtnRight=0x7f0501ed;
    public static final int precisionModeSelLeft=0x7f0501e9;
    public static final int precisionModeSelRight=0x7f0501ec;
    public static final int precisionSeekBarVolume=0x7f050200;
    public static final int progressBarWaiting=0x7f050219;
    public static final int progressbar=0x7f050072;
    public static final int radio_item_lineup=0x7f050273;
    public static final int radio_item_physics=0x7f050272;
    public static final int radio_mask=0x7f050274;
    public static final int radiogroup=0x7f05028b;
    public static final int radiogroupListionModeChange=0x7f050130;
    public static final int radiogroupMultiZoneChange01=0x7f05005d;
    public static final int radiogroupMultiZoneChange02=0x7f05005c;
    public static final int radiogroupMultiZoneChange03=0x7f050054;
    public static final int radiogrpASR=0x7f050213;
    public static final int radiogrpBDP=0x7f050019;
    public static final int radiogrpPQLS=0x7f0501f1;
    public static final int radiogrpPhaseCtrl=0x7f0501f6;
    public static final int radiogrpPhaseCtrlTwoBtns=0x7f0501fb;
    public static final int radiogrpVSPDepth=0x7f050205;
    public static final int radiogrpVSPHeight=0x7f05020b;
    public static final int radiogrpVSPSurBack=0x7f05020f;
    /**
     * radioitem_0 through radioitem_5 rise from 0x28c to 0x291 one entry per suffix, directly
     * after radiogroup at 0x28b. The suffix therefore equals the value minus 0x7f05028c; for
     * example, radioitem_3 is 0x28c + 3 = 0x28f.
     */
    public static final int radioitem_0=0x7f05028c;
    public static final int radioitem_1=0x7f05028d;
    public static final int radioitem_2=0x7f05028e;
    public static final int radioitem_3=0x7f05028f;
    public static final int radioitem_4=0x7f050290;
    public static final int radioitem_5=0x7f050291;
    public static final int radiopresisionASRBtnOff=0x7f050214;
    public static final int radiopresisionASRBtnOn=0x7f050215;
    /**
     * The PQLS radio group 0x1f1 is followed by Off 0x1f2 and Auto 0x1f3. The three-button phase
     * control group 0x1f6 precedes Off 0x1f7, On 0x1f8 and FullBound 0x1f9, and the ASR group
     * 0x213 precedes Off 0x214 and On 0x215.
     */
    public static final int radiopresisionPQLSBtnAuto=0x7f0501f3;
    public static final int radiopresisionPQLSBtnOff=0x7f0501f2;
    public static final int radiopresisionPhaCtrlBtnFullBound=0x7f0501f9;
    public static final int radiopresisionPhaCtrlBtnOff=0x7f0501f7;
    public static final int radiopresisionPhaCtrlBtnOn=0x7f0501f8;
    /**
     * The VirtualSP depth buttons hold Off 0x206, Min 0x207, Mid 0x208 and Max 0x209 after
     * radiogrpVSPDepth at 0x205. The Height set (layout 0x20a, group 0x20b, Off 0x20c, On 0x20d)
     * and the SurBack set (0x20e to 0x211) each run layout, group, Off, On.
     */
    public static final int radiopresisionVirtualSPBtnMax=0x7f050209;
    public static final int radiopresisionVirtualSPBtnMid=0x7f050208;
    public static final int radiopresisionVirtualSPBtnMin=0x7f050207;
    public static final int radiopresisionVirtualSPBtnOff=0x7f050206;
    public static final int radiopresisionVirtualSPOptHeightOff=0x7f05020c;
    public static final int radiopresisionVirtualSPOptHeightOn=0x7f05020d;
    public static final int radiopresisionVirtualSPOptSurBackOff=0x7f050210;
    public static final int radiopresisionVirtualSPOptSurBackOn=0x7f050211;
    public static final int relativeLayout4=0x7f0501be;
    public static final int relativeLayoutDialogMessage=0x7f0501c2;
    public static final int relativeLayoutDialogTitle=0x7f0501c0;
    public static final int seekbar=0x7f05028a;
    public static final int seekbar_bass=0x7f050141;
    public static final int seekbar_lch=0x7f05014f;
    public static final int seekbar_rch=0x7f050153;
    public static final int seekbar_treble=0x7f050145;
    public static final int settingVerNoticeTxt=0x7f05026f;
    public static final int settingVerNoticeTxtPandora=0x7f050270;
    public static final int settingVerNoticeTxtSirius=0x7f050271;
    public static final int setting_name=0x7f050285;
    public static final int slide=0x7f050002;
    public static final int slideLeft=0x7f050004;
    public static final int slideRight=0x7f050003;
    public static final int soundexp_list=0x7f05027d;
    /**
     * The speaker fields span 0x2aa to 0x2b7 in the order c, cover, s, fhl, fhr, lfe, l, r, fwl,
     * fwr, sl, sr, sbl, sbr. Within each left/right pair, the left name has the lower value.
     */
    public static final int speaker_c=0x7f0502aa;
    public static final int speaker_cover=0x7f0502ab;
    public static final int speaker_fhl=0x7f0502ad;
    public static final int speaker_fhr=0x7f0502ae;
    public static final int speaker_fwl=0x7f0502b2;
    public static final int speaker_fwr=0x7f0502b3;
    public static final int speaker_l=0x7f0502b0;
    public static final int speaker_lfe=0x7f0502af;
    public static final int speaker_r=0x7f0502b1;
    public static final int speaker_s=0x7f0502ac;
    public static final int speaker_sbl=0x7f0502b6;
    public static final int speaker_sbr=0x7f0502b7;
    public static final int speaker_sl=0x7f0502b4;
    public static final int speaker_sr=0x7f0502b5;
    public static final int statusAudioInOutSelGrp=0x7f0502a7;
    public static final int statusAudioInputFQC=0x7f0502ba;
    public static final int statusAudioInputSignal=0x7f0502b9;
    public static final int statusAudioOutput=0x7f0502bc;
    public static final int statusAudioSel=0x7f0502be;
    public static final int statusAudioVideoSelGrp=0x7f0502bd;
    public static final int statusRdoBtnHDMI=0x7f0502c0;
    public static final int statusRdoBtnInput=0x7f0502a8;
    public static final int statusRdoBtnOutput=0x7f0502a9;
    /**
     * The HDMI1, HDMI2 and Zone4 status rows repeat a five-entry order of layout, label,
     * resolution, aspect, colour space: HDMI1 is 0x2c1 to 0x2c5, HDMI2 0x2c6 to 0x2ca and Zone4
     * 0x2cb to 0x2cf. The unsuffixed statusVideo fields then run InputTerminal 0x2d0, Resolution
     * 0x2d1, Aspect 0x2d2, ColorFormat 0x2d3, Bit 0x2d4 and ColorSpace 0x2d5.
     */
    public static final int statusVideoAspect=0x7f0502d2;
    public static final int statusVideoAspectHDMI1=0x7f0502c4;
    public static final int statusVideoAspectHDMI2=0x7f0502c9;
    public static final int statusVideoAspectZone4=0x7f0502ce;
    public static final int statusVideoBit=0x7f0502d4;
    public static final int statusVideoColorFormat=0x7f0502d3;
    public static final int statusVideoColorSpace=0x7f0502d5;
    public static final int statusVideoColorSpaceHDMI1=0x7f0502c5;
    public static final int statusVideoColorSpaceHDMI2=0x7f0502ca;
    public static final int statusVideoColorSpaceZone4=0x7f0502cf;
    public static final int statusVideoInputTerminal=0x7f0502d0;
    public static final int statusVideoResolution=0x7f0502d1;
    public static final int statusVideoResolutionHDMI1=0x7f0502c3;
    public static final int statusVideoResolutionHDMI2=0x7f0502c8;
    public static final int statusVideoResolutionZone4=0x7f0502cd;
    public static final int statusVideoSel=0x7f0502bf;
    public static final int text1=0x7f050062;
    public static final int textLineout=0x7f05024a;
    public static final int textPrecisionPhasePlusVolumeVal=0x7f0501fd;
    public static final int textViewDialog1Message=0x7f0501c3;
    public static final int textViewDialog1Title=0x7f0501c1;
    public static final int textViewDialog2Message=0x7f0501c7;
    public static final int textViewDialog2Title=0x7f0501c6;
    public static final int textViewDialog3Message=0x7f0501cc;
    public static final int textViewDialog3Title=0x7f0501cb;
    /**
     * The tone and channel fields repeat the order value text, min text, max text, seek bar: bass
     * uses 0x13e to 0x141, treble 0x142 to 0x145, lch 0x14c to 0x14f and rch 0x150 to 0x153. The
     * value text uses the prefix txt_ while the limits use text_, so both prefixes must be matched
     * exactly.
     */
    public static final int text_bass_max=0x7f050140;
    public static final int text_bass_min=0x7f05013f;
    public static final int text_lch_max=0x7f05014e;
    public static final int text_lch_min=0x7f05014d;
    public static final int text_lower=0x7f050284;
    public static final int text_rch_max=0x7f050152;
    public static final int text_rch_min=0x7f050151;
    public static final int text_treble_max=0x7f050144;
    public static final int text_treble_min=0x7f050143;
    public static final int text_upper=0x7f050283;
    public static final int topindicator_bg=0x7f050067;
    /**
     * Each detail cell is followed by its title and value text: IpAddress 0x239 to 0x23b, Category
     * 0x23c to 0x23e, ModelName 0x23f to 0x241, MacAddress 0x242 to 0x244 and PortNumber 0x245 to
     * 0x247. In all five, the value text is one entry above its title.
     */
    public static final int txtDetailCategoryTitle=0x7f05023d;
    public static final int txtDetailCategoryValue=0x7f05023e;
    public static final int txtDetailIpAddressTitle=0x7f05023a;
    public static final int txtDetailIpAddressValue=0x7f05023b;
    public static final int txtDetailMacAddressTitle=0x7f050243;
    public static final int txtDetailMacAddressValue=0x7f050244;
    public static final int txtDetailModelNameTitle=0x7f050240;
    public static final int txtDetailModelNameValue=0x7f050241;
    public static final int txtDetailPortNumberTitle=0x7f050246;
    public static final int txtDetailPortNumberValue=0x7f050247;
    public static final int txtViewMovieText=0x7f050217;
    public static final int txtViewPrecisionTitle=0x7f0501eb;
    public static final int txtViewStatusVideoLabelHdmi1=0x7f0502c2;
    public static final int txtViewStatusVideoLabelHdmi2=0x7f0502c7;
    public static final int txtViewStatusVideoLabelZone4=0x7f0502cc;
    public static final int txt_bass_value=0x7f05013e;
    public static final int txt_lch_value=0x7f05014c;
    public static final int txt_rch_value=0x7f050150;
    public static final int txt_treble_value=0x7f050142;
    public static final int value=0x7f050289;
    public static final int value_bass=0x7f050293;
    public static final int value_treble=0x7f050295;
    public static final int view1024=0x7f0501b8;
    public static final int viewBNR=0x7f050173;
    public static final int viewBrigh=0x7f050185;
    public static final int viewCNR=0x7f05016f;
    public static final int viewChroma=0x7f050191;
    public static final int viewContrast=0x7f050189;
    public static final int viewDetail=0x7f05017d;
    public static final int viewHue=0x7f05018d;
    public static final int viewMNR=0x7f050177;
    public static final int viewSharpness=0x7f050181;
    public static final int viewYNR=0x7f05016a;
    /**
     * The view_ playback fields run skiprev 0x85, stop 0x86, skipfwd 0x87, volup 0x88, rev 0x89,
     * playpause 0x8a, fwd 0x8b and voldown 0x8c. They come after ImageView_buttons_backview at
     * 0x84 and the four TextView_ fields at 0x80 to 0x83, ordered song title, album title, artist
     * name, play time.
     */
    public static final int view_fwd=0x7f05008b;
    public static final int view_playpause=0x7f05008a;
    public static final int view_rev=0x7f050089;
    public static final int view_skipfwd=0x7f050087;
    public static final int view_skiprev=0x7f050085;
    public static final int view_stop=0x7f050086;
    public static final int view_voldown=0x7f05008c;
    public static final int view_volup=0x7f050088;
    /**
     * volume_bg_arc at 0x45 starts a run with backgrounds_target_0 0x46,
     * ImageViewControlVolumeLight 0x47, volume_rotate 0x48, the min and max labels at 0x49 and
     * 0x4a, CheckBoxPower 0x4b and backgrounds_target_1 0x4c. RelativeLayoutControlRoot sits just
     * below it at 0x44.
     */
    public static final int volume_bg_arc=0x7f050045;
    public static final int volume_rotate=0x7f050048;
}
