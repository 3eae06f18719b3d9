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
     * Fixed-width slices: group is char 0, mainZone chars 1-2 and volumeLevel chars 7-8; s needs
     * at least 29 characters or substring throws.
     */
    public StatusFrame(String s) {
        group = control.parseField(s.substring(0, 1));
        mainZone = control.parseField(s.substring(1, 3));
        zone2 = control.parseField(s.substring(3, 4));
        zone3 = control.parseField(s.substring(4, 5));
        zone4 = control.parseField(s.substring(5, 6));
        input = control.parseField(s.substring(6, 7));
        volumeLevel = control.parseField(s.substring(7, 9));
        tone = control.parseField(s.substring(9, 10));
        balance = control.parseField(s.substring(10, 11));
        dim = control.parseField(s.substring(11, 12));
        lock = control.parseField(s.substring(12, 13));
        // Sub statuses start at offsets 13, 21 and 29, eight characters each.
        first = new SubStatus(s.substring(13));
        second = new SubStatus(s.substring(21));
        third = new SubStatus(s.substring(29));
    }
}
