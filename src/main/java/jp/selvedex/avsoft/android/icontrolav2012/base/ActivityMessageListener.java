/*
 * Relays device controller messages to a BaseActivity: message 36 raises the product status dialog
 * through showComErrorDialog, and every other message goes to handleConnectMessage, which
 * subclasses may override.
 */
package jp.selvedex.avsoft.android.icontrolav2012.base;

import android.os.Message;

import jp.selvedex.avsoft.android.icontrolav2012.core.MessageListener;

final class ActivityMessageListener implements MessageListener {
    final BaseActivity activity;

    ActivityMessageListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    public final void onMessage(Message message) {
        if (message.what == 36) {
            activity.showComErrorDialog();
        } else {
            activity.handleConnectMessage(message);
        }
    }
}
