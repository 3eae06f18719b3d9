/*
 * Notified with the view, two states and whether a value was modified.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

/**
 * Listener for value changes.
 */
interface ValueChangeListener {
	
	void onValueChange(SoundExpViewBase view, ViewState state,
			ViewState relatedState, boolean modified);
}
