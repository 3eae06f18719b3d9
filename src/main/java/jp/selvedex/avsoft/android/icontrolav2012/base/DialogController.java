package jp.selvedex.avsoft.android.icontrolav2012.base;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import java.util.HashMap;
import java.util.Map;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;

/**
 * Manages the dialogs shown by a CustomDialogBaseActivity.
 */
public final class DialogController {
	// /////////////////////////////////
	// MEMBERS
	
	private final int holderCount = 3;
	private final int maxHolders = 3;
	private int selectedIndex;
	/**
	 * holders[0] backs the three-button dialog shown as dialog 0, and holders[1] the two-button
	 * dialog shown as dialog 1. selectedIndex matches that dialog number.
	 */
	DialogHolder[] holders;

	final CustomDialogBaseActivity activity;
	private int dialogId;
	Map extras;
	
	// /////////////////////////////////
	// METHODS

	public DialogController(CustomDialogBaseActivity activity) {
		this.activity = activity;

		extras = null;

		holders = new DialogHolder[maxHolders];
		for (int i = 0; i < maxHolders; i++) {
			holders[i] = new DialogHolder(this);
		}
	}

	/**
	 * Prepares the controller for a new dialog.
	 * 
	 * @param dialogId
	 * @param title
	 * @param message
	 */
	private void prepare(int dialogId, String title, String message) {
		// Must come first: dismiss clears extras and sets dialogId to -1, so the new values are
		// assigned only afterwards.
		dismiss();
		extras = new HashMap();
		this.dialogId = dialogId;
		extras.put("title", title);
		extras.put("message", message);
	}

	/**
	 * Updates first button's caption.
	 * 
	 * @param holder
	 * @param text
	 */
	static void setFirstButtonText(DialogHolder holder, String text) {
		if (holder != null) {
			holder.buttons[0].setText(text);
		}
	}

	/**
	 * Updates title and message fields.
	 * 
	 * @param holder
	 * @param title
	 * @param message
	 */
	static void updateTexts(DialogHolder holder, String title, String message) {
		if (holder != null) {
			// A null title or message hides its container instead of showing empty text.
			if (title == null) {
				holder.titleContainer.setVisibility(View.GONE);
			} else {
				holder.titleContainer.setVisibility(View.VISIBLE);
				holder.titleView.setText(title);
			}
			if (message == null) {
				holder.messageContainer.setVisibility(View.GONE);
			} else {
				holder.messageContainer.setVisibility(View.VISIBLE);
				holder.messageView.setText(message);
			}
		}
	}

	/**
	 * Updates the both buttons' captions for 2-button dialog.
	 * 
	 * @param holder
	 * @param left
	 * @param right
	 */
	static void setBothButtonTexts(DialogHolder holder, String left,
			String right) {
		if (holder != null) {
			holder.buttons[0].setText(left);
			holder.buttons[1].setText(right);
		}
	}

	/**
	 * Returns the right button of the 2-button dialog.
	 */
	public Button getButton() {
		if (holders != null) {
			// Right button of holders[1], the two-button dialog.
			return holders[1].buttons[1];
		}
		return null;
	}

	/**
	 * Shows the 3-button dialog with the specified messages.
	 * 
	 * @param dialogId
	 *            ID for callback
	 * @param title
	 *            Dialog title
	 * @param message
	 *            Dialog message
	 * @param middle
	 *            3rd button's caption
	 */
	public void showThreeButtonDialog(int dialogId, String title,
			String message, String middle) {
		prepare(dialogId, title, message);

		extras.put("middle", middle);
		selectedIndex = 0;

		// Only a dialog that has already been created has its views updated here. The texts are
		// kept in extras either way.
		if (holders[selectedIndex].dialog != null) {
			DialogController.updateTexts(holders[selectedIndex], title, message);
			DialogController
					.setFirstButtonText(holders[selectedIndex], middle);
		}
		activity.showDialog(0);
	}

	/**
	 * Shows the 2-button dialog with the specified messages.
	 * 
	 * @param title
	 *            Dialog title
	 * @param message
	 *            Dialog message
	 * @param left
	 *            Left button's caption
	 * @param right
	 *            Right button's caption
	 */
	public void showTwoButtonDialog(String title, String message, String left,
			String right) {
		// Two-button dialogs always report dialog id 4.
		prepare(4, title, message);

		extras.put("left", left);
		extras.put("right", right);
		selectedIndex = 1;

		if (holders[selectedIndex].dialog != null) {
			DialogController.updateTexts(holders[selectedIndex], title, message);
			DialogController.setBothButtonTexts(holders[selectedIndex], left,
					right);
		}
		activity.showDialog(1);
	}

	public Dialog getDialog() {
		return (holders == null) ? null : holders[selectedIndex].dialog;
	}

	public int getDialogId() {
		return dialogId;
	}

	/**
	 * Cancels the shown dialog and clears its state.
	 */
	public void dismiss() {

		// Only the dialog at selectedIndex is cancelled, which is the kind most recently shown.
		if (holders != null && holders[selectedIndex].dialog != null) {
			if (holders[selectedIndex].dialog.isShowing()) {
				holders[selectedIndex].dialog.cancel();
			}
		}
		if (extras != null) {
			extras.clear();
			extras = null;
		}
		dialogId = -1;

		// Every dismiss turns keep-alive off, including the one done by prepare before each new
		// dialog.
		DeviceController deviceController = DeviceController.getInstance();
		deviceController.setKeepAlive(false);
	}
}
