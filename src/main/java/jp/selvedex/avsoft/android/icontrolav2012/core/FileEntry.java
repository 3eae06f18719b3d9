/*
 * Pairs a directory string with a name; Settings seeds one as its dirEntry.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

public final class FileEntry {
    public String dir;
    public String name;
    public FileEntry(String d, String n) { dir = d; name = n; }
}
