/*
 * Feeds ContentSource objects device replies directly through handleRecEvent, with no device or
 * screen involved. Each test checks the value returned for each message and the PlayListPage the
 * source builds. Sources are looked up by code, 45 and 41. Each reply is wrapped in an Android
 * Message whose what field picks the reply kind and whose obj carries either the text or a
 * DisplayInfo.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Message;
import jp.selvedex.avsoft.android.icontrolav2012.core.DisplayInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How a content source builds its page from the device's list replies (the message and SiriusXM screens read it). */
@RunWith(RobolectricTestRunner.class)
public class ContentSourcePageTest {
    /**
     * Message.obtain with a null handler builds a message with no target; only handleRecEvent
     * consumes it here.
     */
    private static int feed(ContentSource source, int what, Object body) {
        return source.handleRecEvent(Message.obtain(null, what, body));
    }

    @Test
    public void pageCompletesAtItsRangeAndCountsItsLines() {
        ContentSource source = ContentSource.findByCode(45);
        // The expected returns step 0, 0, 1, 2 across the four replies, and the page is inspected
        // only after the last one.
        assertEquals(0, feed(source, 16, "02"));
        assertEquals(0, feed(source, 17, "0210111\"Now \"Playing\"\""));
        assertEquals(1, feed(source, 18, "000010000200002"));
        assertEquals(2, feed(source, 19, "01020\"Song\""));
        PlayListPage page = source.getCurrentPage();
        assertEquals(2, page.screenType);
        assertTrue(page.hasPrev && page.hasNext && page.wrapped);
        assertEquals("Now \"Playing\"", page.screenText);
        assertEquals("Song", ((PlayListLine) page.lines.get(0)).text);
        assertEquals(1, page.lines.size());
    }

    @Test
    public void lineBeforeRangeClosesThePageAndOtherInputIsReported() {
        ContentSource source = ContentSource.findByCode(41);
        feed(source, 16, "01");
        feed(source, 17, "0000000\"Wait\"");
        assertEquals(1, feed(source, 19, "01000\"Hello\""));
        PlayListPage page = source.getCurrentPage();
        assertEquals(1, page.lineStart);
        assertEquals(0, page.total);
        assertEquals("Hello", ((PlayListLine) page.lines.get(0)).text);

        DisplayInfo other = new DisplayInfo();
        other.type = 2;
        // A DisplayInfo whose type differs from the source's code 41 returns 4, and one whose type
        // equals it returns 0.
        assertEquals(4, feed(source, 6, other));
        DisplayInfo same = new DisplayInfo();
        same.type = 41;
        assertEquals(0, feed(source, 6, same));
    }
}
