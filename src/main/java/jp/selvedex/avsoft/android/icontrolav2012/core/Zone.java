/*
 * Fixed table of four zones, each caching status, volume and selection plus a set of state flags.
 * The update methods take an untyped object, store one field from it and notify the registered
 * listeners. The request methods and sendPower forward queries and commands for this zone's id to
 * the DeviceController singleton.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

public final class Zone {
    /**
     * Index i holds the zone with id i + 1; Settings sizes its per-zone arrays from this array's
     * length.
     */
    public static Zone[] ZONES = {
        new Zone("Main", 1, 185.0f),
        new Zone("Zone2", 2, 81.0f),
        new Zone("Zone3", 3, 81.0f),
        new Zone("Zone4", 4, 81.0f)
    };

    private String name;
    private int id;
    private float maxVolume;
    private ZoneChangeListener listener = null;
    private ZoneUpdateListener zoneListener = null;
    private float volume = 0.0f;
    private boolean hidden = false;
    private boolean selected = false;
    private boolean connected = false;
    private boolean enabled = true;
    private boolean ready = false;
    private boolean active = false;
    private boolean locked = false;
    private boolean muteEnabled = false;
    private boolean powered = false;

    private Zone(String n, int id0, float max) {
        name = n; id = id0; maxVolume = max;
    }

    /**
     * Maps ids 1 to 4 onto ZONES[id - 1], so id 2 returns Zone2; ids above 4 return null.
     */
    public static Zone fromId(int id) {
        return (id - 1 < ZONES.length) ? ZONES[id - 1] : null;
    }

    public final String getName() { return name; }

    /**
     * data must be a StatusFlag or null, and null changes nothing and notifies no one. Otherwise
     * connected takes the flag, the change listener gets type code 0, and then the update listener
     * is called.
     */
    public final void updateStatus(Object data) {
        StatusFlag s = (StatusFlag) data;
        if (s != null) {
            connected = s.flag;
            if (listener != null) listener.onZoneChanged(this, id, 0);
            if (zoneListener != null) zoneListener.onZoneUpdated(this);
        }
    }

    public final void setListener(ZoneChangeListener l) { listener = l; }
    public final void setZoneListener(ZoneUpdateListener l) { zoneListener = l; }
    public final void setPowered(boolean v) { powered = v; }
    public final int getId() { return id; }

    /**
     * Expects a Reading; its int value becomes the float volume, and the change listener then gets
     * type code 2. Null is ignored.
     */
    public final void updateVolume(Object data) {
        Reading r = (Reading) data;
        if (r != null) {
            volume = r.value;
            if (listener != null) listener.onZoneChanged(this, id, 2);
        }
    }

    public final void setMuteEnabled(boolean v) { muteEnabled = v; }

    /**
     * Expects a Reading; its enabled flag becomes selected, and the change listener gets type code
     * 1. Null is ignored.
     */
    public final void updateSelected(Object data) {
        Reading r = (Reading) data;
        if (r != null) {
            selected = r.enabled;
            if (listener != null) listener.onZoneChanged(this, id, 1);
        }
    }

    public final void setHidden(boolean v) { hidden = v; }
    public final boolean isPowered() { return powered; }
    public final void sendPower(boolean state) {
        DeviceController.getInstance().sendPowerByZone(state, id);
    }
    public final boolean isMuteEnabled() { return muteEnabled; }
    /**
     * ready, active and locked only ever turn true; this class has no member that sets them back
     * to false.
     */
    public final void setReady() { ready = true; }
    public final boolean isEnabled() { return enabled; }
    public final void setActive() { active = true; }
    public final void setLocked() { locked = true; }
    public final boolean isReady() { return ready; }
    public final boolean isActive() { return active; }
    public final boolean isLocked() { return locked; }
    public final boolean isHidden() { return hidden; }
    public final float getMaxVolume() { return maxVolume; }
    public final float getVolume() { return volume; }
    public final boolean isSelected() { return selected; }
    public final boolean isConnected() { return connected; }
    public final void requestPower() {
        DeviceController.getInstance().sendPowerQuery(id);
    }
    /**
     * Sends both a volume query and a mute query for this zone's id.
     */
    public final void requestSource() {
        DeviceController.getInstance().sendVolumeQuery(id);
        DeviceController.getInstance().sendMuteQuery(id);
    }
    public final void requestMute() {
        DeviceController.getInstance().sendRgQuery(id);
    }
    public final void requestVolume() {
        DeviceController.getInstance().sendInputQuery(id);
    }
}
