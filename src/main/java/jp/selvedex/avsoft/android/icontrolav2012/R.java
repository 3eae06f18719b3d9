package jp.selvedex.avsoft.android.icontrolav2012;

public final class R {
}
