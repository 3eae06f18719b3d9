/*
 * Single-method callback that delivers one int through onValueChanged.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

public abstract interface ValueCallback
{
  public abstract void onValueChanged(int argInt);
}
