/*
 * Adds preset message dialogs to BaseActivity, driven by a DialogController made in onCreate. A
 * caller fills the controller's extras with texts and shows a dialog id: 1 gets a two-button
 * layout, 2 a three-button layout, and any other id a layout with a single center button. Each
 * Dialog is built once and kept in the holder at holders[id], while its title, message and button
 * texts are taken from extras on every onCreateDialog call. Button clicks go to this activity's
 * onClick and key events to its onKey, so subclasses override those to react.
 */
package jp.selvedex.avsoft.android.icontrolav2012.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2012.R;

public class CustomDialogBaseActivity extends BaseActivity implements DialogInterface.OnKeyListener {
    /**
     * Created only after super.onCreate; until it and its extras exist, onCreateDialog returns
     * null.
     */
    protected DialogController dialogManager;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogManager = new DialogController(this);
    }

    protected Dialog onCreateDialog(int id) {
        // With no controller or no extras there is nothing to show, so null is returned. Otherwise
        // holders[id] must already exist, since every branch reads its dialog field.
        if (dialogManager == null || dialogManager.extras == null) {
            return null;
        } else {
            Dialog dialog;
            switch (id) {
                case 1:
                    // The layout, view lookups and listeners are set up only while the holder has
                    // no Dialog, so later calls reuse the same views and only refresh their texts.
                    if (dialogManager.holders[id].dialog == null) {
                        dialogManager.holders[id].dialog = new Dialog(this);
                        dialogManager.holders[id].dialog.requestWindowFeature(1);
                        dialogManager.holders[id].dialog.setContentView(R.layout.dialog_one_button);
                        dialogManager.holders[id].titleView = (TextView) dialogManager.holders[id].dialog.findViewById(R.id.dialog_one_button_title);
                        dialogManager.holders[id].messageView = (TextView) dialogManager.holders[id].dialog.findViewById(R.id.dialog_one_button_message);
                        dialogManager.holders[id].titleContainer = (ViewGroup) dialogManager.holders[id].dialog.findViewById(R.id.dialog_message_title_container);
                        dialogManager.holders[id].messageContainer = (ViewGroup) dialogManager.holders[id].dialog.findViewById(R.id.dialog_message_content_container);
                        // buttons[0] is the left button and buttons[1] the right one; they take
                        // their texts from the left and right extras below.
                        dialogManager.holders[id].buttons[0] = (Button) dialogManager.holders[id].dialog.findViewById(R.id.dialog_one_button_left_btn);
                        dialogManager.holders[id].buttons[1] = (Button) dialogManager.holders[id].dialog.findViewById(R.id.dialog_one_button_right_btn);
                        dialogManager.holders[id].dialog.setOnKeyListener(this);
                        for (int j = 0; j < 2; ++j) {
                            dialogManager.holders[id].buttons[j].setOnClickListener(this);
                        }
                    }
                    dialog = dialogManager.holders[id].dialog;
                    // The title and message are taken from extras on every call, including calls
                    // that reuse an existing Dialog.
                    dialogManager.updateTexts(dialogManager.holders[id], (String) dialogManager.extras.get("title"), (String) dialogManager.extras.get("message"));
                    dialogManager.setBothButtonTexts(dialogManager.holders[id], (String) dialogManager.extras.get("left"), (String) dialogManager.extras.get("right"));
                    break;
                case 2:
                    if (dialogManager.holders[id].dialog == null) {
                        dialogManager.holders[id].dialog = new Dialog(this);
                        dialogManager.holders[id].dialog.requestWindowFeature(1);
                        dialogManager.holders[id].dialog.setContentView(R.layout.dialog_three_button);
                        dialogManager.holders[id].titleView = (TextView) dialogManager.holders[id].dialog.findViewById(R.id.dialog_three_button_title);
                        dialogManager.holders[id].messageView = (TextView) dialogManager.holders[id].dialog.findViewById(R.id.dialog_three_button_message);
                        dialogManager.holders[id].titleContainer = (ViewGroup) dialogManager.holders[id].dialog.findViewById(R.id.dialog_message_title_container);
                        dialogManager.holders[id].messageContainer = (ViewGroup) dialogManager.holders[id].dialog.findViewById(R.id.dialog_message_content_container);
                        // The top, middle and bottom buttons fill buttons[0] to buttons[2] and
                        // take the top, middle and bottom extras below.
                        dialogManager.holders[id].buttons[0] = (Button) dialogManager.holders[id].dialog.findViewById(R.id.dialog_three_button_top_btn);
                        dialogManager.holders[id].buttons[1] = (Button) dialogManager.holders[id].dialog.findViewById(R.id.dialog_three_button_middle_btn);
                        dialogManager.holders[id].buttons[2] = (Button) dialogManager.holders[id].dialog.findViewById(R.id.dialog_three_button_bottom_btn);
                        dialogManager.holders[id].dialog.setOnKeyListener(this);
                        for (int j = 0; j < 3; ++j) {
                            dialogManager.holders[id].buttons[j].setOnClickListener(this);
                        }
                    }
                    dialog = dialogManager.holders[id].dialog;
                    dialogManager.updateTexts(dialogManager.holders[id], (String) dialogManager.extras.get("title"), (String) dialogManager.extras.get("message"));
                    String topText = (String) dialogManager.extras.get("top");
                    String middleText = (String) dialogManager.extras.get("middle");
                    String bottomText = (String) dialogManager.extras.get("bottom");
                    if (dialogManager.holders[id] != null) {
                        dialogManager.holders[id].buttons[0].setText(topText);
                        dialogManager.holders[id].buttons[1].setText(middleText);
                        dialogManager.holders[id].buttons[2].setText(bottomText);
                    }
                    break;
                // Any other id, including 0, uses the no-button layout, whose single center button
                // is buttons[0] and takes its text from the middle extra.
                default:
                    if (dialogManager.holders[id].dialog == null) {
                        dialogManager.holders[id].dialog = new Dialog(this);
                        dialogManager.holders[id].dialog.requestWindowFeature(1);
                        dialogManager.holders[id].dialog.setContentView(R.layout.dialog_no_button);
                        dialogManager.holders[id].titleView = (TextView) dialogManager.holders[id].dialog.findViewById(R.id.dialog_no_button_title);
                        dialogManager.holders[id].messageView = (TextView) dialogManager.holders[id].dialog.findViewById(R.id.dialog_no_button_message);
                        dialogManager.holders[id].titleContainer = (ViewGroup) dialogManager.holders[id].dialog.findViewById(R.id.dialog_message_title_container);
                        dialogManager.holders[id].messageContainer = (ViewGroup) dialogManager.holders[id].dialog.findViewById(R.id.dialog_message_content_container);
                        dialogManager.holders[id].buttons[0] = (Button) dialogManager.holders[id].dialog.findViewById(R.id.dialog_no_button_center_btn);
                        dialogManager.holders[id].dialog.setOnKeyListener(this);
                        dialogManager.holders[id].buttons[0].setOnClickListener(this);
                    }
                    dialog = dialogManager.holders[id].dialog;
                    dialogManager.updateTexts(dialogManager.holders[id], (String) dialogManager.extras.get("title"), (String) dialogManager.extras.get("message"));
                    dialogManager.setFirstButtonText(dialogManager.holders[id], (String) dialogManager.extras.get("middle"));
                    break;
            }
            return dialog;
        }
    }

    /**
     * Returning false leaves every key to the dialog's own handling, so back can dismiss these
     * dialogs; subclasses override this to intercept keys.
     */
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return false;
    }
}
