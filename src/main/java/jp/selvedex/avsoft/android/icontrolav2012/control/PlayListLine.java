/*
 * One parsed playlist line; text shows a placeholder until a line record fills it.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

public final class PlayListLine
{
    public short line;
    public short kind;
    public short index;
    public String text;

    public PlayListLine()
    {
        this.text = "Loading ...";
    }
}
