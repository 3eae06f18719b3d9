package jp.selvedex.avsoft.android.icontrolav2012.start;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;
import jp.selvedex.avsoft.android.icontrolav2012.AppRun;
import jp.selvedex.avsoft.android.icontrolav2012.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Start with no device answering: the result dialog shows the failure and its error code. */
@RunWith(RobolectricTestRunner.class)
public class StartNoDeviceTest {
    @Test
    public void noDeviceShowsResultDialogWithErrorCode() throws Exception {
        System.setProperty("upnp.search.address", "127.0.0.1:1");
        StartingActivity start = AppRun.launch();
        ((CheckBox) start.findViewById(R.id.avr)).setChecked(true);
        AppRun.click(start, R.id.btnConnect);
        AppRun.runUntil(30000, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        String code = ((TextView) dialog.findViewById(R.id.ErrorCodeText)).getText().toString();
        // The pattern escapes the parentheses and needs one or more digits after B. The found text
        // is passed as the message, so a failure shows it.
        assertTrue(code, code.matches("\\(Error Code:B\\d+\\)"));
    }
}
