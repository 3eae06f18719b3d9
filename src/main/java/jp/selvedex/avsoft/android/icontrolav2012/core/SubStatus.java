/*
 * Reads an 8-character block: digits 0-1 give kind, digit 2 gives index, and digits 3 to 7 give
 * five flags that are true only when their digit parses to 1.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

public final class SubStatus {
    public int kind;
    public int index;
    public boolean flagC;
    public boolean flagD;
    public boolean flagE;
    public boolean flagF;
    public boolean flagG;
    public SubStatus(String s) {
        // A shorter string leaves every field at its default, 0 or false. Characters after the
        // eighth are ignored, which lets StatusFrame pass the whole tail of its string.
        if (s.length() >= 8) {
            kind = ResponseParser.parseDecimal(s.substring(0, 2));
            index = ResponseParser.parseDecimal(s.substring(2, 3));
            flagC = ResponseParser.parseDecimal(s.substring(3, 4)) == 1;
            flagD = ResponseParser.parseDecimal(s.substring(4, 5)) == 1;
            flagE = ResponseParser.parseDecimal(s.substring(5, 6)) == 1;
            flagF = ResponseParser.parseDecimal(s.substring(6, 7)) == 1;
            flagG = ResponseParser.parseDecimal(s.substring(7, 8)) == 1;
        }
    }
}
