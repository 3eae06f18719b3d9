/*
 * Receives zone changes; Zone passes type 0 for status, 1 for selection and 2 for volume.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

public interface ZoneChangeListener { void onZoneChanged(Zone z, int zone, int type); }
