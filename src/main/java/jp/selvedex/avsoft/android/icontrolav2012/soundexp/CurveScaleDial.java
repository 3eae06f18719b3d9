/*
 * ScaleDial whose open action launches SoundSettingXCurveActivity from the activity given at
 * construction.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

final class CurveScaleDial extends ScaleDial {
	
	final SoundExpActivity curveActivity;
	
	CurveScaleDial(SoundExpActivity activity, SoundSetting group) {
		super(activity, group);
		curveActivity = activity;
	}
	
	@Override
	final void open() {
		SoundSettingXCurveActivity.launch(curveActivity);
	}
}
