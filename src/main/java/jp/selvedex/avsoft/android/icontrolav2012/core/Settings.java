/*
 * Default values for device and zone settings, all public and mutable. They include integer
 * arrays, fixed code strings, per-zone arrays sized from Zone.ZONES, item lists and three maps
 * keyed by input number. The constructor fills every field, so a new instance is a complete
 * default set that callers read and overwrite.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

import java.util.HashMap;
import java.util.Map;

public final class Settings {
    public int[] levels;
    public int[] offsets;
    public int[] limits;
    public int mode;
    public String codeA;
    public String side;
    public String model;
    public String codeZ;
    public String codeB;
    public int state;
    public int level;
    public int freqMax;
    public int freqMin;
    public int freqStep;
    public int freqDefault;
    public String bits;
    public boolean[] zoneMuted;
    public boolean[] zoneLocked;
    public int[] zoneLevels;
    public int[] zoneLimits;
    public int pageCount;
    public String[] zoneCodes;
    public String defaultCode;
    public String[] classLabels;
    public String defaultFlags;
    public String[] musicItems;
    public String[] artistItems;
    public String[] jayItems;
    public String[] countryItems;
    /**
     * Set by its initializer before the constructor body runs; the constructor never changes it.
     */
    public int pageSize = 152;
    /**
     * These three maps are raw and use autoboxed Integer keys, so lookups must use int or Integer
     * keys; a Long or String key never matches.
     */
    public Map sourceCodes;
    public Map sourceStates;
    public Map sourceNames;
    public Point defaultPoint;
    public FileEntry dirEntry;
    public int volume;
    public boolean powerOn;
    public String[] presets;
    public Settings() {
        // Eighteen levels: index 0 is 1, indexes 3 and 6 through 15 are 50, and indexes 1, 2, 4,
        // 5, 16 and 17 stay 0.
        int[] lv = new int[18];
        lv[0] = 1;
        lv[3] = 50; lv[6] = 50; lv[7] = 50; lv[8] = 50; lv[9] = 50;
        lv[10] = 50; lv[11] = 50; lv[12] = 50; lv[13] = 50;
        lv[14] = 50; lv[15] = 50;
        levels = lv;
        // offsets and limits start as all zeros.
        offsets = new int[15];
        limits = new int[3];
        // Both presets start empty; fixed strings replace them later in the constructor.
        presets = new String[]{ "", "" };
        defaultCode = "08";
        // The four-entry label list and the eight-entry item lists below are fixed strings, each a
        // run of digits followed by a label in double quotes, which may be empty.
        classLabels = new String[]{ "0111000\"class\"", "0111010\"artist\"", "0111010\"area\"", "0111010\"music\"" };
        defaultFlags = "000010000800008";
        musicItems = new String[]{ "01102\"music 1\"", "02002\"music 2\"", "03002\"music 3\"", "04002\"music 4\"", "05002\"music 5\"", "06002\"music 6\"", "07002\"music 7\"", "08002\"music 8\"" };
        artistItems = new String[]{ "01101\"artist\"", "02001\"area\"", "03000\"\"", "04000\"\"", "05000\"\"", "06000\"\"", "07000\"\"", "08000\"\"" };
        jayItems = new String[]{ "01101\"Jay\"", "02001\"Jolin\"", "03000\"\"", "04000\"\"", "05000\"\"", "06000\"\"", "07000\"\"", "08000\"\"" };
        countryItems = new String[]{ "01101\"China\"", "02001\"Japan\"", "03001\"Sourth Korea\"", "04001\"USA\"", "05000\"\"", "06000\"\"", "07000\"\"", "08000\"\"" };
        sourceCodes = new HashMap();
        sourceStates = new HashMap();
        sourceNames = new HashMap();
        // Each sourceCodes value is the matching sourceNames value with a leading "0"; for
        // example, key 4 maps to "0DVD" here and to "DVD" below.
        sourceCodes.put(4, "0DVD");
        sourceCodes.put(25, "0BD");
        sourceCodes.put(5, "0TV");
        sourceCodes.put(15, "0DVR/BDR");
        sourceCodes.put(10, "0VIDEO");
        sourceCodes.put(14, "0VIDEO 2");
        sourceCodes.put(19, "0HDMI 1");
        sourceCodes.put(20, "0HDMI 2");
        sourceCodes.put(21, "0HDMI 3");
        sourceCodes.put(22, "0HDMI 4");
        sourceCodes.put(23, "0HDMI 5/MHL");
        sourceCodes.put(24, "0HDMI 6");
        sourceCodes.put(34, "0HDMI 7");
        sourceCodes.put(26, "0Home Media Gallery");
        sourceCodes.put(17, "0iPod/USB");
        sourceCodes.put(1, "0CD");
        sourceCodes.put(3, "0CD-R/TAPE");
        sourceCodes.put(2, "0TUNER");
        sourceCodes.put(0, "0PHONO");
        sourceCodes.put(12, "0MULTI CH IN");
        sourceCodes.put(33, "0ADAPTER PORT");
        sourceCodes.put(40, "0SiriusXM");
        sourceCodes.put(31, "0HDMI");
        sourceCodes.put(6, "0SAT/CBL");
        sourceCodes.put(41, "0PANDORA");
        sourceCodes.put(44, "0MEDIA SERVER");
        sourceCodes.put(45, "0FAVORITES");
        sourceCodes.put(13, "0USB-DAC");
        sourceCodes.put(38, "0INTERNET RADIO");
        // sourceNames has the same 29 keys as sourceCodes.
        sourceNames.put(4, "DVD");
        sourceNames.put(25, "BD");
        sourceNames.put(5, "TV");
        sourceNames.put(15, "DVR/BDR");
        sourceNames.put(10, "VIDEO");
        sourceNames.put(14, "VIDEO 2");
        sourceNames.put(19, "HDMI 1");
        sourceNames.put(20, "HDMI 2");
        sourceNames.put(21, "HDMI 3");
        sourceNames.put(22, "HDMI 4");
        sourceNames.put(23, "HDMI 5/MHL");
        sourceNames.put(24, "HDMI 6");
        sourceNames.put(34, "HDMI 7");
        sourceNames.put(26, "Home Media Gallery");
        sourceNames.put(17, "iPod/USB");
        sourceNames.put(1, "CD");
        sourceNames.put(3, "CD-R/TAPE");
        sourceNames.put(2, "TUNER");
        sourceNames.put(0, "PHONO");
        sourceNames.put(12, "MULTI CH IN");
        sourceNames.put(33, "ADAPTER PORT");
        sourceNames.put(40, "SiriusXM");
        sourceNames.put(31, "HDMI");
        sourceNames.put(6, "SAT/CBL");
        sourceNames.put(41, "PANDORA");
        sourceNames.put(44, "MEDIA SERVER");
        sourceNames.put(45, "FAVORITES");
        sourceNames.put(13, "USB-DAC");
        sourceNames.put(38, "INTERNET RADIO");
        // sourceStates covers 27 of those keys and leaves out 34 and 41, so lookups for those two
        // return null. Key 10 maps to "0100"; every other entry is "0000".
        sourceStates.put(4, "0000");
        sourceStates.put(25, "0000");
        sourceStates.put(5, "0000");
        sourceStates.put(15, "0000");
        sourceStates.put(10, "0100");
        sourceStates.put(14, "0000");
        sourceStates.put(19, "0000");
        sourceStates.put(20, "0000");
        sourceStates.put(21, "0000");
        sourceStates.put(22, "0000");
        sourceStates.put(23, "0000");
        sourceStates.put(24, "0000");
        sourceStates.put(26, "0000");
        sourceStates.put(17, "0000");
        sourceStates.put(1, "0000");
        sourceStates.put(3, "0000");
        sourceStates.put(2, "0000");
        sourceStates.put(0, "0000");
        sourceStates.put(12, "0000");
        sourceStates.put(33, "0000");
        sourceStates.put(40, "0000");
        sourceStates.put(31, "0000");
        sourceStates.put(6, "0000");
        sourceStates.put(44, "0000");
        sourceStates.put(45, "0000");
        sourceStates.put(13, "0000");
        sourceStates.put(38, "0000");
        // defaultPoint starts at 0,0, and dirEntry holds the literal strings "dir" and "name".
        defaultPoint = new Point();
        dirEntry = new FileEntry("dir", "name");
        // The remaining scalars and strings are fixed starting values: volume starts at 0, powerOn
        // at true and mode at 1.
        volume = 0;
        powerOn = true;
        mode = 1;
        codeA = "0502111110001000000000000111111011000000000";
        side = "left";
        model = "A02";
        codeZ = "0050505050505050505050";
        codeB = "5050505050505050505050505050505050";
        state = 0;
        level = 2;
        presets[0] = "000000000011000000000000000000";
        presets[1] = "1012111112131093000010000111111011000000000";
        freqMax = 1025;
        freqMin = 257;
        freqStep = 513;
        freqDefault = 769;
        bits = "1111111111111111";
        // Per-zone arrays take their length from Zone.ZONES, which keeps them aligned with the
        // zone table: index i belongs to the zone whose id is i + 1.
        zoneMuted = new boolean[Zone.ZONES.length];
        zoneLocked = new boolean[Zone.ZONES.length];
        zoneLevels = new int[Zone.ZONES.length];
        zoneLimits = new int[Zone.ZONES.length];
        zoneCodes = new String[Zone.ZONES.length];
        // Every zone first gets the shared defaults: not muted, unlocked, level 50, limit 4 and
        // the same code string.
        for (int i = 0; i < Zone.ZONES.length; i++) {
            zoneMuted[i] = false;
            zoneLocked[i] = false;
            zoneLevels[i] = 50;
            zoneLimits[i] = 4;
            zoneCodes[i] = "01001200001000020200000000100000010000000000000000";
        }
        // Index 0, the zone with id 1, is then overridden: muted, limit 25 and its own code
        // string.
        zoneMuted[0] = true;
        zoneLimits[0] = 25;
        zoneCodes[0] = "11101200001011020211110001111001010000000100110000";
    }
}
