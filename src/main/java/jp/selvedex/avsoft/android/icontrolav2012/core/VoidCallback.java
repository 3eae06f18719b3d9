/*
 * Signals completion with no data; UiHandler calls it for each message it handles.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

public interface VoidCallback { void onDone(); }
