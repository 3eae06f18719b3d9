/*
 * Declares one no-argument refresh() callback for implementers.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

public interface Refreshable {
	public void refresh();
}
