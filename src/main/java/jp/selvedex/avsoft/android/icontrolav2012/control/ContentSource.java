/*
 * Models a selectable playback source and assembles playlist pages from device messages. A static
 * table of sources is built when the class loads; the first findByCode indexes it by code, and
 * every lookup also records its result as the current source. Callers start a load with
 * selectIndex or reloadAt, which set the loading flag and hand off to a subclass hook. Replies
 * then arrive through handleRecEvent in the order count, screen header, line range, then one
 * message per line. The page being built waits in pendingPage until the range record or the first
 * line moves it to currentPage, and loading clears once that page holds pageCount lines.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import jp.selvedex.avsoft.android.icontrolav2012.base.AppLog;
import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.DisplayInfo;

public abstract class ContentSource {
    /**
     * Built from types on the first findByCode and kept for the life of the class; keys are boxed
     * codes.
     */
    private static HashMap typesByCode;
    /**
     * Written by every findByCode call, including null for an unknown code, and returned by
     * getCurrent.
     */
    private static ContentSource selected;
    private static ContentSource[] types;
    /**
     * Source code matched against display-info types; -1 turns that check off.
     */
    private int code;
    private String name;
    /**
     * Set by a load request or a count record and cleared when the current page holds pageCount
     * lines; header, range and line records are accepted only while it is set.
     */
    private boolean loading;
    private Class activityClass;
    /**
     * Page under construction from the count record on; null again once moved to currentPage.
     */
    private PlayListPage pendingPage;

    /**
     * Starts at -1, is set by selectIndex, and goes back to -1 whenever a header reports a
     * previous page.
     */
    private int selectedIndex;
    private PlayListPage currentPage;

    protected ContentSource(String name, int code) {
        // Code 40, the SiriusXM entry in types, opens SiriusPlayActivity; every other code opens
        // ItemPlayActivity.
        this(name, code, code == 40 ? SiriusPlayActivity.class : ItemPlayActivity.class);
    }

    private ContentSource(String name, int code, Class activityClass) {
        this.loading = false;
        this.selectedIndex = -1;
        this.name = name;
        this.code = code;
        this.activityClass = activityClass;
    }

    /**
     * Returns the text between the quote at index and the last quote, e.g. 01203"Song" with index
     * 5 gives Song. When index is at or past the end, nothing is dropped from the front, and
     * without a quote the remainder is kept whole.
     */
    private static String stripQuotes(String string, int index) {
        // skip everything up to and including the opening quote at index
        if (index < string.length()) {
            string = string.substring(index + 1);
        }
        // cut at the last quote, if there is one
        int endQuote = string.lastIndexOf('\"');
        if (-1 != endQuote) {
            string = string.substring(0, endQuote);
        }
        return string;
    }
    
    public static ContentSource getCurrent() {
        return selected;
    }

    /**
     * On a miss it still overwrites selected, so getCurrent afterwards returns null.
     */
    public static ContentSource findByCode(int code) {
        HashMap typesByCode = ContentSource.typesByCode;
        if (typesByCode == null) { // if it hasn't been set yet
            // initialize and populate typesByCode with a pair from each ContentSource
            ContentSource.typesByCode = new HashMap();
            typesByCode = ContentSource.typesByCode;
            int k = 0;
            while (k < ContentSource.types.length) {
                // Codes box to Integer here and again in the lookup, so equal codes match; if a
                // code repeats, the later entry wins.
                typesByCode.put(ContentSource.types[k].code, ContentSource.types[k]);
                ++k;
            }
        }
        // return the ContentSource for code (null if there is none)
        return ContentSource.selected = (ContentSource) typesByCode.get(code);
    }

    /**
     * Each static send helper forwards straight to the DeviceController singleton and reads no
     * source state.
     */
    public static void sendKofRequest() {
        DeviceController dc = DeviceController.getInstance();
        dc.sendKof();
    }

    public static void send10IpRequest() {
        DeviceController dc = DeviceController.getInstance();
        dc.send10Ip();
    }

    public static void sendCode23SiRequest() {
        DeviceController dc = DeviceController.getInstance();
        dc.sendCode23Si();
    }

    public static void sendCode11SiRequest() {
        DeviceController dc = DeviceController.getInstance();
        dc.sendCode11Si();
    }

    /**
     * Synchronized on the class, so concurrent closeTimerRequest callers reach closeTimer one at a
     * time.
     */
    public static synchronized void closeTimerRequest() {
        DeviceController dc = DeviceController.getInstance();
        dc.closeTimer();
    }

    /**
     * Message codes come in triples, one code per record kind: 12/16/20 count, 13/17/21 header,
     * 14/18/22 range, 15/19/23 line. Any code outside these and 6 leaves the result at 0 unless an
     * activity change overrides it.
     */
    public final int handleRecEvent(Message msg) {
        int retval = 0; // 1=page complete, 2=line added, 3=activity changing, 4=other source
        if (msg != null) {
            switch (msg.what) {
                case 6: {
                    DisplayInfo info = (DisplayInfo) msg.obj;
                    // E.g. with code 26, a display-info of type 38 means the device is on another
                    // source, giving 4.
                    if (this.code != -1 && info.type != this.code) {
                        Log.d("pioneer", "onRecEvent: " + info.type + " != " + this.code);
                        retval = 4;
                    }
                    break;
                }
                case 16:
                case 20:
                // A count record always starts a fresh page and drops any half-built one; a
                // non-numeric count leaves pageCount at 0.
                case 12: {
                    if (!this.loading) {
                        this.loading = true;
                    }
                    this.pendingPage = new PlayListPage();
                    String str = null;
                    try {
                        // parse the payload into page.pageCount (LIST_NUM)
                        str = (String) msg.obj;
                        this.pendingPage.pageCount = (short) Integer.parseInt(str);
                        Log.v("pioneer", "PlayListDataCtl.onRecEvent: iCurPageCount=" + this.pendingPage.pageCount);
                    } catch (NumberFormatException e) {
                        AppLog.error("hjf PlayListDataCtl OnRecEvent LIST_NUM NumberFormatException:" + e.getMessage());
                    }
                    break;
                }
                case 17:
                case 21:
                // Header layout: chars 0-1 screen type, char 2 previous flag, char 4 next flag,
                // char 5 wrapped flag, quoted text after index 7. E.g. 0510011"Top" gives type 5,
                // previous true, next false, wrapped true, text Top.
                case 13: {
                    if (this.loading && this.pendingPage != null) {
                        String str = (String) msg.obj;
                        this.pendingPage.screenType = (short) Integer.parseInt(str.substring(0, 2));
                        try {
                            this.pendingPage.hasPrev = false;
                            if (1 == Integer.parseInt(str.substring(2, 3))) {
                                this.pendingPage.hasPrev = true;
                                this.selectedIndex = -1;
                            }
                            this.pendingPage.hasNext = false;
                            if (1 == Integer.parseInt(str.substring(4, 5))) {
                                this.pendingPage.hasNext = true;
                            }
                            this.pendingPage.wrapped = false;
                            if (1 == Integer.parseInt(str.substring(5, 6))) {
                                this.pendingPage.wrapped = true;
                            }
                        } catch (NumberFormatException e) {
                            AppLog.error("hjf PlayListDataCtl OnRecEvent SCRN NumberFormatException:" + e.getMessage());
                        }
                        this.pendingPage.screenText = stripQuotes(str, 7);
                        Log.v("pioneer", "PlayListDataCtl.onRecEvent: iScreenType=" + this.pendingPage.screenType);
                        break;
                    }
                    // A header that arrives without a load in progress or a pending page is logged
                    // and dropped.
                    Log.d("pioneer", "PlayListDataCtl.onRecEvent: break by what=" + msg.what);
                    break;
                }
                case 22:
                case 18:
                case 14: {
                    if (this.loading && this.pendingPage != null) {
                        String str = (String) msg.obj;
                        try {
                            // LIST: first line, line count and total, five digits each
                            this.pendingPage.lineStart = Integer.parseInt(str.substring(0, 5));
                            this.pendingPage.lineCount = Integer.parseInt(str.substring(5, 10));
                            this.pendingPage.total = Integer.parseInt(str.substring(10, 15));
                        } catch (NumberFormatException e) {
                            AppLog.error("hjf PlayListDataCtl OnRecEvent LIST NumberFormatException:" + e.getMessage());
                        }
                        retval = 1; // complete
                        // From here on, line records append to this page.
                        this.currentPage = this.pendingPage;
                        this.pendingPage = null;
                        Log.v("pioneer", "PlayListDataCtl.onRecEvent: iLineStart=" + this.currentPage.lineStart + " iTotal=" + this.currentPage.total);
                        break;
                    }
                    Log.d("pioneer", "PlayListDataCtl.onRecEvent: break by what=" + msg.what);
                    break;
                }
                case 15:
                case 19:
                case 23: {
                    // When no range record came, the first line completes the page with defaults
                    // lineStart 1, lineCount 1, total 0, so this message returns 1 even though it
                    // also adds a line.
                    if (this.pendingPage != null) {
                        this.pendingPage.lineStart = 1;
                        this.pendingPage.lineCount = 1;
                        this.pendingPage.total = 0;
                        retval = 1; // complete
                        this.currentPage = this.pendingPage;
                        this.pendingPage = null;
                    }
                    if (this.loading && this.currentPage != null) {
                        String str = (String) msg.obj;
                        PlayListLine line = new PlayListLine();
                        try {
                            line.line = (short) Integer.parseInt(str.substring(0, 2));
                            line.kind = (short) Integer.parseInt(str.substring(2, 3));
                            line.index = (short) Integer.parseInt(str.substring(3, 5));
                        } catch (NumberFormatException e) {
                            AppLog.error("hjf PlayListDataCtl OnRecEvent DISP NumberFormatException:" + e.getMessage());
                        }
                        line.text = stripQuotes(str, 5);
                        this.currentPage.lines.add(line);
                        Log.v("pioneer", "PlayListDataCtl.onRecEvent: iLine:" + line.line + " strText:" + line.text);
                        // E.g. with pageCount 8, the eighth line clears loading, and later line
                        // records are logged and ignored.
                        if (this.currentPage.pageCount == this.currentPage.lines.size()) {
                            this.loading = false;
                        }
                        // Keeps 1 when this same message also completed the page.
                        if (1 != retval) {
                            retval = 2; // continue
                        }
                        break;
                    }
                    Log.d("pioneer", "PlayListDataCtl.onRecEvent: break by what=" + msg.what);
                    break;
                }
            }
            // Checked after every case, so an activity change overrides any other result; a null
            // message skips it and returns 0.
            if (BaseActivity.isActivityChanging()) {
                retval = 3;
            }
        }
        return retval;
    }

    public final String getName() {
        return name;
    }

    public final void selectIndex(int index) {
        // An index of -1 is ignored entirely: loading stays as it was and no request is made.
        if (-1 != index) {
            this.loading = true;
            this.selectedIndex = index;
            onIndexRequest(index);
        }
    }

    public int getCode() {
        return code;
    }

    public final void reloadAt(int page) {
        // Loading must be set before the hook runs so that the replies it triggers pass the
        // loading checks.
        this.loading = true;
        onPageRequest(page);
    }

    public final Class getActivityClass() {
        return activityClass;
    }

    protected abstract void onPageRequest(int page);

    public final PlayListPage getCurrentPage() {
        return currentPage;
    }

    protected abstract void onIndexRequest(int index);

    /**
     * Subclasses may override this; by default it repeats the source's default action.
     */
    public void refresh() {
        onDefaultAction();
    }

    public abstract void onToggleB();

    public abstract void onToggleA();

    public abstract void onBackSelected(); // back button

    public abstract void onStateButtonActive(); // state button

    public abstract void onStateButtonInactive(); // state button

    public abstract void onStatusChange(); // time status

    public abstract void onPlayChange(); // time status 2

    public abstract void onStopped();

    public abstract void onFirstAction();

    public abstract void onDefaultAction();

    static { // generates "types" array
        // Built once at class initialization, before any findByCode call can index it; six tuner
        // entries with explicit codes plus an IpodUsbControl.
        ContentSource.types = new ContentSource[] { new TunerControl("H.M.G", 26), new TunerControl("INTERNET RADIO", 38), new TunerControl("PANDORA", 41), new TunerControl("MEDIA SERVER", 44), new TunerControl("FAVORITES", 45), new TunerControl("SiriusXM", 40), new IpodUsbControl() };
    }
}
