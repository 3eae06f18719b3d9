/*
 * Holds the widgets of one dialog for DialogController, which keeps one holder per dialog kind and
 * edits these fields directly.
 */
package jp.selvedex.avsoft.android.icontrolav2012.base;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

final class DialogHolder {

	// /////////////////////////////////
	// MEMBERS
	
	public Dialog dialog;
	public TextView titleView;
	public TextView messageView;
	public Button[] buttons;
	public ViewGroup titleContainer;
	public ViewGroup messageContainer;
	final DialogController owner;
	
	// /////////////////////////////////
	// METHODS

	public DialogHolder(DialogController controller) {
		owner = controller;
		// Three slots, of which DialogController reads buttons[0] and buttons[1].
		buttons = new Button[3];

		// DialogController updates texts and buttons only once this is set.
		dialog = null;
	}
}
