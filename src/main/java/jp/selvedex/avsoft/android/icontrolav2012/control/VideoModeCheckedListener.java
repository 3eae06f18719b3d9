/*
 * Turns a radio choice on the video mode screen into a sendVideoTrack call, chosen by which group
 * changed and which button was checked. The first argument is 0 for the converter group, 2 for
 * cinema and 4 for both smoother groups, and the second argument carries the value. After sending,
 * each group is forced back to a button id from LayoutConfig, with the listener detached while
 * that happens.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.widget.RadioGroup;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.AppLog;
import jp.selvedex.avsoft.android.icontrolav2012.common.LayoutConfig;

final class VideoModeCheckedListener implements
		RadioGroup.OnCheckedChangeListener {

	final VideoModeActivity activity;
	
	VideoModeCheckedListener(final VideoModeActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(final RadioGroup group,
			final int checkedId) {
		  // A null group only logs and returns, before group.getId would throw.
		  if(group == null){
			  AppLog.error("rmt VideoModeActivity OnCheckedChangeListener null ptr\n");
			  return;
		  }
		  
		  switch(group.getId()){
			  case R.id.ConverterRadioGroup:
			  {
				  // An id matching neither converter button sends nothing, but the group is still
				  // reset below.
				  if(2131165588 == checkedId){
					  this.activity.deviceController.sendVideoTrack(0, 0x0);
					  AppLog.error("lizk Converter Off commond send\n");
				  }
				  else if(2131165589 == checkedId){
					  this.activity.deviceController.sendVideoTrack(0, 0x1);
					  // Turning the converter on sends a second command, sendVtSelect(18), after
					  // the track value.
					  this.activity.deviceController.sendVtSelect(18);
					  AppLog.error("lizk Converter on commond send\n");
					  
				  }
				  
				  // Detaching before check and reattaching checkedListener afterwards keeps the
				  // programmatic check from calling back into onCheckedChanged; without it, every
				  // reset would send again and re-enter this method.
				  this.activity.converterGroup.setOnCheckedChangeListener(null);
				  this.activity.converterGroup.check(LayoutConfig.getInstance().getWidthRes());
				  this.activity.converterGroup.setOnCheckedChangeListener(this.activity.checkedListener);
				  
			  }
				  break;
				
			  case R.id.CinemaRadioGroup:
			  {
				  if(R.id.Cinema235Button == checkedId){
					  this.activity.deviceController.sendVideoTrack(2, 0x2);
				  }
				  else if(R.id.Cinema200Button == checkedId){
					  this.activity.deviceController.sendVideoTrack(2, 0x1);
				  }
				  else if(2131165597 == checkedId){
					  this.activity.deviceController.sendVideoTrack(2, 0x0);
				  }
				  // This log line runs for any checked id in the cinema group, including ids that
				  // sent nothing.
				  AppLog.error("lizk Cinema commond send\n");
				  
				  this.activity.cinemaGroup.setOnCheckedChangeListener(null);
				  this.activity.cinemaGroup.check(LayoutConfig.getInstance().getHeightRes());
				  this.activity.cinemaGroup.setOnCheckedChangeListener(this.activity.checkedListener);

			  }
				  break;
				
			  case R.id.SmootherRadioGroup:
			  {
				  if(R.id.SmootherOffButton == checkedId){
					  this.activity.deviceController.sendVideoTrack(4, 0);
				  }
				  else if(R.id.SmootherOnButton == checkedId){
					  this.activity.deviceController.sendVideoTrack(4, 0x1);
				  }

				this.activity.smootherGroup.setOnCheckedChangeListener(null);
				this.activity.smootherGroup.check(LayoutConfig.getInstance().getMarginRes());
				this.activity.smootherGroup.setOnCheckedChangeListener(this.activity.checkedListener);
			  }
				  break;
				  
			case R.id.SmootherRadioGroup2:
			{
				// This group has no silent case: any id other than SmootherNrHiButton or
				// SmootherNrMidButton sends 0.
				if(R.id.SmootherNrHiButton == checkedId){
					  this.activity.deviceController.sendVideoTrack(4, 0x2);
				  }
				  else if(R.id.SmootherNrMidButton == checkedId){
					  this.activity.deviceController.sendVideoTrack(4, 0x1);
				  }
				  else{
					  this.activity.deviceController.sendVideoTrack(4, 0);
				  }

			  this.activity.smootherAltGroup.setOnCheckedChangeListener(null);
			  // Both smoother groups are reset to getMarginRes, so they restore the same id.
			  this.activity.smootherAltGroup.check(LayoutConfig.getInstance().getMarginRes());
			  this.activity.smootherAltGroup.setOnCheckedChangeListener(this.activity.checkedListener);
			}
				  break;
				
			  default:
				  break;
			 
		  
		  }
	}
}
