/*
 * Input filter for one IP-address octet field: it accepts only digits, rewrites the field through
 * the activity, and moves focus when an octet completes or empties.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import android.text.InputFilter;
import android.text.Spanned;

final class IpOctetInputFilter
  implements InputFilter
{
  final ManualIpSettingActivity activity;

  IpOctetInputFilter(ManualIpSettingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
  {
    // The pattern matches the empty string too, so deletions pass; other input shows the toast, if
    // set, and is dropped.
    boolean hasDigit = source.toString().matches("[0-9]*");
    if (!hasDigit)
    {
      if (this.activity.toast != null)
        this.activity.toast.show();
      return "";
    }
    int parsed;
    if (source.toString().equals(""))
    {
      // Deletions that leave text go through; emptying the field writes '0', and deleting a lone
      // '0' also focuses the previous field.
      if (dest.toString().length() > dend - dstart)
      {
        return "";
      }
      this.activity.setFocusedText("0");
      if (dest.toString().compareTo("0") == 0)
        this.activity.focusPrevious();
      return "";
    }
    if ("0".equals(dest.toString()))
    {
      this.activity.setFocusedText(source.toString());
      return "";
    }
    String before = dest.toString().substring(0, dstart);
    String after = dest.toString().substring(dend);
    String newText = before + source.toString() + after;
    boolean octetComplete;
    try {
      parsed = Integer.parseInt(newText);
    } catch (NumberFormatException e) {
      parsed = Integer.MAX_VALUE;
    }
    // Example: '25' plus '5' is 255, which has three digits, so focus moves on; '25' plus '6' is
    // 256, so the digit is dropped and focus also moves.
    if(parsed < 256){
      octetComplete = Integer.valueOf(parsed).toString().length() >= 3;
      this.activity.setFocusedText(Integer.valueOf(parsed).toString());
    }
    else{
    	octetComplete=true;
    }
    if (octetComplete)
    {
      this.activity.focusNext();
      return "";
    }
    return source;
  }
}
