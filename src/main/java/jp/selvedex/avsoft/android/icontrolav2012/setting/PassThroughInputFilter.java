/*
 * Input filter that returns the inserted text unchanged, so a field using it lets every edit
 * through as typed.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import android.text.InputFilter;
import android.text.Spanned;

final class PassThroughInputFilter
  implements InputFilter
{
  final ManualIpSettingActivity activity;

  PassThroughInputFilter(ManualIpSettingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
  {
    return source;
  }
}
