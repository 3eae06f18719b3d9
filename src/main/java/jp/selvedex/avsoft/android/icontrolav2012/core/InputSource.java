/*
 * Fixed table of input choices looked up by position. Entry 0 has no name and code -1 and serves
 * as the marker that isValid rejects.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

public final class InputSource {
    private static final InputSource[] SOURCES = {
        new InputSource(null, -1),
        new InputSource("LAST", -1),
        new InputSource(null, 25),
        new InputSource(null, 19),
        new InputSource(null, 20),
        new InputSource(null, 21),
        new InputSource(null, 22),
        new InputSource(null, 23),
        new InputSource(null, 24),
        new InputSource(null, 34)
    };
    private String name;
    private int code;
    private InputSource(String n, int c) { name = n; code = c; }
    /**
     * Has no bounds check, so an index outside 0 to count() - 1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static InputSource fromIndex(int i) { return SOURCES[i]; }
    public static int count() { return SOURCES.length; }
    /**
     * Compares identity, so only the entry at index 0 is invalid, even though index 1 also has
     * code -1.
     */
    public final boolean isValid() { return this != SOURCES[0]; }
}
