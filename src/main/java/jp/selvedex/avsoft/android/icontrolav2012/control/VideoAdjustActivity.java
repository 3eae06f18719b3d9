/*
 * Shows the device's video adjust modes as a radio group. It sends the chosen mode through
 * DeviceController and mirrors the mode the device reports back. Taps reach sendAdjustMode through
 * the checked listener. Replies arrive as what 8 messages carrying a Record, and id 5 holds the
 * mode position, which is stored in LayoutConfig and checked in the group. The listener is
 * detached around every programmatic check. While pendingMemory is true, a reply of position 4
 * opens the memory screen once, and onResume clears the flag.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RadioGroup;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.AppLog;
import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav2012.common.LayoutConfig;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.Record;
import jp.selvedex.avsoft.android.icontrolav2012.setting.SettingActivity;

public class VideoAdjustActivity extends BaseActivity {
	View adjustButton;
	RadioGroup radioGroup;
	DeviceController deviceController;
	
	/**
	 * While true, the next id 5 reply with position 4 opens VideoAdjMemoryActivity and resets this
	 * flag. onResume sets it back to false on every return.
	 */
	boolean pendingMemory = false;

	// Sets the slide-in transition used when the memory screen opens.
	static void onDone() {
		setTransitionType(4);
	}

	/**
	 * Kept in a field so it can be detached and reattached around each programmatic check of the
	 * group.
	 */
	RadioGroup.OnCheckedChangeListener checkedListener = new VideoAdjustCheckedListener(this);

	private View.OnClickListener clickListener = new VideoAdjustClickListener(this);
	
	// Sends the adjust mode of the checked button, then restores the stored selection
	void sendAdjustMode(int checkedId) {
		// Button ids map in order to values 0 to 4 on track 5, for example AdjustFrontProjButton
		// sends (5, 2). An unknown id sends nothing.
		switch (checkedId) {
		case R.id.AdjustPdpButton:
			deviceController.sendVideoTrack(5, 0);
			break;
		case R.id.AdjustLcdButton:
			deviceController.sendVideoTrack(5, 1);
			break;
		case R.id.AdjustFrontProjButton:
			deviceController.sendVideoTrack(5, 2);
			break;
		case R.id.AdjustProButton:
			deviceController.sendVideoTrack(5, 3);
			break;
		case R.id.AdjustMemoryButton:
			deviceController.sendVideoTrack(5, 4);
			break;
		default:
			break;
		}
		// The group is reset to the stored mode rather than the tapped one, so the new choice only
		// shows once the device's id 5 reply updates LayoutConfig. The listener is detached here
		// so this check does not send the command again.
		radioGroup.setOnCheckedChangeListener(null);
		radioGroup.check(LayoutConfig.getInstance().getMode());
		radioGroup.setOnCheckedChangeListener(checkedListener);
	}
	
	@Override
	public final void handleConnectMessage(Message msg) {
		
		// Only what 8 Record replies are handled here. Every other message is passed to
		// BaseActivity.
		if(8 == msg.what){
			
			Record info = (Record) msg.obj;
			switch(info.id){
			
			// Maps the reported position back to a button and stores it as the mode, for example
			// position 2 checks AdjustFrontProjButton. Positions outside 0 to 4 leave both the
			// group and LayoutConfig unchanged.
			case 5:
				int value = info.position;
				radioGroup.setOnCheckedChangeListener(null);
				switch(value){
				case 0:
					radioGroup.check(R.id.AdjustPdpButton);
					LayoutConfig.getInstance().setMode(R.id.AdjustPdpButton);
					break;
				case 1:
					radioGroup.check(R.id.AdjustLcdButton);
					LayoutConfig.getInstance().setMode(R.id.AdjustLcdButton);
					break;	
				case 2:
					radioGroup.check(R.id.AdjustFrontProjButton);
					LayoutConfig.getInstance().setMode(R.id.AdjustFrontProjButton);
					break;
				case 3:
					radioGroup.check(R.id.AdjustProButton);
					LayoutConfig.getInstance().setMode(R.id.AdjustProButton);
					break;
				case 4:
					radioGroup.check(R.id.AdjustMemoryButton);
					LayoutConfig.getInstance().setMode(R.id.AdjustMemoryButton);

					if(pendingMemory){
						pendingMemory = false;
						setTransitionType(4);
						startActivityWithTransition(VideoAdjMemoryActivity.class);
					}
					break;
				default:
					break;
				}
				radioGroup.setOnCheckedChangeListener(checkedListener);
				break;
			
			case 18:
				AppLog.error("tomk V_PARA info received\n");
				
				String vPara = info.text;
				if(vPara == null || "".equals(vPara)){
					break;
				}
				// Needs at least six characters. A '1' at index 5 starts the video mode screen
				// with clear-top and finishes this one.
				if(vPara.length() >= 6){
					if('1' == vPara.charAt(5)){
						setTransitionType(5);
						startActivityClearTopAndFinish(VideoModeActivity.class);
					}
				}
				
				// The mode is queried again in every case, so the group is refreshed after the
				// parameter reply.
				deviceController.sendVtSelect(5);
				break;
			default:
				break;
			}
		} else {
			super.handleConnectMessage(msg);
		}
	}
	
	@Override
	protected final boolean openSettings() {
		// Transition type 3 is set, video mode is started with clear-top, and then the settings
		// screen is started. Returning true marks the request as handled.
		setTransitionType(3);
		startActivityClearTopAndFinish(VideoModeActivity.class);
		startActivityWithTransition(SettingActivity.class);
		return true;
	}
	
	@Override
	protected final boolean isBackHandled() {
		// Back is handled by onBackNavigate, and its result is returned as the handled flag.
		return onBackNavigate();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentWithTitle(R.layout.video_adjust, "ADVANCED VIDEO ADJUST");
		setStateDisplay(1);
		
		getTitleTextView().setTextSize(15);
		
		deviceController = DeviceController.getInstance();
		
		//init button -
		adjustButton = findViewById(R.id.AdvancedAdjustButton);
		adjustButton.setOnClickListener(clickListener);
		
		//init radio groups -
		radioGroup = (RadioGroup) findViewById(R.id.AdjustRadioGroup);
		radioGroup.setOnCheckedChangeListener(checkedListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		pendingMemory = false;
		// Asks the device for the current adjust mode each time the screen returns. The reply is
		// applied in handleConnectMessage.
		deviceController.sendVtSelect(5);
	}
	
}
