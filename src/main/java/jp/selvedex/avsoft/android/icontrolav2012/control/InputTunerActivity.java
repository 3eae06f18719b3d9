/*
 * Shows a grid of tuner preset slots, bands A to G with nine channels each, and fills the slots
 * from the device's preset messages. On create it lists placeholder labels, asks the device for
 * the presets and posts a 5-second delayed task. The first usable preset message swaps the waiting
 * panel for the channel list and cancels that task. A display-info message whose type is not 2
 * sends the user back to input selection, as back navigation does.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.AppLog;
import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.DisplayInfo;
import jp.selvedex.avsoft.android.icontrolav2012.core.FileEntry;
import jp.selvedex.avsoft.android.icontrolav2012.setting.SettingActivity;

public class InputTunerActivity extends BaseActivity {
	static char bandStart = 'A';

	private static char bandEnd = 'G';

	static short channelsPerBand = 9;

	/**
	 * 7 bands ('A' through 'G') times 9 channels gives 63 slots, and onCreate builds one list row
	 * per slot.
	 */
	private static int totalSlots = (bandEnd - bandStart + 1)
			* channelsPerBand;

	/**
	 * Channels are numbered from 1, so this is subtracted when a channel number is turned into a
	 * zero-based slot.
	 */
	static short firstNumber = 1;

	/**
	 * A preset code needs at least this many characters: the band letter at index 0 and one
	 * channel digit taken from index 1 up to this length.
	 */
	private static short codeLength = 2;

	private ListView listView;

	private ChannelListAdapter adapter;

	List items;

	private Handler timeoutHandler;

	/**
	 * Posted in onCreate and removed either in onDestroy or when the first preset message arrives.
	 */
	private Runnable timeoutTask = new TunerRefreshRunnable(this);

	private AdapterView.OnItemClickListener itemClickListener =
		new ChannelItemClickListener(this);

	@Override
	protected final boolean onBackNavigate() {
		setTransitionType(5);
		startActivityClearTopAndFinish(InputSelActivity.class);
		return true;
	}

	@Override
	protected final boolean isBackHandled() {
		return onBackNavigate();
	}

	@Override
	protected final boolean openSettings() {
		setTransitionType(3);
		startActivityAndClose(SettingActivity.class);
		return true;
	}

	@Override
	protected final void onFlowStep(int step) {
		switch (step) {
		case 0:
		case 1:
		case 2:
			// Steps 0 to 2 close the screen; every other step is ignored.
			finish();
		default:
			return;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The handler is set to null once the first preset arrives, so the task may already be
		// gone here.
		if (timeoutHandler != null) {
			timeoutHandler.removeCallbacks(timeoutTask);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public final void handleConnectMessage(Message msg) {
		if (msg == null || isActivityChanging()) {
			return;
		}
		switch (msg.what) {
		case 6:
			DisplayInfo di = (DisplayInfo) msg.obj;
			// Only display type 2 keeps this screen open.
			if (2 != di.type) {
				onBackNavigate();
			}
			break;
		case 25:
			FileEntry fe = (FileEntry) msg.obj;
			if (fe == null || fe.dir == null || fe.name == null) {
				return;
			}
			AppLog.info("hjf InputTunerActivity OnMsgRx" + fe.dir + " "
					+ fe.name);
			if (items == null || listView == null) {
				return;
			}
			try {
				// A code that is too short is dropped before the panels are switched, so the
				// waiting panel stays up.
				if (codeLength > fe.dir.length()) {
					return;
				}
				char band = fe.dir.charAt(0);
				int channel = parseIntOrDefault(fe.dir.substring(1,
						codeLength), 0);
				// For code "B3": ('B' - 'A') * 9 + 3 - 1 = 11, the twelfth row.
				int slot = (band - bandStart) * channelsPerBand + channel
						- firstNumber;
				// Codes that map outside the list are ignored; for example, band 'H' channel 1
				// gives 63, which is past the last index, 62.
				if (slot >= 0 && slot < items.size()) {
					String item = fe.dir + " " + fe.name;
					// The adapter is only told to redraw when the row text really changes.
					if (adapter != null && !((String) items.get(slot)).equals(item)) {
						items.set(slot, item);
						adapter.notifyDataSetChanged();
					}
				}
			} catch (NumberFormatException e) {
				AppLog.error("hjf InputTunerActivity OnMsgRx NumberFormatException:"
						+ e.getMessage());
			}
			// Runs for the first preset message only; nulling the handler makes later messages
			// skip the panel switch.
			if (timeoutHandler != null) {
				findViewById(R.id.waitingPanel).setVisibility(View.INVISIBLE);
				findViewById(R.id.channelsPanel).setVisibility(View.VISIBLE);
				timeoutHandler.removeCallbacks(timeoutTask);
				timeoutHandler = null;
			}
			break;
		default:
			super.handleConnectMessage(msg);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentWithTitle(R.layout.tuner, "TUNER");
		setStateDisplay(3);
		listView = (ListView) findViewById(R.id.channelsList);
		items = new ArrayList();
		for (int slot = 0; slot < totalSlots; slot++) {
			// Inverse of the slot formula: slot 11 gives band 'A' + 1 = 'B' and channel 11 % 9 + 1
			// = 3.
			char band = (char) (slot / channelsPerBand + bandStart);
			int channel = slot % channelsPerBand + firstNumber;
			String item = String.format("%c%d         ", band, channel);
			items.add(item);
		}
		adapter = new ChannelListAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setSelector(R.drawable.selector_listview);
		listView.setOnItemClickListener(itemClickListener);
		// The preset request goes out before the timeout is posted, so replies and the 5-second
		// task race from this point.
		DeviceController.getInstance().requestTq();
		timeoutHandler = new Handler();
		timeoutHandler.postDelayed(timeoutTask, 5000L);
	}
}
