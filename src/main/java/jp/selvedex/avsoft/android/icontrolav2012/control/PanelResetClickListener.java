package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;

final class PanelResetClickListener implements View.OnClickListener {

    /**
     * 親Activity
     */
    final ContentActivity activity;

    /**
     * 担当コンテンツパネル
     */
    private final ContentSource panel;
    
    /**
     * コンストラクタ
     * @param act 親Activity
     */
    PanelResetClickListener(final ContentActivity act, final ContentSource src) {
        
        activity = act;
        panel = src;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(final View view) {
        
        // send10IpRequest is static, so the result is the same whichever panel this listener was
        // built with.
        ContentSource.send10IpRequest();
    }
}
