/*
 * Radio listener shared by SettingActivity's two groups. For videoModeGroup it recolours the
 * buttons, sends 0 for OFF or 2 for ON with sendSsaSet, and sets VideoModeActivity's return flag
 * to match. For connectGroup it recolours, switches DeviceController's remote mode, clears its
 * device list, opens DeviceSelectActivity and re-runs wakeUp. SettingActivity detaches it whenever
 * it checks a button itself, so only user taps reach it.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import android.widget.RadioGroup;

import jp.selvedex.avsoft.android.icontrolav2012.control.VideoModeActivity;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;

final class SettingRadioListener
  implements RadioGroup.OnCheckedChangeListener
{
  final SettingActivity activity;

  SettingRadioListener(SettingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId)
  {
    if (group == this.activity.videoModeGroup)
    {
      SettingActivity.updateRadioColors(this.activity.videoModeGroup, checkedId);
      if (this.activity.modeOffRadioId == checkedId)
      {
        DeviceController.getInstance().sendSsaSet(0);
        VideoModeActivity.setReturnFlag(false);
      }
      else if (this.activity.modeOnRadioId == checkedId)
      {
        DeviceController.getInstance().sendSsaSet(2);
        VideoModeActivity.setReturnFlag(true);
      }
    }
    else if (group == this.activity.connectGroup)
    {
      SettingActivity.updateRadioColors(this.activity.connectGroup, checkedId);
      boolean needsChange;
      if (checkedId == this.activity.onRadioId)
        needsChange = true;
      else
        needsChange = false;
      // Choosing ON disconnects each ready link, link 1 before link 0, before remote mode is
      // turned on.
      if (needsChange)
      {
        if (DeviceController.getInstance().isLinkReady(1))
          DeviceController.getInstance().disconnectLink(1);
        if (DeviceController.getInstance().isLinkReady(0))
          DeviceController.getInstance().disconnectLink(0);
      }
      // The device list is emptied whichever button was chosen.
      if ((DeviceController.getInstance().deviceList != null) && (DeviceController.getInstance().deviceList.size() > 0))
        DeviceController.getInstance().deviceList.clear();
      DeviceController.getInstance().setRemoteMode(needsChange);
      SettingActivity.setForwardTransition();
      this.activity.startActivityWithTransition(DeviceSelectActivity.class);
      this.activity.wakeUp();
    }
  }
}
