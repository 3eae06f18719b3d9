/*
 * Receives a value of any class, tagged with an integer type.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

public interface ValueCallback { void onValue(int type, Object value); }
