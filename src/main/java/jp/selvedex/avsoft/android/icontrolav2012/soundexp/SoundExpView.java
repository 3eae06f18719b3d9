/*
 * Concrete view found by id in the activity layout; all behaviour comes from SoundExpViewBase.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.content.Context;
import android.util.AttributeSet;

/**
 * SoundExplorerの画像表示部分
 */
public class SoundExpView extends SoundExpViewBase {
	public SoundExpView(Context context, AttributeSet attr) {
		super(context, attr);
	}
}
