/*
 * Checks under Robolectric that resource numbers written into the code still resolve to the entry
 * names, types and string values they are meant to have, so a renumbered R class fails here.
 */
package jp.selvedex.avsoft.android.icontrolav2012;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The numbers written in the code reach the resources their R$*.java names give them. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void pinnedNumbersResolveToTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("layout_setting_manual_ip_setting", res.getResourceEntryName(2130903086));
        assertEquals("layout", res.getResourceTypeName(2130903086));
        // Keeps only the low 16 bits of the generated id and puts 0x7f07 above them, so this
        // passes only while id resources still sit in that package and type slot.
        assertEquals("id", res.getResourceTypeName(0x7f070000 | (R.id.baseContentFrame & 0xffff)));
        assertEquals(res.getString(0x7f0a0050), res.getString(R.string.soundexp_name_pqls));
        assertEquals("drawable", res.getResourceTypeName(0x7f02015b));
        assertEquals("preferences", res.getResourceEntryName(R.xml.preferences));
    }
}
