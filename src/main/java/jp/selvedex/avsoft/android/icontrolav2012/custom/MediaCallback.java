/*
 * Empty marker interface that declares no methods for implementers.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

public abstract interface MediaCallback
{
}
