/*
 * Adapter that lets DeviceSelectActivity be handed to code expecting a TimeoutCallback; it holds
 * only the activity reference and adds no logic of its own.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import jp.selvedex.avsoft.android.icontrolav2012.base.TimeoutCallback;

/**
 * Forwards the timeout to DeviceSelectActivity.onConnectTimeout.
 */
final class DeviceSelectCompleteListener
  implements TimeoutCallback
{
  final DeviceSelectActivity activity;

  DeviceSelectCompleteListener(DeviceSelectActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onTimeout()
  {
    this.activity.onConnectTimeout();
  }
}
