/*
 * Click handler that delegates every click to the ContentSource panel it was built with by calling
 * onFirstAction(); the clicked view is not consulted.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;

final class PanelClickListener implements View.OnClickListener {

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
    PanelClickListener(final ContentActivity act, final ContentSource src) {
        
        activity = act;
        panel = src;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(final View view) {

        // パネルごとの押下処理
        panel.onFirstAction();
    }
}
