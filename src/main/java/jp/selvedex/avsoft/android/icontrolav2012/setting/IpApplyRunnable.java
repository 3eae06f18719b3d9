/*
 * Runnable that ends a manual-IP connection attempt: it clears state and busy, re-enables
 * connecting and hides the progress layout before reporting the outcome.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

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
    this.activity.state = 0;
    this.activity.setConnectEnabled(true);
    this.activity.busy = false;
    this.activity.progressLayout.setVisibility(4);
    // The device is saved, with both flags true, only when isCancelLocked is set; otherwise error
    // dialog 1 is shown.
    if (!this.activity.isCancelLocked){
    	this.activity.showErrorDialog(1, this.activity.connectingDevice.modelName);
    }
    else
      this.activity.saveDevice(this.activity.connectingDevice, true, true);
  }
}
