/*
 * Reacts to screen-off and shutdown broadcasts by calling BaseActivity.disconnect, and to
 * screen-on by calling BaseActivity.wakeUp. BaseActivity registers the one shared instance in
 * onResume and unregisters it in onPause. Every action received is logged, and shutdown is logged
 * twice.
 */
package jp.selvedex.avsoft.android.icontrolav2012.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScreenStateReceiver extends BroadcastReceiver {
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
            AppLog.debug("screen Off");
            BaseActivity.disconnect();
        } else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
            AppLog.debug("screen On");
            BaseActivity.wakeUp();
        } else if (intent.getAction().equals("android.intent.action.ACTION_SHUTDOWN")) {
            BaseActivity.disconnect();
            AppLog.debug(intent.getAction());
        }
        AppLog.debug(intent.getAction());
    }
}
