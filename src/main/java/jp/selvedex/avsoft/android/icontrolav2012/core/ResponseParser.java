/*
 * Turns each text line handed to onLine into a typed value and passes it, with an integer code, to
 * sendToHandler. onLine strips CR and LF, then tests prefixes in one if/else chain. Each branch
 * checks length, fixed characters or numeric fields before building a small carrier object or a
 * String. A line that fails its branch's checks sends nothing, and so does a line that matches no
 * prefix or starts with FL. parseDecimal and parseHex read the numeric fields and return -1 on
 * failure.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

import android.util.Log;

public final class ResponseParser extends MessageRouter {
    ResponseParser() {
    }

    /**
     * Returns the base-10 value of str, or -1 when Integer.parseInt rejects it (empty text, stray
     * characters, or a value outside int range). A leading sign is accepted, so "-5" yields -5. A
     * payload that reads exactly "-1" cannot be told apart from a failure, and callers drop its
     * line.
     */
    static int parseDecimal(String str) {
        int result = -1;
        try {
            result = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            // return -1 on error
        }
        return result;
    }

    /**
     * Hexadecimal counterpart of parseDecimal, with the same -1 failure value; "1A" and "1a" both
     * give 26. Only the LM branch uses it.
     */
    private static int parseHex(String str) {
        int result = -1;
        try {
            result = Integer.parseInt(str, 16);
        } catch (NumberFormatException e) {
            // return -1 on error
        }
        return result;
    }

    /**
     * The first prefix in the chain that matches wins, so a new prefix that begins with an
     * existing one must be tested before that one. Fields are read at fixed offsets right after
     * the prefix, and each branch sends at most one object.
     */
    @Override
    protected final void onLine(String line) {
        String group;
        StatusFlag flag;
        int level;

        // Removes every CR and LF, not only trailing ones, so the fixed lengths checked below
        // count payload characters only; "PWR0\r\n" becomes "PWR0".
        line = line.replace("\n", "").replace("\r", "");

        // FL lines match here and leave the chain without sending anything.
        if( line.startsWith("FL") ) {
            // display text lines are ignored
        }else if( line.startsWith("PWR") ) {
	    level = parseDecimal(line.substring(3));
            if (level == -1) return;

            flag = new StatusFlag();

            // 0 maps to flag true and any other parsed value to false: "PWR0" sends true and
            // "PWR2" sends false.
            if (level == 0)
                flag.flag = true;
            else
                flag.flag = false;
	    
            // value marks the source prefix. PWR alone uses code 0 with value 1, while APR, BPR
            // and ZEP share code 1 and differ only by value 2, 3 or 4.
            flag.value = 1;
            sendToHandler(0, flag);
        } else if (line.startsWith("APR")) {
	    level = parseDecimal(line.substring(3));
            if (level == -1) return;

            flag = new StatusFlag();

            if (level == 0)
                flag.flag = true;
            else
                flag.flag = false;

            flag.value = 2;
            sendToHandler(1, flag);
        } else if (line.startsWith("BPR")) {
	    level = parseDecimal(line.substring(3));
            if (level == -1) return;

            flag = new StatusFlag();

            if (level == 0)
                flag.flag = true;
            else
                flag.flag = false;

            flag.value = 3;
            sendToHandler(1, flag);
        } else if (line.startsWith("ZEP")) {
	    level = parseDecimal(line.substring(3));
            if (level == -1) return;

            flag = new StatusFlag();

            if (level == 0)
                flag.flag = true;
            else
                flag.flag = false;

            flag.value = 4;
            sendToHandler(1, flag);
        } else if (line.startsWith("VOL")) {
	    // The whole remainder after VOL is the number; "VOL121" gives value 121 with status 1
	    // under code 2.
	    level = parseDecimal(line.substring(3));
            if (level == -1) return;
	    
            Reading r = new Reading();

            r.value = level;
            r.status = 1;

            sendToHandler(2, r);

	    // Logged only after the send, so a line dropped by the -1 check leaves no log entry.
	    Log.d("Pio:ReceiveVOL", "ok");
	    
        } else if (line.startsWith("ZV")) {
            // ZV and YV share code 3 and differ only by status 2 or 3. Their prefix has two
            // characters, so the number starts at index 2.
            level = parseDecimal(line.substring(2));
            if (level == -1) return;

            Reading r = new Reading();

            r.value = level;
            r.status = 2;

            sendToHandler(3, r);
        } else if (line.startsWith("YV")) {
            level = parseDecimal(line.substring(2));
            if (level == -1) return;

            Reading r = new Reading();

            r.value = level;
            r.status = 3;

            sendToHandler(3, r);
        } else if (line.startsWith("MUT")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Reading r = new Reading();

            // As with PWR, 0 gives enabled true and any other value gives false. MUT uses code 4,
            // while Z2MUT and Z3MUT share code 5 with status 2 or 3.
            if (level == 0)
                r.enabled = true;
            else
                r.enabled = false;

            r.status = 1;

            sendToHandler(4, r);
        } else if (line.startsWith("Z2MUT")) {
            level = parseDecimal(line.substring(5));
            if (level == -1) return;

            Reading r = new Reading();

            if (level == 0)
                r.enabled = true;
            else
                r.enabled = false;

            r.status = 2;

            sendToHandler(5, r);
        } else if (line.startsWith("Z3MUT")) {
            level = parseDecimal(line.substring(5));
            if (level == -1) return;

            Reading r = new Reading();

            if (level == 0)
                r.enabled = true;
            else
                r.enabled = false;

            r.status = 3;

            sendToHandler(5, r);
        } else if (line.startsWith("FN")) {
            // FN, Z2F, Z3F and ZEA all send code 6 with the parsed value in type. code 1, 2, 3 or
            // 4 records which prefix the value came from.
            level = parseDecimal(line.substring(2));
            if (level == -1) return;

            DisplayInfo d = new DisplayInfo();

            d.type = level;
            d.code = 1;

            sendToHandler(6, d);
        } else if (line.startsWith("RGB")) {
            // Fixed layout after the prefix: two digits for type, one digit for minValue, then the
            // title to the end. "RGB051Name" gives type 5, minValue 1 and title "Name".
            int r = parseDecimal(line.substring(3, 5));
            if (r == -1) return;

            int g = parseDecimal(line.substring(5, 6));
            if (g == -1) return;

            // The title is kept as-is and is empty when the line ends after the digits.
            String name = line.substring(6);

            DisplayInfo d = new DisplayInfo();

            d.type = r;
            d.code = 1;
            d.minValue = g;
            d.title = name;

            sendToHandler(7, d);
        } else if (line.startsWith("VTB")) {
            // VTB through VTS map letter order to id 0 through 17, each with the parsed number as
            // position, under code 8; "VTD3" gives id 2 and position 3.
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Record r = new Record();

            r.id = 0;
            r.position = level;

            sendToHandler(8, r);
        } else if (line.startsWith("VTC")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Record r = new Record();

            r.id = 1;
            r.position = level;

            sendToHandler(8, r);
        } else if (line.startsWith("VTD")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Record r = new Record();

            r.id = 2;
            r.position = level;

            sendToHandler(8, r);
        } else if (line.startsWith("VTE")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Record r = new Record();

            r.id = 3;
            r.position = level;

            sendToHandler(8, r);
        } else if (line.startsWith("VTF")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Record r = new Record();

            r.id = 4;
            r.position = level;

            sendToHandler(8, r);
        } else if (line.startsWith("VTG")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Record r = new Record();

            r.id = 5;
            r.position = level;

            sendToHandler(8, r);
        } else if (line.startsWith("VTH")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Record r = new Record();

            r.id = 6;
            r.position = level;

            sendToHandler(8, r);
        } else if (line.startsWith("VTI")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Record r = new Record();

            r.id = 7;
            r.position = level;

            sendToHandler(8, r);
        } else if (line.startsWith("VTJ")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Record r = new Record();

            r.id = 8;
            r.position = level;

            sendToHandler(8, r);
        } else if (line.startsWith("VTK")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Record r = new Record();

            r.id = 9;
            r.position = level;

            sendToHandler(8, r);
        } else if (line.startsWith("VTL")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Record r = new Record();

            r.id = 10;
            r.position = level;

            sendToHandler(8, r);
        } else if (line.startsWith("VTM")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Record r = new Record();

            r.id = 11;
            r.position = level;

            sendToHandler(8, r);
        } else if (line.startsWith("VTN")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Record r = new Record();

            r.id = 12;
            r.position = level;

            sendToHandler(8, r);
        } else if (line.startsWith("VTO")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Record r = new Record();

            r.id = 13;
            r.position = level;

            sendToHandler(8, r);
        } else if (line.startsWith("VTP")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Record r = new Record();

            r.id = 14;
            r.position = level;

            sendToHandler(8, r);
        } else if (line.startsWith("VTQ")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Record r = new Record();

            r.id = 15;
            r.position = level;

            sendToHandler(8, r);
        } else if (line.startsWith("VTR")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Record r = new Record();

            r.id = 16;
            r.position = level;

            sendToHandler(8, r);
        } else if (line.startsWith("VTS")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Record r = new Record();

            r.id = 17;
            r.position = level;

            sendToHandler(8, r);
        } else if (line.startsWith("VTA")) {
            // VTA carries text instead of a number: id 18, with the raw remainder as text,
            // unchecked and possibly empty.
            group = line.substring(3);

            Record r = new Record();

            r.id = 18;
            r.text = group;

            sendToHandler(8, r);
        } else if (line.startsWith("VST")) { 
            // Requires at least 41 characters after the prefix before the StatusFrame is built
            // from them; a shorter VST line sends nothing.
            if (line.length() < 30 + 14) return;
            
            group = line.substring(3);

            Record r = new Record();

            r.id = 19;
            r.text = group;
            // text and extra come from the same remainder; id 19 is the only Record built here
            // that carries a StatusFrame.
            r.extra = new StatusFrame(group);
            
            sendToHandler(8, r);
        } else if (line.startsWith("PQ")) {
            // PQ and SSA each fill one coordinate and set the other to -1, and their codes 9 and
            // 10 also keep them apart.
            int positionIndex = parseDecimal(line.substring(2));
            if (positionIndex  == -1) return;

            Point p = new Point();

            p.x = positionIndex;
            p.y = -1;

            sendToHandler(9, p);
        } else if (line.startsWith("SSA")) {
            int select = parseDecimal(line.substring(3));
            if (select == -1) return;

            Point p = new Point();

            p.x = -1;
            p.y = select;

            sendToHandler(10, p);
        } else if (line.startsWith("IS")) {
            int index = parseDecimal(line.substring(2));
            if (index == -1) return;

            Size s = new Size();

            // width here is a selector, not a size. IS, VSB, VHT, ATA, ATE, VDP, SSX, ATV, ATH,
            // ATG, ATC, ATI, ATD, SST and VWD each take one of the values 0 to 14, all under code
            // 11, and height holds the parsed value; "VHT12" gives width 2 and height 12.
            s.width = 0;
            s.height = index;
            sendToHandler(11, s);
        } else if (line.startsWith("VSB")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Size s = new Size();

            s.width = 1;
            s.height = level;

            sendToHandler(11, s);
        } else if (line.startsWith("VHT")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Size s = new Size();

            s.width = 2;
            s.height = level;

            sendToHandler(11, s);
        } else if (line.startsWith("VWD")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Size s = new Size();

            s.width = 14;
            s.height = level;

            sendToHandler(11, s);
        } else if (line.startsWith("ATA")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Size s = new Size();

            s.width = 3;
            s.height = level;

            sendToHandler(11, s);
        } else if (line.startsWith("ATE")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Size s = new Size();

            s.width = 4;
            s.height = level;

            sendToHandler(11, s);
        } else if (line.startsWith("VDP")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Size s = new Size();

            s.width = 5;
            s.height = level;

            sendToHandler(11, s);
        } else if (line.startsWith("ATC")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Size s = new Size();

            s.width = 10;
            s.height = level;

            sendToHandler(11, s);
        } else if (line.startsWith("ATD")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Size s = new Size();

            s.width = 12;
            s.height = level;

            sendToHandler(11, s);
        } else if (line.startsWith("ATG")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Size s = new Size();

            s.width = 9;
            s.height = level;

            sendToHandler(11, s);
        } else if (line.startsWith("ATH")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Size s = new Size();

            s.width = 8;
            s.height = level;

            sendToHandler(11, s);
        } else if (line.startsWith("ATI")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Size s = new Size();

            s.width = 11;
            s.height = level;

            sendToHandler(11, s);
        } else if (line.startsWith("ATV")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Size s = new Size();

            s.width = 7;
            s.height = level;

            sendToHandler(11, s);
        } else if (line.startsWith("SST")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Size s = new Size();

            s.width = 13;
            s.height = level;

            sendToHandler(11, s);
        } else if (line.startsWith("SSX")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            Size s = new Size();

            s.width = 6;
            s.height = level;

            sendToHandler(11, s);
        } else if (line.startsWith("AUA")) {
            // No validation: the whole remainder, even when empty, is sent as a String under code
            // 45.
            String name = line.substring(3);

            sendToHandler(45, name);
        } else if (line.startsWith("GBI")) {
            // Exactly two characters must follow GBI, and they must parse. The String, not the
            // number, is sent, so "GBI07" sends "07" with its leading zero; GBH and GBS follow the
            // same rule.
            if (line.length() != 5) return;

            String count = line.substring(3);

            if (parseDecimal(count) == -1) return;

            sendToHandler(12, count);
        } else if (line.startsWith("GCI")) {
            // Checks layout only: seven characters at indices 3 to 9, a quote at index 10, and at
            // least one more quote after it. The String sent keeps both quotes and anything after
            // the closing one.
            if (line.length() < 12) return;

            if (line.charAt(10) != '\"') return;

            if (line.substring(11).indexOf('\"') < 0) return;

            group = line.substring(3);

            sendToHandler(13, group);
        } else if (line.startsWith("GDI")) {
            // Exactly 15 characters must follow the prefix; their content is not checked.
            if (line.length() != 18) return;

            group = line.substring(3);

            sendToHandler(14, group);
        } else if (line.startsWith("GEI")) {
            // Same check as GCI, with a five-character field at indices 3 to 7 and the opening
            // quote at index 8.
            if (line.length() < 10) return;

            if (line.charAt(8) != '\"') return;

            if (line.substring(9).indexOf('\"') < 0) return;

            group = line.substring(3);

            sendToHandler(15, group);
        } else if (line.startsWith("GBH")) {
            if (line.length() != 5) return;

            String count = line.substring(3);

            if (parseDecimal(count) == -1) return;

            sendToHandler(16, count);
        } else if (line.startsWith("GCH")) {
            if (line.length() < 12) return;

            if (line.charAt(10) != '\"') return;

            if (line.substring(11).indexOf('\"') < 0) return;

            group = line.substring(3);

            sendToHandler(17, group);
        } else if (line.startsWith("GDH")) {
            if (line.length() != 18) return;

            group = line.substring(3);

            sendToHandler(18, group);
        } else if (line.startsWith("GEH")) {
            if (line.length() < 10) return;

            if (line.charAt(8) != '\"') return;

            if (line.substring(9).indexOf('\"') < 0) return;

            group = line.substring(3);

            sendToHandler(19, group);
        } else if (line.startsWith("GHH")) {
            if (line.length() != 5) return;

            // With the length fixed at 5, substring(3, 5) is the whole rest of the line; GHH sends
            // under code 44.
            group = line.substring(3, 5);

            if (parseDecimal(group) == -1) return;

            sendToHandler(44, group);
        } else if (line.startsWith("GBS")) {
            if (line.length() != 5) return;

            String count = line.substring(3);

            if (parseDecimal(count) == -1) return;

            sendToHandler(20, count);
        } else if (line.startsWith("GCS")) {
            // Unlike GCH, GCS checks only the length and no quote positions, so any text of at
            // least 7 characters after the prefix is sent.
            if (line.length() < 10) return;

            group = line.substring(3);

            sendToHandler(21, group);
        } else if (line.startsWith("GDS")) {
            if (line.length() != 18) return;

            group = line.substring(3);

            sendToHandler(22, group);
        } else if (line.startsWith("GES")) {
            // Checks length only, at least 5 characters after the prefix, and needs no quote.
            if (line.length() < 8) return;

            group = line.substring(3);

            sendToHandler(23, group);
        } else if (line.startsWith("TQ")) {
            // A length of at least 5 guarantees that indices 2 to 4 exist for the checks below.
            if (line.length() < 5) return;

            char c = line.charAt(2);
            // Index 2 must be a letter from A to G and index 3 a digit from 1 to 9; together they
            // form the first FileEntry argument.
            if (c < 'A' || c > 'G') return;

            c = line.charAt(3);
            if (c < '1' || c > '9') return;

            String dis = line.substring(2, 4);

            // A quote must sit at index 4. The message runs to the next quote and anything after
            // it is discarded: TQB3"Hello"x gives B3 and Hello, under code 25.
            if (line.charAt(4) != '\"') return;

            group = line.substring(5);

		// Without a closing quote the line is dropped; an empty pair "" sends an empty message.
		int idx = group.indexOf('\"');
		if (idx < 0)
			return;

            String msg = group.substring(0, idx);
            FileEntry f = new FileEntry(dis, msg);
            sendToHandler(25, f);
            
        } else if (line.startsWith("PR")) {
            // Exactly three unchecked characters must follow PR. They become the first FileEntry
            // argument, with null as the second, under code 24.
            if (line.length() != 5) return;

            String fn = line.substring(2);
            FileEntry f = new FileEntry(fn, null);
            sendToHandler(24, f);
        } else if (line.startsWith("RGC")) {
            // Needs at least 21 characters after the prefix, all kept as the LabelInfo text under
            // code 26.
            if (line.length() < 24) return;

            String data = line.substring(3);

            LabelInfo l = new LabelInfo();

            l.text = data;
            sendToHandler(26, l);
        } else if (line.startsWith("RGD")) {
            // cp holds the start index of each <...> field's content and cl its length. 0 in cp
            // means the field was not found, which cannot clash with a real field: any '<' sits at
            // index 3 or later, so a found start is at least 4.
            int[] cp = new int[2];
            int[] cl = new int[2];
            int len = line.length();
            int i;

            for (i = 0; i < 2; i++) {
		cp[i]= 0x00;
		cl[i]= 0x00;
            }

            Integer s;
            String str;

            // each field is enclosed in <...>; the next search starts after the previous '>'
            int pos = 3;
            for (i = 0; i < 2 && pos < len; i++, pos++) {

	    	int idx0 = line.indexOf("<", pos);
		if (idx0 < 0)
			break;
		// The start is just past '<'. If '<' is the last character there is no content, and the
		// scan stops.
		cp[i] = (idx0 + 1);

		if (cp[i] >= len)
			break;

		int idx1 = line.indexOf(">", cp[i]);
		if (idx1 < 0)
			break;
		// The length excludes both brackets; an empty "<>" gives 0, which the checks below treat
		// as absent.
		cl[i] = (idx1 - cp[i]);
		// Trace "RGD<12><Name>": cp[0]=4 and cl[0]=2, pos becomes 6 and then 7 after pos++, which
		// gives cp[1]=8 and cl[1]=4.
		pos = idx1;

            }

            // A missing or empty first field leaves value at -1, and a missing or empty second
            // field leaves label null. The trace above gives value 12 and label Name, sent under
            // code 100.
            s = -1;
            if (cp[0] > 0
                    && cl[0] > 0) {
                s = Integer.parseInt(line.substring(cp[0], cp[0] + cl[0]));
            }

            str = null;
            if (cp[1] > 0
                    && cl[1] > 0) {
                str = line.substring(cp[1], cp[1] + cl[1]);
            }

            ValueEntry k = new ValueEntry();
            k.value = s;
		k.label = str;
            
            sendToHandler(100, k);
        } else if (line.startsWith("AST")) {
            // Exactly 43 characters must follow AST; they are sent unchecked as NameInfo text
            // under code 27.
            if (line.length() != 46) return;

            String sn = line.substring(3);

            NameInfo s = new NameInfo();

            s.text = sn;
            sendToHandler(27, s);
        } else if (line.startsWith("SSC")) {
            // Needs six characters after the prefix, read as three two-digit fields into type,
            // maxValue and step; "SSC011020" gives 1, 10 and 20 under code 34. Characters after
            // the sixth are ignored.
            if (line.length() < 9) return;

            String signal = line.substring(3);

            int h = parseDecimal(signal.substring(0, 2));
            if (h == -1) return;

            int w = parseDecimal(signal.substring(2, 4));
            if (w == -1) return;

            int v = parseDecimal(signal.substring(4, 6));
            if (v == -1) return;

            DisplayInfo d = new DisplayInfo();

            d.type = h;
            d.maxValue = w;
            d.step = v;
            sendToHandler(34, d);
        } else if (line.startsWith("SSG")) {
            if (line.length() < 6) return;

            // Two digits, then one digit: "SSG053" builds Range(5, 3) under code 46, and
            // characters past index 5 are ignored.
            int type = parseDecimal(line.substring(3, 5));
            if (type == -1) return;

            int val2 = parseDecimal(line.substring(5, 6));
            if (val2 == -1) return;

            sendToHandler(46, new Range(type, val2));
        } else if (line.startsWith("RGF")) {
            // RGF, RGH, RGI and RGJ need at least 46 characters after the prefix and send them
            // unchecked as subtitle under code 28, with code 1 to 4 marking the prefix.
            if (line.length() < 48 + 1) return;

            String num = line.substring(3);

            DisplayInfo dis = new DisplayInfo();

            dis.subtitle = num;
            dis.code = 1;
            sendToHandler(28, dis);
        } else if (line.startsWith("RGH")) {
            if (line.length() < 48 + 1) return;

            String num = line.substring(3);

            DisplayInfo dis = new DisplayInfo();

            dis.subtitle = num;
            dis.code = 2;
            sendToHandler(28, dis);
        } else if (line.startsWith("RGI")) {
            if (line.length() < 48 + 1) return;

            String num = line.substring(3);

            DisplayInfo dis = new DisplayInfo();

            dis.subtitle = num;
            dis.code = 3;
            sendToHandler(28, dis);
        } else if (line.startsWith("RGJ")) {
            if (line.length() < 48 + 1) return;

            String num = line.substring(3);

            DisplayInfo dis = new DisplayInfo();

            dis.subtitle = num;
            dis.code = 4;
            sendToHandler(28, dis);
        } else if (line.startsWith("LM")) {
            // The only branch read as hexadecimal: "LM1A" gives count 26, with text null, under
            // code 29.
            int code = parseHex(line.substring(2));
            if (code == -1) return;

            ItemInfo i = new ItemInfo();

            i.count = code;
            i.text = null;
            sendToHandler(29, i);
        } else if (line.startsWith("SR")) {
            // SR fills only the index field of ItemInfo, under code 30, whereas LM fills count.
            int ipod = parseDecimal(line.substring(2));
            if (ipod == -1) return;

            ItemInfo i = new ItemInfo();

            i.index = ipod;
            sendToHandler(30, i);
        } else if (line.startsWith("SSO")) {
            String folder;
            boolean valid = true;

            int p0, p1;
            // Takes the text between the first and the last quote, so inner quotes survive:
            // SSO"a"b" yields a"b.
            p0 = line.indexOf("\"");
            if (p0 >= 0) {
                p0 += 1;
                p1 = line.lastIndexOf("\"");
            } else {
                // With no quote, p0 stays -1 and the validity test below fails whatever p1 is.
                p1 = 0;
            }

            // A single quote leaves p1 one below p0, and an empty pair "" leaves them equal. Both
            // fail p1 > p0, so an empty folder name is never sent under code 101.
            if (!(p0 >= 0 && p1 >= 0 && p1 > p0)) {
                valid = false;
		folder = "";    // not valid
            } else {
		folder = line.substring(p0, p1);
	    }

            if (valid) {
                sendToHandler(101, folder);
            }
        } else if (line.startsWith("Z2F")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            DisplayInfo d = new DisplayInfo();

            d.type = level;
            d.code = 2;
	
            sendToHandler(6, d);
        } else if (line.startsWith("Z3F")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            DisplayInfo d = new DisplayInfo();

            d.type = level;
            d.code = 3;
	
            sendToHandler(6, d);
        } else if (line.startsWith("ZEA")) {
            level = parseDecimal(line.substring(3));
            if (level == -1) return;

            DisplayInfo d = new DisplayInfo();

            d.type = level;
            d.code = 4;
	
            sendToHandler(6, d);
        } else if (line.startsWith("ILV")) {
            // Exactly 34 characters must follow the prefix; they are sent unchecked under code 35.
            if (line.length() != 37) return;

            group = line.substring(3);

            sendToHandler(35, group);
        } else if (line.startsWith("ATB")) {
            // Exactly 22 characters must follow ATB; they are sent unchecked under code 37. None
            // of the earlier AT prefixes matches ATB.
            if (line.length() != 25) return;

            group = line.substring(3);

            sendToHandler(37, group);
        } else if (line.startsWith("STU")) {
            if (line.length() != 5) return;

            int id = parseDecimal(line.substring(3));
            if (id == -1) return;

            // The two digits must parse to a value below InputSource.count(). The InputSource
            // returned by fromIndex, not the number, is sent under code 38.
            if (id >= InputSource.count()) return;

            sendToHandler(38, InputSource.fromIndex(id));
        } else if (line.startsWith("TO")) { 
            if (line.length() != 3) return;
            
            // Exactly one character follows TO, and anything other than '0' counts as on. "TO1"
            // and "TOx" both send true for zone 1 under code 39, the same code ZGA uses for zone
            // 2.
            boolean isOn = line.charAt(2) != '0';
            
            sendToHandler(39, new CommandRequest(Zone.fromId(1), isOn));
        } else if (line.startsWith("BA")) {
            if (line.length() < 4) return;
            
            // The two digits are subtracted from 6: "BA04" gives 2, "BA00" gives 6 and "BA12"
            // gives -6. A failed parse returns -1, which gives 7, and the range check rejects it,
            // as it does raw values above 12.
            level = 6 - parseDecimal(line.substring(2, 4));
            
            if (level < -6 || level > 6) return;
            
            sendToHandler(40, new CommandRequest(Zone.fromId(1), level));
        } else if (line.startsWith("TR")) {
            if (line.length() < 4) return;
            
            // Same mapping as BA, sent under code 41 instead of 40.
            level = 6 - parseDecimal(line.substring(2, 4));
            
            if (level < -6 || level > 6) return;
            
            sendToHandler(41, new CommandRequest(Zone.fromId(1), level));
        } else if (line.startsWith("ZGA")) {
            // Zone 2 counterpart of TO with a three-character prefix, so the line must be exactly
            // 4 characters.
            if (line.length() != 4) return;
            
            boolean isOn = line.charAt(3) != '0';
            
            sendToHandler(39, new CommandRequest(Zone.fromId(2), isOn));
        } else if (line.startsWith("ZGB")) {
            if (line.length() < 5) return;
            
            level = parseDecimal(line.substring(3, 5));
            
            if (level == -1) return;
            
            // Offset by 50 with no range check: "ZGB55" gives 5 and "ZGB40" gives -10. ZGC does
            // the same under code 41.
            level -= 50;
            
            sendToHandler(40, new CommandRequest(Zone.fromId(2), level));
        } else if (line.startsWith("ZGC")) {
            if (line.length() < 5) return;
            
            level = parseDecimal(line.substring(3, 5));
            
            if (level == -1) return;
            
            level -= 50;
            
            sendToHandler(41, new CommandRequest(Zone.fromId(2), level));
        } else if (line.startsWith("ZGE")) {
            // Indices 3 to 5 must read exactly L__ or R__, followed by two digits at indices 6 and
            // 7.
            if (line.length() < 8) return;
            
            boolean isLeft = "L__".equals(line.substring(3, 6));
            boolean isRight = "R__".equals(line.substring(3, 6));
            
            if (!isLeft && !isRight) return;
            
            level = parseDecimal(line.substring(6, 8));
            
            if (level == -1) return;
            
            level -= 50;
            
            // Left goes to code 42 and right to code 43: "ZGER__62" sends level 12 for zone 2
            // under code 43.
            sendToHandler(isLeft ? 42 : 43, new CommandRequest(Zone.fromId(2), level));
        } else if (line.startsWith("ZHE")) {
            if (line.length() < 8) return;
            
            boolean isLeft = "L__".equals(line.substring(3, 6));
            boolean isRight = "R__".equals(line.substring(3, 6));
            
            if (!isLeft && !isRight) return;
            
            level = parseDecimal(line.substring(6, 8));
            
            if (level == -1) return;
            
            level -= 50;
            
            // Identical to ZGE, except that the request targets zone 3.
            sendToHandler(isLeft ? 42 : 43, new CommandRequest(Zone.fromId(3), level));
        }
    }
}
