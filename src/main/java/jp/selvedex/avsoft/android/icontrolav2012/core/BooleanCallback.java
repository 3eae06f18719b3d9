/*
 * Receives one success flag; ZoneUpdateTask delivers its connection result through it.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

public interface BooleanCallback { void onResult(boolean ok); }
