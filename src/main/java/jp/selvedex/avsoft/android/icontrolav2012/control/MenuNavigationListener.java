/*
 * Reacts to a radio-group selection change: choosing menuPlayButton applies the menu transition,
 * starts BdpMenuActivity and finishes the current activity; any other checked id is ignored.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.widget.RadioGroup;
import jp.selvedex.avsoft.android.icontrolav2012.R;

final class MenuNavigationListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * 親Activity
     */
    final BdpPlayActivity activity;
    
    /**
     * コンストラクタ
     * @param act 親Activity
     */
    MenuNavigationListener(final BdpPlayActivity act) {
        
        activity = act;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
        
        if (checkedId == R.id.menuPlayButton) {
            
            // メニュー画面へ遷移
            BdpPlayActivity.applyMenuTransition();
            activity.startActivityWithTransition(BdpMenuActivity.class);
            // Finishing removes this screen from the back stack, so back does not return to it.
            activity.finish();
        }
    }
}
