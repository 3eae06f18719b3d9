package jp.selvedex.avsoft.android.icontrolav2012.start;

import android.content.DialogInterface;
import android.view.KeyEvent;

import jp.selvedex.avsoft.android.icontrolav2012.base.AppLog;

final class DialogKeyListener implements DialogInterface.OnKeyListener {
	final StartingActivity activity;

	DialogKeyListener(StartingActivity activity) {
		this.activity = activity;
	}

	public final boolean onKey(DialogInterface dialogInterface, int keyId, KeyEvent keyEvent) {
		// Consumes back (4) and search (84), so neither key can dismiss the result dialog.
		if (keyId == 4 || keyId == 84) {
			AppLog.info("hjf StartingActivity m_cDialogListener back");
			return true;
		} else {
			return false;
		}
	}
}
