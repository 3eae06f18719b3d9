/*
 * Click handler that sends the DeviceController sendRuAfbc command, but only while the activity's
 * running flag is false; clicks while running do nothing.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;

final class PlayClickListener implements View.OnClickListener {

    /**
     * 親Activity
     */
    final BdpPlayActivity activity;
    
    /**
     * コンストラクタ
     * @param act 親Activity
     */
    PlayClickListener(final BdpPlayActivity act) {
        
        activity = act;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(final View view) {
        
        if (!activity.running) {

            DeviceController.getInstance().sendRuAfbc();
        }
    }
}
