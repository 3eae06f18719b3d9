/*
 * Describes one selectable input: its drawable id, input code and display name, whether it is
 * enabled in the list, and per-zone active flags. Items can be joined as a next/prev pair. Some
 * methods send the input code to the DeviceController singleton.
 */
package jp.selvedex.avsoft.android.icontrolav2012.common;

import java.util.Hashtable;

import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.Zone;

/**
 * Input select screen items.
 */
public final class InputItem {

	// /////////////////////////////////
	// MEMBERS

	private int id;
	private int code;
	private String name;

	private boolean special = false;
	private boolean extended = false;

	private InputItem next = null;
	private InputItem prev = null;

	private String label = "";

	private boolean enabled = false;
	private boolean available = true;
	private boolean pending = false; // RESERVED.
	private Hashtable inputStates;

	// /////////////////////////////////////////////
	// CONSTRUCTOR
	// /////////////////////////////////////////////

	public InputItem(String baseName, int id, int code) {
		this.inputStates = new Hashtable();
		this.name = baseName;
		this.id = id;
		this.code = code;
		// label keeps the base name even after setName changes name.
		label = baseName;
	}

	public InputItem(String baseName, int id, int code, byte flag) {
		this(baseName, id, code);
		// The byte overload marks an item special only; the char overload below marks it both
		// special and extended.
		this.special = true;
	}

	public InputItem(String baseName, int id, int code, char flag) {
		this(baseName, id, code, (byte) 0);
		this.extended = true;
	}

	// /////////////////////////////////////////////
	// INTERFACE METHODS
	// /////////////////////////////////////////////

	public final void release() {
            DeviceController deviceController = DeviceController.getInstance();
            deviceController.sendSscSet(code);
	}

	public final void setValue(int value) {
            DeviceController deviceController = DeviceController.getInstance();
            // Sends the input code together with the caller's value.
            deviceController.sendFnCommand(code, value);
	}


	public final void setName(String nameString) {
		this.name = nameString;
	}

	public final void setInputState(Zone zone, boolean enabled) {
		// A later call for the same zone replaces the earlier flag.
		inputStates.put(zone, enabled);
	}
	
	public final int getId() {
		return id;
	}
	
	public final int getCode() {
		return code;
	}
	
	public final String getName() {
		return name;
	}

	/**
	 * Getter method of "special" flag.
	 * @return Flag value
	 */
	public final boolean isSpecial() {
		return special;
	}


	/**
	 * Getter method of "extended" flag.
	 * @return Flag value
	 */
	public final boolean isExtended() {
		return extended;
	}

	public final void setEnabled(boolean flag) {
		this.enabled = flag;
	}
	
	/**
	 * 
	 * @return Whether the button is active
	 */
	public final boolean isEnabled() {
		return enabled;
	}

	public final InputItem getNext() {
		return next;
	}
	
	public final InputItem getPrev() {
		return prev;
	}

	/**
	 * Connects two items to each other.
	 * 
	 * @param otherItem
	 *            Item to connect with.
	 * @param activity
	 */
	public final void linkTo(InputItem otherItem, InputActivity activity) {
		// Linking to itself or to the current partner returns before any callback, so linkTo(null)
		// on an unlinked item does nothing.
		if (otherItem == this || this.next == otherItem) {
			return;
		}
		// Trace: with A.next = B, A.linkTo(C) clears B.prev, sets C.prev = A and A.next = C, then
		// calls wakeUp twice and disconnect once.
		InputItem targetItem = this.next;
		if (targetItem != null) {
			targetItem.prev = null;
		}
		if (otherItem != null) {
			otherItem.prev = this;
		}
		this.next = otherItem;
		if (targetItem != null) {
			activity.wakeUp();
		}
		if (otherItem != null) {
			activity.wakeUp();
		}
		activity.disconnect();
	}

	public final boolean isActiveFor(Zone zone) {
		// Zones that were never reported count as inactive.
		return (inputStates.containsKey(zone))
				? (Boolean) inputStates.get(zone)
				: false;
	}
}
