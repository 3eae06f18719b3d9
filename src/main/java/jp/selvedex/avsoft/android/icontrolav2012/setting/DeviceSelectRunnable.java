/*
 * Runnable that stores the activity's pending device as the connection host, and only after that
 * resets the device search view.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

final class DeviceSelectRunnable
  implements Runnable
{
  final DeviceSelectActivity activity;

  DeviceSelectRunnable(DeviceSelectActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    this.activity.saveConnectHost(this.activity.pendingDevice);
    this.activity.resetSearchView();
  }
}
