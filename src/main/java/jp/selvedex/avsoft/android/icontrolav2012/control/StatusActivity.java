/*
 * Shows the device's status on two pages, each with its own sub-mode. The page index and the
 * per-page modes are static, so the choice stays for the life of the process and carries over to
 * new instances of this activity. A radio change updates page or modes, then disconnect() rebuilds
 * the layout for that pair, binds the views it needs and posts refreshTask. handleConnectMessage
 * decodes device replies (positional digit strings, label strings and StatusFrame records) through
 * the static name tables, and writes only to views of the page and mode now shown. On page 0 the
 * sub views share one fade-in animation, which getIconView cancels with the pending hideTask
 * before each rebuild and on pause.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.ItemInfo;
import jp.selvedex.avsoft.android.icontrolav2012.core.LabelInfo;
import jp.selvedex.avsoft.android.icontrolav2012.core.NameInfo;
import jp.selvedex.avsoft.android.icontrolav2012.core.Record;
import jp.selvedex.avsoft.android.icontrolav2012.core.StatusFrame;
import jp.selvedex.avsoft.android.icontrolav2012.core.SubStatus;
import jp.selvedex.avsoft.android.icontrolav2012.setting.SettingActivity;

/**
 * One listener callback serves both the page tabs and the mode buttons, since both groups are
 * given this activity as their listener.
 */
public class StatusActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /** The digital flag. */
    private boolean digitalFlag;
    /** The last code. */
    private int lastCode;
    /** The last rate. */
    private int lastRate;
    /** The fading. */
    boolean fading;
    /** The modes. */
    private static int[] modes;

    /** The Constant audioCodecNames. */
    private static final String[] audioCodecNames = new String[] {
        "ANALOG", "ANALOG", "ANALOG", "PCM", "PCM", "DOLBY DIGITAL", "DTS", "DTS-ES Matrix",
        "DTS-ES Discrete", "DTS 96/24", "DTS 96/24 ES Matrix", "DTS 96/24 ES Discrete",
        "MPEG-2 AAC", "WMA9 Pro", "DSD->PCM", "HDMI THROUGH", "DOLBY DIGITAL PLUS",
        "DOLBY TrueHD", "DTS EXPRESS", "DTS-HD Master Audio", "DTS-HD High Resolution",
        "DTS-HD High Resolution", "DTS-HD High Resolution", "DTS-HD High Resolution",
        "DTS-HD High Resolution", "DTS-HD High Resolution", "DTS-HD High Resolution",
        "DTS-HD Master Audio"
    };
    /** The Constant sampleRateNames. */
    private static final String[] sampleRateNames = new String[] {
        "32kHz", "44.1kHz", "48kHz", "88.2kHz", "96kHz", "176.4kHz", "192kHz", "---"
    };
    /** The Constant inputNames. */
    private static final String[] inputNames = new String[] {
        "---", "VIDEO", "S-VIDEO", "COMPONENT", "HDMI", "Self OSD/JPEG"
    };
    /** The Constant videoFormatNames. */
    private static final String[] videoFormatNames = new String[] {
        "---", "480/60i", "576/50i", "480/60p", "576/50p", "720/60p", "720/50p", "1080/60i",
        "1080/50i", "1080/60p", "1080/50p", "1080/24p", "4Kx2K/24Hz", "4Kx2K/25Hz", "4Kx2K/30Hz",
        "4Kx2K/24Hz(SMPTE)"
    };
    /** The Constant aspectNames. */
    private static final String[] aspectNames = new String[] {
        "---", "4:3", "16:9", "14:9"
    };
    /** The Constant colorRangeNames. */
    private static final String[] colorRangeNames = new String[] {
        "---", "RGB Limit", "RGB Full", "YcbCr444", "YcbCr422"
    };
    /** The Constant colorDepthNames. */
    private static final String[] colorDepthNames = new String[] {
        "---", "24bit(8bit*3)", "30bit(10bit*3)", "36bit(12bit*3)", "48bit(16bit*3)"
    };
    /** The Constant colorSpaceNames. */
    private static final String[] colorSpaceNames = new String[] {
        "---", "Standard", "xvYCC601", "xvYCC709", "sYCC", "AdobeYCC601", "AdobeRGB"
    };
    /** The Constant subViewIds. */
    private static final int[] subViewIds = new int[] {
        2131165872, 2131165866, 2131165873, 2131165876, 2131165877,
        2131165878, 2131165868, 2131165879, 2131165871, 2131165869,
        2131165870, 2131165874, 2131165875
    };
    
    /** The page. */
    private static int page = 0;
    
    /** The video format view. */
    private TextView videoFormatView;
    /** The aspect view. */
    private TextView aspectView;
    /** The color range view. */
    private TextView colorRangeView;
    /** The color depth view. */
    private TextView colorDepthView;
    /** The color space view. */
    private TextView colorSpaceView;
    
    /** The fade animation. */
    AlphaAnimation fadeAnimation;
    /** The sub views. */
    View[] subViews;
    /** The handler. */
    Handler handler;
    
    /** The fade listener. */
    private Animation.AnimationListener fadeListener;
    /** The hide task. */
    Runnable hideTask;
    /** The refresh task. */
    private Runnable refreshTask;

    /**
     * Instantiates a new status activity.
     */
    public StatusActivity() {
        videoFormatView = null;
        aspectView = null;
        colorRangeView = null;
        colorDepthView = null;
        colorSpaceView = null;
        // Only the array is sized here, one slot per entry of subViewIds; disconnect() fills the
        // slots on page 0 from the layout it has just set.
        subViews = new View[subViewIds.length];
        // The handler stays null until onCreate, which is why getIconView checks it before use.
        handler = null;
        // The three callbacks are made once per instance and later passed to removeCallbacks,
        // which matches by identity, so the same objects must be kept for the whole life of the
        // activity.
        fadeListener = new StatusAnimationListener(this);
        hideTask = new StatusStartRunnable(this);
        refreshTask = new StatusRefreshRunnable(this);
    }

    /* (non-Javadoc)
     * @see jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity#onBackNavigate()
     */
    @Override
    protected final boolean onBackNavigate() {
        // The transition type is set before finishWithTransition so that call sees type 3;
        // openSettings sets the same type before starting the settings screen.
        setTransitionType(3);
        finishWithTransition();
        return true;
    }

    /* (non-Javadoc)
     * @see jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity#openSettings()
     */
    @Override
    protected final boolean openSettings() {
        setTransitionType(3);
        startActivityWithTransition(SettingActivity.class);
        return true;
    }

    /* (non-Javadoc)
     * @see android.widget.RadioGroup.OnCheckedChangeListener#onCheckedChanged(android.widget.RadioGroup, int)
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Stops the running fade and the pending hide task before the layout is replaced at the
        // end of this method.
        getIconView();
        // Mode buttons write into modes at the current page index, and page tabs change page while
        // keeping each page's stored mode; for example, choosing page_b while modes is {1, 2}
        // leaves modes as it is, and the rebuild shows mode 2 of page 1.
        switch (checkedId) {
            case R.id.page_a_a:
                modes[page] = 0;
                break;

            case R.id.page_a_b:
                modes[page] = 1;
                break;

            case R.id.page_a:
                page = 0;
                break;

            case R.id.page_b:
                page = 1;
                break;

            case R.id.page_b_a:
                modes[page] = 2;
                break;

            default:
                break;
        }
        // Every checked change rebuilds the screen for the resulting page and mode, including ids
        // that match no case.
        disconnect();
    }

    /* (non-Javadoc)
     * @see jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout set here is replaced by disconnect() in onResume, which always runs after
        // onCreate.
        setContentWithTitle(R.layout.status, "STATUS");
        setStateDisplay(1);
        // modes is created only once per process, so a new instance keeps each page's last mode;
        // index 0 belongs to page 0 and index 1 to page 1.
        if (modes == null) {
            modes = new int[] {
                0, 0
            };
        }
        // The handler must exist before onResume, because disconnect() posts refreshTask through
        // it and onPause removes the tasks through it.
        handler = new Handler();
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyevent) {
        // The back key takes the same exit as onBackNavigate, with transition type 3; other keys
        // go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return onBackNavigate();
        } else {
            return super.onKeyDown(keyCode, keyevent);
        }
    }

    /* (non-Javadoc)
     * @see jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity#onPause()
     */
    @Override
    public void onPause() {
        // Cancels the fade and both delayed tasks, so none of them runs against this activity
        // while it is paused.
        getIconView();
        handler.removeCallbacks(hideTask);
        handler.removeCallbacks(refreshTask);
        super.onPause();
    }

    /* (non-Javadoc)
     * @see jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the layout on every resume, which rebinds the views that handleConnectMessage
        // writes to and posts refreshTask again.
        disconnect();
    }

    /* (non-Javadoc)
     * @see jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity#handleConnectMessage(android.os.Message)
     */
    @Override
    public final void handleConnectMessage(Message message) {
        // Message 27 carries a NameInfo whose text is a positional digit string: characters 0-1
        // give the codec index and 2-3 the sample-rate index, and a '0'/'1' flag for each sub view
        // starts at position 4 in mode 0 and at position 25 in mode 1.
        if (message.what == 27) {
            String rawState = ((NameInfo) message.obj).text;
            // A null or empty text leaves every view and lastCode unchanged.
            if (rawState == null || "".equals(rawState)) {
                return;
            }
            // The first two digits are kept as lastCode for the listening-mode lookup, with 0
            // passed as the default for text that does not parse; for "0502…", lastCode becomes 5.
            if (rawState.length() > 2) {
                lastCode = parseIntOrDefault(rawState.substring(0, 2), 0);
                updateListeningMode(lastRate, lastCode, digitalFlag);
            }
            // Views are written only while page 0 is shown, because only its layout holds them.
            if (page == 0) {
                switch (modes[page]) {
                    case 0:
                        TextView view = (TextView) findViewById(R.id.audio_codec);
                        if (view != null) {
                            // For "0502…" idx is 5, which shows DOLBY DIGITAL; an index outside
                            // the table, or digits that do not parse (default -1), shows ---.
                            int idx = rawState.length() >= 2 ? parseIntOrDefault(rawState.substring(0, 2), -1) : -1;
                            if (idx >= 0 && idx < audioCodecNames.length) {
                                view.setText(audioCodecNames[idx]);
                            } else {
                                view.setText("---");
                            }
                        }
                        view = (TextView) findViewById(R.id.sample_rate);
                        if (view != null) {
                            // Characters 2-3 index sampleRateNames: "02" gives 48kHz, and "07"
                            // gives the table's own ---.
                            int idx_ = rawState.length() >= 4 ? parseIntOrDefault(rawState.substring(2, 4), -1) : -1;
                            if (idx_ >= 0 && idx_ < sampleRateNames.length) {
                                view.setText(sampleRateNames[idx_]);
                            } else {
                                view.setText("---");
                            }
                        }
                        // subViews[i] is shown only when character i+4 is '1'; a string too short
                        // to reach that position hides the view. With 13 sub views, positions 4 to
                        // 16 are read.
                        for (int i = 0; i < subViews.length; i++) {
                            if (i + 4 < rawState.length() && rawState.charAt(i + 4) == '1') {
                                subViews[i].setVisibility(View.VISIBLE);
                            } else {
                                subViews[i].setVisibility(View.INVISIBLE);
                            }
                        }
                        break;
                    case 1:
                        // Mode 1 reads the same 13 flags from positions 25 to 37.
                        for (int i = 0; i < subViews.length; i++) {
                            if (i + 25 < rawState.length() && rawState.charAt(i + 25) == '1') {
                                subViews[i].setVisibility(View.VISIBLE);
                            } else {
                                subViews[i].setVisibility(View.INVISIBLE);
                            }
                        }
                        break;
                    
                    default:
                        break;
                }
            }
        } else if (message.what == 29) {
            // Message 29 gives the rate half of the listening-mode lookup; lastCode and
            // digitalFlag keep the values from the last messages 27 and 26.
            lastRate = ((ItemInfo) message.obj).count;
            updateListeningMode(lastRate, lastCode, digitalFlag);
        } else if (message.what == 8) {
            // Records are used only when their id is 19 and page 1 is shown; 19 is also the value
            // onDone passes to sendVtSelect.
            Record record = (Record) message.obj;
            if (record.id == 19 && page == 1) {
                switch (modes[page]) {
                    case 0: {
                        // Each StatusFrame field is an index into a name table and is shown only
                        // when it is below that table's length; fields bound in wakeUp are null
                        // when the layout lacks the view.
                        StatusFrame sframe = record.extra;
                        if (sframe != null) {
                            TextView view = (TextView) findViewById(R.id.input);
                            if (view != null && sframe.group < inputNames.length) {
                                view.setText(inputNames[sframe.group]);
                            }
                            if (videoFormatView != null && sframe.mainZone < videoFormatNames.length) {
                                videoFormatView.setText(videoFormatNames[sframe.mainZone]);
                            }
                            if (aspectView != null && sframe.zone2 < aspectNames.length) {
                                aspectView.setText(aspectNames[sframe.zone2]);
                            }
                            if (colorRangeView != null && sframe.zone3 < colorRangeNames.length) {
                                colorRangeView.setText(colorRangeNames[sframe.zone3]);
                            }
                            if (colorDepthView != null && sframe.zone4 < colorDepthNames.length) {
                                colorDepthView.setText(colorDepthNames[sframe.zone4]);
                            }
                            if (colorSpaceView != null && sframe.input < colorSpaceNames.length) {
                                colorSpaceView.setText(colorSpaceNames[sframe.input]);
                            }
                        }
                        break;
                    }

                    case 1: {
                        StatusFrame sframe = record.extra;
                        if (sframe != null) {
                            // Mode 1 fills the same five views as mode 0, from other StatusFrame
                            // fields and without the input row.
                            if (videoFormatView != null && sframe.volumeLevel < videoFormatNames.length) {
                                videoFormatView.setText(videoFormatNames[sframe.volumeLevel]);
                            }
                            if (aspectView != null && sframe.tone < aspectNames.length) {
                                aspectView.setText(aspectNames[sframe.tone]);
                            }
                            if (colorRangeView != null && sframe.balance < colorRangeNames.length) {
                                colorRangeView.setText(colorRangeNames[sframe.balance]);
                            }
                            if (colorDepthView != null && sframe.dim < colorDepthNames.length) {
                                colorDepthView.setText(colorDepthNames[sframe.dim]);
                            }
                            if (colorSpaceView != null && sframe.lock < colorSpaceNames.length) {
                                colorSpaceView.setText(colorSpaceNames[sframe.lock]);
                            }
                        }
                        break;
                    }
                    
                    case 2: {
                        StatusFrame sframe = record.extra;
                        if (sframe != null) {
                            // Mode 2 shows three audio streams, one codec, rate and channel row
                            // each, from sframe.first, second and third; showAudioInfo skips any
                            // view that was not found.
                            TextView view = (TextView) findViewById(R.id.pcm_codec_1);
                            TextView view2 = (TextView) findViewById(R.id.pcm_rate_bit_1);
                            TextView view3 = (TextView) findViewById(R.id.pcm_ch_info_1);
                            TextView view4 = (TextView) findViewById(R.id.pcm_codec_2);
                            TextView view5 = (TextView) findViewById(R.id.pcm_rate_bit_2);
                            TextView view6 = (TextView) findViewById(R.id.pcm_ch_info_2);
                            TextView view7 = (TextView) findViewById(R.id.twin_codec);
                            TextView view8 = (TextView) findViewById(R.id.twin_rate_bit);
                            TextView view9 = (TextView) findViewById(R.id.twin_ch_info);
                            showAudioInfo(view, view2, view3, sframe.first);
                            showAudioInfo(view4, view5, view6, sframe.second);
                            showAudioInfo(view7, view8, view9, sframe.third);
                        }
                        break;
                    }
                    
                    default:
                        break;
                }
            }
        } else if (message.what == 26) {
            // Message 26 carries a LabelInfo whose character 13 sets digitalFlag: any character
            // other than '0' means true, and a text of 13 characters or fewer means false.
            String labelText = ((LabelInfo) message.obj).text;
            boolean newFlag;
            label0: {
                if (labelText.length() > 13) {
                    if ('0' != labelText.charAt(13)) {
                        newFlag = true;
                        break label0;
                    }
                }
                newFlag = false;
            }
            digitalFlag = newFlag;
            updateListeningMode(lastRate, lastCode, digitalFlag);
            // In page 1, mode 2, twin_image shows when character 8 is neither '0' nor '1', and
            // twin_2ch shows when character 15 is not '0'; a text too short for a position hides
            // that view.
            if (page == 1 && modes[page] == 2) {
                findViewById(R.id.twin_image).setVisibility(labelText.length() > 8 && labelText.charAt(8) != '0' && labelText.charAt(8) != '1' ? View.VISIBLE : View.GONE);
                findViewById(R.id.twin_2ch).setVisibility(labelText.length() >= 16 && labelText.charAt(15) != '0' ? View.VISIBLE : View.GONE);
            }
        } else {
            // All other message types go to the base class unchanged.
            super.handleConnectMessage(message);
        }
    }

    /**
     * Show audio info.
     *
     * @param codecView the codec view
     * @param rateBitView the rate bit view
     * @param chInfoView the ch info view
     * @param status the status
     */
    private static void showAudioInfo(TextView codecView, TextView rateBitView, TextView chInfoView, SubStatus status) {
        // The codec text reuses videoFormatNames and the rate text reuses colorDepthNames, indexed
        // by status.kind and status.index and skipped when out of range.
        if (codecView != null && status.kind < videoFormatNames.length) {
            codecView.setText(videoFormatNames[status.kind]);
        }
        if (rateBitView != null && status.index < colorDepthNames.length) {
            rateBitView.setText(colorDepthNames[status.index]);
        }
        if (chInfoView != null) {
            // Each set flag appends one colorSpaceNames entry and a space, with flagC to flagG
            // mapped to entries 2 to 6; for example, flagC and flagE give "xvYCC601 sYCC ", and no
            // flags at all give entry 0, ---.
            String s1 = "";
            if (status.flagC) {
                s1 = (new StringBuilder()).append(s1).append(colorSpaceNames[2]).append(" ").toString();
            }
            if (status.flagD) {
                s1 = (new StringBuilder()).append(s1).append(colorSpaceNames[3]).append(" ").toString();
            }
            if (status.flagE) {
                s1 = (new StringBuilder()).append(s1).append(colorSpaceNames[4]).append(" ").toString();
            }
            if (status.flagF) {
                s1 = (new StringBuilder()).append(s1).append(colorSpaceNames[5]).append(" ").toString();
            }
            if (status.flagG) {
                s1 = (new StringBuilder()).append(s1).append(colorSpaceNames[6]).append(" ").toString();
            }
            chInfoView.setText("".equals(s1) ? colorSpaceNames[0] : s1);
        }
    }

    /**
     * Sets the sub view animation.
     *
     * @param subView the sub view
     * @param alphaanimation the alphaanimation
     */
    static void setSubViewAnimation(View subView, Animation alphaanimation) {
        // The animation goes on the feq_minus child, not on the sub view itself, so every sub view
        // must contain that id.
        View view = subView.findViewById(R.id.feq_minus);
        view.setAnimation(alphaanimation);
    }

    /**
     * Creates the fade animation.
     *
     * @param fading true to fade in, false to fade out
     * @return the alpha animation
     */
    public final AlphaAnimation createFadeAnimation(boolean fading) {
        // true animates alpha from 0 to 1 and false from 1 to 0, over 800 ms; the shared
        // fadeListener receives the animation's events.
        float f = fading ? 0.0F : 1.0F;
        float f1 = fading ? 1.0F : 0.0F;
        AlphaAnimation alphaanimation = new AlphaAnimation(f, f1);
        alphaanimation.setDuration(800L);
        alphaanimation.setAnimationListener(fadeListener);
        return alphaanimation;
    }

    /**
     * Rebuilds the layout for the current page and mode.
     */
    private void disconnect() {
        // Page 1 loads status_b and inflates the mode's layout into status_holder; page 0 loads
        // status and binds its 13 sub views.
        if (page != 0) {
            int i = page;
            setContentView(R.layout.status_b);
            RadioGroup group = (RadioGroup) findViewById(2131165863);
            LayoutInflater layoutinflater = getLayoutInflater();
            ViewGroup viewgroup = (ViewGroup) findViewById(R.id.status_holder);
            // Clears anything a status_holder may hold before the mode's layout is inflated into
            // it.
            viewgroup.removeAllViews();
            RadioButton radiobutton;
            // Each mode inflates its own layout and picks the button to mark; modes 0 and 1, and
            // any other value, also bind the five video views through wakeUp.
            switch (modes[i]) {
                case 1:
                    layoutinflater.inflate(R.layout.status_a_b, viewgroup);
                    radiobutton = (RadioButton) findViewById(R.id.page_a_b);
                    wakeUp();
                    break;

                case 2:
                    layoutinflater.inflate(R.layout.status_b_a, viewgroup);
                    radiobutton = (RadioButton) findViewById(R.id.page_b_a);
                    break;

                case 0:
                default: {
                    layoutinflater.inflate(R.layout.status_a_a, viewgroup);
                    radiobutton = (RadioButton) findViewById(R.id.page_a_a);
                }
                wakeUp();
                break;
            }

            // The listener is removed while the button is checked so that setChecked does not call
            // onCheckedChanged, which would start another rebuild.
            group.setOnCheckedChangeListener(null);
            if (radiobutton != null) {
                radiobutton.setChecked(true);
            }
            group.setOnCheckedChangeListener(this);
        } else {
            setContentView(R.layout.status);
            View view = findViewById(R.id.dolby_labels);
            View view1 = findViewById(R.id.dts_labels);
            RadioGroup group1 = (RadioGroup) findViewById(2131165863);
            // subViews is refilled from the new layout on every rebuild, so its entries point into
            // the view tree now shown.
            for (int j = 0; j < subViewIds.length; j++) {
                subViews[j] = findViewById(subViewIds[j]);
            }

            RadioButton radiobutton1;
            // Mode 1 shows dts_labels and marks page_a_b; every other mode shows dolby_labels and
            // marks page_a_a.
            switch (modes[page]) {
                case 1:
                    radiobutton1 = (RadioButton) findViewById(R.id.page_a_b);
                    view1.setVisibility(View.VISIBLE);
                    view.setVisibility(View.INVISIBLE);
                    break;
                
                case 2:
                default:
                    radiobutton1 = (RadioButton) findViewById(R.id.page_a_a);
                    view1.setVisibility(View.INVISIBLE);
                    view.setVisibility(View.VISIBLE);
                    break;
            }
            group1.setOnCheckedChangeListener(null);
            if (radiobutton1 != null) {
                radiobutton1.setChecked(true);
            }
            group1.setOnCheckedChangeListener(this);
            // The feq_minus background level is set to 1 in mode 0 and to 0 in mode 1; other modes
            // keep the layout's level.
            switch (modes[page]) {
                case 0:
                    for (int l = 0; l < subViews.length; l++) {
                        view1 = subViews[l].findViewById(R.id.feq_minus);
                        view1.getBackground().setLevel(1);
                    }
                    break;

                case 1:
                    for (int k = 0; k < subViews.length; k++) {
                        view1 = subViews[k].findViewById(R.id.feq_minus);
                        view1.getBackground().setLevel(0);
                    }
                    break;

                default:
                    break;
            }
            // A new fade-in is created on each page-0 rebuild, set on every sub view, and started
            // once after all of them are bound.
            fading = true;
            fadeAnimation = createFadeAnimation(fading);
            for (int i1 = 0; i1 < subViews.length; i1++) {
                setSubViewAnimation(subViews[i1], fadeAnimation);
            }
            fadeAnimation.start();
        }
        ((RadioGroup) findViewById(R.id.page_holder)).setOnCheckedChangeListener(this);
        // Removing before posting keeps at most one refreshTask pending after repeated rebuilds;
        // it runs 3 ms later on the thread that created the handler in onCreate.
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, 3L);
    }

    /**
     * Binds the video information text views.
     */
    private void wakeUp() {
        // Rebinds the five video views from the current layout; an id the layout lacks leaves that
        // field null, which handleConnectMessage checks before writing.
        videoFormatView = (TextView) findViewById(R.id.video_format);
        aspectView = (TextView) findViewById(R.id.input_aspect);
        colorRangeView = (TextView) findViewById(R.id.color_range);
        colorDepthView = (TextView) findViewById(R.id.color_depth);
        colorSpaceView = (TextView) findViewById(R.id.colorspace);
    }

    /**
     * Requests the data shown on the current page from the device.
     */
    public static void onDone() {
        // Works only from the static page and modes, which onCreate must have created. Page 0 mode
        // 0 sends requestAst; mode 1 adds sendAteQuery and requestL first. Page 1 always sends
        // sendVtSelect(19), preceded by requestRgc in mode 2, and other pairs send nothing.
        if (page == 0) {
            switch (modes[page]) {
                case 1:
                    DeviceController.getInstance().sendAteQuery();
                    DeviceController.getInstance().requestL();
                    DeviceController.getInstance().requestAst();
                    break;

                case 0:
                    DeviceController.getInstance().requestAst();
                    break;
            }
        } else if (page == 1) {
            switch (modes[page]) {
                case 2:
                    DeviceController.getInstance().requestRgc();
                    break;
            }
            DeviceController.getInstance().sendVtSelect(19);
        }
    }

    /**
     * Cancels the fade animation and the pending hide task.
     */
    private void getIconView() {
        // Cancelling and then resetting returns the shared animation to its start; fading is set
        // back to true, the fade-in value passed to createFadeAnimation.
        if (fadeAnimation != null) {
            fadeAnimation.cancel();
            fadeAnimation.reset();
        }
        fading = true;
        // The null check covers calls made before onCreate has created the handler.
        if (handler != null) {
            handler.removeCallbacks(hideTask);
        }
    }

    /**
     * Update listening mode.
     *
     * @param rate the rate
     * @param subCode the sub code
     * @param digital the digital
     */
    private void updateListeningMode(int rate, int subCode, boolean digital) {
        // The label is looked up from the latest rate, code and digital flag and is shown only on
        // page 0, mode 1, with null or empty text shown as ---.
        String mode = ListeningModeActivity.lookupLabel(rate, subCode, digital);
        if (page == 0) {
            switch (modes[page]) {
                case 1:
                    if (mode == null || "".equals(mode)) {
                        mode = "---";
                    }
                    TextView view = (TextView) findViewById(R.id.smartphone_mode);
                    if (view != null) {
                        view.setText(mode);
                    }
                    break;
            }
        }
    }
}
