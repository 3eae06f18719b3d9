/*
 * Pulls a device description out of raw info and splits it into four strings: model name, friendly
 * name, UDN and remote-ready value, in that order. The array reaches the callback through
 * ResultPoster on the owner's mainHandler thread.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

final class InfoParseTask implements Runnable {
    final DeviceController owner;
    private final int mode;
    private final String rawInfo;
    private final StringsCallback callback;
    InfoParseTask(DeviceController ctx, int m, String raw, StringsCallback cb) {
        owner = ctx; mode = m; rawInfo = raw; callback = cb;
    }
    @Override
    public final void run() {
        // Starts as four empty strings, so the callback still gets four entries when no
        // description is found.
        String[] parts = new String[]{ "", "", "", "" };
        String data = "";
        switch (mode) {
            case 0:
                data = DeviceController.fetchDescription(rawInfo, 2);
                break;
            // Mode 1 calls fetchDescription with 1 and retries with 0 only if that returns empty.
            // Any mode other than 0 or 1 leaves data empty and yields four empty strings.
            case 1:
                String d1 = DeviceController.fetchDescription(rawInfo, 1);
                data = d1.equalsIgnoreCase("") ? DeviceController.fetchDescription(rawInfo, 0) : d1;
                break;
            default:
                break;
        }
        if (!data.equalsIgnoreCase("")) {
            parts[0] = DeviceController.parseModelName(data);
            parts[1] = DeviceController.parseFriendlyName(data);
            parts[2] = DeviceController.parseUdn(data);
            parts[3] = DeviceController.parseRemoteReady(data);
        }
        if (callback != null && owner.mainHandler != null) {
            owner.mainHandler.post(new ResultPoster(this, callback, parts));
        }
    }
}
