/*
 * Long-click handler that sends sendRuAfbcLocal while the activity is not running.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;

final class PlayLongClickListener implements View.OnLongClickListener {

    /**
     * 親Activity
     */
    final BdpPlayActivity activity;
    
    /**
     * コンストラクタ
     * @param act 親Activity
     */
    PlayLongClickListener(final BdpPlayActivity act) {
        
        activity = act;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean onLongClick(final View view) {
        
        if (!activity.running) {

            DeviceController.getInstance().sendRuAfbcLocal();
            // Returning true consumes the long press, so Android does not also deliver a click for
            // this touch.
            return true;
        }
        
        // While running, false leaves the event unconsumed and normal click handling continues.
        return false;
    }
}
