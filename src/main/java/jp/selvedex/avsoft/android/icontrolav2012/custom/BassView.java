/*
 * Bass effect view built on EmphasisView. The current step sets a zoom factor, and each onDraw
 * draws the circle bitmap and expanding ring outlines whose size, stroke and fading follow the
 * step and the animator count. Each onDraw also advances a one-way icon sequence on the supplied
 * ImageView. animStep and iconIds carry that sequence between frames; restart rewinds it and
 * release drops the list.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav2012.R;

/**
 * BASS用エフェクトView
 */
public class BassView extends EmphasisView {

    /**
     * アニメーション段階
     */
    private int animStep = 0;
    
    /**
     * アイコンID
     */
    private ArrayList iconIds;
    
    /**
     * 最終アニメーションレベル
     */
    private int lastLevel;
    
    /**
     * アイコン指定
     */
    private ImageView imageView;
    
    /**
     * コンストラクタ
     * @param context 親Context
     */
    public BassView(final Context context, final ImageView view) {

        super(context);
        
        imageView = view;
        resetZoom();
    }

    /**
     * ステップ変更
     */
    @Override
    public final void setStep(final int step) {

        super.setStep(step);
        
        // Steps 0 to 48 map linearly onto zoom 0.1936 to 1.0, so step 24 gives 0.5968; other steps
        // keep the previous zoom.
        if (mStep >= 0 && mStep < 49) {
            
            mZoomValue = mStep * 0.8064 / 48.0 + 0.1936;
            setScale(mZoomValue);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final void init(final Context context) {

        super.init(context);
        iconIds = new ArrayList();
        
        // Restores the icon matching how far the sequence had got; animStep 0 leaves the icon as
        // it is, and animStep is not cleared here, only in restart.
        if (animStep > 0 && animStep < 3) {
            
            imageView.setBackgroundResource(R.drawable.lf_bass_icon_01);
        } else if (animStep >= 3 && animStep <= 5) {
            
            imageView.setBackgroundResource(R.drawable.lf_bass_icon_02);
        } else if (animStep > 5) {
            
            imageView.setBackgroundResource(R.drawable.lf_bass_icon_10_2);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void initResources(final Context context) {

        super.initResources(context);

        mInnerBitmap = null;
        mOuterBitmap = null;
        
        final Resources res = context.getResources();
        mInnerBitmap = BitmapFactory.decodeResource(res, R.drawable.lf_g_circle01);
        mOuterBitmap = BitmapFactory.decodeResource(res, R.drawable.lf_g_circle02);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void release() {

        super.release();
        imageView.setBackgroundResource(0);
        iconIds = null;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final void restart(final Context context) {

        super.restart(context);
        imageView.setBackgroundResource(0);
        iconIds.clear();
        // Setting animStep back to 0 lets the icon sequence replay from the 40-step threshold.
        animStep = 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDraw(final Canvas canvas) {

        super.onDraw(canvas);
        
        // （効果値表示枠）
        if (mInnerBitmap != null) {

            // 外側
            final int count = mAnimator.getCount();
            // Counts 0 and 2 show the outer circle image; every other count shows the inner one.
            switch (count) {
            case 0:
            case 2:
                setBitmap(mOuterBitmap);
                break;
            
            default:
                setBitmap(mInnerBitmap);
                break;
            }

            // 画像自体
            drawCentered(canvas);
            
            // 効果
            final int startX = getCenterX();
            int stepNumber = this.currentStep();
            // Integer division steps the stroke every 5 steps: steps 0 to 4 give 2, and step 48
            // gives (9+1)*2 = 20.
            final float strokeSize = ((stepNumber / 5) + 1) * 20.0f / 10.0f;
            
            // ペイント
            final Paint p = new Paint();
            p.setAntiAlias(true);
            p.setStrokeWidth(strokeSize);
            p.setStyle(Paint.Style.STROKE);
            
            // サイズ補正
            float spacing = 25.0f;
            // Above step 24 the ring spacing grows linearly, from 25 at step 25 to 50 at step 48.
            if (stepNumber > 24) {
                
                // 最大値
                spacing *= (1.0f + (stepNumber - 25) / 23.0f);
            }
            
            // エフェクト
            final int effectnum = 2;
            // Alpha falls with the count using integer math: count 0 gives 50, count 6 gives 25,
            // count 12 gives 0.
            p.setARGB((12 - count) * (50) / 12, 196, 196, 196);
            // With effectnum 2 the loop body runs once.
            for (int i = 0; i <= effectnum - 2; i++) {

                final float startY = getCenterY();
                canvas.drawCircle(startX + 0, 
                        startY, (float) ((count * spacing + 150.0f) * mZoomValue), p);
                // A second ring, three counts behind, appears once count exceeds 2; count 4,
                // spacing 25 and zoom 1 give radii 250 and 175.
                if (count > 2) {

                    canvas.drawCircle(startX + 0, 
                            startY, (float) (((count - 3) * spacing + 150.0f) * mZoomValue), p);
                }
            }

            // アニメーション
            if (stepNumber >= 0) {
                // Each case advances at most one stage per frame, so an icon change lands on the
                // draw after its threshold is met. animStep never goes back here, so lowering the
                // step later does not undo earlier icons.
                switch(animStep) {
                case 0: //初期値待ち
                    if(stepNumber >= 40){
                        animStep += 1;
                    }
                    break;
                case 1:
                    imageView.setBackgroundResource(R.drawable.lf_bass_icon_01);
                    animStep += 1;
                    break;
                case 2: //初期値待ち
                    if(stepNumber >= 45){
                        animStep += 1;
                    }
                    break;
                case 3:
                    imageView.setBackgroundResource(R.drawable.lf_bass_icon_02);
                    animStep += 1;
                    break;
                case 4: //初期値待ち
                    if(stepNumber >= 48){
                        animStep += 1;
                    }
                    break;
                case 5:
                    iconIds.add(R.drawable.lf_bass_icon_03);
                    iconIds.add(R.drawable.lf_bass_icon_04);
                    iconIds.add(R.drawable.lf_bass_icon_05);
                    iconIds.add(R.drawable.lf_bass_icon_06);
                    iconIds.add(R.drawable.lf_bass_icon_07);
                    iconIds.add(R.drawable.lf_bass_icon_08);
                    iconIds.add(R.drawable.lf_bass_icon_09);
                    iconIds.add(R.drawable.lf_bass_icon_10);
                    iconIds.add(R.drawable.lf_bass_icon_11);
                    iconIds.add(R.drawable.lf_bass_icon_12);
                    iconIds.add(R.drawable.lf_bass_icon_10_2);
                    
                    // Records the current count so case 6 waits for it to change before showing
                    // the first queued icon.
                    lastLevel = this.mAnimator.getCount();
                    animStep += 1;
                    break;
                case 6:
                    // One queued icon is shown and removed per change of the animator count; once
                    // all 11 are used animStep becomes 7, which no case handles, so the sequence
                    // stops.
                    if(iconIds.size() == 0){
                        animStep += 1;
                    } else {
                        // アニメーションのレベルが変化していた場合
                        if(lastLevel != this.mAnimator.getCount() ){
                            lastLevel = this.mAnimator.getCount();
                            imageView.setBackgroundResource( (Integer)iconIds.get(0) );
                            iconIds.remove(0);
                        }
                    }
                    break;
                }
            }
        }    
    }
}
