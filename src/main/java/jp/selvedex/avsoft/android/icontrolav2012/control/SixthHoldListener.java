/*
 * Maps one hold button to a pair of DeviceController singleton commands: press() sends sendRuAf24
 * and release() sends sendRuAf24Local.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;

final class SixthHoldListener implements HoldListener {

    /**
     * 親Activity
     */
    final BdpPlayActivity activity;
    
    /**
     * コンストラクタ
     * @param act 親Activity
     */
    SixthHoldListener(final BdpPlayActivity act) {
        
        activity = act;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void press() {
        
        // HighlightTouchListener calls press() when a touch ends with ACTION_UP and no stop
        // request is pending.
        DeviceController.getInstance().sendRuAf24();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void release() {
        
        DeviceController.getInstance().sendRuAf24Local();
    }
}
