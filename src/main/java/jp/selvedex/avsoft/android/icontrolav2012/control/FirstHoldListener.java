/*
 * Maps one hold button to a pair of DeviceController singleton commands: press() sends sendRuAf38
 * and release() sends sendRuAf38Local.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;

final class FirstHoldListener implements HoldListener {

    /**
     * 親Activity
     */
    final BdpPlayActivity activity;
    
    /**
     * コンストラクタ
     * @param act 親Activity
     */
    FirstHoldListener(final BdpPlayActivity act) {
        
        activity = act;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void press() {
        
        // HighlightTouchListener calls press() when a touch ends with ACTION_UP and no stop
        // request is pending.
        DeviceController.getInstance().sendRuAf38();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void release() {
        
        DeviceController.getInstance().sendRuAf38Local();
    }
}
