/*
 * Callback that receives the view, a ViewState and the TouchEvent being handled.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

/**
 * Callback on touch.
 */
interface TouchCallback {
	
	void onEvent(SoundExpViewBase view, ViewState valueNode, TouchEvent event);
}
