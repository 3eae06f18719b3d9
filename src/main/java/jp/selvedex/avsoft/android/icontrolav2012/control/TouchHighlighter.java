/*
 * Tracks one press at a time on a button and its overlay image. handleTouch shows the overlay on
 * the first down and records its screen position. A move outside the overlay's bounds, an up, or
 * any other action fades the overlay out and returns an outcome code. startFadeOut separately
 * fades a BlinkHolder's views with an animation that reports to the shared listener.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;

import java.util.List;

import jp.selvedex.avsoft.android.icontrolav2012.base.AppLog;

/**
 * 一般的なタッチ処理のためのヘルパ
 */
public final class TouchHighlighter {
    /**
     * Button and overlay of the current press. They stay set after release and are replaced on the
     * next accepted down.
     */
    private Button button = null;
    private ImageView imageView = null;
    /**
     * Keeps a second down from taking over until the current press ends.
     */
    private boolean pressed = false;

    /**
     * Overlay's screen origin at press time, compared with the raw event coordinates to detect a
     * finger leaving its bounds.
     */
    private float startX = 0;
    private float startY = 0;

    List items;

    /**
     * Shared by every animation that startFadeOut creates.
     */
    Animation.AnimationListener animationListener = new ItemAnimationListener(this);


    /**
     * Fades the overlay from opaque to clear over 300 ms and marks it invisible. Returns false and
     * logs when either remembered view is null.
     */
    private boolean hideHighlight() {
        boolean result = false;
        if ((null != button) && (null != imageView)) {
            final Animation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(300);
            imageView.setAnimation(animation);
            imageView.invalidate();// refresh
            imageView.setVisibility(View.INVISIBLE);
            animation.startNow();
            result = true;
        } else {
            AppLog.error("hjf PlayListDataCtl OnKeyDone null ptr\n");
        }
        return result;
    }

    // 対象のビューをまとめてフェードアウトさせる
    static boolean startFadeOut(final TouchHighlighter highlighter, final BlinkHolder target) {
        boolean result = false;
        // A null views array returns false without touching anything, and null entries inside it
        // are skipped. A single animation from 0.8 to 0 over 400 ms is shared by all the views, so
        // they fade in step.
        if (null != target.views) {
            target.animation = new AlphaAnimation(0.8f, 0.0f);
            target.animation.setDuration(400);
            target.animation.setAnimationListener(highlighter.animationListener);
            for (int i = 0; i < target.views.length; i++) {
                if (null != target.views[i]) {
                    target.views[i].setVisibility(View.VISIBLE);
                    target.views[i].setAnimation(target.animation);
                    target.views[i].setVisibility(View.INVISIBLE);
                    target.views[i].invalidate();
                }
            }
            target.animation.startNow();
            result = true;
        }
        return result;
    }

    // 戻り値: 0=対象外, 1=押下, 2=離した, 3=範囲外へ移動・キャンセル
    public int handleTouch(final View v, final MotionEvent motionEvent, final ImageView overlay) {
        // A null view, event or overlay returns 0 at once.
        int result = 0;
        if ((null != v) && (null != overlay) && (null != motionEvent)) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // プレス中ではないとき
                    if (!pressed) {
                        // タッチされたらボタンと、それを塗るイメージを覚えておく
                        button = (Button) v;
                        imageView = overlay;
                        // imageviewを見せる
                        imageView.setVisibility(View.VISIBLE);

                        // The position is taken in screen coordinates to match getRawX and getRawY
                        // in later moves.
                        final int[] pos = new int[2];
                        imageView.getLocationOnScreen(pos);
                        startX = pos[0];
                        startY = pos[1];

                        // プレスした、という事実を覚えておく
                        pressed = true;
                        result = 1;
                    } else {
                        // A down while pressed is still true returns 0 and keeps the first press.
                        result = 0;
                    }
                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    // Only moves on the pressed button count. For example, an overlay at (100,
                    // 200) sized 50 by 40 accepts raw x from 100 to 150 and y from 200 to 240; x
                    // 151 ends the press and returns 3.
                    if (pressed && (v == button)) {
                        if ((startX > motionEvent.getRawX())
                            || ((startX + imageView.getWidth()) < motionEvent.getRawX())
                            || (startY > motionEvent.getRawY())
                            || ((startY + imageView.getHeight()) < motionEvent.getRawY())) {
                            // If the fade cannot run, the press stays active and 0 is returned.
                            if (hideHighlight()) {
                                result = 3;
                                pressed = false;
                            } else {
                                result = 0;
                            }
                        } else {
                            result = 0;
                        }
                    } else {
                        result = 0;
                    }
                    break;
                }

                // Up and every other action end the press; only a real up returns 2, and the rest
                // return 3.
                case MotionEvent.ACTION_UP:
                    // fall through
                default: {
                    if (pressed && (v == button)) {
                        if (hideHighlight()) {
                            pressed = false;
                            if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                                result = 2;
                            } else {
                                result = 3;
                            }
                        } else {
                            result = 0;
                        }
                    } else {
                        result = 0;
                    }
                    break;
                }
            } // switch
        } // if
        return result;
    }

}
