/*
 * Mutable holder for a setting's title and subtitle, value range, step, type and code.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

public final class DisplayInfo {
    public String title;
    public String subtitle;
    public int minValue;
    public int maxValue;
    public int step;
    public int type;
    public int code;
    public DisplayInfo() {}
}
