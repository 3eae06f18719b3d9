/*
 * Rotary knob with count+1 detents: index 0 is labelled OFF and index i shows i times stepValue.
 * Each detent sits at startAngle plus i angleSteps, offset by sin and cos of that angle times half
 * the transform scale. draw paints ticks at both ends and dots between, with the pointer and
 * number only at the selected detent, and layout grows the region to fit the end labels.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

class ScaleDial extends RotaryKnob {
	
	final SoundExpActivity dialActivity;
	
	private TextPaint selectedPaint;
	private TextPaint normalPaint;
	private Rect textBounds;
	private final float angleStep = 0.34906584f;
	private float startAngle;
	private float stepValue = -0.5f;
	private int count = 6;
	
	ScaleDial(SoundExpActivity activity, SoundSetting setting) {
		super(activity, setting, 0.34906584f);
		
		dialActivity = activity;
		selectedPaint = new TextPaint();
		normalPaint = new TextPaint();
		textBounds = new Rect();
		selectedPaint.setAntiAlias(true);
		normalPaint.setAntiAlias(true);
		selectedPaint.setColor(setting.getDefaultValue());
		
		normalPaint.setColor(setting.getGroupId());
		startAngle = -(float) Math.PI / 3.0f;
	}
	
	@Override
	public final void draw(Canvas canvas, Transform transform) {
		
		// selectedIndex is read once, so the whole frame uses one value.
		final int selected = selectedIndex();
		float s = transform.scale / 2.0f;
		float x = (float) Math.sin(startAngle) * s;
		float y = (float) Math.cos(startAngle) * s;
		
		TextPaint paint = (selected == 0 ? selectedPaint : normalPaint);
		/* first tick and label */
		drawLabel(canvas, transform, x, y, paint, "OFF");
		drawTick(canvas, transform, x, y, paint);
		
		/* middle dots and numbers */
		for (int i = 1; i < count; i++) {
			float angle = startAngle + i * angleStep;
			x = (float) Math.sin(angle) * s;
			y = (float) Math.cos(angle) * s;
			paint = (selected == i ? selectedPaint : normalPaint);
			drawDot(canvas, transform, x, y, paint);
			if (selected == i) {
				drawPointer(canvas, transform, x, y, paint);
				// With stepValue -0.5, index 2 is labelled -1.0 and the last index, 6, gives -3.0.
				drawTickLabel(canvas, transform, x, y, paint, "" + (i * stepValue));
			}
		}
		/* last tick and label */
		x = (float) Math.sin(startAngle + count * angleStep) * s;
		y = (float) Math.cos(startAngle + count * angleStep) * s;
		paint = (selected == count ? selectedPaint : normalPaint);
		drawLabel(canvas, transform, x, y, paint, "" + (count * stepValue));
		drawTick(canvas, transform, x, y, paint);
	}
	
	@Override
	public final void layout(Transform transform, RectF region) {
		super.layout(transform, region);
		
		TextPaint paint = selectedPaint;
		float s = transform.scale / 2.0f;
		// Text size is scale times 0.13333334, so scale 150 gives 20; only selectedPaint is sized
		// here.
		paint.setTextSize(transform.scale * 0.13333334f);
		float x = (float) Math.sin(startAngle) * s;
		float y = (float) Math.cos(startAngle) * s;
		expandBounds(region, transform, x, y, paint, "OFF");
		x = (float) Math.sin(startAngle + count * angleStep) * s;
		y = (float) Math.cos(startAngle + count * angleStep) * s;
		expandBounds(region, transform, x, y, paint, "" + (count * stepValue));
		
		float angle = startAngle + angleStep;
		x = (float) Math.sin(angle) * s;
		y = (float) Math.cos(angle) * s;
		// The horizontal extent comes from the first and last dots, pushed out by 1.425 plus half
		// the scale; this widens the region and never narrows it.
		region.left = Math.min(region.left, transform.x + x * 1.425f
				- transform.scale / 2.0f);
		angle = startAngle + (count - 1) * angleStep;
		x = (float) Math.sin(angle) * s;
		y = (float) Math.cos(angle) * s;
		region.right = Math.max(region.right, transform.x + x * 1.425f
				+ transform.scale / 2.0f);
		
		paint.getTextBounds("OFF", 0, 3, textBounds);
		// Unlike the other edges, top is replaced rather than merged: it sits above the center by
		// half the scale times 1.5083333, plus the height of the OFF text.
		region.top = transform.y - transform.scale * 1.0f / 2.0f
		* 1.5083333f - textBounds.height();
	}
	

	
	@Override
	public final boolean isChecked() {
		return selectedIndex() != 0;
	}
	
	@Override
	final String label() {
		return selectedIndex() == 0 ? "OFF" : "" + selectedIndex() * stepValue;
	}
	
	@Override
	public final float rotation() {
		// Converts radians to degrees; index 0 gives startAngle, which is -60 degrees.
		return (float) (180.0f * (startAngle + selectedIndex() * angleStep) / Math.PI);
	}
	

	@Override
	public final void increment() {
		int index = selectedIndex();
		// Steps stay within 0..count, so increment at the last detent and decrement at OFF do
		// nothing.
		if (index + 1 <= count) {
			applyValue(index + 1);
		}
	}
	
	@Override
	public final void decrement() {
		int index = selectedIndex();
		if (index - 1 >= 0) {
			applyValue(index - 1);
		}
	}
}
