/*
 * Callback that captures a device and an auto-connect flag at construction. When the boolean
 * result arrives, it passes all three to ManualIpSettingActivity.onConnectResult, so the activity
 * knows which attempt the result belongs to.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import jp.selvedex.avsoft.android.device.DeviceInfo;
import jp.selvedex.avsoft.android.icontrolav2012.core.BooleanCallback;

final class ManualIpConnectListener
  implements BooleanCallback
{
  final ManualIpSettingActivity activity;
  private final DeviceInfo device;
  private final boolean autoConnect;

  ManualIpConnectListener(ManualIpSettingActivity activity, DeviceInfo device, boolean autoConnect)
  {
    this.activity = activity;
    this.device = device;
    this.autoConnect = autoConnect;
  }

  @Override
  public final void onResult(boolean success)
  {
    this.activity.onConnectResult(this.device, success, this.autoConnect);
  }
}
