/*
 * Click handler with an empty body; an AlertDialog button closes its dialog on its own, so
 * pressing it just dismisses.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import android.content.DialogInterface;

final class DismissDialogListener
  implements DialogInterface.OnClickListener
{
  final SettingActivity activity;

  DismissDialogListener(SettingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
