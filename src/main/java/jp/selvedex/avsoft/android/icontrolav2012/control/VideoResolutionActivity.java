/*
 * Lets the user pick the device's output resolution from a radio group whose checked id is kept in
 * LayoutConfig padding. onResume queries select 1 and calls requestRgc. An id 1 reply turns the
 * position into a button id, stores it and checks it with the listener detached. An id 18 reply
 * can send the user back to video mode, and a what 26 label shows or hides the 24p button and its
 * related views. User picks go through VideoResolutionCheckedListener.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.AppLog;
import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav2012.common.LayoutConfig;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.LabelInfo;
import jp.selvedex.avsoft.android.icontrolav2012.core.Record;
import jp.selvedex.avsoft.android.icontrolav2012.setting.SettingActivity;

public class VideoResolutionActivity extends BaseActivity {
	
	RadioGroup radioGroup;
	
	DeviceController deviceController;
	
	RadioGroup.OnCheckedChangeListener checkedListener = new VideoResolutionCheckedListener(this);
	
	/**
	 * The 24p button and two related views, always shown or hidden together by the what 26 label.
	 */
	private RadioButton extraRadioButton;
	private View extraView;
	private LinearLayout extraLayout;
	
	
	@Override
	public final void handleConnectMessage(Message msg) {
		
		int what = msg.what;
		if(8 == what){
			
			Record info = (Record) msg.obj;
			switch(info.id){
				
			case 1:
					int value = info.position;
					// Detached so that checking a button from a device reply does not send a new
					// resolution back.
					radioGroup.setOnCheckedChangeListener(null);
					// Uses the same position-to-id mapping as VideoModeActivity. An unknown
					// position keeps the previously stored id, which is then checked again.
					switch(value){
					case 0:
						LayoutConfig.getInstance().setPaddingRes(R.id.ResolutionAutoButton);
						break;
					case 1:
						LayoutConfig.getInstance().setPaddingRes(R.id.ResolutionPureButton);
						break;
					case 2:
						LayoutConfig.getInstance().setPaddingRes(0x02);
						break;
					case 3:
						LayoutConfig.getInstance().setPaddingRes(R.id.Resolution480pButton);
						break;	
					case 4:
						LayoutConfig.getInstance().setPaddingRes(R.id.Resolution720pButton);
						break;
					case 5:
						LayoutConfig.getInstance().setPaddingRes(R.id.Resolution1080iButton);
						break;
					case 6:
						LayoutConfig.getInstance().setPaddingRes(R.id.Resolution1080pButton);
						break;
					case 7:
						LayoutConfig.getInstance().setPaddingRes(R.id.Resolution24pButton);
						break;
					default:
						break;
					}
					// Checks whatever is stored, so for position 2 the plain number 2 is passed
					// straight to check.
					radioGroup.check(LayoutConfig.getInstance().getPaddingRes());
					radioGroup.setOnCheckedChangeListener(checkedListener);
					break;
				
					
			case 18:
				AppLog.error("tomk V_PARA info received\n");
				
				String vPara = info.text;
				if(vPara == null || "".equals(vPara)){
					break;
				}
				// A '1' at index 1 starts video mode with clear-top and finishes this screen. On
				// that screen the same flag hides optionView2.
				if(vPara.length() >= 2){
					if('1' == vPara.charAt(1)){
						setTransitionType(5);
						startActivityClearTopAndFinish(VideoModeActivity.class);
					}
				}
				
				// Resolution is queried again in every case so the group refreshes.
				deviceController.sendVtSelect(1);
				
				break;	
				default:
					break;
			}
		} 
		
		else if(26 == what){
			// Unlike VideoModeActivity, a what 26 message is handled only here and is not passed
			// to BaseActivity.
			lastName = ((LabelInfo) msg.obj).text;
			if(lastName == null || "".equals(lastName)){
				return;
			}
			
			// Index 11 is read whenever the label holds at least 12 characters. '0' hides the
			// 24p button together with its views, and any other character shows them.
			if(lastName.length() >= 12){
				if('0' == lastName.charAt(11)){
					extraRadioButton.setVisibility(View.GONE);
					extraView.setVisibility(View.GONE);
					extraLayout.setVisibility(View.GONE);
				}else{
					extraRadioButton.setVisibility(View.VISIBLE);
					extraView.setVisibility(View.VISIBLE);
					extraLayout.setVisibility(View.VISIBLE);
				}
			}
		}
		
		else super.handleConnectMessage(msg);
	}
	
	
	@Override
	protected final boolean openSettings() {
		// Transition type 3, then video mode with clear-top, then settings. Returning true marks
		// the request as handled.
		setTransitionType(3);
		startActivityClearTopAndFinish(VideoModeActivity.class);
		startActivityWithTransition(SettingActivity.class);
		return true;
	}
	
	@Override
	protected final boolean isBackHandled() {
		return onBackNavigate();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentWithTitle(R.layout.video_resolution, "RESOLUTION");
		setStateDisplay(1);
		
		deviceController = DeviceController.getInstance();
		
		//init radio groups -
		radioGroup = (RadioGroup) findViewById(R.id.ResolutionRadioGroup);
		
		//init radio check -
		radioGroup.check(LayoutConfig.getInstance().getPaddingRes());
		
		// These three views are looked up without null checks, and the label handler assumes all
		// of them exist.
		extraRadioButton = (RadioButton)findViewById(R.id.Resolution24pButton);
		extraView = findViewById(R.id.volumeVolumeOptionEx1);
		extraLayout = (LinearLayout)findViewById(R.id.extraLayout1);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Asks for the current resolution and calls requestRgc on each return. The replies update
		// the group and the 24p views.
		deviceController.sendVtSelect(1);
		deviceController.requestRgc();
	}
}
