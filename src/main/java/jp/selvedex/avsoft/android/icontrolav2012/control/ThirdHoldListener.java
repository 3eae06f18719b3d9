/*
 * Maps one hold button to a pair of DeviceController singleton commands: press() sends sendRuAfea
 * and release() sends sendRuAfeaLocal.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;

final class ThirdHoldListener implements HoldListener {

    /**
     * 親Activity
     */
    final BdpPlayActivity activity;
    
    /**
     * コンストラクタ
     * @param act 親Activity
     */
    ThirdHoldListener(final BdpPlayActivity act) {
        
        activity = act;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void press() {
        
        // HighlightTouchListener calls press() when a touch ends with ACTION_UP and no stop
        // request is pending.
        DeviceController.getInstance().sendRuAfea();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void release() {
        
        DeviceController.getInstance().sendRuAfeaLocal();
    }
}
