/*
 * Subclass of MessageRouter that declares only a package-private constructor, so all its behaviour
 * is inherited.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

public final class AltResponseParser extends MessageRouter {
    AltResponseParser() {
    }
}
