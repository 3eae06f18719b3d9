/*
 * Shrinks a separate TextView's font, 1 sp at a time, until its current text fits this view's new
 * width or reaches 12 sp. It runs only when this view's size changes and measures with a fresh
 * Paint.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class ResizeTextView extends View {
	
	private TextView   textView;
	
	private float minTextSize;
	private float stepSize; 

	public ResizeTextView(Context context, TextView textView) {
		super(context);

		this.textView = textView;
		
		minTextSize = 12.0F;
		stepSize  = 1.0F;
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		float textSize    = textView.getTextSize();
		float displayDpi  = getContext().getResources().getDisplayMetrics().density;
		// Sp is derived by dividing pixels by display density; 40 px on a density of 2 gives 20
		// sp.
		float textSizeSp  = textSize / displayDpi;
		
		Paint textPaint = new Paint();
		textPaint.setTextSize(textSize);
		float textWidth   = textPaint.measureText(textView.getText().toString());
		
		// Starting at 20 sp, it tries 19, 18 and so on, stopping at the first size that fits w or
		// at 12 sp; text already at or below 12 sp is left at its size.
		while(textSizeSp > minTextSize && textWidth > w) {
			textSizeSp -= stepSize;
			textPaint.setTextSize(textSizeSp * displayDpi);
			textWidth = textPaint.measureText(textView.getText().toString());
		}
		
		// The result is written back even when no shrinking happened.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
	}
	 
}
