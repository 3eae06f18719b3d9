/*
 * Runnable that shows error dialog 2 naming the pending device's model, then resets
 * DeviceSelectActivity's device search view.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

final class DeviceBindRunnable
  implements Runnable
{
  final DeviceSelectActivity activity;

  DeviceBindRunnable(DeviceSelectActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
	this.activity.showErrorDialog(2, this.activity.pendingDevice.modelName);
    this.activity.resetSearchView();
  }
}
