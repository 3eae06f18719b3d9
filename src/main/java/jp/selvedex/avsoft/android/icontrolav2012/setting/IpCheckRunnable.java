/*
 * Runnable that ends a manual-IP check: it clears state and busy, re-enables connecting and hides
 * the progress layout, then shows an error dialog.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

final class IpCheckRunnable
  implements Runnable
{
  final ManualIpSettingActivity activity;

  IpCheckRunnable(ManualIpSettingActivity activity)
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
    // A non-empty model name selects dialog 4; an empty one selects dialog 1.
    if (!"".equals(this.activity.connectingDevice.modelName)){
    	this.activity.showErrorDialog(4, this.activity.connectingDevice.modelName);
    }else{
      this.activity.showErrorDialog(1, this.activity.connectingDevice.modelName);    	
    }
  }
}
