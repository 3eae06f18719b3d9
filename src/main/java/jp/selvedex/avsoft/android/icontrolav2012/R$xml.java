/*
 * Holds the ID of one XML resource, type byte 0x05.
 */
package jp.selvedex.avsoft.android.icontrolav2012;

public final class R$xml {
    public static final int preferences=0x7f050000;
}
