/*
 * Dialog click handler that deletes the three stored input-list files from the activity's private
 * storage, then calls SettingActivity.disconnect to prune stored connection preferences.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import android.content.DialogInterface;

final class ClearInputDataListener
  implements DialogInterface.OnClickListener
{
  final SettingActivity activity;

  ClearInputDataListener(SettingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.deleteFile("InputList.dat");
    this.activity.deleteFile("InputListChecked.dat");
    this.activity.deleteFile("InputItemList.dat");
    this.activity.disconnect();
  }
}
