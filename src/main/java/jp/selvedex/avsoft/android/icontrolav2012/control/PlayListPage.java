/*
 * One playlist page that ContentSource fills from device records: the count sets pageCount, and
 * lines grows by one per line record until loading ends.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import java.util.ArrayList;
import java.util.List;

public final class PlayListPage
{
    public List lines;
    public short screenType;
    public String screenText;
    public short pageCount;
    public boolean hasPrev;
    public boolean hasNext;
    public boolean wrapped;
    public int lineStart;
    public int lineCount;
    public int total;

    public PlayListPage()
    {
        this.lines = new ArrayList();
    }
}
