/*
 * Shows and edits the device's video mode settings: converter, resolution label, cinema, smoother,
 * motion slider and the adjust mode label. onCreate checks the radio groups from values stored in
 * LayoutConfig and hides all six option rows. onResume queries selects 0 to 5 and 18 and calls
 * requestRgc. Replies arrive as what 8 Records keyed by id, and each one updates LayoutConfig and
 * the views with the listener detached so a redraw sends no command. Id 18 flags show or hide the
 * option rows, a what 26 label sets smootherOn, and the static returnFlag makes onResume close the
 * screen.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.AppLog;
import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav2012.common.LayoutConfig;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.LabelInfo;
import jp.selvedex.avsoft.android.icontrolav2012.core.Point;
import jp.selvedex.avsoft.android.icontrolav2012.core.Record;
import jp.selvedex.avsoft.android.icontrolav2012.custom.OnSliderMovedListener;
import jp.selvedex.avsoft.android.icontrolav2012.custom.SliderView;

public class VideoModeActivity extends BaseActivity {

	/**
	 * Static so it can be set through setReturnFlag before this activity resumes. onResume reads
	 * it and closes the screen when it is true.
	 */
	private static boolean returnFlag = false;

	private SliderView slider = null;
	private TextView valueText = null;
	
	private TextView adjustText = null;
	
	RadioGroup converterGroup = null;
	RadioGroup cinemaGroup = null;
	RadioGroup smootherGroup = null;
	RadioGroup smootherAltGroup = null;
	
	View buttonA;
	View buttonB;
	
	DeviceController deviceController;
	
	private View optionView4 = null;
	private View optionView1 = null;
	private View optionView3 = null;
	private View optionView5 = null;
	private View smootherOffIcon = null;
	private View smootherOnIcon = null;
	private View optionView2 = null;
	private View optionView6 = null;
	
	private TextView resolutionText = null;
	
	/**
	 * True when character 14 of the last what 26 label is not '0'. It decides whether an id 4
	 * reply updates smootherAltGroup or smootherGroup.
	 */
	private boolean smootherOn = false;

	View.OnClickListener clickListener = new VideoModeClickListener(this);

	private OnSliderMovedListener sliderListener = new VideoModeSliderListener(this);

	RadioGroup.OnCheckedChangeListener checkedListener = new VideoModeCheckedListener(this);

	// type 0 sends the slider value to the device, otherwise shows the value reported by the device
	void applySliderValue(int type, int value) {

		// valueText guards both branches. It is null when the layout lacks the motion views, a
		// case onCreate logs.
		if (this.valueText == null) {
			return;
		}
		if (type == 0) {
			// Slider positions -4 to 4 map to device values 46 to 54 by adding 50, for example -2
			// sends 48 on track 3. Any other value sends nothing.
			switch (value) {
			case -4:
				deviceController.sendVideoTrack(3, 46);
				break;
			case -3:
				deviceController.sendVideoTrack(3, 47);
				break;
			case -2:
				deviceController.sendVideoTrack(3, 48);
				break;
			case -1:
				deviceController.sendVideoTrack(3, 49);
				break;
			case 0:
				deviceController.sendVideoTrack(3, 50);
				break;
			case 1:
				deviceController.sendVideoTrack(3, 51);
				break;
			case 2:
				deviceController.sendVideoTrack(3, 52);
				break;
			case 3:
				deviceController.sendVideoTrack(3, 53);
				break;
			case 4:
				deviceController.sendVideoTrack(3, 54);
				break;

			default:
				break;
			}
		} else if (this.slider != null) {
			// Reverse of the mapping above: the device value minus 50 is shown and stored as
			// LayoutConfig columns, for example 53 shows 3.
			switch (value) {
			case 46:
				valueText.setText(String.valueOf(-4));
				LayoutConfig.getInstance().setColumns(-4);
				break;
			case 47:
				valueText.setText(String.valueOf(-3));
				LayoutConfig.getInstance().setColumns(-3);
				break;
			case 48:
				valueText.setText(String.valueOf(-2));
				LayoutConfig.getInstance().setColumns(-2);
				break;
			case 49:
				valueText.setText(String.valueOf(-1));
				LayoutConfig.getInstance().setColumns(-1);
				break;
			case 50:
				valueText.setText(String.valueOf(0));
				LayoutConfig.getInstance().setColumns(0);
				break;
			case 51:
				valueText.setText(String.valueOf(1));
				LayoutConfig.getInstance().setColumns(1);
				break;
			case 52:
				valueText.setText(String.valueOf(2));
				LayoutConfig.getInstance().setColumns(2);
				break;
			case 53:
				valueText.setText(String.valueOf(3));
				LayoutConfig.getInstance().setColumns(3);
				break;
			case 54:
				valueText.setText(String.valueOf(4));
				LayoutConfig.getInstance().setColumns(4);
				break;
			default:
				break;
			}
			// The slider always follows the stored columns, so a value outside 46 to 54 leaves the
			// text alone and puts the slider back at its last stored position.
			slider.setValue(LayoutConfig.getInstance().getColumns());
		}
	}

	public static void setReturnFlag(boolean value) {
		returnFlag = value;
	}

	// Sets the slide-in transition for the sub-screen that opens next.
	static void onDone() {
		setTransitionType(4);
	}

	@Override
	public final void handleConnectMessage(Message msg) {
		int what = msg.what;
		
		// A what 10 Point with y equal to 2 closes the screen. This check is not exclusive, so the
		// message still goes on to the what 8 or super branch below.
		if(msg.what == 10){
			Point info = (Point) msg.obj;
			if(null != info && info.y == 2){
				onBackNavigate();
			}
		}
		
		if (8 == what) {

			Record info = (Record) msg.obj;
			switch(info.id){
			
			// A converter value of 0 checks Off and hides rows 2 to 6, and 1 checks On and shows
			// them. Any other value changes no view, but the listener is still reattached.
			case 0:
				AppLog.error("tomk Converter info received\n");
				
				int value = info.position;
				if (converterGroup != null) {
					converterGroup.setOnCheckedChangeListener(null);
					if (value == 0) {
						LayoutConfig.getInstance().setWidthRes(R.id.ConverterOffButton);
						converterGroup.check(R.id.ConverterOffButton);
						
						optionView2.setVisibility(View.GONE);
						optionView3.setVisibility(View.GONE);
						optionView4.setVisibility(View.GONE);
						optionView5.setVisibility(View.GONE);
						optionView6.setVisibility(View.GONE);
					}
					if (value == 1) {
						LayoutConfig.getInstance().setWidthRes(R.id.ConverterOnButton);
						converterGroup.check(R.id.ConverterOnButton);
						
						optionView2.setVisibility(View.VISIBLE);
						optionView3.setVisibility(View.VISIBLE);
						optionView4.setVisibility(View.VISIBLE);
						optionView5.setVisibility(View.VISIBLE);
						optionView6.setVisibility(View.VISIBLE);
					}
					converterGroup.setOnCheckedChangeListener(checkedListener);
				}
				break;
				
				
			case 3:
				AppLog.error("tomk Motion info received\n");
				
				// A motion reply takes the display branch of applySliderValue, which updates the
				// text, LayoutConfig and the slider.
				applySliderValue(1, info.position);
				break;
				
			case 4:
				AppLog.error("tomk Smoother info received\n");
				
				value = info.position;
				// smootherOn comes from the what 26 label, so which group shows this reply depends
				// on the last label received.
				if(smootherOn){
					if (smootherAltGroup != null) {
						smootherAltGroup.setOnCheckedChangeListener(null);
						// In the alternate group 2 checks Hi and 0 checks Low. Every other value,
						// including an unexpected one, falls to Mid.
						if (value == 2) {
							LayoutConfig.getInstance().setMarginRes(R.id.SmootherNrHiButton);
							smootherAltGroup.check(R.id.SmootherNrHiButton);
						} else if (value == 0) {
							LayoutConfig.getInstance().setMarginRes(R.id.SmootherNrLowButton);
							smootherAltGroup.check(R.id.SmootherNrLowButton);
						} else {
							LayoutConfig.getInstance().setMarginRes(R.id.SmootherNrMidButton);
							smootherAltGroup.check(R.id.SmootherNrMidButton);
						}
						smootherAltGroup.setOnCheckedChangeListener(checkedListener);
					}
				}else{
					if (smootherGroup != null) {
						smootherGroup.setOnCheckedChangeListener(null);
						// In the on/off group only 0 and 1 are recognised. Other values keep the
						// current check but still reattach the listener.
						if (value == 0) {
							LayoutConfig.getInstance().setMarginRes(R.id.SmootherOffButton);
							smootherGroup.check(R.id.SmootherOffButton);
						} else if (value == 1) {
							LayoutConfig.getInstance().setMarginRes(R.id.SmootherOnButton);
							smootherGroup.check(R.id.SmootherOnButton);
						}
						smootherGroup.setOnCheckedChangeListener(checkedListener);
					}
				}
				
				break;
				
			case 5:
				AppLog.error("tomk Adjust info received\n");
				
				value = info.position;
				// Positions 0 to 4 follow the same order as the modes on VideoAdjustActivity.
				// Other values leave the label as it was.
				switch(value){
				case 0:
					adjustText.setText("PDP");
					break;
				case 1:
					adjustText.setText("LCD");
					break;	
				case 2:
					adjustText.setText("Front Projector");
					break;
				case 3:
					adjustText.setText("Professional");
					break;
				case 4:
					adjustText.setText("Memory");
					break;
				default:
					break;
				}
				break;
				
			case 1:
				AppLog.error("tomk Resolution info received\n");
				
				value = info.position;
				// Starts empty, so an unknown position blanks the label. With no default branch,
				// LayoutConfig keeps its previous resolution in that case.
				String resolutionString = "";
				switch(value){
				case 0:
					LayoutConfig.getInstance().setPaddingRes(R.id.ResolutionAutoButton);
					resolutionString = "Auto";
					break;
					
				case 1:
					LayoutConfig.getInstance().setPaddingRes(R.id.ResolutionPureButton);
					resolutionString = "Pure";
					break;
					
				case 2:
					// Position 2 stores the plain number 2 rather than a button id.
					LayoutConfig.getInstance().setPaddingRes(0x02);
					resolutionString = "reserved";
					break;
					
				case 3:
					LayoutConfig.getInstance().setPaddingRes(R.id.Resolution480pButton);
					resolutionString = "480p/576p";
					break;	
				case 4:
					LayoutConfig.getInstance().setPaddingRes(R.id.Resolution720pButton);
					resolutionString = "720p";
					break;
				case 5:
					LayoutConfig.getInstance().setPaddingRes(R.id.Resolution1080iButton);
					resolutionString = "1080i";
					break;
				case 6:
					LayoutConfig.getInstance().setPaddingRes(R.id.Resolution1080pButton);
					resolutionString = "1080p";
					break;
					
				case 7:
					LayoutConfig.getInstance().setPaddingRes(R.id.Resolution24pButton);
					resolutionString = "1080p/24p";
					break;
				}
				
				if (this.resolutionText != null) {
					resolutionText.setText(resolutionString);
				}
				break;
			
			case 2:
				AppLog.error("tomk Cinema info received\n");
				
				value = info.position;
				if (cinemaGroup != null) {
					cinemaGroup.setOnCheckedChangeListener(null);
					// Values 2, 1 and 0 check the 235, 200 and Off buttons. Any other value keeps
					// the current check.
					if (value == 2) {
						LayoutConfig.getInstance().setHeightRes(R.id.Cinema235Button);
						cinemaGroup.check(R.id.Cinema235Button);
					} else if (value == 1) {
						LayoutConfig.getInstance().setHeightRes(R.id.Cinema200Button);
						cinemaGroup.check(R.id.Cinema200Button);
					} else if (value == 0) {
						LayoutConfig.getInstance().setHeightRes(R.id.CinemaOffButton);
						cinemaGroup.check(R.id.CinemaOffButton);
					}
					cinemaGroup.setOnCheckedChangeListener(checkedListener);
				}
				break;
				
			case 18:
				AppLog.error("tomk V_PARA info received\n");
				
				String vPara = info.text;
				if(vPara == null || "".equals(vPara)){
					break;
				}
				
				// each flag hides ('1') or shows ('0') the matching option row
				if(vPara.length() > 0){
					// Each index is read only when the string is long enough to hold it. A
					// character other than '0' or '1' leaves that row's visibility as it was.
					if('1' == vPara.charAt(0)){
						this.optionView1.setVisibility(View.GONE);
					}else if('0' == vPara.charAt(0)){
						this.optionView1.setVisibility(View.VISIBLE);
					}
				}
				if(vPara.length() >= 2){
					if('1' == vPara.charAt(1)){
						this.optionView2.setVisibility(View.GONE);
					}else if('0' == vPara.charAt(1)){
						this.optionView2.setVisibility(View.VISIBLE);
					}
				}
				if(vPara.length() >= 3){
					if('1' == vPara.charAt(2)){
						this.optionView3.setVisibility(View.GONE);
					}else if('0' == vPara.charAt(2)){
						this.optionView3.setVisibility(View.VISIBLE);
					}
				}
				if(vPara.length() >= 4){
					if('1' == vPara.charAt(3)){
						this.optionView4.setVisibility(View.GONE);
					}else if('0' == vPara.charAt(3)){
						this.optionView4.setVisibility(View.VISIBLE);
					}
				}
				if(vPara.length() >= 5){
					if('1' == vPara.charAt(4)){
						this.optionView5.setVisibility(View.GONE);
					}else if('0' == vPara.charAt(4)){
						this.optionView5.setVisibility(View.VISIBLE);
					}
				}
				if(vPara.length() >= 6){
					if('1' == vPara.charAt(5)){
						this.optionView6.setVisibility(View.GONE);
					}else if('0' == vPara.charAt(5)){
						this.optionView6.setVisibility(View.VISIBLE);
					}
				}
				
				// After the flags are applied, every setting that can appear in a row is queried
				// again. Select 18 is not in this list.
				deviceController.sendVtSelect(0);
				deviceController.sendVtSelect(1);
				deviceController.sendVtSelect(2);
				deviceController.sendVtSelect(3);
				deviceController.sendVtSelect(4);
				deviceController.sendVtSelect(5);
				break;
			default:
				break;
			}
		} else {
			super.handleConnectMessage(msg);
		}
		
		// Checked after the branch above, so a what 26 message has already been passed to
		// BaseActivity's handler before this runs. lastName is a field inherited from the base
		// class.
		if (26 == what) {
			lastName = ((LabelInfo) msg.obj).text;
			if(lastName == null || "".equals(lastName)){
				return;
			}
			
			// Reading index 14 needs at least 15 characters. A '0' there sets smootherOn to false
			// and shows the off icon, and any other character shows the on icon.
			if(lastName.length() > 14){
				if('0' == lastName.charAt(14)){
					smootherOn = false;
					smootherOffIcon.setVisibility(View.VISIBLE);
					smootherOnIcon.setVisibility(View.INVISIBLE);
				}else{
					smootherOn = true;
					smootherOffIcon.setVisibility(View.INVISIBLE);
					smootherOnIcon.setVisibility(View.VISIBLE);
				}
			}
		}
	}
	
	@Override
	protected final boolean onBackNavigate() {
		// Sets transition type 3 and finishes. Returning true marks back as handled.
		setTransitionType(3);
		finishWithTransition();
		return true;
	}
	
	@Override
	protected final boolean isBackHandled() {
		return onBackNavigate();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentWithTitle(R.layout.video_mode, "VIDEO MODE");
		setStateDisplay(1);

		deviceController = DeviceController.getInstance();
		
		optionView4 = findViewById(R.id.volumeVolumeOption4);
		optionView1 = findViewById(R.id.volumeVolumeOption1);
		optionView3 = findViewById(R.id.volumeVolumeOption3);
		optionView5 = findViewById(R.id.volumeVolumeOption5);
		smootherOffIcon = findViewById(R.id.SmootherOffIcon);
		smootherOnIcon = findViewById(R.id.smootherOnIcon);
		optionView2 = findViewById(R.id.volumeVolumeOption2);
		optionView6 = findViewById(R.id.volumeVolumeOption6);
		adjustText = (TextView)findViewById(R.id.AdvancedAdjustOnIcon);
		
		buttonA = findViewById(R.id.ResolutionButton);
		buttonB = findViewById(R.id.SmootherButton);
		// Listeners are attached only when both buttons exist. Otherwise the error is logged and
		// neither button responds.
		if((null != buttonA) && (null != buttonB)){
			buttonA.setOnClickListener(clickListener);
			buttonB.setOnClickListener(clickListener);
		} else {
			AppLog.error("rbn VideoModeActivity setBtn null ptr\n");
		}
		
		//get slider & value text -
		slider = (SliderView) findViewById(R.id.MotionSliderView);
		valueText = (TextView) findViewById(R.id.MotionValueText);
		if((null != slider) && (null != valueText)){
			// The range -4 to 4 matches the mapping in applySliderValue. The slider starts at 0
			// until a motion reply arrives.
			slider.setRange(-4, 4);
			slider.setOnSliderMovedListener(sliderListener);
			slider.setValue(0);
		} else {
			AppLog.error("rbn VideoModeActivity setSeekBar null ptr\n");
		}
		
		converterGroup = (RadioGroup) findViewById(R.id.ConverterRadioGroup);
		cinemaGroup = (RadioGroup) findViewById(R.id.CinemaRadioGroup);
		smootherGroup = (RadioGroup) findViewById(R.id.SmootherRadioGroup); 
		smootherAltGroup = (RadioGroup) findViewById(R.id.SmootherRadioGroup2);
		//init radio groups -
		if((null != converterGroup) && (null != cinemaGroup) && 
		   (null != smootherGroup) && (null != smootherAltGroup)){
			//init radio selected -
			if (R.id.ConverterOffButton == LayoutConfig.getInstance().getWidthRes()) {
				// A stored Off converter checks Off and hides rows 2 to 6. Any other stored value,
				// including none, checks On.
				converterGroup.check(R.id.ConverterOffButton);
				
				this.optionView2.setVisibility(View.GONE);
				this.optionView3.setVisibility(View.GONE);
				this.optionView4.setVisibility(View.GONE);
				this.optionView5.setVisibility(View.GONE);
				this.optionView6.setVisibility(View.GONE);
				
			} else {
				// ConverterOn
				converterGroup.check(R.id.ConverterOnButton);
			}
			
			if (R.id.Cinema235Button == LayoutConfig.getInstance().getHeightRes()) {
				cinemaGroup.check(R.id.Cinema235Button);
			} else if (R.id.Cinema200Button == LayoutConfig.getInstance().getHeightRes()) {
				cinemaGroup.check(R.id.Cinema200Button);
			} else {
				cinemaGroup.check(R.id.CinemaOffButton);
			}

			// Both smoother groups read the same marginRes. A stored Nr value therefore checks On
			// in the first group, and a stored on/off value falls to Hi in the second.
			if (R.id.SmootherOffButton == LayoutConfig.getInstance().getMarginRes()) {
				smootherGroup.check(R.id.SmootherOffButton);
			}else{
				smootherGroup.check(R.id.SmootherOnButton);
			}
			
			if(R.id.SmootherNrLowButton == LayoutConfig.getInstance().getMarginRes()){
				smootherAltGroup.check(R.id.SmootherNrLowButton);
			}else if (R.id.SmootherNrMidButton == LayoutConfig.getInstance().getMarginRes()) {
				smootherAltGroup.check(R.id.SmootherNrMidButton);
			}else{
				smootherAltGroup.check(R.id.SmootherNrHiButton);
			}
			
		} else {
			AppLog.error("rbn VideoModeActivity setRadio null ptr\n");
		}
		resolutionText = (TextView)findViewById(R.id.resolutionText);

		// All six rows start hidden whatever the stored converter state. Only the id 18 and
		// converter replies can reveal them.
		this.optionView1.setVisibility(View.GONE);
		this.optionView2.setVisibility(View.GONE);
		this.optionView3.setVisibility(View.GONE);
		this.optionView4.setVisibility(View.GONE);
		this.optionView5.setVisibility(View.GONE);
		this.optionView6.setVisibility(View.GONE);
	}

	@Override
	protected void onResume() {

		super.onResume();

		// Even when returnFlag closes the screen, the queries below are still sent.
		if(returnFlag){
			onBackNavigate();
		}
		
		// Queries every setting shown here plus the parameter string (18). The replies update the
		// views in handleConnectMessage.
		deviceController.sendVtSelect(0);
		deviceController.sendVtSelect(1);
		deviceController.sendVtSelect(2);
		deviceController.sendVtSelect(3);
		deviceController.sendVtSelect(4);
		deviceController.sendVtSelect(5);
		deviceController.sendVtSelect(18);
		deviceController.requestRgc();
		
		// The label is filled from the stored resolution so it shows before any reply arrives. The
		// stored value 2, or any id not listed, gives an empty label.
		int resId = LayoutConfig.getInstance().getPaddingRes();
		String resolutionString = "";
		switch(resId){
		case R.id.ResolutionAutoButton:
			resolutionString = "Auto";
			break;
		case R.id.ResolutionPureButton:
			resolutionString = "Pure";
			break;
		case R.id.Resolution480pButton:
			resolutionString = "480p/576p";
			break;	
		case R.id.Resolution720pButton:
			resolutionString = "720p";
			break;
		case R.id.Resolution1080iButton:
			resolutionString = "1080i";
			break;
		case R.id.Resolution1080pButton:
			resolutionString = "1080p";
			break;
		case R.id.Resolution24pButton:
			resolutionString = "1080p/24p";
			break;
		}
		if (this.resolutionText != null) {
			resolutionText.setText(resolutionString);
		}
	}
}
