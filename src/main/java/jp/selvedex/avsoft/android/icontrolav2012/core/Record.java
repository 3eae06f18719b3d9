/*
 * Holds an id, a position, text and an attached StatusFrame.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

public final class Record {
    public int id;
    public int position;
    public String text;
    public StatusFrame extra;
    public Record() {}
}
