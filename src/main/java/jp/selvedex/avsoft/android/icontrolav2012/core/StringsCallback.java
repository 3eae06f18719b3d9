/*
 * Receives an array of strings; InfoParseTask always passes four.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

public interface StringsCallback { void onResults(String[] res); }
