/*
 * Base for the input selection screen. It keeps a static table of input items, indexed by input
 * code in itemsById. It loads their saved order and enabled flags through LoadItemsTask and saves
 * them back to a private properties file. dispatchMessage maps incoming DisplayInfo messages to
 * items, renaming or linking them and recording per-zone active flags, then reports through
 * overridable hooks. Selecting an input sends its code to the DeviceController singleton.
 */
package jp.selvedex.avsoft.android.icontrolav2012.common;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.DisplayInfo;
import jp.selvedex.avsoft.android.icontrolav2012.core.Zone;

/*
 * 3.Select Input screen - base
 */

public abstract class InputActivity extends BaseActivity {
    /**
     * Keys are input codes, boxed by the put below; each value is the InputItem with that code.
     */
    private static HashMap itemsById;
    static {
        // Created in an earlier static block than the one that fills it, because static
        // initializers run in text order.
        itemsById = new HashMap();
    }
    // name, drawable resource id, input code
    static InputItem items[] = {
        new InputItem("BD", 2130838051, 25, '\0'),
        new InputItem("DVD", 2130838058, 4),
        new InputItem("SAT/CBL", 2130838079, 6),
        new InputItem("DVR/BDR", 2130838059, 15),
        new InputItem("VIDEO", 2130838089, 10),
        new InputItem("HDMI 1", 2130838063, 19, '\0'),
        new InputItem("HDMI 2", 2130838064, 20, '\0'),
        new InputItem("HDMI 3", 2130838065, 21, '\0'),
        new InputItem("HDMI 4", 2130838066, 22, '\0'),
        new InputItem("HDMI 5/MHL", 2130838067, 23, '\0'),
        new InputItem("HDMI 6", 2130838068, 24, (byte) 0),
        new InputItem("HDMI 7", 2130838069, 34, (byte) 0),
        new InputItem("INTERNET RADIO", 2130838074, 38),
        new InputItem("SiriusXM", 2130838083, 40),
        new InputItem("PANDORA", 2130838075, 41),
        new InputItem("MEDIA SERVER", 2130838072, 44),
        new InputItem("FAVORITES", 2130838060, 45),
        new InputItem("iPod/USB", 2130838071, 17),
        new InputItem("USB-DAC", 2130838088, 13),
        new InputItem("TV", 2130838087, 5),
        new InputItem("CD", 2130838056, 1),
        new InputItem("TUNER", 2130838086, 2),
        new InputItem("PHONO", 2130838076, 0),
        new InputItem("MULTI CH IN", 2130838073, 12),
        new InputItem("ADAPTER PORT", 2130838050, 33)
    };
    static {
    	// Every code in the table is distinct, so each item gets its own entry.
    	itemsById.clear();
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                itemsById.put(items[i].getCode(), items[i]);
            }
        }
    }


	/**
	 * Request input switching to AV connector
	 * @param item
	 */
	public static void selectInput(InputItem item) {

        DeviceController deviceController = DeviceController.getInstance();
        // Only the code is sent; the item's name and flags play no part.
        deviceController.sendRgbSet(item.getCode());
	}

    // ///////////////////////////////////////////
	// BASE MEMBER FUNCTIONS
	// ///////////////////////////////////////////

	// /////////////////////////////////////////////
	// INPUT ITEM LOADER
	// /////////////////////////////////////////////

	protected final void onDone() {
		// Loads the saved list off the main thread, and onItemsLoaded receives the result.
		LoadItemsTask task = new LoadItemsTask(this);
		task.execute(new Void[0]);
	}

	// /////////////////////////////////////////////
	// COMMON UTILITY
	// /////////////////////////////////////////////

    protected final void saveItems(List list) {
        Properties properties = new Properties();
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                // The key is the item's position in list, and the value is 't' or 'f' for enabled
                // followed by its index in items. For example, CD (items index 20), first in list
                // and enabled, is stored as 0=t20.
                properties.put(String.format("%d", list.indexOf(items[i])),
                        String.format("%c%d",
                                (items[i].isEnabled()) ? 't' : 'f',
                                i));
            }
        }
        try {
            // LoadItemsTask reads this same file name back.
            FileOutputStream ostr = this.openFileOutput("InputItemList.dat", Context.MODE_PRIVATE);
            try {
                properties.store(ostr, "");
            } finally {
                ostr.close();
            }
            Log.d("avremote", "saveInputItemList success");
        } catch (Exception e) {
            // Any failure to open, write or close is only logged, and the method returns normally.
            Log.e("avremote", "saveInputItemList failure");
        }
    }

	// /////////////////////////////////////////////
	// UI CALLBACKS
	// /////////////////////////////////////////////

	protected void onItemsLoaded(List list) {
	}

	/**
	 * Called after a status string has updated each listed item's flag for zone.
	 */
	protected void onStatusChanged(Zone zone) {
	}

	// /////////////////////////////////////////////
	// EXTENDED CALLBACKS
	// /////////////////////////////////////////////


	/**
	 * Executed when an input item's status has changed.
	 * 
	 * @param item
	 * @param zone
	 */
	public void onItemStatusChanged(InputItem item, Zone zone) {
	}


	// /////////////////////////////////////////////
	// EXTENDED MESSAGE HANDLER METHODS
	// /////////////////////////////////////////////

	/**
	 * Handles the status messages concerning the input items.
	 * 
	 * @param message
	 * 
	 */
	public final void dispatchMessage(Message message) {
		switch (message.what) {
		// The DisplayInfo type holds an input code; messages for codes not in the table are
		// ignored.
		case 6: {
			DisplayInfo displayInfo = (DisplayInfo) message.obj;
			InputItem item = (InputItem) itemsById
					.get(displayInfo.type);
			if (item != null) {
				onItemStatusChanged(item, Zone.fromId(displayInfo.code));
			}
		}
			break;
		case 7: {
			DisplayInfo displayInfo = (DisplayInfo) message.obj;
			final int type = displayInfo.type;
			final String status = displayInfo.title;
			InputItem item = (InputItem) itemsById
					.get(displayInfo.type);
			if (item != null) {
				// Overwrites the display name with the reported title, while label keeps the base
				// name.
				item.setName(status);
				onItemSelected(item);
			}
		}
			break;
		case 28: {
			DisplayInfo displayInfo = (DisplayInfo) message.obj;
			// A message without a status string changes nothing and fires no callback.
			if (displayInfo.subtitle == null) {
				break;
			}

			Zone zone = Zone.fromId(displayInfo.code);

			// one '0'/non-'0' flag per input code
			char statusLabel[] = displayInfo.subtitle.toCharArray();
			for (int i = 0; i < ((statusLabel.length >= items.length) ? items.length
					: items.length); i++) {
				// The character at the item's input code decides its state. For subtitle "0110",
				// codes 1 (CD) and 2 (TUNER) become active and 0 (PHONO) inactive, while codes
				// beyond the string keep their earlier state.
				if (items[i] != null
						&& items[i].getCode() < statusLabel.length) {
					items[i].setInputState(zone,
							statusLabel[items[i].getCode()] != '0');
				}
			}
			onStatusChanged(zone);
		}
			break;
		case 34: {
			DisplayInfo displayInfo = (DisplayInfo) message.obj;
			InputItem zidorecItem = (InputItem) itemsById
					.get(displayInfo.type);
			if (zidorecItem != null) {
				// Only maxValue 1 with a nonzero step links the item; any other combination
				// unlinks it.
				if (displayInfo.maxValue != 1 || displayInfo.step == 0) {
					zidorecItem.linkTo(null, this);
				} else {
					final int hdmiCodes[] = { 19, 20, 21, 22, 23, 24, 34 };
					// Steps pick an HDMI input by position: step 1 links to code 19 (HDMI 1) and
					// step 7 to code 34 (HDMI 7). Larger steps unlink.
					if (displayInfo.step < (hdmiCodes.length + 1)) {
						zidorecItem.linkTo(
								(InputItem) itemsById.get(hdmiCodes[displayInfo.step - 1]),
								this);
					} else {
						zidorecItem.linkTo(null, this);
					}
				}
			}
		}
			break;
		}
	}

	/**
	 * Executed when an item is selected.
	 * 
	 * @param item
	 *            Selected item
	 */
	public void onItemSelected(InputItem item) {
	}

	/**
	 * InputItem.linkTo calls this for each side whose link changed; it is empty here so subclasses
	 * can react.
	 */
	public void wakeUp() {
	}
	
	/**
	 * InputItem.linkTo calls this after every relink that goes ahead.
	 */
	public void disconnect() {
	}

}
