/*
 * Touch control that alternates between resetting and refreshing its KnobGroup. Each release calls
 * resetAll or refreshAll, flips the Undo/Redo label, activates the group and schedules
 * ToggleResetTask to deactivate it 300 ms later. Drawing needs the icons from loadIcons, and the
 * control is darkened while no group is attached.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;

import jp.selvedex.avsoft.android.icontrolav2012.R;

/**
 * Toggle that switches between Undo and Redo on KnobGroups.
 */
final class UndoRedoToggle implements TouchHandler {
	
	final SoundExpActivity activity;
	
	/** Icon resource id */
	private int undoIconId;
	private int redoIconId;
	
	/** Paint used for text. */
	private Paint textPaint;
	
	/** Paint used for the shade. */
	private Paint shadePaint;
	
	/** Icons. */
	private BitmapDrawable undoIcon, redoIcon;
	
	/** Whether the UndoRedoToggle is on or off(Undo or Redo). */
	private boolean isUndo;
	
	/** Resource id of the extra icon. */
	private int extraIconId;
	
	
	/** Matrix used for drawing. */
	private Matrix matrix;
	
	/** Associated KnobGroup. */
	KnobGroup listener;
	
	/** Task that deactivates the listener 300ms after a toggle. */
	private Runnable hideTask;

	
	UndoRedoToggle(SoundExpActivity activity) {
		this.activity = activity;
		undoIconId = R.drawable.undodot;
		redoIconId = R.drawable.redodot;
		extraIconId = R.drawable.extradot;
		matrix = new Matrix();
		textPaint = new Paint();
		shadePaint = new Paint();
		isUndo = true;
		listener = null;
		// Created once so that removeCallbacks can cancel a pending deactivation.
		hideTask = new ToggleResetTask(this);
		
		textPaint.setAntiAlias(true);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(0xffffffff);
		
		shadePaint.setColor(0xc0000000);
	}
	
	public final void	reset(){
		// After reset, nothing is drawn until loadIcons runs again.
		undoIcon = null;
		redoIcon = null;
	}
	
	public final void	loadIcons(Resources res){
		
		// The casts assume both resources are bitmap drawables; any other drawable type throws
		// ClassCastException.
		undoIcon = (BitmapDrawable) res.getDrawable(undoIconId);
		redoIcon = (BitmapDrawable) res.getDrawable(redoIconId);
	}
	
	@Override
	public final void draw(Canvas canvas, Transform transform) { }
	
	@Override
	public final void drawAnimated(Canvas canvas, Transform props, long time) {
		
	}

	@Override
	public final void drawHighlighted(final Canvas canvas, final Transform transform,
			final boolean highlighted) {
		
		Bitmap undoBitmap = undoIcon == null ? null : undoIcon.getBitmap();
		Bitmap redoBitmap = redoIcon == null ? null : redoIcon.getBitmap();
		if (undoBitmap == null || redoBitmap == null) {
			return;
		}
		
		
		
		// The transform's scale is the drawn width and its alpha the drawn height, both measured
		// against the undo bitmap, with the box centered on x and y.
		final float sx = transform.scale / undoBitmap.getWidth();
		final float sy = transform.alpha / undoBitmap.getHeight();
		final float x = transform.x - (transform.scale / 2);
		final float y = transform.y - (transform.alpha / 2);
		matrix.reset();
		matrix.postScale(sx, sy);
		matrix.postTranslate(x, y);
		// Text size scales with width: scale 140 gives 32.
		textPaint.setTextSize(32.0f * transform.scale / 140.0f);
		Bitmap bitmap = isUndo ? undoBitmap : redoBitmap;
		
		canvas.drawBitmap(bitmap, matrix, textPaint);
		// The label's baseline sits two fifths of the height below the center.
		canvas.drawText(isUndo ? "Undo" : "Redo",
				transform.x, transform.y + ((transform.alpha * 2) / 5),
				textPaint);
		
		if (listener == null) {
			canvas.drawRect(x, y, x + transform.scale, y + transform.alpha, shadePaint);
		}

	}

	public final void setListener(KnobGroup knobGroup) {
		listener = knobGroup;
		// A new group always starts on Undo, so the first release calls resetAll.
		isUndo = true;
	}

	@Override
	public final void layout(Transform transform, RectF region) {
		
	}

	@Override
	public final boolean handleTouch(SoundExpViewBase view, ViewState state,
			TouchEvent event, Transform localProps) {
		// Returning false leaves the touch unconsumed in the equalizer state.
		if (view.isEqualizerState(state)) {
			return false;
		}
		int action = event.getPointerId();
		// The id is compared with ACTION_DOWN and ACTION_UP; any other value falls through and is
		// still consumed.
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			
			view.pause();
			break;

		case MotionEvent.ACTION_UP:
			
			view.resume();
			activity.resetDial();
			if (listener != null) {
				if (isUndo) {
					listener.resetAll();
					isUndo = false;
				} else {
					listener.refreshAll();
					isUndo = true;
				}
				listener.setActive(true);
				// Cancelling first means only the most recent toggle's timer deactivates the
				// group.
				activity.handler.removeCallbacks(hideTask);
				activity.handler.postDelayed(hideTask, 300);
			}
			break;
		}
		return true;
	}
}
