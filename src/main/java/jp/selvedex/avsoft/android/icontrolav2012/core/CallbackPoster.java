/*
 * Carries a finished ZoneUpdateTask's boolean outcome to its callback. It is posted to the owner's
 * mainHandler, so onResult runs on that handler's thread.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

final class CallbackPoster implements Runnable {
    final ZoneUpdateTask task;
    private final BooleanCallback callback;
    private final boolean success;
    CallbackPoster(ZoneUpdateTask t, BooleanCallback cb, boolean ok) {
        task = t; callback = cb; success = ok;
    }
    @Override
    public final void run() { callback.onResult(success); }
}
