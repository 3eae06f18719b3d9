/*
 * Shows and changes an audio device's listening mode on three radio-button pages chosen by a tab
 * strip, sending commands through DeviceController and redrawing from the messages it sends back.
 * A click reaches onClick, then updateSurround, updateGenre or updateSource with flag 0, which
 * sends a mode command and resets the group to its last confirmed button. A message with what 29
 * reaches the same method for the current tab with flag 1, which checks the button matching the
 * reported mode code and shows its label. Labels come from lookupLabel, which prefers nameCache,
 * then a signal-dependent table for a few codes, then the device-sent text. Messages 26 and 27 set
 * the flags and the signal row those lookups use, and the static currentTab keeps the chosen tab
 * across instances.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import jp.selvedex.avsoft.android.icontrolav2012.base.AppLog;
import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.ItemInfo;
import jp.selvedex.avsoft.android.icontrolav2012.core.LabelInfo;
import jp.selvedex.avsoft.android.icontrolav2012.core.NameInfo;
import jp.selvedex.avsoft.android.icontrolav2012.core.Point;

/**
 * This class is used to manage the listening mode
 */
public class ListeningModeActivity extends BaseActivity{
    /**
     * Current tab id
     */
    static int currentTab = 4;
    /**
     * Used to store the labels for each listening mode
     */
    public static Map<Integer, String> nameCache = new HashMap<Integer, String>();
    /**
     *Surround array
     */
    public static ListeningModeItem[] surroundModes;
    /**
     * Genre array
     */
    public static final ListeningModeItem[] genreModes;
    /**
     * THX array
     */
    public static final ListeningModeItem[] thxModes;
    /**
     *Stereo array
     */
    public static final ListeningModeItem[] stereoModes;
    /**
     * Direct Option array
     */
    public static final ListeningModeItem[] directModes;

    static {
        // Surround-family items. Codes 257–278 and 4353–4366 are the ranges updateSource treats as
        // surround. Entries with an empty name, such as 4360, get their text from the signal
        // tables below or from the device instead. Unlike the other arrays this field is not
        // final, so it can be replaced at run time.
        surroundModes = new ListeningModeItem[] {new ListeningModeItem(257, "DOLBY PLIIx MOVIE", (byte)0), new ListeningModeItem(258, "DOLBY PLII MOVIE", (byte)0), new ListeningModeItem(259, "DOLBY PLIIx MUSIC", (byte)0), new ListeningModeItem(260, "DOLBY PLII MUSIC", (byte)0), new ListeningModeItem(261, "DOLBY PLIIx GAME", (byte)0), new ListeningModeItem(262, "DOLBY PLII GAME", (byte)0), new ListeningModeItem(263, "DOLBY PRO LOGIC", (byte)0), new ListeningModeItem(264, "Neo:6 CINEMA", (byte)0), new ListeningModeItem(265, "Neo:6 MUSIC", (byte)0), new ListeningModeItem(266, "", (byte)0), new ListeningModeItem(267, "", (byte)0), new ListeningModeItem(268, "", (byte)0), new ListeningModeItem(269, "DOLBY PLIIz HEIGHT", (byte)0), new ListeningModeItem(270, "WIDE SURROUND MOVIE", (byte)0), new ListeningModeItem(271, "WIDE SURROUND MUSIC", (byte)0), new ListeningModeItem(272, "STEREO", (byte)0), new ListeningModeItem(273, "Neo:X CINEMA", (byte)0), new ListeningModeItem(274, "Neo:X MUSIC", (byte)0), new ListeningModeItem(275, "Neo:X GAME", (byte)0), new ListeningModeItem(276, "", (byte)0), new ListeningModeItem(277, "", (byte)0), new ListeningModeItem(278, "", (byte)0), new ListeningModeItem(4353, "DOLBY PLIIx MOVIE", (byte)0), new ListeningModeItem(4354, "DOLBY PLIIx MUSIC", (byte)0), new ListeningModeItem(4355, "DOLBY DIGITAL EX", (byte)0), new ListeningModeItem(4356, "DTS Neo:6", (byte)0), new ListeningModeItem(4357, "DTS-ES MATRIX", (byte)0), new ListeningModeItem(4358, "DTS-ES DISCRETE", (byte)0), new ListeningModeItem(4359, "DTS-ES 8ch DISCRETE", (byte)0), new ListeningModeItem(4360, "", (byte)0), new ListeningModeItem(4361, "DOLBY PLIIz HEIGHT", (byte)0), new ListeningModeItem(4362, "WIDE SURROUND MOVIE", (byte)0), new ListeningModeItem(4363, "WIDE SURROUND MUSIC", (byte)0), new ListeningModeItem(4364, "Neo:X CINEMA", (byte)0), new ListeningModeItem(4365, "Neo:X MUSIC", (byte)0), new ListeningModeItem(4366, "Neo:X GAME", (byte)0)};
        // Genre-family codes 513–529, the range updateSource sends to the genre button.
        // updateGenre maps most of them one-to-one to genre radio buttons; 526 and 529 have no
        // case there, so reporting them clears the genre group.
        genreModes = new ListeningModeItem[] {new ListeningModeItem(513, "ACTION", (byte)0), new ListeningModeItem(514, "DRAMA", (byte)0), new ListeningModeItem(515, "SCI-FI", (byte)0), new ListeningModeItem(516, "MONO FILM", (byte)0), new ListeningModeItem(517, "ENTERTAINMENT SHOW", (byte)0), new ListeningModeItem(518, "EXPANDED THEATER", (byte)0), new ListeningModeItem(519, "TV SURROUND", (byte)0), new ListeningModeItem(520, "ADVANCED GAME", (byte)0), new ListeningModeItem(521, "SPORTS", (byte)0), new ListeningModeItem(522, "CLASSICAL", (byte)0), new ListeningModeItem(523, "ROCK/POP", (byte)0), new ListeningModeItem(524, "UNPLUGGED", (byte)0), new ListeningModeItem(525, "EXTENDED STEREO", (byte)0), new ListeningModeItem(526, "PHONES SURROUND", (byte)0), new ListeningModeItem(527, "FRONT STAGE SURR FOCUS", (byte)0), new ListeningModeItem(528, "FRONT STAGE SURR WIDE", (byte)0), new ListeningModeItem(529, "SOUND RETRIEVER AIR", (byte)0)};
        // THX-family codes 769–790 and 4865–4895, matched by the THX branch of updateSource. Names
        // repeat between the two blocks, so the code and not the text decides which item is meant.
        thxModes = new ListeningModeItem[] {new ListeningModeItem(769, "DOLBY PLIIx MOVIE +THX", (byte)0), new ListeningModeItem(770, "DOLBY PLII MOVIE +THX", (byte)0), new ListeningModeItem(771, "DOLBY PL +THX CINEMA", (byte)0), new ListeningModeItem(772, "Neo:6 CINEMA +THX", (byte)0), new ListeningModeItem(773, "THX CINEMA", (byte)0), new ListeningModeItem(774, "DOLBY PLIIx MUSIC +THX", (byte)0), new ListeningModeItem(775, "DOLBY PLII MUSIC +THX", (byte)0), new ListeningModeItem(776, "", (byte)0), new ListeningModeItem(777, "Neo:6 MUSIC +THX", (byte)0), new ListeningModeItem(778, "THX MUSIC", (byte)0), new ListeningModeItem(779, "DOLBY PLIIx GAME +THX", (byte)0), new ListeningModeItem(780, "DOLBY PLII GAME +THX", (byte)0), new ListeningModeItem(781, "", (byte)0), new ListeningModeItem(782, "", (byte)0), new ListeningModeItem(783, "", (byte)0), new ListeningModeItem(784, "THX GAMES", (byte)0), new ListeningModeItem(785, "DOLBY PLIIz +THX CINEMA", (byte)0), new ListeningModeItem(786, "DOLBY PLIIz +THX MUSIC", (byte)0), new ListeningModeItem(787, "DOLBY PLIIz +THX GAMES", (byte)0), new ListeningModeItem(788, "Neo:X CINEMA +THX CINEMA", (byte)0), new ListeningModeItem(789, "Neo:X MUSIC +THX MUSIC", (byte)0), new ListeningModeItem(790, "Neo:X GAME +THX GAMES", (byte)0), new ListeningModeItem(4865, "THX SURROUND EX", (byte)0), new ListeningModeItem(4866, "Neo:6 CINEMA +THX", (byte)0), new ListeningModeItem(4867, "DTS-ES MATRIX +THX CINEMA", (byte)0), new ListeningModeItem(4868, "ES DISCRETE +THX CINEMA", (byte)0), new ListeningModeItem(4869, "DTS-ES 8ch +THX CINEMA", (byte)0), new ListeningModeItem(4870, "DOLBY PLIIx MOVIE +THX", (byte)0), new ListeningModeItem(4871, "", (byte)0), new ListeningModeItem(4872, "", (byte)0), new ListeningModeItem(4873, "THX CINEMA", (byte)0), new ListeningModeItem(4874, "Neo:6 MUSIC +THX", (byte)0), new ListeningModeItem(4875, "DTS-ES MATRIX +THX MUSIC", (byte)0), new ListeningModeItem(4876, "ES DISCRETE +THX MUSIC", (byte)0), new ListeningModeItem(4877, "DTS-ES 8ch +THX MUSIC", (byte)0), new ListeningModeItem(4878, "DOLBY PLIIx MUSIC +THX", (byte)0), new ListeningModeItem(4879, "", (byte)0), new ListeningModeItem(4880, "", (byte)0), new ListeningModeItem(4881, "THX MUSIC", (byte)0), new ListeningModeItem(4882, "Neo:6 +THX GAMES", (byte)0), new ListeningModeItem(4883, "DTS-ES MATRIX +THX GAMES", (byte)0), new ListeningModeItem(4884, "ES DISCRETE +THX GAMES", (byte)0), new ListeningModeItem(4885, "DTS-ES 8ch +THX GAMES", (byte)0), new ListeningModeItem(4886, "", (byte)0), new ListeningModeItem(4887, "", (byte)0), new ListeningModeItem(4888, "", (byte)0), new ListeningModeItem(4889, "THX GAMES", (byte)0), new ListeningModeItem(4890, "DOLBY PLIIz +THX CINEMA", (byte)0), new ListeningModeItem(4891, "DOLBY PLIIz +THX MUSIC", (byte)0), new ListeningModeItem(4892, "DOLBY PLIIz +THX GAMES", (byte)0), new ListeningModeItem(4893, "Neo:X +THX CINEMA", (byte)0), new ListeningModeItem(4894, "Neo:X +THX MUSIC", (byte)0), new ListeningModeItem(4895, "Neo:X +THX GAMES", (byte)0)};
        // Stereo-family codes in four blocks, 1025–1040, 1281–1296, 1537–1549 and 1793–1805, plus
        // 2177. updateGenre maps each block to one of four buttons by range, and updateSource
        // treats all of them as the stereo family.
        stereoModes = new ListeningModeItem[] {new ListeningModeItem(1025, "STEREO", (byte)0), new ListeningModeItem(1026, "DOLBY PLII MOVIE", (byte)0), new ListeningModeItem(1027, "DOLBY PLIIx MOVIE", (byte)0), new ListeningModeItem(1028, "Neo:6 CINEMA", (byte)0), new ListeningModeItem(1029, "", (byte)0), new ListeningModeItem(1030, "DOLBY DIGITAL EX", (byte)0), new ListeningModeItem(1031, "DOLBY PLIIx MOVIE", (byte)0), new ListeningModeItem(1032, "", (byte)0), new ListeningModeItem(1033, "DTS-ES MATRIX", (byte)0), new ListeningModeItem(1034, "DTS-ES DISCRETE", (byte)0), new ListeningModeItem(1035, "DTS-ES 8ch DISCRETE", (byte)0), new ListeningModeItem(1036, "", (byte)0), new ListeningModeItem(1037, "", (byte)0), new ListeningModeItem(1038, "SOUND RETRIEVER AIR", (byte)0), new ListeningModeItem(1039, "Neo:X CINEMA", (byte)0), new ListeningModeItem(1040, "", (byte)0), new ListeningModeItem(1281, "STEREO", (byte)0), new ListeningModeItem(1282, "DOLBY PLII MOVIE", (byte)0), new ListeningModeItem(1283, "DOLBY PLIIx MOVIE", (byte)0), new ListeningModeItem(1284, "", (byte)0), new ListeningModeItem(1285, "", (byte)0), new ListeningModeItem(1286, "DOLBY DIGITAL EX", (byte)0), new ListeningModeItem(1287, "DOLBY PLIIx MOVIE", (byte)0), new ListeningModeItem(1288, "", (byte)0), new ListeningModeItem(1289, "DTS-ES MATRIX", (byte)0), new ListeningModeItem(1290, "DTS-ES DISCRETE", (byte)0), new ListeningModeItem(1291, "DTS-ES 8ch DISCRETE", (byte)0), new ListeningModeItem(1292, "", (byte)0), new ListeningModeItem(1293, "", (byte)0), new ListeningModeItem(1294, "", (byte)0), new ListeningModeItem(1295, "Neo:X CINEMA", (byte)0), new ListeningModeItem(1296, "", (byte)0), new ListeningModeItem(1537, "STEREO", (byte)0), new ListeningModeItem(1538, "DOLBY PLII MOVIE", (byte)0), new ListeningModeItem(1539, "DOLBY PLIIx MOVIE", (byte)0), new ListeningModeItem(1540, "Neo:6 CINEMA", (byte)0), new ListeningModeItem(1541, "", (byte)0), new ListeningModeItem(1542, "DOLBY DIGITAL EX", (byte)0), new ListeningModeItem(1543, "DOLBY PLIIx MOVIE", (byte)0), new ListeningModeItem(1544, "", (byte)0), new ListeningModeItem(1545, "DTS-ES MATRIX", (byte)0), new ListeningModeItem(1546, "DTS-ES DISCRETE", (byte)0), new ListeningModeItem(1547, "DTS-ES 8ch DISCRETE", (byte)0), new ListeningModeItem(1548, "Neo:X CINEMA", (byte)0), new ListeningModeItem(1549, "", (byte)0), new ListeningModeItem(1793, "", (byte)0), new ListeningModeItem(1794, "DOLBY PLII MOVIE", (byte)0), new ListeningModeItem(1795, "DOLBY PLIIx MOVIE", (byte)0), new ListeningModeItem(1796, "Neo:6 CINEMA", (byte)0), new ListeningModeItem(1797, "", (byte)0), new ListeningModeItem(1798, "DOLBY DIGITAL EX", (byte)0), new ListeningModeItem(1799, "DOLBY PLIIx MOVIE", (byte)0), new ListeningModeItem(1800, "", (byte)0), new ListeningModeItem(1801, "DTS-ES MATRIX", (byte)0), new ListeningModeItem(1802, "DTS-ES DISCRETE", (byte)0), new ListeningModeItem(1803, "DTS-ES 8ch DISCRETE", (byte)0), new ListeningModeItem(1804, "Neo:X CINEMA", (byte)0), new ListeningModeItem(1805, "", (byte)0), new ListeningModeItem(2177, "OPTIMUM", (byte)0)};
        // Direct items use codes 1, 3585 and 3841, which fall outside every range updateSource
        // tests. Reporting one of them clears the source group and leaves all four family labels
        // hidden.
        directModes = new ListeningModeItem[] {new ListeningModeItem(1, "STEREO", (byte)0), new ListeningModeItem(3585, "HDMI THROUGH", (byte)0), new ListeningModeItem(3841, "MULTI CH IN", (byte)0)};
    }

    /**
     * Mode codes whose label depends on the incoming signal. The label tables
     * below are indexed by signal id (row) and position in this array (column).
     */
    private static final int[] channelIds;
    /**
     * Signal-dependent labels used when plainLabels is true. The row is the signal id from message
     * 27, and the column is the position of the mode code in channelIds.
     */
    private static final String deviceLabel[][];
    /**
     * Same shape as deviceLabel and used while plainLabels is false, which is the default. It
     * differs only in column 2 (code 1284), where the signal's own name appears in place of "Neo:6
     * CINEMA".
     */
    private static final String renamedLabel[][];
    static {
        // Every code here has an empty name in the mode arrays (4360 among the surround items, the
        // rest among the stereo items), so its text must come from the tables below. The order
        // fixes the column index; for example, 1029 is column 1.
        channelIds = new int[] { 4360, 1029,
                1284, 1285,
                1541, 1793,
                1797
        };
        // 28 rows of 7 columns, one column per channelIds entry. Rows 13 and 15 are all empty.
        // Column 5 (code 1793) reads ANALOG DIRECT for rows 0–2 and STEREO from row 3 on, apart
        // from the empty rows. Example: lookupLabel(1029, 5, false) finds 1029 at column 1 and
        // returns row 5's "DOLBY DIGITAL".
        String deviceDefault[][] = new String[][] {
            {"", "", "", "", "", "ANALOG DIRECT", ""},
            {"", "", "", "", "", "ANALOG DIRECT", ""},
            {"", "", "", "", "", "ANALOG DIRECT", ""},
            {"", "", "", "", "", "STEREO", ""},
            {"PCM", "PCM", "", "PCM", "PCM", "STEREO", "PCM"},
            {"DOLBY DIGITAL", "DOLBY DIGITAL", "", "DOLBY DIGITAL", "DOLBY DIGITAL", "STEREO", "DOLBY DIGITAL"},
            {"DTS", "DTS", "Neo:6 CINEMA", "DTS", "DTS", "STEREO", "DTS"},
            {"DTS", "DTS", "", "DTS", "DTS", "STEREO", "DTS"},
            {"DTS", "DTS", "", "DTS", "DTS", "STEREO", "DTS"},
            {"DTS", "DTS", "Neo:6 CINEMA", "DTS", "DTS", "STEREO", "DTS"},
            {"DTS", "DTS", "", "DTS", "DTS", "STEREO", "DTS"},
            {"DTS", "DTS", "", "DTS", "DTS", "STEREO", "DTS"},
            {"MPEG-2 AAC", "MPEG-2 AAC", "", "MPEG-2 AAC", "MPEG-2 AAC", "STEREO", "MPEG-2 AAC"},
            {"", "", "", "", "", "", ""},
            {"SACD", "SACD", "", "SACD", "SACD", "STEREO", "SACD"},
            {"", "", "", "", "", "", ""},
            {"DOLBY DIGITAL PLUS", "DOLBY DIGITAL PLUS", "", "DOLBY DIGITAL PLUS", "DOLBY DIGITAL PLUS", "STEREO", "DOLBY DIGITAL PLUS"},
            {"DOLBY TrueHD", "DOLBY TrueHD", "", "DOLBY TrueHD", "DOLBY TrueHD", "STEREO", "DOLBY TrueHD"},
            {"DTS Express", "DTS Express", "", "DTS Express", "DTS Express", "STEREO", "DTS Express"},
            {"DTS-HD MASTER AUDIO", "DTS-HD MASTER AUDIO", "Neo:6 CINEMA", "DTS-HD MASTER AUDIO", "DTS-HD MASTER AUDIO", "STEREO", "DTS-HD MASTER AUDIO"},
            {"DTS-HD HI RESOLUTION", "DTS-HD HI RESOLUTION", "Neo:6 CINEMA", "DTS-HD HI RESOLUTION", "DTS-HD HI RESOLUTION", "STEREO", "DTS-HD HI RESOLUTION"},
            {"DTS", "DTS", "", "DTS", "DTS", "STEREO", "DTS"},
            {"DTS", "DTS", "", "DTS", "DTS", "STEREO", "DTS"},
            {"DTS", "DTS", "Neo:6 CINEMA", "DTS", "DTS", "STEREO", "DTS"},
            {"DTS", "DTS", "", "DTS", "DTS", "STEREO", "DTS"},
            {"DTS", "DTS", "", "DTS", "DTS", "STEREO", "DTS"},
            {"DTS", "DTS", "", "DTS", "DTS", "STEREO", "DTS"},
            {"DTS-HD MASTER AUDIO", "DTS-HD MASTER AUDIO", "Neo:6 CINEMA", "DTS-HD MASTER AUDIO", "DTS-HD MASTER AUDIO", "STEREO", "DTS-HD MASTER AUDIO"},
        };
        // Must keep the same row count and column order as deviceDefault, because lookupLabel
        // indexes whichever table it picks with the same signal id and channelIds position.
        String deviceRenamed[][] = new String[][] {
            {"", "", "", "", "", "ANALOG DIRECT", ""},
            {"", "", "", "", "", "ANALOG DIRECT", ""},
            {"", "", "", "", "", "ANALOG DIRECT", ""},
            {"", "", "", "", "", "STEREO", ""},
            {"PCM", "PCM", "", "PCM", "PCM", "STEREO", "PCM"},
            {"DOLBY DIGITAL", "DOLBY DIGITAL", "", "DOLBY DIGITAL", "DOLBY DIGITAL", "STEREO", "DOLBY DIGITAL"},
            {"DTS", "DTS", "DTS", "DTS", "DTS", "STEREO", "DTS"},
            {"DTS", "DTS", "", "DTS", "DTS", "STEREO", "DTS"},
            {"DTS", "DTS", "", "DTS", "DTS", "STEREO", "DTS"},
            {"DTS", "DTS", "DTS", "DTS", "DTS", "STEREO", "DTS"},
            {"DTS", "DTS", "", "DTS", "DTS", "STEREO", "DTS"},
            {"DTS", "DTS", "", "DTS", "DTS", "STEREO", "DTS"},
            {"MPEG-2 AAC", "MPEG-2 AAC", "", "MPEG-2 AAC", "MPEG-2 AAC", "STEREO", "MPEG-2 AAC"},
            {"", "", "", "", "", "", ""},
            {"SACD", "SACD", "", "SACD", "SACD", "STEREO", "SACD"},
            {"", "", "", "", "", "", ""},
            {"DOLBY DIGITAL PLUS", "DOLBY DIGITAL PLUS", "", "DOLBY DIGITAL PLUS", "DOLBY DIGITAL PLUS", "STEREO", "DOLBY DIGITAL PLUS"},
            {"DOLBY TrueHD", "DOLBY TrueHD", "", "DOLBY TrueHD", "DOLBY TrueHD", "STEREO", "DOLBY TrueHD"},
            {"DTS Express", "DTS Express", "", "DTS Express", "DTS Express", "STEREO", "DTS Express"},
            {"DTS-HD MASTER AUDIO", "DTS-HD MASTER AUDIO", "DTS-HD MASTER AUDIO", "DTS-HD MASTER AUDIO", "DTS-HD MASTER AUDIO", "STEREO", "DTS-HD MASTER AUDIO"},
            {"DTS-HD HI RESOLUTION", "DTS-HD HI RESOLUTION", "DTS-HD HI RESOLUTION", "DTS-HD HI RESOLUTION", "DTS-HD HI RESOLUTION", "STEREO", "DTS-HD HI RESOLUTION"},
            {"DTS", "DTS", "", "DTS", "DTS", "STEREO", "DTS"},
            {"DTS", "DTS", "", "DTS", "DTS", "STEREO", "DTS"},
            {"DTS", "DTS", "DTS", "DTS", "DTS", "STEREO", "DTS"},
            {"DTS", "DTS", "", "DTS", "DTS", "STEREO", "DTS"},
            {"DTS", "DTS", "", "DTS", "DTS", "STEREO", "DTS"},
            {"DTS", "DTS", "", "DTS", "DTS", "STEREO", "DTS"},
            {"DTS-HD MASTER AUDIO", "DTS-HD MASTER AUDIO", "DTS-HD MASTER AUDIO", "DTS-HD MASTER AUDIO", "DTS-HD MASTER AUDIO", "STEREO", "DTS-HD MASTER AUDIO"},
        };
        // The tables are built as locals and assigned to the final fields only once each is
        // complete.
        deviceLabel = deviceDefault;
        renamedLabel = deviceRenamed;
    }
    /**
     * DeviceController
     */
    DeviceController audioControl;
    /**
     * Upper byte of a mode code, set from message 26. It is 2048 (2177 & 0xFF00) when character 7
     * of lastName is '1', and 1024 (1029 & 0xFF00) otherwise, including when lastName is null or
     * short. updateSurround checks its first button for any reported code whose upper byte equals
     * this value.
     */
    private int signalGroup;
    /**
     * The first page in tab
     */
    private ScrollView pageOne;
    /**
     * The second page in tab
     */
    private ScrollView pageTwo;
    /**
     * The third page in tab
     */
    private ScrollView pageThree;
    /**
     * Tab strip whose checked id selects the page through ListeningModeCheckListener and showPage.
     * It is removed from layout while connectionState is 1.
     */
    private RadioGroup tabGroup;
    /**
     * Radio groups of the surround, genre and source pages. Their checked ids are copied into
     * surroundChecked, genreChecked and sourceChecked after each device report.
     */
    RadioGroup surroundGroup;
    RadioGroup genreGroup;
    RadioGroup sourceGroup;
    /**
     * Text and marker views beside each of the four source-page family buttons. updateSource hides
     * all eight on each report, then shows only the pair for the family of the reported mode code.
     */
    private TextView stereoLabel;
    private View stereoMarker;
    private TextView surroundLabel;
    private View surroundMarker;
    private TextView genreLabel;
    private View genreMarker;
    private TextView thxLabel;
    private View thxMarker;
    /**
     * Display text in listening mode
     */
    private TextView displayText = null;

    /**
     * Surround button id taken from the group after the last device report. It is -1 after the
     * group was cleared and 0 only before the first report. updateSurround restores it after a
     * click, and onTabChecked restores it when the surround tab is chosen.
     */
    int surroundChecked = 0;
    /**
     * GENRE module checked radio button id
     */
    int genreChecked = 0;
    /**
     * Source module checked radio button id
     */
    int sourceChecked = 0;

    /**
     * Looked up with the same view id as the THX button on the source page, so hiding it for
     * message 26 also removes that button.
     */
    private RadioButton optionButton = null;

    /**
     * Removed from layout (GONE) together with optionButton and optionView when character 5 of
     * lastName is '0'.
     */
    private LinearLayout optionLayout = null;

    private View optionView = null;

    /**
     * 0 in the normal tabbed layout, and 1 after a message 10 with y equal to 2, when only the
     * genre page is shown. A later y of 0 rebuilds the tabs only while this is nonzero.
     */
    private int connectionState = 0;

    /**
     * Chooses the label table in lookupCurrentLabel: false uses renamedLabel and true uses
     * deviceLabel. Message 26 sets it to true when character 13 of lastName is '0'; nothing in
     * this class sets it back to false.
     */
    private boolean plainLabels = false;

    /**
     * Row index into the label tables, parsed from the first two characters of message 27's text.
     * It stays 0 until such a message arrives, and a value outside 0–27 makes lookupLabel skip the
     * tables.
     */
    private int signalId = 0;

    /**
     * Resolves display text for a mode code. A non-empty nameCache entry wins. Otherwise, if
     * devTyp is a row of the chosen table and id is in channelIds, the cell is returned as is,
     * even when empty, and callers then show that empty text in place of the device's name. Every
     * other case returns null, and callers fall back to the device-sent name. Example: id 1284
     * with row 6 gives "DTS" when ac is true and "Neo:6 CINEMA" when ac is false.
     */
    public static String lookupLabel(final int id, final int devTyp, final boolean ac) {
        String res = ListeningModeActivity.nameCache.get(id);
        if (res == null || res.length() == 0) {
            final String[][] labelSet = ac ? ListeningModeActivity.renamedLabel : ListeningModeActivity.deviceLabel;
            // Only the row is range-checked; the column stays in range because every row has 7
            // entries, one per channelIds code.
            if (0 <= devTyp && devTyp < labelSet.length) {
                for (int i = 0; i < ListeningModeActivity.channelIds.length; ++i) {
                    if (ListeningModeActivity.channelIds[i] == id) {
                        return labelSet[devTyp][i];
                    }
                }
            }
            // Reached both when nothing matched and when the cache held an empty string, so an
            // empty cache entry becomes null rather than "".
            res = null;
        }
        return res;
    }

    /**
     * flag 0 handles a click: code is a view id, a command is sent, and the group is reset. Any
     * other flag handles a device report: code is a mode code and name is the device's text.
     * Nothing happens until onCreate has set displayText.
     */
    private void updateSurround(final int flag, final int code, final String name) {
        if (this.displayText != null) {
            if (flag == 0) {
                switch (code) {
                // For the first surround button the command depends on lastName. With 9 or more
                // characters, a '1' at character 7 sends 152 and anything else sends 6. A missing,
                // empty or shorter lastName sends 152.
                case 2131165344:
                    if (this.lastName != null && !"".equals(this.lastName) && 8 < this.lastName.length()) {
                        if ('1' == this.lastName.charAt(7)) {
                            this.audioControl.sendSrSet(152);
                        }
                        else {
                            this.audioControl.sendSrSet(6);
                        }
                    }
                    else {
                        this.audioControl.sendSrSet(152);
                    }
                    break;
                case 2131165345:
                    this.audioControl.sendSrSet(106);
                    break;
                case 2131165346:
                    this.audioControl.sendSrSet(112);
                    break;
                case 2131165347:
                    this.audioControl.sendSrSet(118);
                    break;
                }
                // The selection made by the click is undone here: the group goes back to the last
                // device-confirmed button, or is cleared if there is none. Only the device's next
                // mode report (message 29) checks the new button. A stored -1 from an earlier
                // clear is nonzero, and check(-1) clears the group as well.
                if (this.surroundChecked != 0) {
                    this.surroundGroup.check(this.surroundChecked);
                }
                else {
                    this.surroundGroup.clearCheck();
                }
            }
            else {
                switch (code) {
                case 518:
                    this.surroundGroup.check(2131165345);
                    break;
                case 520:
                    this.surroundGroup.check(2131165347);
                    break;
                case 525:
                    this.surroundGroup.check(2131165346);
                    break;
                default:
                    // Any other code selects the first surround button when its upper byte matches
                    // signalGroup. Example: with signalGroup 1024, code 1030 gives 1030 & 0xFF00 =
                    // 1024 and checks it, while 2177 gives 2048 and clears the group.
                    if ((0xFF00 & code) == this.signalGroup) {
                        this.surroundGroup.check(2131165344);
                    }
                    else {
                        this.surroundGroup.clearCheck();
                    }
                    break;
                }
                // The checked id is read after the switch, so the stored value is the
                // device-confirmed button used by later restores. The label shown prefers the
                // lookup result over the device's text.
                final String nm = this.lookupCurrentLabel(code);
                final String toShow = (nm != null) ? nm : name;
                this.surroundChecked = this.surroundGroup.getCheckedRadioButtonId();
                this.displayText.setText(toShow);
            }
        }
    }

    /**
     * Called when another tab is selected: restores the tab's checked button and shows its page.
     */
    static void onTabChecked(final ListeningModeActivity activity, final int checkedId) {
        // Each known tab id re-checks that page's saved button, if any, and sets currentTab. An
        // unknown id leaves currentTab unchanged, so the same page is shown again. requestL is
        // then sent in every case.
        switch (checkedId) {
            case 2131165489:
                if (activity.surroundChecked != 0) {
                    activity.surroundGroup.check(activity.surroundChecked);
                }
                currentTab = 0;
                break;
            case 2131165490:
                if (activity.genreChecked != 0) {
                    activity.genreGroup.check(activity.genreChecked);
                }
                currentTab = 1;
                break;
            case 2131165491:
                if (activity.sourceChecked != 0) {
                    activity.sourceGroup.check(activity.sourceChecked);
                }
                currentTab = 2;
                break;
            default:
                break;
        }
        activity.audioControl.requestL();
        activity.showPage(currentTab);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle(2130903059, "LISTENING MODE");


        // showPage swaps these pages using visibility 0 (shown) and 4 (invisible but still taking
        // space). The connection handler uses 8 instead, which removes them from layout.
        pageOne = (ScrollView)findViewById(2131165340);
        pageTwo = (ScrollView)findViewById(2131165367);
        pageThree = (ScrollView)findViewById(2131165457);

        // This id is the same one used for the THX source button below, so optionButton and thx
        // refer to one view.
        this.optionButton = (RadioButton)this.findViewById(2131165464);
        this.optionLayout = (LinearLayout)this.findViewById(2131165482);
        this.optionView = this.findViewById(2131165487);

        setStateDisplay(1);

        this.tabGroup = (RadioGroup)this.findViewById(2131165488);
        // Tab changes are routed to ListeningModeCheckListener, which is given this activity.
        this.tabGroup.setOnCheckedChangeListener(new ListeningModeCheckListener(this));

        this.surroundGroup = (RadioGroup)this.findViewById(2131165343);
        this.genreGroup = (RadioGroup)this.findViewById(2131165370);
        this.sourceGroup = (RadioGroup)this.findViewById(2131165460);

        ((RadioButton)this.findViewById(2131165344)).setOnClickListener(this);
        ((RadioButton)this.findViewById(2131165345)).setOnClickListener(this);
        ((RadioButton)this.findViewById(2131165346)).setOnClickListener(this);
        ((RadioButton)this.findViewById(2131165347)).setOnClickListener(this);

        ((RadioButton)this.findViewById(2131165371)).setOnClickListener(this);
        ((RadioButton)this.findViewById(2131165372)).setOnClickListener(this);
        ((RadioButton)this.findViewById(2131165373)).setOnClickListener(this);
        ((RadioButton)this.findViewById(2131165374)).setOnClickListener(this);
        ((RadioButton)this.findViewById(2131165375)).setOnClickListener(this);
        ((RadioButton)this.findViewById(2131165376)).setOnClickListener(this);
        ((RadioButton)this.findViewById(2131165377)).setOnClickListener(this);
        ((RadioButton)this.findViewById(2131165378)).setOnClickListener(this);
        ((RadioButton)this.findViewById(2131165379)).setOnClickListener(this);
        ((RadioButton)this.findViewById(2131165380)).setOnClickListener(this);
        ((RadioButton)this.findViewById(2131165381)).setOnClickListener(this);
        ((RadioButton)this.findViewById(2131165382)).setOnClickListener(this);
        ((RadioButton)this.findViewById(2131165383)).setOnClickListener(this);
        ((RadioButton)this.findViewById(2131165384)).setOnClickListener(this);
        ((RadioButton)this.findViewById(2131165385)).setOnClickListener(this);
        ((RadioButton)this.findViewById(2131165386)).setOnClickListener(this);
        ((RadioButton)this.findViewById(2131165387)).setOnClickListener(this);
        ((RadioButton)this.findViewById(2131165388)).setOnClickListener(this);
        ((RadioButton)this.findViewById(2131165389)).setOnClickListener(this);
        ((RadioButton)this.findViewById(2131165390)).setOnClickListener(this);

        // The source page's four family buttons. onClick sends their ids to updateSource, which
        // maps each one to a command.
        final RadioButton direct = (RadioButton)this.findViewById(2131165461);
        final RadioButton surround = (RadioButton)this.findViewById(2131165462);
        final RadioButton genre = (RadioButton)this.findViewById(2131165463);
        final RadioButton thx = (RadioButton)this.findViewById(2131165464);
        direct.setOnClickListener(this);
        surround.setOnClickListener(this);
        genre.setOnClickListener(this);
        thx.setOnClickListener(this);

        this.stereoLabel = (TextView)this.findViewById(2131165467);
        this.stereoMarker = this.findViewById(2131165468);
        this.surroundLabel = (TextView)this.findViewById(2131165473);
        this.surroundMarker = this.findViewById(2131165474);
        this.genreLabel = (TextView)this.findViewById(2131165479);
        this.genreMarker = this.findViewById(2131165480);
        this.thxLabel = (TextView)this.findViewById(2131165485);
        this.thxMarker = this.findViewById(2131165486);

        // All four family labels and markers start invisible (4) and stay that way until a mode
        // report shows the matching pair.
        this.stereoLabel.setVisibility(4);
        this.stereoMarker.setVisibility(4);
        this.surroundLabel.setVisibility(4);
        this.surroundMarker.setVisibility(4);
        this.genreLabel.setVisibility(4);
        this.genreMarker.setVisibility(4);
        this.thxLabel.setVisibility(4);
        this.thxMarker.setVisibility(4);

        // Assigned before showPage, so any tab-change handling set off by showPage's tab check
        // finds audioControl set. displayText is still null until the next line, and the update
        // methods do nothing until then.
        this.audioControl = DeviceController.getInstance();//Get object DeviceController audioControl
        this.displayText = (TextView)this.findViewById(2131165339);
        // currentTab is static, so a new instance reopens the last tab. Its initial value 4 is not
        // a page index and falls to showPage's default, page one.
        this.showPage(ListeningModeActivity.currentTab);
    }//End function OnCreate

    /**
     * Shows exactly one of the three pages and checks the matching tab. Indexes 0–2 map to the
     * pages in order, and any other value behaves as 0.
     */
    final void showPage(final int index) {
        switch (index) {
            case 0: {
                this.pageOne.setVisibility(0);
                this.pageTwo.setVisibility(4);
                this.pageThree.setVisibility(4);
                this.tabGroup.check(2131165489);
                break;
            }
            case 1: {
                this.pageOne.setVisibility(4);
                this.pageTwo.setVisibility(0);
                this.pageThree.setVisibility(4);
                this.tabGroup.check(2131165490);
                break;
            }
            case 2: {
                this.pageOne.setVisibility(4);
                this.pageTwo.setVisibility(4);
                this.pageThree.setVisibility(0);
                this.tabGroup.check(2131165491);
                break;
            }
            default: {
                this.pageOne.setVisibility(0);
                this.pageTwo.setVisibility(4);
                this.pageThree.setVisibility(4);
                this.tabGroup.check(2131165489);
                break;
            }
        }
    }

    /**
     * Uses the same click/report split as updateSurround. A click sends one command per genre
     * button. A report first maps single codes to buttons; the range checks below then override
     * the switch for stereo-family codes, picking one of four buttons by block.
     */
    private void updateGenre(final int flag, final int code, final String name) {
        if (this.displayText != null) {
            if (flag == 0) {
                switch (code) {
                case 2131165371:
                    this.audioControl.sendSrSet(6);
                    break;
                case 2131165372:
                    this.audioControl.sendSrSet(151);
                    break;
                case 2131165373:
                    this.audioControl.sendSrSet(7);
                    break;
                case 2131165374:
                    this.audioControl.sendSrSet(8);
                    break;
                case 2131165375:
                    this.audioControl.sendSrSet(106);
                    break;
                case 2131165376:
                    this.audioControl.sendSrSet(3);
                    break;
                case 2131165377:
                    this.audioControl.sendSrSet(4);
                    break;
                case 2131165378:
                    this.audioControl.sendSrSet(103);
                    break;
                case 2131165379:
                    this.audioControl.sendSrSet(104);
                    break;
                case 2131165380:
                    this.audioControl.sendSrSet(101);
                    break;
                case 2131165381:
                    this.audioControl.sendSrSet(102);
                    break;
                case 2131165382:
                    this.audioControl.sendSrSet(105);
                    break;
                case 2131165383:
                    this.audioControl.sendSrSet(152);
                    break;
                case 2131165384:
                    this.audioControl.sendSrSet(107);
                    break;
                case 2131165385:
                    this.audioControl.sendSrSet(110);
                    break;
                case 2131165386:
                    this.audioControl.sendSrSet(109);
                    break;
                case 2131165387:
                    this.audioControl.sendSrSet(112);
                    break;
                case 2131165388:
                    this.audioControl.sendSrSet(118);
                    break;
                case 2131165389:
                    this.audioControl.sendSrSet(116);
                    break;
                case 2131165390:
                    this.audioControl.sendSrSet(117);
                    break;
                }
                if (this.genreChecked != 0) {
                    this.genreGroup.check(this.genreChecked);
                }
                else {
                    this.genreGroup.clearCheck();
                }
            }
            else {
                switch (code) {
                case 1025:
                    this.genreGroup.check(2131165371);
                    break;
                case 1281:
                    this.genreGroup.check(2131165372);
                    break;
                case 1537:
                    this.genreGroup.check(2131165373);
                    break;
                case 1793:
                    this.genreGroup.check(2131165374);
                    break;
                case 513:
                    this.genreGroup.check(2131165380);
                    break;
                case 514:
                    this.genreGroup.check(2131165378);
                    break;
                case 515:
                    this.genreGroup.check(2131165381);
                    break;
                case 516:
                    this.genreGroup.check(2131165382);
                    break;
                case 517:
                    this.genreGroup.check(2131165379);
                    break;
                case 518:
                    this.genreGroup.check(2131165375);
                    break;
                case 519:
                    this.genreGroup.check(2131165389);
                    break;
                case 520:
                    this.genreGroup.check(2131165388);
                    break;
                case 521:
                    this.genreGroup.check(2131165390);
                    break;
                case 522:
                    this.genreGroup.check(2131165384);
                    break;
                case 523:
                    this.genreGroup.check(2131165385);
                    break;
                case 524:
                    this.genreGroup.check(2131165386);
                    break;
                case 525:
                    this.genreGroup.check(2131165387);
                    break;
                case 527:
                    this.genreGroup.check(2131165376);
                    break;
                case 528:
                    this.genreGroup.check(2131165377);
                    break;
                case 2177:
                    this.genreGroup.check(2131165383);
                    break;
                default:
                    this.genreGroup.clearCheck();
                    break;
                }
                // The range tests run after the switch. For example, code 1030 is cleared by the
                // switch but ends with the first stereo button checked, because 1025 ≤ 1030 ≤
                // 1040. Codes 1025, 1281, 1537 and 1793 get the same button from both steps.
                if (1793 <= code && code <= 1805) {
                    this.genreGroup.check(2131165374);
                }
                else if (1537 <= code && code <= 1549) {
                    this.genreGroup.check(2131165373);
                }
                else if (1281 <= code && code <= 1296) {
                    this.genreGroup.check(2131165372);
                }
                else if (1025 <= code && code <= 1040) {
                    this.genreGroup.check(2131165371);
                }
                final String nm = this.lookupCurrentLabel(code);
                final String toShow = (nm != null) ? nm : name;
                this.genreChecked = this.genreGroup.getCheckedRadioButtonId();
                this.displayText.setText(toShow);
            }
        }
    }

    /**
     * The click half maps the four family buttons to commands and restores the confirmed
     * selection. The report half hides all family labels, then shows the one whose code range
     * contains the mode code, writes the label there and into displayText, and checks that
     * family's button.
     */
    private void updateSource(final int flag, final int code, final String name) {
        if (this.displayText != null) {
            if (flag == 0) {
                switch (code) {
                case 2131165461:
                    this.audioControl.sendSrSet(5);
                    break;
                case 2131165462:
                    this.audioControl.sendSrSet(10);
                    break;
                case 2131165463:
                    this.audioControl.sendSrSet(100);
                    break;
                case 2131165464:
                    this.audioControl.sendSrSet(50);
                    break;
                }
                if (this.sourceChecked != 0) {
                    this.sourceGroup.check(this.sourceChecked);
                }
                else {
                    this.sourceGroup.clearCheck();
                }
            }
            else {
                this.stereoLabel.setVisibility(4);
                this.stereoMarker.setVisibility(4);
                this.surroundLabel.setVisibility(4);
                this.surroundMarker.setVisibility(4);
                this.genreLabel.setVisibility(4);
                this.genreMarker.setVisibility(4);
                this.thxLabel.setVisibility(4);
                this.thxMarker.setVisibility(4);
                final String lookupLabel = this.lookupCurrentLabel(code);
                String toShow;
                if (lookupLabel != null) {
                    toShow = lookupLabel;
                }
                else {
                    toShow = name;
                }
                final String label = toShow;
                // The ranges match the code blocks of stereoModes, surroundModes, genreModes and
                // thxModes, in that order. A code outside all of them, such as the direct codes 1,
                // 3585 and 3841, clears the group but still has its label shown.
                if ((1025 <= code && code <= 1040) || (1281 <= code && code <= 1296) || (1537 <= code && code <= 1549) || (1793 <= code && code <= 1805) || code == 2177) {
                    this.stereoLabel.setVisibility(0);
                    this.stereoLabel.setText(label);
                    this.displayText.setText(label);
                    this.stereoMarker.setVisibility(0);
                    this.sourceGroup.check(2131165461);
                }
                else if ((257 <= code && code <= 278) || (4353 <= code && code <= 4366)) {
                    this.surroundLabel.setVisibility(0);
                    this.surroundLabel.setText(label);
                    this.displayText.setText(label);
                    this.surroundMarker.setVisibility(0);
                    this.sourceGroup.check(2131165462);
                }
                else if (513 <= code && code <= 529) {
                    this.genreLabel.setVisibility(0);
                    this.genreLabel.setText(label);
                    this.displayText.setText(label);
                    this.genreMarker.setVisibility(0);
                    this.sourceGroup.check(2131165463);
                }
                else if ((769 <= code && code <= 790) || (4865 <= code && code <= 4895)) {
                    this.thxLabel.setVisibility(0);
                    this.thxLabel.setText(label);
                    this.displayText.setText(label);
                    this.thxMarker.setVisibility(0);
                    this.sourceGroup.check(2131165464);
                }
                else {
                    this.sourceGroup.clearCheck();
                }
                // displayText is set here in every case, so the final else branch also shows the
                // label. sourceChecked then records the checked id, which is -1 after a clear.
                this.displayText.setText(label);
                this.sourceChecked = this.sourceGroup.getCheckedRadioButtonId();
            }
        }
    }

    /**
     * Uses the current signal row and the plainLabels choice. Until message 27 arrives signalId is
     * 0, so table lookups use row 0, whose cells are empty except column 5.
     */
    private String lookupCurrentLabel(final int code) {
        return lookupLabel(code, this.signalId, !this.plainLabels);
    }

    @Override
    public final void handleConnectMessage(final Message msg) {
        // Dispatches device messages by what; kinds not handled here go to the base class.
        switch (msg.what) {
            case 29: {
                final ItemInfo dp = (ItemInfo)msg.obj;
                // A mode report updates only the page for currentTab; the other pages' saved ids
                // stay as they were. Any currentTab other than 0 or 1, including the initial 4,
                // goes to the source page.
                if (currentTab == 0) {
                    this.updateSurround(1, dp.count, dp.text);
                    break;
                }
                if (currentTab == 1) {
                    this.updateGenre(1, dp.count, dp.text);
                    break;
                }
                this.updateSource(1, dp.count, dp.text);
                break;
            }
            case 26: {
                // lastName is read as a flag string. Position 5 controls the option views,
                // position 7 controls signalGroup and the three views below, and position 13
                // controls plainLabels. Each read checks the length first.
                this.lastName = ((LabelInfo)msg.obj).text;
                this.signalGroup = (((this.lastName != null && 7 < this.lastName.length() && this.lastName.charAt(7) == '1') ? 2177 : 1029) & 0xFF00);
                if (this.lastName != null && !"".equals(this.lastName)) {
                    // At least 7 characters are needed to read position 5. A '0' there removes the
                    // three option views (8, GONE), and any other character shows them.
                    if (6 < this.lastName.length()) {
                        if ('0' == this.lastName.charAt(5)) {
                            if (this.optionButton != null) {
                                this.optionButton.setVisibility(8);
                            }
                            if (this.optionLayout != null) {
                                this.optionLayout.setVisibility(8);
                            }
                            if (this.optionView != null) {
                                this.optionView.setVisibility(8);
                            }
                        }
                        else {
                            if (this.optionButton != null) {
                                this.optionButton.setVisibility(0);
                            }
                            if (this.optionLayout != null) {
                                this.optionLayout.setVisibility(0);
                            }
                            if (this.optionView != null) {
                                this.optionView.setVisibility(0);
                            }
                        }
                    }
                    // Only a '0' at position 13 changes plainLabels, and only to true. A string of
                    // 13 or fewer characters leaves plainLabels as it was.
                    if (13 < this.lastName.length() && '0' == this.lastName.charAt(13)) {
                        this.plainLabels = true;
                    }
                }
                // A character 7 other than '0' shows the three views below. A null string, one of
                // 7 or fewer characters, or a '0' hides them with GONE. View 2131165383 is the
                // genre-page button that sends 152 and is checked for mode 2177.
                final boolean isVis = this.lastName != null && 7 < this.lastName.length() && this.lastName.charAt(7) != '0';
                final int vis = isVis ? 0 : 8;
                final View surroundOption = this.findViewById(2131165383);
                if (surroundOption != null) {
                    surroundOption.setVisibility(vis);
                }
                final View genreOption = this.findViewById(2131165433);
                if (genreOption != null) {
                    genreOption.setVisibility(vis);
                }
                final View thxOption = this.findViewById(2131165435);
                if (thxOption != null) {
                    thxOption.setVisibility(vis);
                    break;
                }
                break;
            }
            case 10: {
                // Point.y carries the connection mode: 0 restores the tabbed layout and 2 reduces
                // the screen to the genre page alone. Other values are ignored.
                switch (((Point)msg.obj).y) {
                    case 0: {
                        // The layout is rebuilt only when coming back from state 1. showPage(0)
                        // runs first, and the check below then reselects the tab for currentTab,
                        // which state 1 left at 1.
                        if (this.connectionState != 0) {
                            this.connectionState = 0;
                            this.showPage(0);
                            this.tabGroup.setVisibility(0);
                        }
                        if (ListeningModeActivity.currentTab == 0) {
                            this.tabGroup.check(2131165489);
                        }
                        else if (ListeningModeActivity.currentTab == 1) {
                            this.tabGroup.check(2131165490);
                        }
                        else {
                            this.tabGroup.check(2131165491);
                        }
                        // requestL is sent after the tab is rechecked, whether or not the layout
                        // was rebuilt.
                        this.audioControl.requestL();
                        break;
                    }
                    case 2: {
                        this.connectionState = 1;
                        // Setting currentTab to 1 sends later mode reports and clicks to
                        // updateGenre, matching the only page left visible.
                        ListeningModeActivity.currentTab = 1;
                        this.pageOne.setVisibility(8);
                        this.pageThree.setVisibility(8);
                        this.tabGroup.setVisibility(8);
                        this.pageTwo.setVisibility(0);
                        this.audioControl.requestL();
                        break;
                    }
                }
                break;
            }
            case 30: {
                break;
            }
            case 27: {
                // requestL is sent for every message of this kind, before any parsing. signalId
                // changes only when the text has 3 or more characters. Its first two characters go
                // to parseIntOrDefault with a fallback of 0, so text beginning "05" selects row 5
                // of the label tables.
                final String xName = ((NameInfo)msg.obj).text;
                this.audioControl.requestL();
                if (xName != null && !"".equals(xName) && 2 < xName.length()) {
                    this.signalId = parseIntOrDefault(xName.substring(0, 2), 0);
                    AppLog.info("jdoe audioInfo get signalId:"+signalId);
                }
                break;
            }
            default: {
                super.handleConnectMessage(msg);
                break;
            }
        }
    }


    @Override
    protected final boolean onBackNavigate()
    {
        // Consumes the back action by finishing with transition type 3 and returning true.
        setTransitionType(3);
        this.finishWithTransition();
        return true;
    }

    @Override
    protected final boolean isBackHandled() {
        // Asking whether back is handled performs the navigation itself and always answers true.
        return onBackNavigate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These three requests run in this order on every resume, including the first one after
        // onCreate.
        audioControl.requestAst();
        audioControl.sendSsaQuery();
        audioControl.requestRgc();
    }

    @Override
    public void onClick(final View view) {
        // Routes the click by currentTab, with flag 0 and the view's id as the code; the name is
        // unused on that path. A currentTab other than 0 or 1 goes to updateSource.
        if (ListeningModeActivity.currentTab == 0) {
            this.updateSurround(0, view.getId(), "");
        }
        else if (ListeningModeActivity.currentTab == 1) {
            this.updateGenre(0, view.getId(), "");
        }
        else {
            this.updateSource(0, view.getId(), "");
        }
    }



}
