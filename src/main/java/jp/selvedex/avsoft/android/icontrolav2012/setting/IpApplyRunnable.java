package jp.selvedex.avsoft.android.icontrolav2012.setting;

/**
 * Restores the IP editors and their filters and clears the pending device before reporting. 4 is
 * View.INVISIBLE, so the progress view keeps its space.
 */
final class IpApplyRunnable
  implements Runnable
{
  final ManualIpSettingActivity activity;

  IpApplyRunnable(ManualIpSettingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    ManualIpSettingActivity.resetIpEditors(this.activity);
    ManualIpSettingActivity.applyIpFilters(this.activity);
    ManualIpSettingActivity.clearPendingDevice(this.activity);
    this.activity.progressLayout.setVisibility(4);
    if (!this.activity.cancelled){
    	this.activity.showErrorDialog(1, this.activity.pendingDevice.modelName);
    }
    else
      this.activity.saveDevice(this.activity.pendingDevice, true, true);
  }
}
