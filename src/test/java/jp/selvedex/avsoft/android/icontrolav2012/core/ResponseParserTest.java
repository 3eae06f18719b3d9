/*
 * Feeds single reply lines to a ResponseParser and checks the one Message each gives: what is the
 * event id and obj the typed payload. A line with an unknown prefix, a malformed number, a wrong
 * length or a rejected value gives no message, which parse reports as null.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The device's reply lines as the parser hands them to the screens (event id and payload). */
@RunWith(RobolectricTestRunner.class)
public class ResponseParserTest {
    final ResponseParser parser = new ResponseParser();
    final List<Message> got = new ArrayList<>();

    {
        // Message.obtain(m) stores a copy, so the list does not share the Message the parser
        // passes out.
        parser.setListener(m -> got.add(Message.obtain(m)));
    }

    /** The one message the line gives, or null when the line is dropped. */
    Message parse(String line) {
        got.clear();
        parser.onLine(line);
        // Drains the main looper so anything the parser posted there reaches got before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The line itself is the failure text, naming the input that gave more than one event.
        assertTrue(line, got.size() <= 1);
        return got.isEmpty() ? null : got.get(0);
    }

    @Test
    public void powerAndMuteZeroMeansOnAndEachZoneHasItsEvent() {
        Message m = parse("PWR0");
        assertEquals(0, m.what);
        // A trailing 0 means on: PWR0 gives flag true, BPR1 gives false.
        assertTrue(((StatusFlag) m.obj).flag);
        m = parse("BPR1");
        assertEquals(1, m.what);
        assertFalse(((StatusFlag) m.obj).flag);
        assertEquals(3, ((StatusFlag) m.obj).value);
        m = parse("Z2MUT0");
        assertEquals(5, m.what);
        assertTrue(((Reading) m.obj).enabled);
        // The Z2 prefix puts 2 in status and selects its own event, 5.
        assertEquals(2, ((Reading) m.obj).status);
    }

    @Test
    public void volumeAndInputNumbersAndBadNumbersDropped() {
        Message m = parse("VOL121");
        assertEquals(2, m.what);
        assertEquals(121, ((Reading) m.obj).value);
        m = parse("YV40");
        assertEquals(3, m.what);
        assertEquals(3, ((Reading) m.obj).status);
        m = parse("Z3F19");
        assertEquals(6, m.what);
        assertEquals(19, ((DisplayInfo) m.obj).type);
        // Z3F19 splits into input 19 as type and zone 3 as code.
        assertEquals(3, ((DisplayInfo) m.obj).code);
        m = parse("RGB191HDMI 1");
        assertEquals(7, m.what);
        assertEquals(19, ((DisplayInfo) m.obj).type);
        // RGB191HDMI 1 reads two digits as type (19), one digit as minValue (1), and the rest as
        // title.
        assertEquals(1, ((DisplayInfo) m.obj).minValue);
        assertEquals("HDMI 1", ((DisplayInfo) m.obj).title);
        // A non-numeric value, a missing value and an unknown prefix each give no message.
        assertNull(parse("VOLx"));
        assertNull(parse("FN"));
        assertNull(parse("XYZ123"));
    }

    @Test
    public void authenticationRepliesRgdAndSso() {
        Message m = parse("RGD<1><AVR>");
        assertEquals(100, m.what);
        assertEquals(1, ((ValueEntry) m.obj).value);
        // RGD fields sit in angle brackets: the first is the number, the second the label, and a
        // missing label stays null.
        assertEquals("AVR", ((ValueEntry) m.obj).label);
        m = parse("RGD<0>");
        assertEquals(0, ((ValueEntry) m.obj).value);
        assertNull(((ValueEntry) m.obj).label);
        // With no bracketed number at all, the value falls back to -1.
        assertEquals(-1, ((ValueEntry) parse("RGD").obj).value);
        m = parse("SSO\"Living \"Room\"\"");
        assertEquals(101, m.what);
        // Only the outer quotes are stripped; quotes inside the name are kept.
        assertEquals("Living \"Room\"", m.obj);
        assertNull(parse("SSO\"\""));
        assertNull(parse("SSO\""));
    }

    @Test
    public void toneScalesAndRanges() {
        Message m = parse("BA04");
        assertEquals(40, m.what);
        assertEquals(2, ((CommandRequest) m.obj).mode);
        // The mode falls as the wire value rises: 04 gives 2 and 12 gives -6, while 13 is dropped.
        assertEquals(-6, ((CommandRequest) parse("TR12").obj).mode);
        assertNull(parse("BA13"));
        m = parse("ZGB40");
        assertEquals(40, m.what);
        assertEquals(-10, ((CommandRequest) m.obj).mode);
        assertEquals(Zone.fromId(2), ((CommandRequest) m.obj).payload);
        m = parse("ZHER__47");
        assertEquals(43, m.what);
        assertEquals(-3, ((CommandRequest) m.obj).mode);
        // ZGB40 carries zone 2 in payload; ZHER__47 carries zone 3 under event 43; ZGEX__47 is
        // dropped.
        assertEquals(Zone.fromId(3), ((CommandRequest) m.obj).payload);
        assertNull(parse("ZGEX__47"));
        assertFalse(((CommandRequest) parse("TO0").obj).enabled);
        // TO0 gives enabled false, while TO10 is dropped.
        assertNull(parse("TO10"));
    }

    @Test
    public void listsOfFixedLengthAndHexListeningMode() {
        String flags = "0100000000000000000110000000000000000000000000";
        Message m = parse("RGH" + flags);
        assertEquals(28, m.what);
        assertEquals(flags, ((DisplayInfo) m.obj).subtitle);
        assertEquals(2, ((DisplayInfo) m.obj).code);
        // The flag string passes through unchanged as subtitle; one character fewer is dropped, so
        // the length is fixed.
        assertNull(parse("RGF" + flags.substring(1)));
        m = parse("LM0a01");
        assertEquals(29, m.what);
        // LM digits are read as hex: 0a01 is 2561.
        assertEquals(0xa01, ((ItemInfo) m.obj).count);
        m = parse("SSC190103");
        assertEquals(34, m.what);
        assertEquals(19, ((DisplayInfo) m.obj).type);
        assertEquals(1, ((DisplayInfo) m.obj).maxValue);
        // SSC190103 splits into pairs: 19 as type, 01 as maxValue, 03 as step.
        assertEquals(3, ((DisplayInfo) m.obj).step);
        m = parse("TQA3\"FM 87.5\"x");
        assertEquals(25, m.what);
        assertEquals("A3", ((FileEntry) m.obj).dir);
        assertEquals("FM 87.5", ((FileEntry) m.obj).name);
        assertNull(parse("TQH3\"FM\""));
        // The name is read between quotes after a two-character directory, and text after the
        // closing quote is ignored; TQH3 and an unterminated name are dropped.
        assertNull(parse("TQA3\"FM"));
    }
}
