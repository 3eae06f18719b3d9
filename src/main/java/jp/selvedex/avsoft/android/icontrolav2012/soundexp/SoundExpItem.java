/*
 * Base for touchable items drawn on a canvas-based sound view. Each item wraps a SoundSetting,
 * loads its background and icon bitmaps with loadResources() and drops them with
 * releaseResources(), and draws them stretched into a box transform.scale wide and transform.alpha
 * tall, centered on transform.x and transform.y. Touches enter handleTouch(), which passes them to
 * the subclass handler while the view is in equalizer state and otherwise drives selection on
 * SoundExpActivity by pointer id. Value changes and incoming events are forwarded to the setting.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import jp.selvedex.avsoft.android.icontrolav2012.R;

abstract class SoundExpItem implements TouchHandler {

    SoundExpItem(SoundExpActivity activity, SoundSetting setting) {
        this.activity = activity;

        listener = null;

        paint = new Paint();
        matrix = new Matrix();

        flashResId = R.drawable.sound_setting_bg_flash;
        normalResId = R.drawable.sound_setting_bg_normal;
        pressedResId = R.drawable.sound_setting_bg_pressed;
        disabledResId = R.drawable.sound_setting_bg_disabled;

        highlighted = false;

        this.setting = setting;
    }

    /**
     * Stretches the bitmap to fill the item box. Example: a 60x40 bitmap with scale 120 and alpha
     * 80 at (200, 100) gets factors 2 and 2 and is translated to (140, 60). A null drawable or
     * bitmap draws nothing, which is what happens before loadResources() or after
     * releaseResources().
     */
    private void drawBitmap(Canvas canvas, Transform transform, BitmapDrawable drawable) {
        Bitmap bitmap = (drawable == null) ? null : drawable.getBitmap();
        if (bitmap != null) {
            float bitmapWidth = bitmap.getWidth();
            float bitmapHeight = bitmap.getHeight();
            float scaleX = transform.scale / bitmapWidth;
            float scaleY = transform.alpha / bitmapHeight;
            float tX = transform.x - transform.scale / 2;
            float tY = transform.y - transform.alpha / 2;
            matrix.reset();
            matrix.postScale(scaleX, scaleY);
            matrix.postTranslate(tX, tY);
            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }

    void open() {
    }

    void setValue(int value) {
        setting.updateValue(value);
    }

    public void handleMessage(int what, Object obj) {
        setting.handleEvent(what, obj);
    }

    /**
     * Must run before drawing. The active background comes from the resource id returned by
     * getMinRange() and the icon from getIconOffRes(); the overlay icon is loaded only when
     * getMaxRange() is non-zero.
     */
    public final void loadResources(Resources res) {
        flashDrawable = (BitmapDrawable) res.getDrawable(R.drawable.sound_setting_bg_flash);
        disabledDrawable = (BitmapDrawable) res.getDrawable(R.drawable.sound_setting_bg_disabled);
        normalDrawable = (BitmapDrawable) res.getDrawable(R.drawable.sound_setting_bg_normal);
        pressedDrawable = (BitmapDrawable) res.getDrawable(R.drawable.sound_setting_bg_pressed);
        activeDrawable = (BitmapDrawable) res.getDrawable(setting.getMinRange());
        iconDrawable = (BitmapDrawable) res.getDrawable(setting.getIconOffRes());
        if (setting.getMaxRange() != 0) {
            extraIconDrawable = (BitmapDrawable) res.getDrawable(setting.getMaxRange());
        }
    }

    @Override
    public final void drawAnimated(Canvas canvas, Transform transform, long animationTime) {
        // Show the flash background during the first 300 ms
        if (animationTime <= 300L) {
            drawBitmap(canvas, transform, flashDrawable);
        } else {
            // After the flash period the item is drawn in its unpressed state.
            drawHighlighted(canvas, transform, false);
        }
    }

    @Override
    public final void drawHighlighted(Canvas canvas, Transform transform, boolean pressed) {
        // Background precedence: a checked item shows the active bitmap even while pressed;
        // otherwise the pressed or normal bitmap is used.
        drawBitmap(canvas, transform, isChecked() ? activeDrawable : pressed ? pressedDrawable
                : normalDrawable);

        Bitmap icon = (iconDrawable == null) ? null : iconDrawable.getBitmap();
        if (icon != null) {
            float iconWidth = icon.getWidth();
            float iconHeight = icon.getHeight();
            float scaleX = transform.scale / iconWidth;
            float scaleY = transform.alpha / iconHeight;
            float tX = transform.x - transform.scale / 2;
            float tY = transform.y - transform.alpha / 2;
            // The pivot is half the box size because rotation is applied after scaling but before
            // translation, so the icon turns about its own center.
            float pX = transform.scale / 2;
            float pY = transform.alpha / 2;
            // A press stores the subclass rotation() in the transform, so later unpressed draws
            // that reuse the same transform keep that angle.
            if (pressed) {
                transform.rotation = rotation();
            }
            matrix.reset();
            matrix.postScale(scaleX, scaleY);
            matrix.postRotate(transform.rotation, pX, pY);
            matrix.postTranslate(tX, tY);
            canvas.drawBitmap(icon, matrix, paint);
            // The overlay reuses the icon's matrix, so it is scaled by the icon's size rather than
            // its own.
            if (extraIconDrawable != null) {
                Bitmap extraIcon = extraIconDrawable.getBitmap();
                canvas.drawBitmap(extraIcon, matrix, paint);
            }
        }

        // A highlighted item gets the disabled bitmap drawn over everything, except while pressed.
        if (highlighted && !pressed) {
            drawBitmap(canvas, transform, disabledDrawable);
        }
    }

    @Override
    public void layout(Transform transform, RectF bounds) {
        bounds.left = transform.x - transform.scale / 2;
        bounds.top = transform.y - transform.alpha / 2;
        bounds.right = transform.x + transform.scale / 2;
        bounds.bottom = transform.y + transform.alpha / 2;
    }

    public final void setHighlighted(boolean value) {
        highlighted = value;
    }

    @Override
    public final boolean handleTouch(SoundExpViewBase view, ViewState state, TouchEvent event,
            Transform transform) {
        // Only the equalizer branch can return false; every other path consumes the touch.
        boolean consumed = true;

        if (view.isEqualizerState(state)) {
            consumed = handleTouch(view, event, transform);
        } else {
            switch (event.getPointerId()) {

                // Pointer id 0 pauses the view, shows this item's control and marks this item as
                // the pending selection.
                case 0:
                    view.pause();
                    SoundExpActivity.showControl(activity, this, false);
                    SoundExpActivity.selectPendingItem(activity, this);
                    break;

                // Pointer id 1 resumes the view; if this item is still pending, the selection is
                // cleared and the parent group selected, otherwise the dial is reset.
                case 1:
                    view.resume();
                    if (SoundExpActivity.isPendingItem(activity, this)) {
                        SoundExpActivity.requestSelect(activity, null);
                        view.selectParent(listener);
                    } else {
                        activity.resetDial();
                    }
                    break;

                // Any other pointer id shows the control and requests selection of this item
                // directly.
                default:
                    SoundExpActivity.showControl(activity, this, false);
                    SoundExpActivity.requestSelect(activity, this);
                    break;
            }
        }
        return consumed;
    }

    /**
     * Subclass touch handling, used only while the view is in equalizer state; its return value
     * becomes the touch result.
     */
    public abstract boolean handleTouch(SoundExpViewBase view,
            TouchEvent event,
            Transform transform);

    void applyValue(int value) {
        setting.setValue(value);
    }

    /**
     * Icon rotation applied when drawn pressed; zero unless overridden.
     */
    public float rotation() {
        return 0;
    }

    public boolean isChecked() {
        return false;
    }

    final int selectedIndex() {
        return setting.getValue();
    }

    final void resetState() {
        setting.setOn(false);
    }

    final boolean isSelected() {
        return setting.isOn();
    }

    /**
     * Defaults to the setting's numeric value as text.
     */
    String label() {
        return String.valueOf(setting.getValue());
    }

    /**
     * Parent group selected when a pending item gets pointer id 1; null until assigned elsewhere.
     */
    KnobGroup listener;

    /**
     * applyModeB, applyModeC and applyModeD push the setting's maxLevel, centerLevel and
     * initialLevel through applyValue; applyCurrent pushes getOrder().
     */
    final void applyModeB() {
        applyValue(setting.maxLevel);
    }

    final void applyModeC() {
        applyValue(setting.centerLevel);
    }

    final void applyModeD() {
        applyValue(setting.initialLevel);
    }

    final void applyCurrent() {
        applyValue(setting.getOrder());
    }

    /**
     * Afterwards each bitmap draw is skipped until loadResources() runs again.
     */
    public final void releaseResources() {
        flashDrawable = null;
        disabledDrawable = null;
        normalDrawable = null;
        pressedDrawable = null;
        activeDrawable = null;
        iconDrawable = null;
        extraIconDrawable = null;
    }

    public final String describe() {
        return setting.getLabel(activity.getResources());
    }

    public final int getMode() {
        return setting.getIconOnRes();
    }

    public final SoundSetting getSetting() {
        return setting;
    }

    final void setFlag(boolean flag) {
        setting.setDirty(flag);
    }

    /**
     * Shared by every bitmap draw and reset before each use.
     */
    private Matrix matrix;

    private Paint paint;

    private BitmapDrawable flashDrawable;

    private BitmapDrawable disabledDrawable;

    private BitmapDrawable normalDrawable;

    private BitmapDrawable pressedDrawable;

    private BitmapDrawable activeDrawable;

    private BitmapDrawable iconDrawable;

    private BitmapDrawable extraIconDrawable;

    private final int flashResId;

    private final int normalResId;

    private final int pressedResId;

    private final int disabledResId;

    /**
     * Set by setHighlighted(); when true, unpressed draws get the disabled overlay.
     */
    private boolean highlighted;

    private SoundSetting setting;

    final SoundExpActivity activity;

}
