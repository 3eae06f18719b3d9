/*
 * Receives a zone after Zone.updateStatus has changed its connected state.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

public interface ZoneUpdateListener { void onZoneUpdated(Zone z); }
