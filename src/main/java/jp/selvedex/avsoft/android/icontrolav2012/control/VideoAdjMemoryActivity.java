/*
 * Keeps ten sliders in step with values held by a connected device, in both directions. onCreate
 * binds the rows, dividers, sliders and number labels, then sets each slider's starting range and
 * value. onResume asks the shared DeviceController for a parameter string (item 18) and for each
 * slider item's current value. Replies arrive in handleConnectMessage, which hides or shows rows
 * from the string's flags and passes each value to the matching setSliderNValue or
 * applyMemoryValue with applyFlag 1. User moves reach the same methods through applySliderValue
 * with applyFlag 0, and values travel to and from the device as 50 plus the slider value.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.AppLog;
import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.LabelInfo;
import jp.selvedex.avsoft.android.icontrolav2012.core.Record;
import jp.selvedex.avsoft.android.icontrolav2012.custom.OnSliderMovedListener;
import jp.selvedex.avsoft.android.icontrolav2012.custom.SliderView;
import jp.selvedex.avsoft.android.icontrolav2012.setting.SettingActivity;

/**
 * Each slider, label, row and divider has its own field, numbered like the device item it goes
 * with. For sliders the number matches the first argument of sendVideoTrack, so slider6 sends item
 * 6. Rows and dividers have no number 7 but do have 16, so handleConnectMessage pairs flag indexes
 * with rows by hand.
 */
public class VideoAdjMemoryActivity extends BaseActivity {
	
	/**
	 * Number labels beside the sliders. The receive branches write decoded values here.
	 * setSeekBarValue reaches the same labels through labelIdByViewId, because these fields are
	 * still unassigned when onCreate first calls it.
	 */
	TextView valueLabel6,valueLabel7,valueLabel9,valueLabel8;
	TextView valueLabel12,valueLabel13,valueLabel14,valueLabel15,valueLabel10,valueLabel11;
	/** slider control variables */
	SliderView slider6=null;
	SliderView slider8=null;
	SliderView slider7=null;
	SliderView slider9=null;
	SliderView slider10=null;
	SliderView slider12=null;
	SliderView slider11=null;
	SliderView slider13=null;
	SliderView slider14=null;
	SliderView slider15=null;
	/**
	 * Maps a slider's view id to the view id of its number label, using boxed Integer keys and
	 * values in a raw map. It is filled in onCreate before any setSeekBarValue call, and
	 * setSeekBarValue only logs while this is still null.
	 */
	Map labelIdByViewId;
	
	/**
	 * Singleton set in onCreate from DeviceController.getInstance(); every send and request on
	 * this screen goes through it.
	 */
	private DeviceController deviceController;
	
	/**
	 * Row containers hidden or shown by the parameter flags; the set runs 6 and 8 through 16.
	 */
	private LinearLayout rowLayout6=null;
	private LinearLayout rowLayout9=null;
	private LinearLayout rowLayout8=null;
	private LinearLayout rowLayout10=null;
	private LinearLayout rowLayout11=null;
	private LinearLayout rowLayout13=null;
	private LinearLayout rowLayout14=null;
	private LinearLayout rowLayout15=null;
	private LinearLayout rowLayout16=null;
	private LinearLayout rowLayout12=null;
	
	/**
	 * Divider lines, each hidden or shown together with the row of the same number.
	 */
	private View divider6;
	private View divider9;
	private View divider8;
	private View divider10;
	private View divider11;
	private View divider13;
	private View divider14;
	private View divider15;
	private View divider16;
	private View divider12;
	/**
	 * Static, so it outlives this activity instance: 0 gives slider10 the range -4..4, and 1 gives
	 * 0..8. onCreate first builds slider10 with whatever value an earlier instance left here, then
	 * onDone sets it again from lastName.
	 */
	private static int adjustMode = 0;
	
	
	/**
	 * One listener instance serves all ten sliders; applySliderValue tells them apart by object
	 * identity. The receive branches detach it while they set a value, then attach it again.
	 */
	private OnSliderMovedListener sliderListener = new VideoAdjMemorySliderListener(this);
	
	
	/** Handles device messages and updates the sliders and rows. */
	@Override
	public final void handleConnectMessage(Message msg) {
		// Only message type 8 is handled here; every other type goes to BaseActivity's handler.
		switch (msg.what) {
		case 8:
			Record record = (Record) msg.obj;

			// record.id picks the device item, and record.position carries its value in the
			// device's 50-plus form. That value is passed on with applyFlag 1, so the slider is
			// only updated and nothing is sent back.
			switch (record.id) {

			// Item 5 has no slider: position 4 keeps this screen open, and any other position
			// returns the user to VideoModeActivity.
			case 5:
				switch (record.position) {
				case 4:
					break;
				default:
					setTransitionType(5);
					startActivityClearTopAndFinish(VideoModeActivity.class);
				}
				break;
				
			case 6:
				setSlider6Value(1, record.position);
				break;
				
			case 7:
				setSlider7Value(1, record.position);
				break;
				
			case 8:
				setSlider8Value(1, record.position);
				break;
				
			case 9:
				setSlider9Value(1, record.position);
				break;
				
			// Item 10 goes through applyMemoryValue instead of a setSlider10Value, because its
			// slider can have either of two ranges.
			case 10:
				applyMemoryValue(1, record.position);
				break;
				
			case 11:
				setSlider11Value(1, record.position);
				break;
				
			case 12:
				setSlider12Value(1, record.position);
				break;
				
			case 13:
				setSlider13Value(1, record.position);
				break;
				
			case 14:
				setSlider14Value(1, record.position);
				break;
				
			case 15:
				setSlider15Value(1, record.position);
				break;
			// The parameter string is read by character position. For example, text with '1' at
			// index 5 starts the move to VideoModeActivity. A string shorter than 6 characters
			// changes no rows, and one of 10 characters sets only the rows for indexes 6 through
			// 9.
			case 18:
				AppLog.debug("kmiller V_PARA info received\n");
				String data = record.text;
				// Null or empty text ends handling here, so no row changes and no value requests
				// follow.
				if (data == null || "".equals(data)){
					break;
				}
				
				// Starting VideoModeActivity does not end this case: the row flags and value
				// requests below are still processed.
				if (data.length() >= 6) {
					if ('1' == data.charAt(5)) {
						setTransitionType(5);
						startActivityClearTopAndFinish(VideoModeActivity.class);
					}
				}

				// from index 6 on, each flag hides ('1') or shows ('0') one row
				if (data.length() >= 7) {
					// Characters other than '0' and '1' leave the row's visibility unchanged.
					if ('1' == data.charAt(6)) {
						rowLayout6.setVisibility(View.GONE);
						divider6.setVisibility(View.GONE);
					}else if('0' == data.charAt(6)) {
						rowLayout6.setVisibility(View.VISIBLE);
						divider6.setVisibility(View.VISIBLE);
					}
					
				}
				// Index 7 controls rowLayout8, and each later index N controls rowLayout N+1,
				// ending with index 15 for rowLayout16.
				if (data.length() >= 8) {
					if ('1' == data.charAt(7)) {
						rowLayout8.setVisibility(View.GONE);
						divider8.setVisibility(View.GONE);
					}else if('0' == data.charAt(7)) {
						rowLayout8.setVisibility(View.VISIBLE);
						divider8.setVisibility(View.VISIBLE);
					}
					
				}
				if (data.length() >= 9) {
					if ('1' == data.charAt(8)) {
						rowLayout9.setVisibility(View.GONE);
						divider9.setVisibility(View.GONE);
					}else if('0' == data.charAt(8)) {
						rowLayout9.setVisibility(View.VISIBLE);
						divider9.setVisibility(View.VISIBLE);
					}
				}

				if (data.length() >= 10) {
					if ('1' == data.charAt(9)) {
						rowLayout10.setVisibility(View.GONE);
						divider10.setVisibility(View.GONE);
					}else if('0' == data.charAt(9)) {
						rowLayout10.setVisibility(View.VISIBLE);
						divider10.setVisibility(View.VISIBLE);
					}
				}

				if (data.length() >= 11) {
					if ('1' == data.charAt(10)) {
						rowLayout11.setVisibility(View.GONE);
						divider11.setVisibility(View.GONE);
					}else if('0' == data.charAt(10)) {
						rowLayout11.setVisibility(View.VISIBLE);
						divider11.setVisibility(View.VISIBLE);
					}
				}
				if (data.length() >= 12) {
					if ('1' == data.charAt(11)) {
						rowLayout12.setVisibility(View.GONE);
						divider12.setVisibility(View.GONE);
					}else if('0' == data.charAt(11)) {
						rowLayout12.setVisibility(View.VISIBLE);
						divider12.setVisibility(View.VISIBLE);
					}
				}
				if (data.length() >= 13) {
					if ('1' == data.charAt(12)) {

						rowLayout13.setVisibility(View.GONE);
						divider13.setVisibility(View.GONE);
					}else if('0' == data.charAt(12)) {

						rowLayout13.setVisibility(View.VISIBLE);
						divider13.setVisibility(View.VISIBLE);
					}
				}
				if (data.length() >= 14) {
					if ('1' == data.charAt(13)) {

						rowLayout14.setVisibility(View.GONE);
						divider14.setVisibility(View.GONE);
					}else if('0' == data.charAt(13)) {

						rowLayout14.setVisibility(View.VISIBLE);
						divider14.setVisibility(View.VISIBLE);
					}
				}
				if (data.length() >= 15) {
					if ('1' == data.charAt(14)) {
						rowLayout15.setVisibility(View.GONE);
						divider15.setVisibility(View.GONE);
					}else if('0' == data.charAt(14)) {
						rowLayout15.setVisibility(View.VISIBLE);
						divider15.setVisibility(View.VISIBLE);
					}
				}
				if (data.length() >= 16) {
					if ('1' == data.charAt(15)) {
						rowLayout16.setVisibility(View.GONE);
						divider16.setVisibility(View.GONE);
					}else if('0' == data.charAt(15)) {
						rowLayout16.setVisibility(View.VISIBLE);
						divider16.setVisibility(View.VISIBLE);
					}
				}
				
				// Once row visibility is set, the current value of every slider item and of item 5
				// is requested again. Each reply comes back as a type 8 message and lands in the
				// cases above.
				deviceController.sendVtSelect(6);
				deviceController.sendVtSelect(7);
				deviceController.sendVtSelect(8);
				deviceController.sendVtSelect(9);
				deviceController.sendVtSelect(10);
				
				deviceController.sendVtSelect(12);
				deviceController.sendVtSelect(13);
				deviceController.sendVtSelect(14);
				deviceController.sendVtSelect(15);
				deviceController.sendVtSelect(11);
				deviceController.sendVtSelect(5);
				break;
			// The label text is stored in lastName. onDone then reads its 12th character (index
			// 11) to choose slider10's range; for example, a '0' there gives -4..4.
			case 26:
				LabelInfo label = (LabelInfo) msg.obj;
				lastName = label.text;
				onDone();
				break;
			}

			break;
		default:
			super.handleConnectMessage(msg);
			break;
		}
	}
	
	@Override
	protected final boolean openSettings() {
		// Clears back to VideoModeActivity first, so SettingActivity opens on top of that screen
		// instead of this one.
		setTransitionType(3);
		startActivityClearTopAndFinish(VideoModeActivity.class);
		startActivityWithTransition(SettingActivity.class);
		return true;
	}


	/** handle backward navigation */
	@Override
	protected final boolean isBackHandled() {
		return onBackNavigate();
	}

	/* (non-Javadoc)
	 * @see jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must declare every row, divider, slider and label id looked up below.
		setContentWithTitle(R.layout.video_memory_adj_layout, "MEMORY");
		setStateDisplay(1);
		deviceController = DeviceController.getInstance();
		rowLayout6 = (LinearLayout) findViewById(R.id.RowLayout6);
		rowLayout9 = (LinearLayout) findViewById(R.id.RowLayout9);
		rowLayout8 = (LinearLayout) findViewById(R.id.RowLayout8);
		rowLayout10 = (LinearLayout) findViewById(R.id.RowLayout10);
		rowLayout11 = (LinearLayout) findViewById(R.id.RowLayout11);
		rowLayout13 = (LinearLayout) findViewById(R.id.RowLayout13);
		rowLayout14 = (LinearLayout) findViewById(R.id.RowLayout14);
		rowLayout15 = (LinearLayout) findViewById(R.id.RowLayout15);
		rowLayout16 = (LinearLayout) findViewById(R.id.RowLayout16);
		rowLayout12 = (LinearLayout) findViewById(R.id.RowLayout12);
		
		
		divider6 = findViewById(R.id.view6);
		divider9 = findViewById(R.id.view9);
		divider8 = findViewById(R.id.view8);
		divider10 = findViewById(R.id.view10);
		divider11 = findViewById(R.id.view11);
		divider13 = findViewById(R.id.view13);
		divider14 = findViewById(R.id.view14);
		divider15 = findViewById(R.id.view15);
		divider16 = findViewById(R.id.view16);
		divider12 = findViewById(R.id.view12);
		
		
		slider6 = (SliderView) findViewById(R.id.slider6);
        slider8 = (SliderView) findViewById(R.id.slider8);
        slider7 = (SliderView) findViewById(R.id.slider7);
		slider9 = (SliderView) findViewById(R.id.slider9);
		slider10 = (SliderView) findViewById(R.id.slider10);
		slider12 = (SliderView) findViewById(R.id.slider12);
		slider13 = (SliderView) findViewById(R.id.slider13);
		slider14 = (SliderView) findViewById(R.id.slider14);
		slider15 = (SliderView) findViewById(R.id.slider15);
		slider11 = (SliderView) findViewById(R.id.slider11);
        
        // The map must exist before the setSeekBarValue calls below, since setSeekBarValue does
        // nothing but log while labelIdByViewId is null.
        labelIdByViewId = new HashMap();
        labelIdByViewId.put(R.id.slider6, R.id.seekbar6Percent);
        labelIdByViewId.put(R.id.slider7, R.id.seekbar7Percent);
        labelIdByViewId.put(R.id.slider8, R.id.seekbar8Percent);
        labelIdByViewId.put(R.id.slider9, R.id.seekbar9Percent);
        labelIdByViewId.put(R.id.slider10, R.id.seekbar10Percent);
        labelIdByViewId.put(R.id.slider12, R.id.seekbar12Percent);
        labelIdByViewId.put(R.id.slider13, R.id.seekbar13Percent);
        labelIdByViewId.put(R.id.slider14, R.id.seekbar14Percent);
        labelIdByViewId.put(R.id.slider15, R.id.seekbar15Percent);
        labelIdByViewId.put(R.id.slider11, R.id.seekbar11Percent);
        // These are starting values shown until the device replies: 0, 1, 2 and 3 for sliders 6 to
        // 9; 0 for sliders 10, 12 and 11; and -1, -2 and -3 for sliders 13 to 15. Each call also
        // sets the slider's range and attaches sliderListener.
        setSeekBarValue(R.id.slider6, 0);
        setSeekBarValue(R.id.slider7, 1);
        setSeekBarValue(R.id.slider8, 2);
        setSeekBarValue(R.id.slider9, 3);
        setSeekBarValue(R.id.slider10, 0);
        setSeekBarValue(R.id.slider12, 0);
        setSeekBarValue(R.id.slider13, -1);
        setSeekBarValue(R.id.slider14, -2);
        setSeekBarValue(R.id.slider15, -3);
        setSeekBarValue(R.id.slider11, 0);
        
        // Assigned only after setSeekBarValue has run; from then on, the receive branches write
        // through these fields.
        valueLabel6 = (TextView)findViewById(R.id.seekbar6Percent);
        valueLabel7 = (TextView)findViewById(R.id.seekbar7Percent);
        valueLabel9 = (TextView)findViewById(R.id.seekbar9Percent);
        valueLabel8 = (TextView)findViewById(R.id.seekbar8Percent);
        valueLabel12 = (TextView)findViewById(R.id.seekbar12Percent);
        valueLabel13 = (TextView)findViewById(R.id.seekbar13Percent);
        valueLabel14 = (TextView)findViewById(R.id.seekbar14Percent);
        valueLabel15 = (TextView)findViewById(R.id.seekbar15Percent);
        valueLabel10 = (TextView)findViewById(R.id.seekbar10Percent);
        valueLabel11 = (TextView)findViewById(R.id.seekbar11Percent);
        
        // Runs last, so slider10 and its min/max labels are already bound. When lastName has fewer
        // than 12 characters, onDone keeps the range that setSeekBarValue gave slider10.
        onDone();
	}
	
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		// The parameter string (item 18) is requested first. Its reply sets row visibility and
		// triggers a second round of value requests from handleConnectMessage.
		deviceController.sendVtSelect(18);
		
		deviceController.requestRgc();
		
		// Asks for each slider item's current value; each reply arrives as a type 8 record with
		// the same id.
		deviceController.sendVtSelect(6);
		deviceController.sendVtSelect(7);
		deviceController.sendVtSelect(8);
		deviceController.sendVtSelect(9);
		deviceController.sendVtSelect(10);
		
		deviceController.sendVtSelect(12);
		deviceController.sendVtSelect(13);
		deviceController.sendVtSelect(14);
		deviceController.sendVtSelect(11);
		deviceController.sendVtSelect(15);
		
	}
	
	
	/** Sets the range of slider10 from the 12th character of the label text. */
	private void onDone(){
		
			// lastName must have at least 12 characters; otherwise adjustMode and slider10 keep
			// their current settings.
			if (null!=lastName&&!"".equals(lastName)&&lastName.length()>=12) {
				// A '0' at index 11 selects the centred -4..4 scale, and any other character
				// selects 0..8. The min/max labels are rewritten to match.
				if ('0'==lastName.charAt(11)) {
					adjustMode = 0;
					// adjustMode is updated even when slider10 is not yet bound, so a later
					// setSeekBarValue call still applies the matching range.
					if (slider10!=null) {
						slider10.setRange(-4, 4);
						slider10.setCentered(true);
						((TextView)findViewById(R.id.seekbar10Min)).setText("-4"); 
						((TextView)findViewById(R.id.seekbar10Max)).setText("4");
					}
					
				}else{
					adjustMode = 1;
					if (slider10!=null) {
						slider10.setRange(0, 8);
						slider10.setCentered(false);
						((TextView)findViewById(R.id.seekbar10Min)).setText("0"); 
						((TextView)findViewById(R.id.seekbar10Max)).setText("8");
					}
					
				}
			}
	}
	
	/**
	 * Sends the slider value to the device (applyFlag 0) or shows a value received
	 * from the device; the device codes a value as 50 plus the value.
	 */
	private void applyMemoryValue(int applyFlag, int value) {
		// The send switch covers -4..8, which joins both slider10 ranges. For example, -3 is sent
		// as 47 and 6 as 56; a value outside that set sends nothing.
		if (applyFlag == 0) {
			switch (value) {
			case -4:
				deviceController.sendVideoTrack(10, 46);
				break;
				
			case -3:
				deviceController.sendVideoTrack(10, 47);
				break;
			
			case -2:
				deviceController.sendVideoTrack(10, 48);
				break;
				
			case -1:
				deviceController.sendVideoTrack(10, 49);
				break;
			case 0:
				deviceController.sendVideoTrack(10, 50);
				break;
				
			case 1:
				deviceController.sendVideoTrack(10, 51);
				
				break;
			case 2:
				deviceController.sendVideoTrack(10, 52);
				break;
				
			case 3:
				deviceController.sendVideoTrack(10, 53);
				break;
				
			case 4:
				deviceController.sendVideoTrack(10, 54);
				break;
				
			case 5:
				deviceController.sendVideoTrack(10, 55);
				break;
				
			case 6:
				deviceController.sendVideoTrack(10, 56);
				break;
				
			case 7:
				deviceController.sendVideoTrack(10, 57);
				break;
				
			case 8:
				deviceController.sendVideoTrack(10, 58);
				break;
			}
		} else if (slider10!=null) {
			// The listener is detached so that setting a value from device data is not reported as
			// a user move and sent straight back.
			slider10.setOnSliderMovedListener((OnSliderMovedListener) null);
			// Codes 46..58 decode to -4..8 by subtracting 50; for example, 53 sets the slider and
			// label to 3. Any other code leaves both unchanged.
			switch (value) {
			case 46:
				slider10.setValue(-4);
				valueLabel10.setText(Integer.toString(-4));
				break;
			case 47:
				slider10.setValue(-3);
				valueLabel10.setText(Integer.toString(-3));
				break;
			
			case 48:
				valueLabel10.setText(Integer.toString(-2));
				slider10.setValue(-2);
				break;
				
			case 49:
				valueLabel10.setText(Integer.toString(-1));
				slider10.setValue(-1);
				break;
			case 50:
				slider10.setValue(0);
				valueLabel10.setText(Integer.toString(0));
				break;
				
			case 51:
				slider10.setValue(1);
				valueLabel10.setText(Integer.toString(1));
				break;
				
			case 52:
				slider10.setValue(2);
				valueLabel10.setText(Integer.toString(2));
				break;
				
			case 53:
				slider10.setValue(3);
				valueLabel10.setText(Integer.toString(3));
				break;
				
			case 54:
				slider10.setValue(4);
				valueLabel10.setText(Integer.toString(4));
				break;
			case 55:
				slider10.setValue(5);
				valueLabel10.setText(Integer.toString(5));
				break;
				
			case 56:
				slider10.setValue(6);
				valueLabel10.setText(Integer.toString(6));
				break;
				
			case 57:
				slider10.setValue(7);
				valueLabel10.setText(Integer.toString(7));
				break;
				
			case 58:
				slider10.setValue(8);
				valueLabel10.setText(Integer.toString(8));
				break;
				
			}
			// Reattached whether or not the code matched a case.
			slider10.setOnSliderMovedListener(sliderListener);
		}
	}
	
	/** set Seek Bar values */
	private void setSeekBarValue(Integer seekBarId, Integer value) {
		
		// Looks the slider up by id on every call instead of using the slider fields.
		SliderView slider = (SliderView) findViewById(seekBarId);
		if(slider != null && labelIdByViewId!=null){
			// Switching on the Integer unboxes seekBarId. Sliders 6, 7, 8, 9 and 11 get 0..8,
			// sliders 12 to 15 get -6..6, and slider10 follows adjustMode.
			switch(seekBarId){
			case R.id.slider6:
			case R.id.slider7:
			case R.id.slider8:
			case R.id.slider9:
			case R.id.slider11:
				slider.setRange(0, 8);
				break;
			case R.id.slider10:
				if (adjustMode==0) {
					slider.setRange(-4, 4);
					((TextView)findViewById(R.id.seekbar10Min)).setText("-4"); 
					((TextView)findViewById(R.id.seekbar10Max)).setText("4");
				}else{
					slider.setRange(0, 8);
					((TextView)findViewById(R.id.seekbar10Min)).setText("0"); 
					((TextView)findViewById(R.id.seekbar10Max)).setText("8");
				}
				break;
			case R.id.slider12:
			case R.id.slider13:
			case R.id.slider14:
			case R.id.slider15:
				slider.setRange(-6, 6);
				break;
			}
			// The value is set after the range, so a starting value such as -3 for slider15 falls
			// inside the -6..6 range that was just set.
			slider.setValue(value);
			// The label is found through the map, because the valueLabel fields are not yet
			// assigned during onCreate.
			TextView label = (TextView) findViewById((Integer)labelIdByViewId.get(seekBarId));
			
			if(label != null)
				label.setText(Integer.toString(value));
			
			// The listener is attached last, after the starting value is set.
			slider.setOnSliderMovedListener(sliderListener);
		} else {
			AppLog.debug("rlee VideoAdjMemoryActivity setSeekComponet null ptr\n");
		}
		
	}
	
	/** Sends the value of a moved slider to the device. */
	static void applySliderValue(VideoAdjMemoryActivity activity, SliderView view, int value) {
		// Matches the view by reference against each slider field, so a view that is none of the
		// ten is ignored. Each match passes applyFlag 0, which runs only the send branch.
		if (view == activity.slider6) {
			activity.setSlider6Value(0, value);
		} else if (view == activity.slider8) {
			activity.setSlider8Value(0, value);
		} else if (view == activity.slider7) {
			activity.setSlider7Value(0, value);
		} else if (view == activity.slider9) {
			activity.setSlider9Value(0, value);
		} else if (view == activity.slider10) {
			activity.applyMemoryValue(0, value);
		} else if (view == activity.slider12) {
			activity.setSlider12Value(0, value);
		} else if (view == activity.slider13) {
			activity.setSlider13Value(0, value);
		} else if (view == activity.slider14) {
			activity.setSlider14Value(0, value);
		} else if (view == activity.slider15) {
			activity.setSlider15Value(0, value);
		} else if (view == activity.slider11) {
			activity.setSlider11Value(0, value);
		}
	}
	
	
	/**
	 * Items 6, 7, 8, 9 and 11 share the 0..8 scale. With applyFlag 0, a value v is sent as 50 plus
	 * v, so 4 becomes 54. With any other flag, codes 50..58 are decoded back onto slider and
	 * label. Values outside the scale are ignored in both directions.
	 */
	final void setSlider6Value(int applyFlag, int value) {
		if (applyFlag == 0) {
			switch (value) {
			case 0:
				deviceController.sendVideoTrack(6, 50);
				break;
			case 1:
				deviceController.sendVideoTrack(6, 51);
				break;
			case 2:
				deviceController.sendVideoTrack(6, 52);
				break;
			case 3:
				deviceController.sendVideoTrack(6, 53);
				break;
			case 4:
				deviceController.sendVideoTrack(6, 54);
				break;
			case 5:
				deviceController.sendVideoTrack(6, 55);
				break;
			case 6:
				deviceController.sendVideoTrack(6, 56);
				break;
			case 7:
				deviceController.sendVideoTrack(6, 57);
				break;
			case 8:
				deviceController.sendVideoTrack(6, 58);
				break;
			}
		} else if (slider6!=null) {
			// Detached so that setValue from device data is not sent back to the device as a user
			// move.
			slider6.setOnSliderMovedListener((OnSliderMovedListener) null);
			switch (value) {
			case 50:
				valueLabel6.setText(Integer.toString(0));
				slider6.setValue(0);
				break;
			case 51:
				valueLabel6.setText(Integer.toString(1));
				slider6.setValue(1);
				break;
			case 52:
				valueLabel6.setText(Integer.toString(2));
				slider6.setValue(2);
				break;
			case 53:
				valueLabel6.setText(Integer.toString(3));
				slider6.setValue(3);
				break;
			case 54:
				valueLabel6.setText(Integer.toString(4));
				slider6.setValue(4);
				break;
			case 55:
				valueLabel6.setText(Integer.toString(5));
				slider6.setValue(5);
				break;
			case 56:
				valueLabel6.setText(Integer.toString(6));
				slider6.setValue(6);
				break;
			case 57:
				valueLabel6.setText(Integer.toString(7));
				slider6.setValue(7);
				break;
			case 58:
				valueLabel6.setText(Integer.toString(8));
				slider6.setValue(8);
				break;
			}
			// Reattached after every code, including codes outside 50..58.
			slider6.setOnSliderMovedListener(sliderListener);
		}
	}
	
	/**
	 * Same encoding as setSlider6Value, for item 7: 0..8 is sent as 50..58, and codes 50..58 are
	 * received back as 0..8.
	 */
	final void setSlider7Value(int applyFlag, int value) {
		if (applyFlag == 0) {
			switch (value) {
			case 0:
				deviceController.sendVideoTrack(7, 50);
				break;
			case 1:
				deviceController.sendVideoTrack(7, 51);
				break;
			case 2:
				deviceController.sendVideoTrack(7, 52);
				break;
			case 3:
				deviceController.sendVideoTrack(7, 53);
				break;
			case 4:
				deviceController.sendVideoTrack(7, 54);
				break;
			case 5:
				deviceController.sendVideoTrack(7, 55);
				break;
			case 6:
				deviceController.sendVideoTrack(7, 56);
				break;
			case 7:
				deviceController.sendVideoTrack(7, 57);
				break;
			case 8:
				deviceController.sendVideoTrack(7, 58);
				break;
			}
		} else if (slider7!=null) {
			// Listener detached while the device value is applied, then attached again below.
			slider7.setOnSliderMovedListener((OnSliderMovedListener) null);
			switch (value) {
			case 50:
				valueLabel7.setText(Integer.toString(0));
				slider7.setValue(0);
				break;
			case 51:
				valueLabel7.setText(Integer.toString(1));
				slider7.setValue(1);
				break;
			case 52:
				valueLabel7.setText(Integer.toString(2));
				slider7.setValue(2);
				break;
			case 53:
				valueLabel7.setText(Integer.toString(3));
				slider7.setValue(3);
				break;
			case 54:
				valueLabel7.setText(Integer.toString(4));
				slider7.setValue(4);
				break;
			case 55:
				valueLabel7.setText(Integer.toString(5));
				slider7.setValue(5);
				break;
			case 56:
				valueLabel7.setText(Integer.toString(6));
				slider7.setValue(6);
				break;
			case 57:
				valueLabel7.setText(Integer.toString(7));
				slider7.setValue(7);
				break;
			case 58:
				valueLabel7.setText(Integer.toString(8));
				slider7.setValue(8);
				break;
			}
			slider7.setOnSliderMovedListener(sliderListener);
		}
	}
	
	/**
	 * Same encoding as setSlider6Value, for item 8; for example, a received 57 shows 7.
	 */
	final void setSlider8Value(int applyFlag, int value) {
		if (applyFlag == 0) {
			switch (value) {
			case 0:
				deviceController.sendVideoTrack(8, 50);
				break;
			case 1:
				deviceController.sendVideoTrack(8, 51);
				break;
			case 2:
				deviceController.sendVideoTrack(8, 52);
				break;
			case 3:
				deviceController.sendVideoTrack(8, 53);
				break;
			case 4:
				deviceController.sendVideoTrack(8, 54);
				break;
			case 5:
				deviceController.sendVideoTrack(8, 55);
				break;
			case 6:
				deviceController.sendVideoTrack(8, 56);
				break;
			case 7:
				deviceController.sendVideoTrack(8, 57);
				break;
			case 8:
				deviceController.sendVideoTrack(8, 58);
				break;
			}
		} else if (slider8!=null) {
			// Listener detached while the device value is applied, then attached again below.
			slider8.setOnSliderMovedListener((OnSliderMovedListener) null);
			switch (value) {
			case 50:
				valueLabel8.setText(Integer.toString(0));
				slider8.setValue(0);
				break;
			case 51:
				valueLabel8.setText(Integer.toString(1));
				slider8.setValue(1);
				break;
			case 52:
				valueLabel8.setText(Integer.toString(2));
				slider8.setValue(2);
				break;
			case 53:
				valueLabel8.setText(Integer.toString(3));
				slider8.setValue(3);
				break;
			case 54:
				valueLabel8.setText(Integer.toString(4));
				slider8.setValue(4);
				break;
			case 55:
				valueLabel8.setText(Integer.toString(5));
				slider8.setValue(5);
				break;
			case 56:
				valueLabel8.setText(Integer.toString(6));
				slider8.setValue(6);
				break;
			case 57:
				valueLabel8.setText(Integer.toString(7));
				slider8.setValue(7);
				break;
			case 58:
				valueLabel8.setText(Integer.toString(8));
				slider8.setValue(8);
				break;
			}
			slider8.setOnSliderMovedListener(sliderListener);
		}
	}
	
	/**
	 * Same encoding as setSlider6Value, for item 9; for example, a moved value of 2 is sent as 52.
	 */
	final void setSlider9Value(int applyFlag, int value) {
		if (applyFlag == 0) {
			switch (value) {
			case 0:
				deviceController.sendVideoTrack(9, 50);
				break;
			case 1:
				deviceController.sendVideoTrack(9, 51);
				break;
			case 2:
				deviceController.sendVideoTrack(9, 52);
				break;
			case 3:
				deviceController.sendVideoTrack(9, 53);
				break;
			case 4:
				deviceController.sendVideoTrack(9, 54);
				break;
			case 5:
				deviceController.sendVideoTrack(9, 55);
				break;
			case 6:
				deviceController.sendVideoTrack(9, 56);
				break;
			case 7:
				deviceController.sendVideoTrack(9, 57);
				break;
			case 8:
				deviceController.sendVideoTrack(9, 58);
				break;
			}
		} else if (slider9!=null) {
			// Listener detached while the device value is applied, then attached again below.
			slider9.setOnSliderMovedListener((OnSliderMovedListener) null);
			switch (value) {
			case 50:
				valueLabel9.setText(Integer.toString(0));
				slider9.setValue(0);
				break;
			case 51:
				valueLabel9.setText(Integer.toString(1));
				slider9.setValue(1);
				break;
			case 52:
				valueLabel9.setText(Integer.toString(2));
				slider9.setValue(2);
				break;
			case 53:
				valueLabel9.setText(Integer.toString(3));
				slider9.setValue(3);
				break;
			case 54:
				valueLabel9.setText(Integer.toString(4));
				slider9.setValue(4);
				break;
			case 55:
				valueLabel9.setText(Integer.toString(5));
				slider9.setValue(5);
				break;
			case 56:
				valueLabel9.setText(Integer.toString(6));
				slider9.setValue(6);
				break;
			case 57:
				valueLabel9.setText(Integer.toString(7));
				slider9.setValue(7);
				break;
			case 58:
				valueLabel9.setText(Integer.toString(8));
				slider9.setValue(8);
				break;
			}
			slider9.setOnSliderMovedListener(sliderListener);
		}
	}
	
	/**
	 * Items 12 to 15 use the centred -6..6 scale, sent as 44..56: -5 becomes 45 and 6 becomes 56.
	 * With applyFlag 1, codes 44..56 decode back by subtracting 50. Values outside the scale are
	 * ignored.
	 */
	final void setSlider12Value(int applyFlag, int value) {
		if (applyFlag == 0) {
			switch (value) {
			case -6:
				deviceController.sendVideoTrack(12, 44);
				break;
			case -5:
				deviceController.sendVideoTrack(12, 45);
				break;
			case -4:
				deviceController.sendVideoTrack(12, 46);
				break;
			case -3:
				deviceController.sendVideoTrack(12, 47);
				break;
			case -2:
				deviceController.sendVideoTrack(12, 48);
				break;
			case -1:
				deviceController.sendVideoTrack(12, 49);
				break;
			case 0:
				deviceController.sendVideoTrack(12, 50);
				break;
			case 1:
				deviceController.sendVideoTrack(12, 51);
				break;
			case 2:
				deviceController.sendVideoTrack(12, 52);
				break;
			case 3:
				deviceController.sendVideoTrack(12, 53);
				break;
			case 4:
				deviceController.sendVideoTrack(12, 54);
				break;
			case 5:
				deviceController.sendVideoTrack(12, 55);
				break;
			case 6:
				deviceController.sendVideoTrack(12, 56);
				break;
			}
		} else if (slider12!=null) {
			// Listener detached while the device value is applied, so the update is not sent back.
			slider12.setOnSliderMovedListener((OnSliderMovedListener) null);
			switch (value) {
			case 44:
				valueLabel12.setText(Integer.toString(-6));
				slider12.setValue(-6);
				break;
			case 45:
				valueLabel12.setText(Integer.toString(-5));
				slider12.setValue(-5);
				break;
			case 46:
				slider12.setValue(-4);
				valueLabel12.setText(Integer.toString(-4));
				break;
			case 47:
				slider12.setValue(-3);
				valueLabel12.setText(Integer.toString(-3));
				break;
			case 48:
				slider12.setValue(-2);
				valueLabel12.setText(Integer.toString(-2));
				break;
			case 49:
				slider12.setValue(-1);
				valueLabel12.setText(Integer.toString(-1));
				break;
			case 50:
				slider12.setValue(0);
				valueLabel12.setText(Integer.toString(0));
				break;
			case 51:
				slider12.setValue(1);
				valueLabel12.setText(Integer.toString(1));
				break;
			case 52:
				slider12.setValue(2);
				valueLabel12.setText(Integer.toString(2));
				break;
			case 53:
				slider12.setValue(3);
				valueLabel12.setText(Integer.toString(3));
				break;
			case 54:
				slider12.setValue(4);
				valueLabel12.setText(Integer.toString(4));
				break;
			case 55:
				slider12.setValue(5);
				valueLabel12.setText(Integer.toString(5));
				break;
			case 56:
				slider12.setValue(6);
				valueLabel12.setText(Integer.toString(6));
				break;
			}
			// Reattached after every code, matched or not.
			slider12.setOnSliderMovedListener(sliderListener);
		}
	}
	
	/**
	 * Same -6..6 encoding as setSlider12Value, for item 13; for example, -1 is sent as 49.
	 */
	final void setSlider13Value(int applyFlag, int value) {
		if (applyFlag == 0) {
			switch (value) {
			case -6:
				deviceController.sendVideoTrack(13, 44);
				break;
			case -5:
				deviceController.sendVideoTrack(13, 45);
				break;
			case -4:
				deviceController.sendVideoTrack(13, 46);
				break;
			case -3:
				deviceController.sendVideoTrack(13, 47);
				break;
			case -2:
				deviceController.sendVideoTrack(13, 48);
				break;
			case -1:
				deviceController.sendVideoTrack(13, 49);
				break;
			case 0:
				deviceController.sendVideoTrack(13, 50);
				break;
			case 1:
				deviceController.sendVideoTrack(13, 51);
				break;
			case 2:
				deviceController.sendVideoTrack(13, 52);
				break;
			case 3:
				deviceController.sendVideoTrack(13, 53);
				break;
			case 4:
				deviceController.sendVideoTrack(13, 54);
				break;
			case 5:
				deviceController.sendVideoTrack(13, 55);
				break;
			case 6:
				deviceController.sendVideoTrack(13, 56);
				break;
			}
		} else if (slider13!=null) {
			// Listener detached while the device value is applied, then attached again below.
			slider13.setOnSliderMovedListener((OnSliderMovedListener) null);
			switch (value) {
			case 44:
				valueLabel13.setText(Integer.toString(-6));
				slider13.setValue(-6);
				break;
			case 45:
				valueLabel13.setText(Integer.toString(-5));
				slider13.setValue(-5);
				break;
			case 46:
				slider13.setValue(-4);
				valueLabel13.setText(Integer.toString(-4));
				break;
			case 47:
				slider13.setValue(-3);
				valueLabel13.setText(Integer.toString(-3));
				break;
			case 48:
				slider13.setValue(-2);
				valueLabel13.setText(Integer.toString(-2));
				break;
			case 49:
				slider13.setValue(-1);
				valueLabel13.setText(Integer.toString(-1));
				break;
			case 50:
				slider13.setValue(0);
				valueLabel13.setText(Integer.toString(0));
				break;
			case 51:
				slider13.setValue(1);
				valueLabel13.setText(Integer.toString(1));
				break;
			case 52:
				slider13.setValue(2);
				valueLabel13.setText(Integer.toString(2));
				break;
			case 53:
				slider13.setValue(3);
				valueLabel13.setText(Integer.toString(3));
				break;
			case 54:
				slider13.setValue(4);
				valueLabel13.setText(Integer.toString(4));
				break;
			case 55:
				slider13.setValue(5);
				valueLabel13.setText(Integer.toString(5));
				break;
			case 56:
				slider13.setValue(6);
				valueLabel13.setText(Integer.toString(6));
				break;
			}
			slider13.setOnSliderMovedListener(sliderListener);
		}
	}
	
	/**
	 * Same -6..6 encoding as setSlider12Value, for item 14; for example, a received 44 shows -6.
	 */
	final void setSlider14Value(int applyFlag, int value) {
		if (applyFlag == 0) {
			switch (value) {
			case -6:
				deviceController.sendVideoTrack(14, 44);
				break;
			case -5:
				deviceController.sendVideoTrack(14, 45);
				break;
			case -4:
				deviceController.sendVideoTrack(14, 46);
				break;
			case -3:
				deviceController.sendVideoTrack(14, 47);
				break;
			case -2:
				deviceController.sendVideoTrack(14, 48);
				break;
			case -1:
				deviceController.sendVideoTrack(14, 49);
				break;
			case 0:
				deviceController.sendVideoTrack(14, 50);
				break;
			case 1:
				deviceController.sendVideoTrack(14, 51);
				break;
			case 2:
				deviceController.sendVideoTrack(14, 52);
				break;
			case 3:
				deviceController.sendVideoTrack(14, 53);
				break;
			case 4:
				deviceController.sendVideoTrack(14, 54);
				break;
			case 5:
				deviceController.sendVideoTrack(14, 55);
				break;
			case 6:
				deviceController.sendVideoTrack(14, 56);
				break;
			}
		} else if (slider14!=null) {
			// Listener detached while the device value is applied, then attached again below.
			slider14.setOnSliderMovedListener((OnSliderMovedListener) null);
			switch (value) {
			case 44:
				valueLabel14.setText(Integer.toString(-6));
				slider14.setValue(-6);
				break;
			case 45:
				valueLabel14.setText(Integer.toString(-5));
				slider14.setValue(-5);
				break;
			case 46:
				slider14.setValue(-4);
				valueLabel14.setText(Integer.toString(-4));
				break;
			case 47:
				slider14.setValue(-3);
				valueLabel14.setText(Integer.toString(-3));
				break;
			case 48:
				slider14.setValue(-2);
				valueLabel14.setText(Integer.toString(-2));
				break;
			case 49:
				slider14.setValue(-1);
				valueLabel14.setText(Integer.toString(-1));
				break;
			case 50:
				slider14.setValue(0);
				valueLabel14.setText(Integer.toString(0));
				break;
			case 51:
				slider14.setValue(1);
				valueLabel14.setText(Integer.toString(1));
				break;
			case 52:
				slider14.setValue(2);
				valueLabel14.setText(Integer.toString(2));
				break;
			case 53:
				slider14.setValue(3);
				valueLabel14.setText(Integer.toString(3));
				break;
			case 54:
				slider14.setValue(4);
				valueLabel14.setText(Integer.toString(4));
				break;
			case 55:
				slider14.setValue(5);
				valueLabel14.setText(Integer.toString(5));
				break;
			case 56:
				slider14.setValue(6);
				valueLabel14.setText(Integer.toString(6));
				break;
			}
			slider14.setOnSliderMovedListener(sliderListener);
		}
	}
	
	/**
	 * Same -6..6 encoding as setSlider12Value, for item 15; for example, 3 is sent as 53.
	 */
	final void setSlider15Value(int applyFlag, int value) {
		if (applyFlag == 0) {
			switch (value) {
			case -6:
				deviceController.sendVideoTrack(15, 44);
				break;
			case -5:
				deviceController.sendVideoTrack(15, 45);
				break;
			case -4:
				deviceController.sendVideoTrack(15, 46);
				break;
			case -3:
				deviceController.sendVideoTrack(15, 47);
				break;
			case -2:
				deviceController.sendVideoTrack(15, 48);
				break;
			case -1:
				deviceController.sendVideoTrack(15, 49);
				break;
			case 0:
				deviceController.sendVideoTrack(15, 50);
				break;
			case 1:
				deviceController.sendVideoTrack(15, 51);
				break;
			case 2:
				deviceController.sendVideoTrack(15, 52);
				break;
			case 3:
				deviceController.sendVideoTrack(15, 53);
				break;
			case 4:
				deviceController.sendVideoTrack(15, 54);
				break;
			case 5:
				deviceController.sendVideoTrack(15, 55);
				break;
			case 6:
				deviceController.sendVideoTrack(15, 56);
				break;
			}
		} else if (slider15!=null) {
			// Listener detached while the device value is applied, then attached again below.
			slider15.setOnSliderMovedListener((OnSliderMovedListener) null);
			switch (value) {
			case 44:
				valueLabel15.setText(Integer.toString(-6));
				slider15.setValue(-6);
				break;
			case 45:
				valueLabel15.setText(Integer.toString(-5));
				slider15.setValue(-5);
				break;
			case 46:
				slider15.setValue(-4);
				valueLabel15.setText(Integer.toString(-4));
				break;
			case 47:
				slider15.setValue(-3);
				valueLabel15.setText(Integer.toString(-3));
				break;
			case 48:
				slider15.setValue(-2);
				valueLabel15.setText(Integer.toString(-2));
				break;
			case 49:
				slider15.setValue(-1);
				valueLabel15.setText(Integer.toString(-1));
				break;
			case 50:
				slider15.setValue(0);
				valueLabel15.setText(Integer.toString(0));
				break;
			case 51:
				slider15.setValue(1);
				valueLabel15.setText(Integer.toString(1));
				break;
			case 52:
				slider15.setValue(2);
				valueLabel15.setText(Integer.toString(2));
				break;
			case 53:
				slider15.setValue(3);
				valueLabel15.setText(Integer.toString(3));
				break;
			case 54:
				slider15.setValue(4);
				valueLabel15.setText(Integer.toString(4));
				break;
			case 55:
				slider15.setValue(5);
				valueLabel15.setText(Integer.toString(5));
				break;
			case 56:
				slider15.setValue(6);
				valueLabel15.setText(Integer.toString(6));
				break;
			}
			slider15.setOnSliderMovedListener(sliderListener);
		}
	}
	
	/**
	 * Same 0..8 encoding as setSlider6Value, for item 11; for example, a moved value of 8 is sent
	 * as 58, and a received 50 shows 0.
	 */
	final void setSlider11Value(int applyFlag, int value) {
		if (applyFlag == 0) {
			switch (value) {
			case 0:
				deviceController.sendVideoTrack(11, 50);
				break;
			case 1:
				deviceController.sendVideoTrack(11, 51);
				break;
			case 2:
				deviceController.sendVideoTrack(11, 52);
				break;
			case 3:
				deviceController.sendVideoTrack(11, 53);
				break;
			case 4:
				deviceController.sendVideoTrack(11, 54);
				break;
			case 5:
				deviceController.sendVideoTrack(11, 55);
				break;
			case 6:
				deviceController.sendVideoTrack(11, 56);
				break;
			case 7:
				deviceController.sendVideoTrack(11, 57);
				break;
			case 8:
				deviceController.sendVideoTrack(11, 58);
				break;
			}
		} else if (slider11!=null) {
			// Listener detached while the device value is applied, so the update is not sent back.
			slider11.setOnSliderMovedListener((OnSliderMovedListener) null);
			switch (value) {
			case 50:
				slider11.setValue(0);
				valueLabel11.setText(Integer.toString(0));
				break;
			case 51:
				slider11.setValue(1);
				valueLabel11.setText(Integer.toString(1));
				break;
			case 52:
				slider11.setValue(2);
				valueLabel11.setText(Integer.toString(2));
				break;
			case 53:
				slider11.setValue(3);
				valueLabel11.setText(Integer.toString(3));
				break;
			case 54:
				slider11.setValue(4);
				valueLabel11.setText(Integer.toString(4));
				break;
			case 55:
				slider11.setValue(5);
				valueLabel11.setText(Integer.toString(5));
				break;
			case 56:
				slider11.setValue(6);
				valueLabel11.setText(Integer.toString(6));
				break;
			case 57:
				slider11.setValue(7);
				valueLabel11.setText(Integer.toString(7));
				break;
			case 58:
				slider11.setValue(8);
				valueLabel11.setText(Integer.toString(8));
				break;
			}
			// Reattached after every code, matched or not.
			slider11.setOnSliderMovedListener(sliderListener);
		}
	}
}
