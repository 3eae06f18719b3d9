/*
 * Answers text commands by playing the part of the device they are sent to, on a HandlerThread
 * whose handler is created once its looper is ready. handleCommand matches each command string by
 * prefix or by a marker inside it, updates fields of the shared Settings object and a few local
 * arrays, and reports the outcome through the listener as an event id plus a payload object. Query
 * commands, mostly starting with "?", only re-send stored values. Set commands parse digits before
 * or after their marker, store them, then send. A list browser steps state.level from 0 to 3, and
 * level 3 runs a PlaybackTimer and shows a playback screen built from fixed strings.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import jp.selvedex.avsoft.android.icontrolav2012.control.ListeningModeActivity;
import jp.selvedex.avsoft.android.icontrolav2012.control.ListeningModeItem;

/**
 * Replies go out only through notifyListener, so with no listener set every command still changes
 * state but reports nothing.
 */
public final class CommandThread extends HandlerThread {

	/**
	 * Stays null until setListener is called; notifyListener checks for null before each event.
	 */
	ValueCallback listener = null;

	public MessageHandler handler;

	public Settings state = new Settings();

	/**
	 * Started on entry to list level 3 and on track steps, paused or resumed by setPlaybackState,
	 * and stopped by backListStep, CLOSETIMER and stopLooper; sendDisplayInfo reads its ticks.
	 */
	private PlaybackTimer timer = new PlaybackTimer(this);

	/**
	 * Set by the first sendListInfo call and cleared only by the CLOSETIMER command.
	 */
	private boolean listOpen = false;

	public boolean listening;

	private String lastCommand;
	/**
	 * flags, lastValues and lastParams hold one entry per zone id 1 and 2, stored at index id - 1.
	 */
	private boolean[] flags = new boolean[2];
	private int[] lastValues = new int[2];
	private int[] lastParams = new int[2];
	/**
	 * values2 and values3 belong to zones 2 and 3; index 0 is the "L__" side and index 1 the other
	 * side, as chosen in updateLevel2 and sendLevelChange.
	 */
	private int[] values2 = new int[2];
	private int[] values3 = new int[2];
	/**
	 * Replaced by the "STU" set command and reported by sendModeInfo as event 38.
	 */
	private InputSource mode = InputSource.fromIndex(1);

	public CommandThread(String name) {
		super(name);
	}

	/**
	 * Returns the code of the first item after the one whose code equals key that has a non-empty
	 * label, so each call advances one labelled step through the list.
	 */
	private static int resolveMode(ListeningModeItem[] items, int key) {
		// A key with no matching item leaves -1, so the first step of the loop below lands on
		// index 0. Example: with key at index 2 of 5 items, indexes 3, 4, 0, 1 are tried in turn.
		int sourceIndex = -1;
		for (int l = 0; l < items.length; l++) {
			if (items[l].code == key) {
				sourceIndex = l;
				break;
			}
		}
		// Step to the next mode that has a label, wrapping around.
		int resolvedIndex = sourceIndex;
		String label = null;
		while (label == null || label.length() == 0) {
			resolvedIndex = (resolvedIndex + 1) % items.length;
			label = ListeningModeActivity.lookupLabel(
					items[resolvedIndex].code, -1, false);
		}
		// Logs the chosen code as four hex digits, for example 0x0101 gives "LM0101".
		Log.v("pioneer",
				String.format("LM%04x", Integer.valueOf(items[resolvedIndex].code)));
		return items[resolvedIndex].code;
	}


	/**
	 * Stores a zone's index value at p - 1 and reports it as event 40, so p must be 1 or 2.
	 */
	private void setCurrentIndex(int p, int value) {
		lastValues[p - 1] = value;
		sendCurrentIndex(p);
	}

	/**
	 * Slot 4 also takes two step codes. 98 lowers it by one but not below 0, 99 raises it by one
	 * but not above 16, and any other value is stored as given. Example: with slot 4 at 16, value
	 * 99 leaves it at 16. Other slots always store the value. The result goes out as event 11
	 * either way.
	 */
	private void setSettingValue(int c, int value) {
		if (c == 4) {
			if (98 == value) {
				if (state.offsets[4] != 0) {
					state.offsets[4]--;
				}
			} else if (99 == value) {
				if (state.offsets[4] != 16) {
					state.offsets[4]++;
				}
			} else {
				state.offsets[c] = value;
			}
		} else {
			state.offsets[c] = value;
		}
		sendSettingValue(c);
	}

	/**
	 * Moves the list browser back one level and stops the timer. Level 0 is left as is and sends
	 * nothing.
	 */
	private void backListStep(int mode2) {
		timer.stop();
		switch (state.level) {
		case 0: {
			break;
		}
		// Leaving the playback level also resets pageCount to 2, the normal playback page, before
		// the level-2 list is sent again.
		case 3: {
			state.level--;
			state.pageCount = 2;
			sendListInfo(mode2);
			// The list offset is cleared after sending, so the next selection at the new level
			// counts from zero.
			state.state = 0;
			break;
		}
		default: {
			state.level--;
			sendListInfo(mode2);
			state.state = 0;
			break;
		}
		}
	}

	/**
	 * Only zones 2 and 3 have storage; any other p does nothing and sends nothing. b selects the
	 * "L__" slot (event 42) or the other slot (event 43).
	 */
	private void updateLevel2(boolean b, int p, int val) {
		int[] target = null;
		switch (p) {
		case 2: {
			target = values2;
			break;
		}
		case 3: {
			target = values3;
			break;
		}
		}
		if (target != null) {
			target[b ? 0 : 1] = val;
			notifyListener(b ? 42 : 43, new CommandRequest(
					Zone.fromId(p), target[b ? 0 : 1]));
		}
	}

	/**
	 * Posts "TimerEnd" as message object with what 0. The string starts with the "Timer" prefix
	 * that handleCommand recognizes. Before onLooperPrepared the handler is null and nothing is
	 * posted.
	 */
	void postTimerEnd() {
		if (handler != null) {
			Message message = handler.obtainMessage(0, "TimerEnd");
			handler.sendMessage(message);
		}
	}

	/**
	 * Same as postTimerEnd with "NoTime", which matches the "NoTime" branch of handleCommand.
	 */
	void postNoTime() {
		if (handler != null) {
			Message message = handler.obtainMessage(0, "NoTime");
			handler.sendMessage(message);
		}
	}

	/**
	 * Stores at id - 1, so id must be 1 or 2, and reports the value as event 41.
	 */
	private void setLevelAndSend(int id, int value) {
		lastParams[id - 1] = value;
		sendSecondValue(id);
	}

	/**
	 * Stores at value - 1, so value must be 1 or 2, and reports the flag as event 39.
	 */
	private void setFlagAndSend(int value, boolean flag) {
		flags[value - 1] = flag;
		sendFlag(value);
	}

	/**
	 * Holds a 1-based page number as a 0-based offset that advanceListState adds to the next
	 * selection. Example: page 3 sets state.state to 2.
	 */
	private void setListOffset(int pageNo) {
		state.state = pageNo - 1;
	}

	/**
	 * The selection is the stored offset plus code. Level 0 opens level 1 for selections 1 or 2
	 * and records which one in powerOn. Level 1 accepts 1 to 2 when powerOn is set and 1 to 4
	 * otherwise. Level 2 accepts any selection, stores it in state.mode, starts the timer and
	 * enters level 3. Level 3 ignores selections. Example: offset 2 and code 1 give selection 3,
	 * which at level 0 changes nothing.
	 */
	private void advanceListState(int code, int mode2) {
		int flag = state.state + code;
		if (3 != state.level) {
			if (0 == state.level) {
				if (1 == flag) {
					state.level++;
					state.powerOn = true;
					sendListInfo(mode2);
					state.state = 0;
				} else if (2 == flag) {
					state.level++;
					state.powerOn = false;
					sendListInfo(mode2);
					state.state = 0;
				}
			} else if (1 == state.level) {
				if (state.powerOn) {
					if (1 == flag || 2 == flag) {
						state.level++;
						sendListInfo(mode2);
						state.state = 0;
					}
				} else if (1 == flag || 2 == flag || 3 == flag || 4 == flag) {
					state.level++;
					sendListInfo(mode2);
					state.state = 0;
				}
			} else if (2 == state.level) {
				// Unlike the lower levels, state.state is not cleared here; sendListInfo at level
				// 3 sends the playback screen instead of a list.
				state.level++;
				state.mode = flag;
				timer.start();
				sendListInfo(mode2);
			}
		}
	}

	/**
	 * Stores the zone's muted flag at channelId - 1 and reports it as event 1. Zone 1 has its own
	 * path, sendChannelOneState, which uses event 0.
	 */
	private void setChannelEnabled(boolean value, int channelId) {
		state.zoneMuted[channelId - 1] = value;
		sendChannelState(channelId);
	}

	private void sendChannelState(int id) {
		StatusFlag result = new StatusFlag();
		result.flag = state.zoneMuted[id - 1];
		result.value = id;
		notifyListener(1, result);
	}

	private void sendChannelOneState() {
		StatusFlag result = new StatusFlag();
		result.flag = state.zoneMuted[0];
		result.value = 1;
		notifyListener(0, result);
	}

	/**
	 * Zone 1's level goes out as event 2, while other zones use event 3 through sendVolumeLevel.
	 */
	private void sendVolume() {
		Reading result = new Reading();
		result.value = state.zoneLevels[0];
		result.status = 1;
		notifyListener(2, result);
	}

	/**
	 * Steps zone 1's level by one, limited to 0..185. A set zoneLocked flag is cleared and
	 * reported as event 4 before the level is sent, so a step always ends unlocked.
	 */
	private void adjustVolume(boolean direction) {
		if (direction) {
			if (state.zoneLevels[0] < 185) {
				state.zoneLevels[0]++;
			}
		} else {
			if (state.zoneLevels[0] > 0) {
				state.zoneLevels[0]--;
			}
		}
		if (state.zoneLocked[0]) {
			setChannelOneFlag(false);
		}
		sendVolume();
	}

	private void sendVolumeLevel(int id) {
		Reading result = new Reading();
		result.value = state.zoneLevels[id - 1];
		result.status = id;
		notifyListener(3, result);
	}

	/**
	 * Zone 1 goes through adjustVolume and its 0..185 range. Other zones are limited to 0..81,
	 * clear their lock the same way with event 5, and report the level as event 3.
	 */
	private void adjustChannelVolume(boolean flag, int channelId) {
		if (channelId == 1) {
			adjustVolume(flag);
		} else {
			if (flag) {
				if (state.zoneLevels[channelId - 1] < 81) {
					state.zoneLevels[channelId - 1]++;
				}
			} else {
				if (state.zoneLevels[channelId - 1] > 0) {
					state.zoneLevels[channelId - 1]--;
				}
			}
			if (state.zoneLocked[channelId - 1]) {
				setChannelFlag(false, channelId);
			}
			sendVolumeLevel(channelId);
		}
	}

	private void sendChannelFlag(int channelId) {
		Reading result = new Reading();
		result.enabled = state.zoneLocked[channelId - 1];
		result.status = channelId;
		notifyListener(5, result);
	}

	private void setChannelOneFlag(boolean value) {
		state.zoneLocked[0] = value;
		sendChannelOneFlag();
	}

	private void setChannelFlag(boolean value, int channelId) {
		state.zoneLocked[channelId - 1] = value;
		sendChannelFlag(channelId);
	}

	private void sendChannelOneFlag() {
		Reading result = new Reading();
		result.enabled = state.zoneLocked[0];
		result.status = 1;
		notifyListener(4, result);
	}

	/**
	 * true pauses the timer and shows page 3; false shows page 2 and resumes the timer. The screen
	 * is resent either way.
	 */
	private void setPlaybackState(boolean value) {
		if (value) {
			timer.pause();
			state.pageCount = 3;
		} else {
			state.pageCount = 2;
			timer.resume();
		}
		sendDisplayInfo();
	}

	/**
	 * Ignored while page 3 is showing, so these pages cannot replace it. Otherwise true shows page
	 * 4 and false page 5; the "KOF" command returns either one to page 2.
	 */
	private void setStatusState(boolean value) {
		if (state.pageCount != 3) {
			if (value) {
				state.pageCount = 4;
			} else {
				state.pageCount = 5;
			}
			sendDisplayInfo();
		}
	}

	/**
	 * Sends only the x of defaultPoint as event 9, with y set to -1 to mark it unused. sendStatusB
	 * does the reverse with event 10.
	 */
	private void sendStatusA() {
		Point result = new Point();
		result.x = state.defaultPoint.x;
		result.y = -1;
		notifyListener(9, result);
	}

	private void sendStatusB() {
		Point result = new Point();
		result.x = -1;
		result.y = state.defaultPoint.y;
		notifyListener(10, result);
	}

	private void sendChannelValueOne() {
		DisplayInfo result = new DisplayInfo();
		result.type = state.zoneLimits[0];
		result.code = 1;
		notifyListener(6, result);
	}

	private void setChannelLevel(int level, int channelId) {
		state.zoneLimits[channelId - 1] = level;
		sendChannelValue(channelId);
	}

	private void sendChannelValue(int id) {
		DisplayInfo result = new DisplayInfo();
		result.type = state.zoneLimits[id - 1];
		result.code = id;
		notifyListener(6, result);
	}

	private void sendCustomValue(int i) {
		DisplayInfo result = new DisplayInfo();
		result.subtitle = state.zoneCodes[i - 1];
		result.code = i;
		notifyListener(28, result);
	}

	/**
	 * The stored entry's first character is a digit flag and the rest is the text; an entry that
	 * is missing reads as "0---". When the first character is not a digit, parseIntSafe gives -1
	 * and no event is sent. Example: "1Foo" sends minValue 1 and title "Foo" as event 7.
	 */
	private void sendTextEntry(int c) {
		DisplayInfo result = new DisplayInfo();
		if (state.sourceCodes != null) {
			String price = (String) state.sourceCodes.get(c);
			if (price == null) {
				price = "0---";
			}
			result.type = c;
			result.code = 1;
			result.minValue = parseIntSafe(price.substring(0, 1));
			if (result.minValue != -1) {
				result.title = price.substring(1);
				notifyListener(7, result);
			}
		}
	}

	/**
	 * Sends the digit at position index of the stored string as step, or 0 when no string is
	 * stored. A non-digit there reaches the listener as -1.
	 */
	private void sendTextChar(int id, int index) {
		if (state.sourceStates != null) {
			String value = (String) state.sourceStates.get(id);
			int num = 0;
			if (value != null) {
				num = parseIntSafe(value.substring(index, index + 1));
			}
			DisplayInfo result = new DisplayInfo();
			result.type = id;
			result.maxValue = index;
			result.step = num;
			notifyListener(34, result);
		}
	}

	private void sendCurrentIndex(int value) {
		// Zone.fromId maps the numeric id to the zone the listener gets; the value comes from the
		// same id - 1 slot that setCurrentIndex writes.
		notifyListener(40, new CommandRequest(Zone.fromId(value), lastValues[value - 1]));
	}

	private void sendSecondValue(int p) {
		notifyListener(41, new CommandRequest(Zone.fromId(p), lastParams[p - 1]));
	}

	private void sendFlag(int z) {
		notifyListener(39, new CommandRequest(Zone.fromId(z), flags[z - 1]));
	}

	/**
	 * Every outgoing event passes through here, so a null listener silently drops all replies.
	 */
	private void notifyListener(int eventId, Object payload) {
		if (listener != null) {
			listener.onValue(eventId, payload);
		}
	}

	private void sendInfoText() {
		notifyListener(35, state.codeB);
	}

	private void sendTextInfo() {
		notifyListener(25, new FileEntry(state.dirEntry.dir, state.dirEntry.name));
	}

	private void sendModeInfo() {
		notifyListener(38, mode);
	}

	/**
	 * The slot number travels as width and its stored value as height, so the listener can tell
	 * which slot changed.
	 */
	private void sendSettingValue(int v1) {
		Size result = new Size();
		result.width = v1;
		result.height = state.offsets[v1];
		notifyListener(11, result);
	}

	private void setChannelOneEnabled(boolean flag) {
		state.zoneMuted[0] = flag;
		sendChannelOneState();
	}

	/**
	 * Resends a stored left or right value for zone 2 or 3 without changing it; other ids send
	 * nothing.
	 */
	private void sendLevelChange(int id, boolean left) {
		int[] values = null;
		switch (id) {
		case 2: {
			values = values2;
			break;
		}
		case 3: {
			values = values3;
			break;
		}
		}
		if (values != null) {
			notifyListener(left ? 42 : 43, new CommandRequest(
					Zone.fromId(id), values[left ? 0 : 1]));
		}
	}

	/**
	 * Ids 18 and 19 map to presets[0] and presets[1].
	 */
	private void sendVtInfo(int id) {
		Record result = new Record();
		result.id = id;
		result.text = state.presets[id - 18];
		notifyListener(8, result);
	}

	/**
	 * id is a slot from parseVtCode, from 0 to 17, and indexes levels directly.
	 */
	private void sendTrackInfo(int id) {
		Record result = new Record();
		result.id = id;
		result.position = state.levels[id];
		notifyListener(8, result);
	}

	/**
	 * Maps state.pageSize to a fixed count. For pageSize 5, 10, 50 and 100 the count is instead
	 * the mode value that the "SR" command just advanced. A pageSize with no case leaves count as
	 * ItemInfo sets it.
	 */
	private void sendSourceInfo() {
		ItemInfo result = new ItemInfo();
		switch (state.pageSize) {
		case 1: {
			result.count = 272;
			break;
		}
		case 3: {
			result.count = 527;
			break;
		}
		case 4: {
			result.count = 528;
			break;
		}
		case 5: {
			result.count = state.freqMax;
			break;
		}
		case 6: {
			result.count = 1025;
			break;
		}
		case 7: {
			result.count = 1537;
			break;
		}
		case 8: {
			result.count = 1793;
			break;
		}
		case 10: {
			result.count = state.freqMin;
			break;
		}
		case 50: {
			result.count = state.freqDefault;
			break;
		}
		case 100: {
			result.count = state.freqStep;
			break;
		}
		case 103: {
			result.count = 514;
			break;
		}
		case 105: {
			result.count = 516;
			break;
		}
		case 118: {
			result.count = 520;
			break;
		}
		case 151: {
			result.count = 1281;
			break;
		}
		case 110: {
			result.count = 523;
			break;
		}
		case 109: {
			result.count = 524;
			break;
		}
		case 107: {
			result.count = 522;
			break;
		}
		case 112: {
			result.count = 525;
			break;
		}
		case 101: {
			result.count = 513;
			break;
		}
		case 102: {
			result.count = 515;
			break;
		}
		case 104: {
			result.count = 517;
			break;
		}
		case 106: {
			result.count = 518;
			break;
		}
		case 117: {
			result.count = 521;
			break;
		}
		case 116: {
			result.count = 519;
			break;
		}
		case 152: {
			result.count = 2177;
			break;
		}
		}
		result.text = null;
		notifyListener(29, result);
	}

	/**
	 * Builds the playback screen as a fixed series of events: a row count (12), a header with the
	 * page number (13), a flags string (14), then one event 15 per row. Row 1 names the current
	 * track as "music" plus state.mode, and row 2 shows elapsed time.
	 */
	private void sendDisplayInfo() {
		String v1 = String.format("%02d", Integer.valueOf(state.pageCount));
		String v2;
		if (timer != null) {
			int v3 = timer.ticks;
			// A negative tick count shows as "0:00". Otherwise ticks split into minutes and
			// zero-padded seconds. Example: 125 ticks give "2:05".
			if (v3 < 0) {
				v2 = "0:00";
			} else {
				int minutes = v3 / 60;
				int seconds = v3 % 60;
				v2 = new StringBuilder(String.valueOf(String.format("%d", minutes)))
						.append(":").append(String.format("%02d", seconds)).toString();
			}
		} else {
			v2 = "0:00";
		}
		String str3 = "music" + state.mode;
		notifyListener(12, "08");
		notifyListener(13, new StringBuilder(String.valueOf(v1)).append("01010\"\"").toString());
		notifyListener(14, "000010000100001");
		notifyListener(15, "01020\"" + str3 + "\"");
		notifyListener(15, "02023\"" + v2 + "\"");
		notifyListener(15, "03021\"artist\"");
		notifyListener(15, "04022\"album\"");
		notifyListener(15, "05024\"\"");
		notifyListener(15, "06025\"\"");
		notifyListener(15, "07000\"\"");
		notifyListener(15, "08000\"\"");
	}

	/**
	 * mode2 picks one of three list sources: 0 and 2 send the same lists and 1 differs. At levels
	 * 0 to 2 each list is sent as a row count (12), a label (13), a flags string (14) and one
	 * event 15 per row. Level 3 sends the playback screen instead.
	 */
	private void sendListInfo(int mode2) {
		int maxIndex;
		int maxIndex2;
		int maxIndex3;
		int maxIndex4;
		int maxIndex5;
		int maxIndex6;
		int maxIndex7;
		int i;
		int maxIndex8;
		Log.d("pioneer", "getListInfo");
		if (!listOpen) {
			listOpen = true;
		}
		if (mode2 == 0) {
			if (state.level == 0) {
				notifyListener(12, "02");
				notifyListener(13, state.classLabels[0]);
				notifyListener(14, "000010000200002");
				maxIndex = 2;
				for (i = 0; i < maxIndex; i++) {
					notifyListener(15, state.artistItems[i]);
				}
			} else if (1 == state.level && state.powerOn) {
				notifyListener(12, "02");
				notifyListener(13, state.classLabels[1]);
				notifyListener(14, "000010000200002");
				maxIndex8 = 2;
				for (int i3 = 0; i3 < maxIndex8; i3++) {
					notifyListener(15, state.jayItems[i3]);
				}
			} else if (1 == state.level) {
				notifyListener(12, "04");
				notifyListener(13, state.classLabels[2]);
				notifyListener(14, "000010000400004");
				maxIndex7 = 4;
				for (i = 0; i < maxIndex7; i++) {
					notifyListener(15, state.countryItems[i]);
				}
			} else if (2 == state.level) {
				notifyListener(12, state.defaultCode);
				notifyListener(13, state.classLabels[3]);
				notifyListener(14, state.defaultFlags);
				maxIndex5 = 8;
				for (i = 0; i < maxIndex5; i++) {
					notifyListener(15, state.musicItems[i]);
				}
			} else if (3 == state.level) {
				sendDisplayInfo();
			}
		} else if (mode2 == 1) {
			if (state.level == 0) {
				notifyListener(12, "01");
				notifyListener(13, state.classLabels[0]);
				notifyListener(14, "000010000100001");
				// With maxIndex 0 and an inclusive bound, this loop sends exactly one row,
				// artistItems[0].
				maxIndex = 0;
				for (int i2 = 0; i2 <= maxIndex; i2++) {
					notifyListener(15, state.artistItems[0]);
				}
			} else if (1 == state.level && state.powerOn) {
				notifyListener(12, "02");
				notifyListener(13, state.classLabels[1]);
				notifyListener(14, "000010000200002");
				maxIndex5 = 2;
				for (i = 0; i < maxIndex5; i++) {
					notifyListener(15, state.jayItems[i]);
				}
			} else if (1 == state.level) {
				// Without powerOn this source sends a fixed two-row notice in place of the country
				// list.
				notifyListener(12, "02");
				notifyListener(13, "0011010\"\"");
				notifyListener(14, "000010000200002");
				notifyListener(15, "01000\"not available in demo mode\"");
				notifyListener(15, "02000\"\"");
			} else if (2 == state.level) {
				notifyListener(12, state.defaultCode);
				notifyListener(13, state.classLabels[3]);
				notifyListener(14, state.defaultFlags);
				maxIndex7 = 8;
				for (i = 0; i < maxIndex7; i++) {
					notifyListener(15, state.musicItems[i]);
				}
			} else if (3 == state.level) {
				sendDisplayInfo();
			}
			// Sent after every list from source 1, whatever the level.
			notifyListener(44, "00");
		} else if (mode2 == 2) {
			if (state.level == 0) {
				notifyListener(12, "02");
				notifyListener(13, state.classLabels[0]);
				notifyListener(14, "000010000200002");
				maxIndex2 = 2;
				for (i = 0; i < maxIndex2; i++) {
					notifyListener(15, state.artistItems[i]);
				}
			} else if (1 == state.level && state.powerOn) {
				notifyListener(12, "02");
				notifyListener(13, state.classLabels[1]);
				notifyListener(14, "000010000200002");
				maxIndex4 = 2;
				for (i = 0; i < maxIndex4; i++) {
					notifyListener(15, state.jayItems[i]);
				}
			} else if (1 == state.level) {
				notifyListener(12, "04");
				notifyListener(13, state.classLabels[2]);
				notifyListener(14, "000010000400004");
				maxIndex6 = 4;
				for (i = 0; i < maxIndex6; i++) {
					notifyListener(15, state.countryItems[i]);
				}
			} else if (2 == state.level) {
				notifyListener(12, state.defaultCode);
				notifyListener(13, state.classLabels[3]);
				notifyListener(14, state.defaultFlags);
				maxIndex3 = 8;
				for (i = 0; i < maxIndex3; i++) {
					notifyListener(15, state.musicItems[i]);
				}
			} else if (3 == state.level) {
				sendDisplayInfo();
			}
		}
	}

	/**
	 * Tests are tried in order and the first match wins, so the order is part of the rules. Query
	 * forms such as "?ZGE" or "?ATA" are tested before the contains tests for the same marker;
	 * otherwise a query would be read as a set command. Every branch assumes the string has the
	 * length it slices, and a null state skips all handling.
	 */
	public final void handleCommand(String content) 
	{
		this.lastCommand = content;
		String command = this.lastCommand;
		if (state != null) 
		{
			if ((command.startsWith("PF"))) 
			{
				setChannelOneEnabled(false);
			} 
			else if ((command.startsWith("PO")))
			{
				setChannelOneEnabled(true);
			} 
			else if (command.startsWith("?PQ")) 
			{
				sendStatusA();
			} 
			else if ((command.startsWith("?P"))) 
			{
				sendChannelOneState();
			}
			else if (command.startsWith("?AUA")) 
			{
				notifyListener(45, "00000000000000000000000000000000000000000000000000");
			} 
			else if (command.startsWith("?SSG")) 
			{
				int val = Integer.parseInt(command.substring(4, 6));
				notifyListener(46, new Range(val, 2));
			} else if (command.startsWith("APF")) 
			{
				setChannelEnabled(false, 2);
			} 
			else if (command.startsWith("APO")) 
			{
				setChannelEnabled(true, 2);
			} 
			else if (command.startsWith("BPF"))
			{
				setChannelEnabled(false, 3);
			} 
			else if (command.startsWith("BPO")) 
			{
				setChannelEnabled(true, 3);
			} 
			else if (command.startsWith("ZEF")) 
			{
				setChannelEnabled(false, 4);
			} 
			else if (command.startsWith("ZEO")) 
			{
				setChannelEnabled(true, 4);
			} 
			else if (command.startsWith("?AP")) 
			{
				sendChannelState(2);
			} 
			else if (command.startsWith("?BP"))
			{
				sendChannelState(3);
			} 
			else if (command.startsWith("?ZEP")) 
			{
				sendChannelState(4);
			} 
			else if (command.startsWith("VD")) 
			{
				adjustVolume(false);
			} 
			else if (command.startsWith("VU")) 
			{
				adjustVolume(true);
			} 
			else if (command.equalsIgnoreCase("?V")) 
			{
				sendVolume();
			} 
			else if (command.startsWith("ZD")) 
			{
				adjustChannelVolume(false, 2);
			}
			else if (command.startsWith("ZU")) 
			{
				adjustChannelVolume(true, 2);
			} 
			else if (command.startsWith("YD")) 
			{
				adjustChannelVolume(false, 3);
			} 
			else if (command.startsWith("YU")) 
			{
				adjustChannelVolume(true, 3);
			} 
			else if (command.startsWith("?ZV")) 
			{
				sendVolumeLevel(2);
			} 
			else if (command.startsWith("?YV")) 
			{
				sendVolumeLevel(3);
			} 
			else if (command.startsWith("MF")) 
			{
				setChannelOneFlag(false);
			}
			else if (command.startsWith("MO")) 
			{
				setChannelOneFlag(true);
			}
			else if (command.startsWith("?M")) 
			{
				sendChannelOneFlag();
			} 
			else if (command.startsWith("Z2MF")) 
			{
				setChannelFlag(false, 2);
			} 
			else if (command.startsWith("Z2MO")) 
			{
				setChannelFlag(true, 2);
			} 
			else if (command.startsWith("Z3MF")) 
			{
				setChannelFlag(false, 3);
			} 
			else if (command.startsWith("Z3MO")) 
			{
				setChannelFlag(true, 3);
			}
			else if (command.startsWith("?Z2M")) 
			{
				sendChannelFlag(2);
			} 
			else if (command.startsWith("?Z3M")) 
			{
				sendChannelFlag(3);
			} 
			else if (command.startsWith("?F"))
			{
				sendChannelValueOne();
			} 
			else if (command.startsWith("?ZS"))
			{
				sendChannelValue(2);
			}
			else if (command.startsWith("?ZT")) 
			{
				sendChannelValue(3);
			} 
			else if (command.startsWith("?ZEA")) 
			{
				sendChannelValue(4);
			}
			else if (command.startsWith("?TO")) 
			{
				sendFlag(1);
			} 
			else if (command.startsWith("?BA")) 
			{
				sendCurrentIndex(1);
			} 
			else if (command.startsWith("?TR")) 
			{
				sendSecondValue(1);
			}
			else if (command.startsWith("?ZGA")) 
			{
				sendFlag(2);
			} 
			else if (command.startsWith("?ZGB")) 
			{
				sendCurrentIndex(2);
			} 
			else if (command.startsWith("?ZGC")) 
			{
				sendSecondValue(2);
			}
			else if (command.startsWith("?ZGE")) 
			{
				sendLevelChange(2, "L__".equals(command.substring(4)));
			} 
			else if (command.startsWith("?ZHE")) 
			{
				sendLevelChange(3, "L__".equals(command.substring(4)));
			} 
			else if (command.contains("ZGE")) 
			{
				updateLevel2("L__".equals(command.substring(0, 3)), 2, Integer.parseInt(command.substring(3, 5)) - 50);
			} 
			else if (command.contains("ZHE"))
			{
				updateLevel2("L__".equals(command.substring(0, 3)), 3, Integer.parseInt(command.substring(3, 5)) - 50);
			} 
			else if (command.contains("TO")) 
			{
				setFlagAndSend(1, command.charAt(0) != '0');
			} 
			else if (command.contains("BA")) 
			{
				setCurrentIndex(1, 6 - Integer.parseInt(command.substring(0, 2)));
			}
			else if (command.contains("TR")) 
			{
				setLevelAndSend(1, 6 - Integer.parseInt(command.substring(0, 2)));
			} 
			else if (command.contains("ZGA")) 
			{
				setFlagAndSend(2, command.charAt(0) != '0');
			}
			else if (command.contains("ZGB")) 
			{
				setCurrentIndex(2, Integer.parseInt(command.substring(0, 2)) - 50);
			} 
			else if (command.contains("ZGC"))
			{
				setLevelAndSend(2, Integer.parseInt(command.substring(0, 2)) - 50);
			} 
			else if (command.contains("FN")) 
			{
				int value = parseIntSafe(command.substring(0, 2));
				if (-1 != value) {
					state.zoneLimits[0] = value;
					sendChannelValueOne();
				}
			} 
			else if (command.contains("ZS")) 
			{
				int value = parseIntSafe(command.substring(0, 2));
				if (value != -1) {
					setChannelLevel(value, 2);
				}
			}
			else if (command.contains("ZT"))
			{
				int value = parseIntSafe(command.substring(0, 2));
				if (value != -1) {
					setChannelLevel(value, 3);
				}
			}
			else if (command.contains("ZEA")) 
			{
				int value = parseIntSafe(command.substring(0, 2));
				if (value != -1) {
					setChannelLevel(value, 4);
				}
			} 
			else if (command.startsWith("?RGF")) 
			{
				sendCustomValue(1);
			} 
			else if (command.startsWith("?RGH")) 
			{
				sendCustomValue(2);
			} 
			else if (command.startsWith("?RGI")) 
			{
				sendCustomValue(3);
			}
			else if (command.startsWith("?RGJ")) 
			{
				sendCustomValue(4);	
			} 
			else if (command.startsWith("?RGB")) 
			{
				int value = parseIntSafe(command.substring(4));
				if (value != -1) {
					sendTextEntry(value);
				}
			}
			else if (command.startsWith("0RGB")) 
			{
				int value = parseIntSafe(command.substring(4));
				if (value != -1 && state.sourceCodes != null && state.sourceNames != null) {
					String price = (String) state.sourceNames.get(value);
					if (price == null) {
						price = "---";
					}
					String code = new StringBuilder(String.valueOf(0)).append(price).toString();
					state.sourceCodes.put(value, code);
					sendTextEntry(value);
				}
			} 
			else if (command.contains("1RGB")) 
			{
				int pos = command.indexOf("1RGB");
				String price = command.substring(0, pos);
				int value = parseIntSafe(command.substring(pos + 4));
				if (value != -1 && state.sourceCodes != null) {
					String code = new StringBuilder(String.valueOf(1)).append(price).toString();
					state.sourceCodes.put(value, code);
					sendTextEntry(value);
				}
			} 
			else if (command.startsWith("?SSC")) 
			{
				String sub = command.substring(4);
				int value = parseIntSafe(sub.substring(0, 2));
				int num2 = parseIntSafe(sub.substring(2, 4));
				if (value != -1 && num2 != -1) 
				{
					sendTextChar(value, num2);
				}
			} 
			else if (command.contains("SSC"))
			{
				String sub = command.substring(0, command.indexOf("SSC"));
				if (6 == sub.length()) 
				{
					int value = parseIntSafe(sub.substring(0, 2));
					int num2 = parseIntSafe(sub.substring(2, 4));
					int num3 = parseIntSafe(sub.substring(4, 6));
					if (num3 != -1 && num2 != -1 && value != -1 && state.sourceStates != null
							&& state.sourceStates.get(value) != null)
					{
						String price = (String) state.sourceStates.get(value);
						String code = num2 != 0 && num2 != 3 ? new StringBuilder(
								String.valueOf(price.substring(0, num2))).append(num3).append(
										price.substring(num2 + 1)).toString() : num2 == 0 ? new StringBuilder(
												String.valueOf(num3)).append(price.substring(num2 + 1)) .toString() : new StringBuilder(
														String.valueOf(price.substring(0, num2))).append(num3).toString();
														state.sourceStates.put(value, code);
														sendTextChar(value, num2);
					}
				}
			}
			else if (command.startsWith("?L")) 
			{
				sendSourceInfo();
			} 
			else if (command.contains("SR"))
			{
				int value = parseIntSafe(command.substring(0, 4));
				if (value != -1) {
					state.pageSize = value;
					switch (value) {
					case 5:
					case 10:
					case 50:
					case 100:
						switch (value) {
						case 5:
							state.freqMax = resolveMode(
									ListeningModeActivity.stereoModes, state.freqMax);
							break;
						case 10: 
							state.freqMin = resolveMode(
									ListeningModeActivity.surroundModes, state.freqMin);
							break;
						case 50: 
							state.freqDefault = resolveMode(
									ListeningModeActivity.thxModes, state.freqDefault);
							break;
						case 100: 
							state.freqStep = resolveMode(
									ListeningModeActivity.genreModes, state.freqStep);
							break;
						}
						break;
					}
					sendSourceInfo();
				}
			} 
			else if (command.startsWith("?VTA")) 
			{
				sendVtInfo(18);
			} 
			else if (command.startsWith("?VST")) 
			{
				sendVtInfo(19);
			} 
			else if (command.startsWith("?VT"))
			{
				sendTrackInfo(parseVtCode(command.substring(1, 4)));
			} 
			else if (command.contains("VT")) 
			{
				int pos = command.indexOf("VT");
				String sub = command.substring(pos, pos + 3);
				int value = parseIntSafe(command.substring(0, pos));
				if (-1 != value) 
				{
					int code = parseVtCode(sub);
					state.levels[code] = value;
					sendTrackInfo(code);
				}
			} 
			else if (command.startsWith("?SSA")) 
			{
				sendStatusB();
			}
			else if (command.contains("PQ")) 
			{
				int value = parseIntSafe(command.substring(0, 1));
				if (value != -1) {
					state.defaultPoint.x = value;
					sendStatusA();
				}
			}
			else if (command.contains("SSA")) 
			{
				int value = parseIntSafe(command.substring(0, 1));
				if (-1 != value) {
					state.defaultPoint.y = value;
					sendStatusB();
				}
			} 
			else if (command.startsWith("?IS")) 
			{
				sendSettingValue(0);
			} 
			else if (command.startsWith("?VSB")) 
			{
				sendSettingValue(1);
			} 
			else if (command.startsWith("?VHT")) 
			{
				sendSettingValue(2);
			} 
			else if (command.startsWith("?VWD")) 
			{
				sendSettingValue(14);
			}
			else if (command.startsWith("?ATA")) 
			{
				sendSettingValue(3);
			} 
			else if (command.startsWith("?ATE")) 
			{
				sendSettingValue(4);
			} 
			else if (command.startsWith("?ATC")) 
			{
				sendSettingValue(10);
			}
			else if (command.startsWith("?ATG")) 
			{
				sendSettingValue(9);
			} 
			else if (command.startsWith("?ATH")) 
			{
				sendSettingValue(8);
			} 
			else if (command.startsWith("?ATI")) 
			{
				sendSettingValue(11);
			} 
			else if (command.startsWith("?ATV")) 
			{
				sendSettingValue(7);
			} 
			else if (command.startsWith("?SST")) 
			{
				sendSettingValue(13);
			} 
			else if (command.startsWith("?SSX")) 
			{
				sendSettingValue(6);
			} 
			else if (command.startsWith("?ATD")) 
			{
				sendSettingValue(12);
			} 
			else if (command.startsWith("?VDP")) 
			{
				sendSettingValue(5);
			} 
			else if (command.contains("IS"))
			{
				int value = parseIntSafe(command.substring(0, command
						.indexOf("IS")));
				if (value != -1) {
					setSettingValue(0, value);
				}
			} 
			else if (command.contains("VSB")) 
			{
				int value = parseIntSafe(command.substring(0, command
						.indexOf("VSB")));
				if (value != -1) 
				{
					setSettingValue(1, value);
				}
			}
			else if (command.contains("VHT")) 
			{
				int value = parseIntSafe(command.substring(0, command
						.indexOf("VHT")));
				if (-1 != value) 
				{
					setSettingValue(2, value);
				}
			} 
			else if (command.contains("VWD")) 
			{
				int value = parseIntSafe(command.substring(0, command
						.indexOf("VWD")));
				if (-1 != value) 
				{
					setSettingValue(14, value);
				}
			} 
			else if (command.contains("ATA"))
			{
				int value = parseIntSafe(command.substring(0, command
						.indexOf("ATA")));
				if (value != -1) 
				{
					setSettingValue(3, value);
				}
			} 
			else if (command.contains("ATC")) 
			{
				int value = parseIntSafe(command.substring(0, command
						.indexOf("ATC")));
				if (value != -1)
				{
					setSettingValue(10, value);
				}
			} 
			else if (command.contains("ATD")) 
			{
				int value = parseIntSafe(command.substring(0, command
						.indexOf("ATD")));
				if (value != -1)
				{
					setSettingValue(12, value);
				}
			} 
			else if (command.contains("ATE"))
			{
				int value = parseIntSafe(command.substring(0, command
						.indexOf("ATE")));
				if (value != -1)
				{
					setSettingValue(4, value);
				}
			} 
			else if (command.contains("ATG")) 
			{
				int value = parseIntSafe(command.substring(0, command
						.indexOf("ATG")));
				if (value != -1) 
				{
					setSettingValue(9, value);
				}
			} 
			else if (command.contains("ATH")) 
			{
				int value = parseIntSafe(command.substring(0, command
						.indexOf("ATH")));
				if (value != -1) 
				{
					setSettingValue(8, value);
				}
			}
			else if (command.contains("ATI"))
			{
				int value = parseIntSafe(command.substring(0, command
						.indexOf("ATI")));
				if (value != -1) 
				{
					setSettingValue(11, value);
				}
			} 
			else if (command.contains("ATV")) 
			{
				int value = parseIntSafe(command.substring(0, command
						.indexOf("ATV")));
				if (value != -1) 
				{
					setSettingValue(7, value);
				}
			} 
			else if (command.contains("SST")) 
			{
				int value = parseIntSafe(command.substring(0, command
						.indexOf("SST")));
				if (value != -1) 
				{
					setSettingValue(13, value);
				}
			} 
			else if (command.contains("SSX")) 
			{
				int value = parseIntSafe(command.substring(0, command
						.indexOf("SSX")));
				if (value != -1)
				{
					setSettingValue(6, value);
				}
			} 
			else if (command.contains("VDP"))
			{
				int value = parseIntSafe(command.substring(0, command
						.indexOf("VDP")));
				if (-1 != value) 
				{
					setSettingValue(5, value);
				}
			} 
			else if (command.startsWith("?TQ"))
			{
				sendTextInfo();
			} 
			else if (command.contains("PR"))
			{
				String sub = command.substring(0, command.indexOf("PR"));
				if (state.dirEntry != null) {
					state.dirEntry.dir = sub;
				}
				sendTextInfo();
			}
			else if (command.startsWith("?ATB")) 
			{
				notifyListener(37, state.codeZ);
			} 
			else if (command.contains("ATB")) 
			{
				// Stored without any event; only the "?ATB" query reports codeZ, as event 37.
				String sub = command.substring(0, command.indexOf("ATB"));
				state.codeZ = sub;
			} 
			else if (command.startsWith("?ILV"))
			{
				sendInfoText();
			}
			else if (command.contains("ILV")) 
			{
				String sub = command.substring(0, command.indexOf("ILV"));
				state.codeB = sub;
				sendInfoText();
			} 
			else if (command.startsWith("?RGC")) 
			{
				LabelInfo result = new LabelInfo();
				result.text = state.bits;
				notifyListener(26, result);
			} 
			else if (command.startsWith("?AST")) 
			{
				NameInfo result = new NameInfo();
				result.text = state.codeA;
				notifyListener(27, result);
			} 
			else if (command.startsWith("?GAI")) 
			{
				sendListInfo(0);
			} 
			else if (command.startsWith("?GAH"))
			{
				sendListInfo(1);
			}
			else if (command.startsWith("?GAS"))
			{
				sendListInfo(2);
			} 
			else if (command.startsWith("?STU")) 
			{
				sendModeInfo();
			} 
			else if (command.contains("STU")) 
			{
				mode = InputSource.fromIndex(Integer.parseInt(command.substring(0, 2)));
				sendModeInfo();
			} 
			else if (command.contains("GFI")) 
			{
				int value = parseIntSafe(command.substring(0, command
						.indexOf("GFI")));
				if (value != -1)
				{
					advanceListState(value, 0);
				}
			} 
			else if (command.contains("GFH")) 
			{
				int value = parseIntSafe(command.substring(0, command
						.indexOf("GFH")));
				if (-1 != value) 
				{
					advanceListState(value, 1);
				}
			}
			else if (command.contains("GFS")) 
			{
				int value = parseIntSafe(command.substring(0, command
						.indexOf("GFS")));
				if (-1 != value) 
				{
					advanceListState(value, 2);
				}
			}
			else if (command.contains("GGI")) 
			{
				int value = parseIntSafe(command.substring(0, command
						.indexOf("GGI")));
				if (value != -1)
				{
					setListOffset(value);
				}
			} 
			else if (command.contains("GGH")) 
			{
				int value = parseIntSafe(command.substring(0, command
						.indexOf("GGH")));
				if (-1 != value) 
				{
					setListOffset(value);
				}
			} 
			else if (command.contains("GGS"))
			{
				int value = parseIntSafe(command.substring(0, command
						.indexOf("GGS")));
				if (-1 != value) 
				{
					setListOffset(value);
				}
			} 
			else if (command.startsWith("18IP")) 
			{
				backListStep(0);
			} 
			else if (command.startsWith("31NW")) 
			{
				backListStep(1);
			} 
			else if (command.startsWith("22SI")) 
			{
				backListStep(2);
			} 
			else if (command.startsWith("30NW")) 
			{
				backListStep(1);
			} 
			else if (command.startsWith("01IP")) 
			{
				setPlaybackState(true);
			} 
			else if (command.startsWith("00IP")) 
			{
				setPlaybackState(false);
			} 
			else if (command.startsWith("11NW")) 
			{
				setPlaybackState(true);
			} 
			else if (command.startsWith("10NW")) 
			{
				setPlaybackState(false);
			} 
			else if (command.startsWith("06IP"))
			{
				setStatusState(true);
			} 
			else if (command.startsWith("05IP")) 
			{
				setStatusState(false);
			} 
			else if (command.startsWith("02IP")) 
			{
				backListStep(0);
			}
			else if (command.startsWith("20NW")) 
			{
				backListStep(1);
			} 
			else if (command.startsWith("03IP") || command.startsWith("12NW")) 
			{
				timer.start();
				stepTrack(false);
				sendDisplayInfo();
			} 
			else if (command.startsWith("04IP") || command.startsWith("13NW")) 
			{
				timer.start();
				stepTrack(true);
				sendDisplayInfo();
			} 
			else if (command.startsWith("KOF"))
			{
				if (state.pageCount == 4 || state.pageCount == 5) 
				{
					state.pageCount = 2;
				}
			} 
			else if (command.startsWith("Timer")) 
			{
				state.pageCount = 2;
				timer.start();
				stepTrack(true);
				sendDisplayInfo();
			} 
			else if (command.startsWith("NoTime")) 
			{
				state.pageCount = 2;
				timer.start();
				sendListInfo(0);
			}
			else if (command.startsWith("CLOSETIMER")) 
			{
				timer.stop();
				state.level = 0;
				state.pageCount = 2;
				state.state = 0;
				listOpen = false;
			}
		}

	}

	/**
	 * Steps state.mode within 1..8 and wraps at both ends. Example: forward from 8 gives 1, back
	 * from 1 gives 8.
	 */
	private void stepTrack(boolean flag) {
		if (flag) {
			if (state.mode != 8) {
				state.mode++;
			} else {
				state.mode = 1;
			}
		} else if (state.mode != 1) {
			state.mode--;
		} else {
			state.mode = 8;
		}
	}

	/**
	 * Maps "VTB" through "VTS" to slots 0 through 17, ignoring case. Any other string also gives
	 * 0, the same as "VTB".
	 */
	private static int parseVtCode(String str3) {
		int codeOut = 0;
		if (!(str3.equalsIgnoreCase("VTB"))) 
		{
			if (str3.equalsIgnoreCase("VTC")) 
			{
				codeOut = 1;
			} 
			else if (str3.equalsIgnoreCase("VTD")) 
			{
				codeOut = 2;
			} 
			else if (str3.equalsIgnoreCase("VTE")) 
			{
				codeOut = 3;
			} 
			else if (str3.equalsIgnoreCase("VTF")) 
			{
				codeOut = 4;
			} 
			else if (str3.equalsIgnoreCase("VTG")) 
			{
				codeOut = 5;
			} 
			else if (str3.equalsIgnoreCase("VTH")) 
			{
				codeOut = 6;
			} 
			else if (str3.equalsIgnoreCase("VTI")) 
			{
				codeOut = 7;
			} 
			else if (str3.equalsIgnoreCase("VTJ")) 
			{
				codeOut = 8;
			} 
			else if (str3.equalsIgnoreCase("VTK")) 
			{
				codeOut = 9;
			}
			else if (str3.equalsIgnoreCase("VTL")) 
			{
				codeOut = 10;
			} 
			else if (str3.equalsIgnoreCase("VTM")) 
			{
				codeOut = 11;
			}
			else if (str3.equalsIgnoreCase("VTN")) 
			{
				codeOut = 12;
			} 
			else if (str3.equalsIgnoreCase("VTO")) 
			{
				codeOut = 13;
			} 
			else if (str3.equalsIgnoreCase("VTP")) 
			{
				codeOut = 14;
			} 
			else if (str3.equalsIgnoreCase("VTQ")) 
			{
				codeOut = 15;
			} 
			else if (str3.equalsIgnoreCase("VTR")) 
			{
				codeOut = 16;
			}
			else if (str3.equalsIgnoreCase("VTS")) 
			{
				codeOut = 17;
			}
		}
		return codeOut;
	}

	/**
	 * Returns -1 for text that is not an integer, so callers use -1 as the failure mark; an input
	 * of "-1" cannot be told apart from a failure.
	 */
	private static int parseIntSafe(String str) {
		int num = -1;
		try {
			num = Integer.parseInt(str);
		} catch (NumberFormatException e) {
		}
		return num;
	}

	public final void setListener(ValueCallback listener) {
		this.listener = listener;
	}

	/**
	 * Runs on this thread once its looper exists. Until then handler is null, which is why the
	 * post methods and stopLooper check it.
	 */
	@Override
	protected final void onLooperPrepared() {
		handler = new MessageHandler(this, getLooper());
	}

	/**
	 * Stops the timer first. The looper is quit only if the handler was ever created.
	 */
	public final void stopLooper()
	{
		timer.stop();
		if (handler != null) 
		{
			handler.getLooper().quit();
		}
	}
}
