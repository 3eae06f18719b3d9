/*
 * Empty marker interface; ListFlingListener reads a TouchListView field of this type.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

public abstract interface ChangeCallback {
}
