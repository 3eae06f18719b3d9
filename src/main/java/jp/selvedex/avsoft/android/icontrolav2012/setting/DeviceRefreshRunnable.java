/*
 * Runnable wrapping a single call that resets DeviceSelectActivity's search view, so that reset
 * can be passed around as a task.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

final class DeviceRefreshRunnable
  implements Runnable
{
  final DeviceSelectActivity activity;

  DeviceRefreshRunnable(DeviceSelectActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    this.activity.resetSearchView();
  }
}
