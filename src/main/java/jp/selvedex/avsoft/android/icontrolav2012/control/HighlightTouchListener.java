/*
 * Drives a button's touch feedback and action. A press shows the pressed background and arms a
 * long-press timer on the activity's handler. A release fires the HoldListener, cancels the timers
 * and plays a two-stage fade-out. The stored fadeAnimation links onTouch to startFade, and
 * onAnimationEnd uses fadingOut to chain a 400 ms fade after the 350 ms one before clearing the
 * background. Each press also records this instance as the activity's currentItem.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * （汎用）ハイライト処理
 */
final class HighlightTouchListener implements View.OnTouchListener, Animation.AnimationListener {

    /**
     * 親Activity
     */
    final BdpPlayActivity activity;

    /**
     * コンストラクタ
     */
    HighlightTouchListener(final BdpPlayActivity act,
            final int view,
            final int pressed,
            final int released,
            final HoldListener next) {
        
        activity = act;
        // Starts false so the first animation to end triggers the second fade stage in
        // onAnimationEnd.
        fadingOut = false;
        
        viewId = view;
        pressedBackground = pressed;
        releasedBackground = released;
        listener = next;
    }
    
    /**
     * 何もしないイベント 
     */
    static void noop() { }
    
    /**
     * 対象Viewを遅延取得して返します。
     * @return 対象View
     */
    private View getView() {
        
        if (targetView == null) {
        
            targetView = activity.findViewById(viewId);
        }
        return targetView;
    }

    /** 対象View */
    View targetView;
    
    /** ViewID */
    private int viewId;
    
    /** 選択時リソース */
    private int pressedBackground;
    
    /** 通常時リソース */
    private int releasedBackground;
    
    /** フェードアウト中 */
    private boolean fadingOut;
    
    /** ボタン処理 */
    HoldListener listener;
    
    /**
     * 初期化処理
     */
    final void reset() {
        
        // フェード
        fadingOut = false;
        getView().setBackgroundResource(0);
        getView().setAnimation(null);
    }
    
    /** フェードアニメーション */
    private Animation fadeAnimation;
    
    /**
     * フェード
     */
    final void fade(final boolean fadeIn) {

        // 開始値、終了値
        float a, b;
        if (fadeIn) {

            a = 0.0f;
            b = 1.0f;
        } else {

            a = 1.0f;
            b = 0.0f;
        }

        // はじまりとおわり
        AlphaAnimation alpha = new AlphaAnimation(a, b);

        // 時間とイベント
        alpha.setDuration(400);
        // With this as listener, the end of this second fade reaches onAnimationEnd with fadingOut
        // already true, which clears the background and makes the view visible again.
        alpha.setAnimationListener(this);

        // 設定
        getView().setVisibility(View.INVISIBLE);
        getView().setBackgroundResource(pressedBackground);
        getView().setAnimation(alpha);
        
        // 実行
        alpha.start();
    }
    
    /**
     * フェード開始
     */
    final void startFade() {
        
        // Does nothing when no ACTION_DOWN has yet created fadeAnimation.
        if (fadeAnimation != null) {
            fadeAnimation.start();
        }
    }
    
    /**
     * ハイライトなし
     */
    final void showReleasedBackground() {
        
        getView().setBackgroundResource(releasedBackground);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean onTouch(final View view, final MotionEvent e) {
        
        switch (e.getAction()) {
        case MotionEvent.ACTION_DOWN:

            // 現在のアイテムとして記憶
            activity.currentItem = this;
            
            // フェードアウト再設定
            AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
            // Built but not started here: cancel and reset below leave it idle until startFade
            // runs it on release.
            alpha.setDuration(350);
            alpha.setAnimationListener(this);
            fadeAnimation = alpha;
            
            getView().setBackgroundResource(pressedBackground);
            getView().setAnimation(fadeAnimation);
            
            // 実行
            fadeAnimation.cancel();
            // The delayed message 1 posted next is removed on release, so it is handled only when
            // the finger stays down for 500 ms or longer.
            fadeAnimation.reset();

            // 長押し判定メッセージ
            activity.handler.sendMessageDelayed(
                    activity.handler.obtainMessage(1), 500L);
            break;

        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:

            // While activity.stopRequested is set, a release only clears it and sends no command.
            if (activity.stopRequested) {
                
                // 終了要求中はリセット
                BdpPlayActivity.clearStopRequested(activity);
            } else {
                
                // ACTION_CANCEL still clears the timers and fades, but never calls press().
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    listener.press();
                }
            }
            
            // 離したらタイマーKill
            activity.handler.removeMessages(1);
            // Both pending handler messages, 1 and 2, are dropped so neither is handled after the
            // finger lifts.
            activity.handler.removeMessages(2);
            
            // ハイライト解除
            startFade();
            break;

        default: break;
        }
        
        // Returning true for every action, including ACTION_DOWN, keeps this view receiving the
        // rest of the gesture, such as the matching ACTION_UP.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onAnimationEnd(final Animation animation) {

        // fadingOut stays true until reset(), so after the first full cycle a later release ends
        // with one 350 ms fade and goes straight to clearing the background.
        if (fadingOut) {
            
            // フェードアウト後処理
            getView().setBackgroundResource(0);
            getView().setVisibility(View.VISIBLE);
            
        } else {
            
            // フェード開始
            fadingOut = true;
            fade(false);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onAnimationRepeat(final Animation animation) {

        // (NOP)
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onAnimationStart(final Animation animation) {

        // (NOP)
    }
}
