/*
 * Parses a fixed-position status string into numeric fields and three SubStatus blocks.
 * ResponseParser.parseDecimal reads each field from its own character range.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

public final class StatusFrame {
    public int group;
    public int mainZone;
    public int zone2;
    public int zone3;
    public int zone4;
    public int input;
    public int volumeLevel;
    public int tone;
    public int balance;
    public int dim;
    public int lock;
    public SubStatus first;
    public SubStatus second;
    public SubStatus third;
    /**
     * Layout: char 0 is group, 1-2 mainZone, 3 to 6 zone2, zone3, zone4 and input, 7-8
     * volumeLevel, 9 to 12 tone, balance, dim and lock. Three 8-character blocks follow, starting
     * at 13, 21 and 29. A string shorter than 29 characters makes substring throw, and one shorter
     * than 37 leaves third with default fields.
     */
    public StatusFrame(String s) {
        group = ResponseParser.parseDecimal(s.substring(0, 1));
        mainZone = ResponseParser.parseDecimal(s.substring(1, 3));
        zone2 = ResponseParser.parseDecimal(s.substring(3, 4));
        zone3 = ResponseParser.parseDecimal(s.substring(4, 5));
        zone4 = ResponseParser.parseDecimal(s.substring(5, 6));
        input = ResponseParser.parseDecimal(s.substring(6, 7));
        volumeLevel = ResponseParser.parseDecimal(s.substring(7, 9));
        tone = ResponseParser.parseDecimal(s.substring(9, 10));
        balance = ResponseParser.parseDecimal(s.substring(10, 11));
        dim = ResponseParser.parseDecimal(s.substring(11, 12));
        lock = ResponseParser.parseDecimal(s.substring(12, 13));
        first = new SubStatus(s.substring(13));
        second = new SubStatus(s.substring(21));
        third = new SubStatus(s.substring(29));
    }
}
