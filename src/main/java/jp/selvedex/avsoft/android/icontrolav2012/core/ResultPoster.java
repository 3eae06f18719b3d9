/*
 * Carries InfoParseTask's four parsed strings to its callback. It is posted to the owner's
 * mainHandler, so onResults runs on that handler's thread.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

final class ResultPoster implements Runnable {
    final InfoParseTask task;
    private final StringsCallback callback;
    private final String[] results;
    ResultPoster(InfoParseTask t, StringsCallback cb, String[] res) {
        task = t; callback = cb; results = res;
    }
    @Override
    public final void run() { callback.onResults(results); }
}
