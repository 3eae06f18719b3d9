/*
 * Holds a value, an enabled flag and a status; Zone copies value into its volume and enabled into
 * its selected flag.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

public final class Reading {
    public int value;
    public boolean enabled;
    public int status;
    public Reading() {}
}
