/*
 * Callback that remembers which device a lookup was for, and hands that device together with the
 * received string array to ManualIpSettingActivity.onMacResult.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import jp.selvedex.avsoft.android.device.DeviceInfo;
import jp.selvedex.avsoft.android.icontrolav2012.core.StringsCallback;

final class ManualIpListListener
  implements StringsCallback
{
  final ManualIpSettingActivity activity;
  private final DeviceInfo device;

  ManualIpListListener(ManualIpSettingActivity activity, DeviceInfo device)
  {
    this.activity = activity;
    this.device = device;
  }

  @Override
  public final void onResults(String[] ipArray)
  {
    this.activity.onMacResult(this.device, ipArray);
  }
}
