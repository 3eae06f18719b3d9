/*
 * Holds a flag and a value; Zone.updateStatus copies flag into the zone's connected state.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

public final class StatusFlag {
    public boolean flag;
    public int value;
    public StatusFlag() {}
}
