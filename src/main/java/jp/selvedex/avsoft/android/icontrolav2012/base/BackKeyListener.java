package jp.selvedex.avsoft.android.icontrolav2012.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    final BaseActivity activity;

    public BackKeyListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    public final boolean onKey(DialogInterface dialogInterface, int keyId, KeyEvent keyEvent) {
        // Consumes back (4) and search (84), so neither key can dismiss the status dialog or the start screen's result dialog.
        if (keyId == 4 || keyId == 84) {
            AppLog.info("hjf BaseActivity m_cBaseOnKeyListener back");
            return true;
        } else {
            return false;
        }
    }
}
