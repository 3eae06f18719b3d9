/*
 * Code and label for a listening mode; building one also records the code and name in
 * ListeningModeActivity.nameCache.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

public final class ListeningModeItem {
    public int code;
    public String label;

    private ListeningModeItem(int code, String name) {
        this.code = code;
        label = name;
        ListeningModeActivity.nameCache.put(code, name);
    }

    ListeningModeItem(int code, String name, byte unused) {
        this(code, name);
    }
}
