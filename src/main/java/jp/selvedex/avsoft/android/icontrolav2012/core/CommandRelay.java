/*
 * Adapts StatusListener for a DeviceController: every status level it receives goes unchanged to
 * the owner's refreshStatus.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

final class CommandRelay implements StatusListener {
    final DeviceController owner;
    CommandRelay(DeviceController ctx) { owner = ctx; }
    @Override
    public final void onStatus(int level) {
        owner.refreshStatus(level);
    }
}
