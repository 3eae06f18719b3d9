/*
 * Runs the main control screen by mirroring the shared static zone array into the power and mute
 * check boxes, a volume arc, three radio groups and a row of navigation buttons. Device messages
 * enter through handleConnectMessage, which either sets zone flags itself or routes a typed
 * payload to the zone whose id it carries. Zones then call back through onZoneChanged and
 * onZoneUpdated, and these redraw only the part that changed for the current zone. Listeners are
 * attached to every zone in onResume and detached in onPause, and onResume also sends the start-up
 * queries and redraws the current zone.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.InputSource;
import jp.selvedex.avsoft.android.icontrolav2012.core.LabelInfo;
import jp.selvedex.avsoft.android.icontrolav2012.core.Point;
import jp.selvedex.avsoft.android.icontrolav2012.core.Reading;
import jp.selvedex.avsoft.android.icontrolav2012.core.StatusFlag;
import jp.selvedex.avsoft.android.icontrolav2012.core.Zone;
import jp.selvedex.avsoft.android.icontrolav2012.core.ZoneChangeListener;
import jp.selvedex.avsoft.android.icontrolav2012.core.ZoneUpdateListener;
import jp.selvedex.avsoft.android.icontrolav2012.custom.ArcView;
import jp.selvedex.avsoft.android.icontrolav2012.custom.RotateImageView;
import jp.selvedex.avsoft.android.icontrolav2012.custom.ScalableLayout;
import jp.selvedex.avsoft.android.icontrolav2012.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav2012.setting.SettingActivity;

public class ControlActivity extends BaseActivity
implements ZoneChangeListener, ZoneUpdateListener{

    /**
     * View ids passed to RadioGroup.check, indexed by zone id minus one, so zone id 1 checks the
     * first entry and zone id 4 the last.
     */
    private int[] sourceGroupIds = {
        R.id.sourceGroup1,
        R.id.sourceGroup2,
        R.id.sourceGroup3,
        R.id.sourceGroup4
    };
    /**
     * The three radio groups. At most one is visible at a time, chosen in updateSourceGroups by
     * the highest powered zone index.
     */
    private int[] groupIds = {
        R.id.unitGroup1,
        R.id.unitGroup2,
        R.id.unitGroup3
    };
    /**
     * Static, so the zone array and the current zone outlive this activity instance, and other
     * screens read the current zone through getCurrentUnit.
     */
    static Zone[] units;
    static Zone currentUnit = (units = Zone.ZONES)[0];
    private ArcView arcView;
    RotateImageView rotaryImage;
    private CheckBox powerCheck;
    private CheckBox muteCheck;
    private View inputButton;
    private View listeningButton;
    private View statusButton;
    private View videoButton;
    private View bdpButton;
    private View toneButton;
    private SharedPreferences connectPrefs;
    private int selectMode;
    private int activeArcColor;
    private int inactiveArcColor;
    /**
     * One flag per zone, recreated all false in each onResume and set when that zone reports
     * through onZoneUpdated.
     */
    private boolean[] unitReady;
    /**
     * Replaced by the y field of a message 10 payload. The video button is enabled only while this
     * is 0, so the starting value of 2 keeps it disabled until such a message arrives.
     */
    private int videoMode = 2;
    /**
     * Set from the first character of a message 26 text. While it is true, onZoneUpdated
     * re-queries every powered zone and never shows the error dialog.
     */
    private boolean powerOn = true;
    /**
     * Replaced by message 38 payloads. For the first zone, a valid state enables the input button
     * even when the zone is not connected.
     */
    private InputSource playbackState = InputSource.fromIndex(0);
    /**
     * Views notified in onStart and onStop. Ids that do not resolve to a ScalableLayout are
     * skipped there.
     */
    private int[] controlIds = {
        R.id.sourceGroup1, R.id.sourceGroup2, R.id.sourceGroup3,
        R.id.sourceGroup4, R.id.unitGroup1, R.id.unitGroup2, R.id.unitGroup3,
        R.id.dial, 2131165257, R.id.rotary, R.id.inputSel, R.id.listening,
        R.id.videoMode, R.id.status, R.id.bdp, R.id.tone, R.id.divider1, R.id.divider2
    };
    /**
     * scrollBy posts scrollDownTask once for each positive step and scrollUpTask once for each
     * negative step.
     */
    private final Runnable scrollUpTask = new ControlOffRunnable(this);
    private final Runnable scrollDownTask = new ControlOnRunnable(this);
    private final View.OnTouchListener touchListener = new DialRotationListener(this);
    /**
     * Attached only to the one radio group that updateSourceGroups shows, and only after that
     * group has been checked.
     */
    private RadioGroup.OnCheckedChangeListener groupCheckListener = new ModeSelectListener(this);
    private CompoundButton.OnCheckedChangeListener powerCheckListener = new DisplayToggleListener(this);
    private CompoundButton.OnCheckedChangeListener muteCheckListener = new PowerToggleListener(this);

    public static Zone getCurrentUnit() {
        return currentUnit;
    }

    /**
     * Looks up the zone by the payload's value and hands it the original object. A null payload or
     * a null lookup drops the event.
     */
    private static void routeStatusEvent(Object eventData) {
        StatusFlag status = (StatusFlag)eventData;
        Zone target = status == null ? null : Zone.fromId(status.value);
        if (target != null) {
            target.updateStatus(eventData);
        }
    }

    /**
     * Same routing as routeStatusEvent, but keyed by the Reading's status field and delivered to
     * updateSelected.
     */
    private static void routeModeEvent(Object eventData) {
        Reading payload = (Reading)eventData;
        Zone target = payload == null ? null : Zone.fromId(payload.status);
        if (target != null) {
            target.updateSelected(eventData);
        }
    }

    /**
     * Keyed by the Reading's status field like routeModeEvent, but delivered to updateVolume.
     */
    private static void routeLevelEvent(Object eventData) {
        Reading payload = (Reading)eventData;
        Zone target = payload == null ? null : Zone.fromId(payload.status);
        if (target != null) {
            target.updateVolume(eventData);
        }
    }

    /**
     * Hides every group, then shows the one matching the last powered zone. For example, with
     * zones 0 and 2 powered, lastActiveIndex is 2 and the second group is shown. With only zone 0
     * powered the index is 0, so no group is shown.
     */
    private void updateSourceGroups(Zone zone) {
        for (int i = 0; i < groupIds.length; i++) {
            RadioGroup group = (RadioGroup)findViewById(groupIds[i]);
            group.setVisibility(4);
            // The listener is removed so that hiding the group and later checking it cannot fire
            // groupCheckListener.
            group.setOnCheckedChangeListener(null);
        }

        int lastActiveIndex;
        for (lastActiveIndex = units.length - 1; lastActiveIndex >= 0; lastActiveIndex--) {
            if (units[lastActiveIndex].isPowered()) {
                break;
            }
        }

        // Index 0 and the not-found value -1 show nothing. The upper bound keeps lastActiveIndex -
        // 1 inside groupIds.
        if (lastActiveIndex > 0 && lastActiveIndex <= groupIds.length) {
            RadioGroup activeGroup = (RadioGroup)findViewById(groupIds[lastActiveIndex - 1]);
            // Checking happens before the listener is reattached, so this programmatic selection
            // is not reported as a user choice.
            activeGroup.check(sourceGroupIds[zone.getId() - 1]);
            activeGroup.setOnCheckedChangeListener(groupCheckListener);
            activeGroup.setVisibility(0);
        }
    }

    /**
     * The check box follows isConnected, while the arc, the mute box and the dial views need both
     * isHidden and isConnected. Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE.
     */
    private void updatePowerControls(Zone zone) {
        boolean enabled = zone.isConnected();
        boolean available = zone.isHidden() && enabled;

        // The listener is detached around setChecked so that mirroring the zone state does not
        // send a command back.
        powerCheck.setOnCheckedChangeListener(null);
        powerCheck.setChecked(enabled);
        powerCheck.setOnCheckedChangeListener(powerCheckListener);

        arcView.setVisibility(available ? 0 : 4);
        muteCheck.setEnabled(available);
        findViewById(R.id.dial).setEnabled(available);
        findViewById(2131165257).setEnabled(available);
        findViewById(R.id.rotary).setEnabled(available);

        updateButtonStates(zone);
    }

    /**
     * The arc colour follows isSelected as well: the active colour when selected and the
     * volume-off colour otherwise. invalidate forces the arc to repaint with the new paint colour.
     */
    private void updateMuteControls(Zone zone) {
        muteCheck.setOnCheckedChangeListener(null);
        muteCheck.setChecked(zone.isSelected());
        muteCheck.setOnCheckedChangeListener(muteCheckListener);
        arcView.getArcPaint().setColor(zone.isSelected() ? activeArcColor : inactiveArcColor);
        arcView.invalidate();
    }

    /**
     * The arc sweep is current over max volume. For example, 40 of 80 gives 0.5. Float division
     * means a max of 0 yields a non-finite value instead of an exception.
     */
    private void updateVolumeArc(Zone zone) {
        float current = zone.getVolume();
        float max = zone.getMaxVolume();
        arcView.setSweepProgress(current / max);
    }

    /**
     * Every button needs the zone connected plus its own zone flag, and the video button also
     * needs videoMode 0. Only the input button on the first zone can be enabled without a
     * connection, when playbackState is valid.
     */
    private void updateButtonStates(Zone zone) {
        boolean enabled = zone.isConnected();

        listeningButton.setEnabled(enabled && zone.isActive());
        statusButton.setEnabled(enabled && zone.isLocked());
        videoButton.setEnabled(enabled && zone.isReady() && videoMode == 0);
        toneButton.setEnabled(enabled && zone.isMuteEnabled());

        if (zone == units[0]) {
            inputButton.setEnabled(enabled || playbackState.isValid());
        } else {
            inputButton.setEnabled(enabled && zone.isEnabled());
        }
    }

    /**
     * Sets the shared transition type to -2.
     */
    static void clearTransitionType() {
        setTransitionType(-2);
    }

    /* (non-Javadoc)
     * @see jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity#handleConnectMessage(android.os.Message)
     */
    @Override
    public final void handleConnectMessage(Message msg) {
        // Codes 0 and 1 go to routeStatusEvent, 4 and 5 to routeModeEvent, and 2 and 3 to
        // routeLevelEvent. Only code 45 and unlisted codes reach the base handler.
        switch (msg.what) {
            case 45: {
                String muteControlParam = (String)msg.obj;
                // A sixth character of '1' turns mute off on the first zone. For example, "000001"
                // gives setMuteEnabled(false), while a text of five characters or fewer keeps mute
                // enabled.
                boolean isMuteOff = muteControlParam.length() > 5
                    && muteControlParam.charAt(5) == '1';
                units[0].setMuteEnabled(!isMuteOff);
                updateButtonStates(currentUnit);
                // this message is passed on to the base handler as well
                super.handleConnectMessage(msg);
                break;
            }
            case 26: {
                LabelInfo labelInfo = (LabelInfo)msg.obj;
                String rgcData = labelInfo.text;
                // Characters 0 to 4 are always read, so texts shorter than five characters are
                // ignored. Later fields are read only when the text is long enough.
                if (rgcData != null && rgcData.length() >= 5) {
                    // For example, "10100" sets powerOn true and powers zones 0 and 2. Zone 3
                    // stays unpowered because the text is shorter than 16 characters. Characters 3
                    // and 4 are '0', so zones 1 and 2 are not hidden.
                    int mainValue = parseIntOrDefault(rgcData.substring(0, 1), 0);
                    if (mainValue == 0) {
                        powerOn = false;
                    } else {
                        powerOn = true;
                    }
                    units[0].setPowered(true);
                    units[1].setPowered(parseIntOrDefault(rgcData.substring(1, 2), 0) != 0);
                    units[2].setPowered(parseIntOrDefault(rgcData.substring(2, 3), 0) != 0);
                    units[3].setPowered(rgcData.length() >= 16 && parseIntOrDefault(rgcData.substring(15, 16), 0) == 1);

                    // If the current zone just lost power, control falls back to the first zone,
                    // which this branch always powers.
                    if (!currentUnit.isPowered()) {
                        currentUnit = units[0];
                    }
                    
                    units[0].setHidden(true);
                    units[1].setHidden(parseIntOrDefault(rgcData.substring(3, 4), 0) != 0);
                    units[2].setHidden(parseIntOrDefault(rgcData.substring(4, 5), 0) != 0);
                    units[3].setHidden(false);
                    // Mute is enabled on the second zone when character 19 or character 20 is not
                    // '0'. A text shorter than 20 characters always gives false.
                    boolean mute = rgcData.length() >= 20 && (rgcData.charAt(19) != '0'
                        || rgcData.length() > 20 && rgcData.charAt(20) != '0');
                    units[1].setMuteEnabled(mute);
                    updateSourceGroups(currentUnit);
                    updateButtonStates(currentUnit);
                }
                break;
            }
            case 0:
                routeStatusEvent(msg.obj);
                break;
            case 4:
                routeModeEvent(msg.obj);
                break;
            case 2:
                routeLevelEvent(msg.obj);
                break;
            case 1:
                routeStatusEvent(msg.obj);
                break;
            case 5:
                routeModeEvent(msg.obj);
                break;
            case 3:
                routeLevelEvent(msg.obj);
                break;
            // A null payload leaves videoMode unchanged.
            case 10: {
                Point tmp = (Point)msg.obj;
                if (tmp != null) {
                    videoMode = tmp.y;
                    updateButtonStates(currentUnit);
                }
                break;
            }
            case 38:
                playbackState = (InputSource)msg.obj;
                updateButtonStates(currentUnit);
                break;
            default:
                super.handleConnectMessage(msg);
                break;
        }
    }

    /* (non-Javadoc)
     * @see jp.selvedex.avsoft.android.icontrolav2012.core.ZoneUpdateListener#onZoneUpdated(jp.selvedex.avsoft.android.icontrolav2012.core.Zone)
     */
    @Override
    public final void onZoneUpdated(Zone zone) {
        // allUpdated stays true only if every powered zone has reported, powerOn is false and no
        // powered zone is connected. For example, with powerOn false and zones 0 and 1 powered but
        // unconnected, the dialog appears only once both have reported.
        boolean allUpdated = true;
        for (int i = 0; i < units.length; i++) {
            // When powerOn is true, this is true for every zone, so each reporting zone is
            // re-queried and the dialog cannot appear while any zone is powered.
            boolean updated = powerOn || units[i].isConnected();
            if (units[i].isPowered()) {
                if (units[i] == zone) {
                    unitReady[i] = true;
                    if (updated) {
                        // Sends the SSA query and then asks the reporting zone for its source.
                        DeviceController.getInstance().sendSsaQuery();
                        zone.requestSource();
                    }
                }
                if (!unitReady[i] || updated) {
                    allUpdated = false;
                }
            }
        }

        // The dialog's OK button and its key handling are delegated to ReturnToPortalListener and
        // BackKeyFilter.
        if (allUpdated) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.error_unknown);
            builder.setPositiveButton("OK", new ReturnToPortalListener(this));
            builder.setOnKeyListener(new BackKeyFilter(this));
            builder.show();
        }
    }

    /**
     * Redraws everything for one zone. updatePowerControls also re-evaluates the buttons, so no
     * separate button update is needed.
     */
    public final void refreshZone(Zone zone) {
        updateSourceGroups(zone);
        updatePowerControls(zone);
        updateMuteControls(zone);
        updateVolumeArc(zone);
    }

    /* (non-Javadoc)
     * @see jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity#onBackNavigate()
     */
    @Override
    protected final boolean onBackNavigate() {
        // Clears the activity stack down to the portal screen, finishes this one, and reports the
        // key as handled.
        setTransitionType(3);
        startActivityClearTopAndFinish(PortalActivity.class);
        return true;
    }

    /**
     * Posts one task per step on the UI thread. For example, -3 posts scrollUpTask three times,
     * and 0 posts nothing.
     */
    public final void scrollBy(int steps) {
        if (steps > 0) {
            for (int i = 0; i < steps; i++) {
            	runOnUiThread(scrollDownTask);
            }
        } else if (steps < 0) {
            for (int i = 0; i > steps; i--) {
            	runOnUiThread(scrollUpTask);
            }
        }
    }

    /* (non-Javadoc)
     * @see jp.selvedex.avsoft.android.icontrolav2012.core.ZoneChangeListener#onZoneChanged(jp.selvedex.avsoft.android.icontrolav2012.core.Zone, int, int)
     */
    @Override
    public final void onZoneChanged(Zone zone, int zoneId, int event) {
        // Events for any zone other than the current one are dropped, because the screen shows
        // only the current zone.
        if (zoneId != currentUnit.getId()) {
            return;
        }

        // Event 1 redraws the mute box and arc colour, 0 the power controls and buttons, and 2 the
        // volume arc. Other events are ignored.
        switch (event) {
        case 1:
            updateMuteControls(zone);
            break;

        case 0:
            updatePowerControls(zone);
            break;

        case 2:
            updateVolumeArc(currentUnit);
            break;

        default:
            break;
        }
    }

    /* (non-Javadoc)
     * @see jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity#openSettings()
     */
    @Override
    protected final boolean openSettings() {
        setTransitionType(3);
        startActivityWithTransition(SettingActivity.class);
        return true;
    }

    @Override
    public void onClick(View clickedView) {
        // The transition type is set before the branch, so it also applies when the click falls
        // through to the base class.
        setTransitionType(3);

        if (clickedView == inputButton) {
            startActivityWithTransition(InputSelActivity.class);
        } else if (clickedView == listeningButton) {
            startActivityWithTransition(ListeningModeActivity.class);
        } else if (clickedView == videoButton) {
            startActivityWithTransition(VideoModeActivity.class);
        } else if (clickedView == statusButton) {
            startActivityWithTransition(StatusActivity.class);
        } else if (clickedView == bdpButton) {
            // The shared index is reset to 0 before either BDP screen opens. displayMode 1 opens
            // the menu screen, and any other value opens the play screen.
            ControlStateHolder.index = 0;
            switch (displayMode) {
            case 1:
                startActivityWithTransition(BdpMenuActivity.class);
                break;
            default:
            	startActivityWithTransition(BdpPlayActivity.class);
            	break;
            }
        } else if (clickedView == toneButton) {
            startActivityWithTransition(ToneBalanceActivity.class);
        } else {
            super.onClick(clickedView);
        }
    }

    /* (non-Javadoc)
     * @see jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binds the views and wires the click and touch listeners, then seeds the zone flags. It
        // indexes zones 0 to 3, so the shared array needs at least four zones.
        super.onCreate(savedInstanceState);

        setContentWithTitle(R.layout.control, "CONTROL");
        setStateDisplay(2);
        powerCheck = (CheckBox)findViewById(R.id.ccontrol);
        muteCheck = (CheckBox)findViewById(R.id.mute);
        arcView = (ArcView)findViewById(R.id.arc);
        arcView.setStartAngle();
        arcView.setMaxSweepAngle();
        rotaryImage = (RotateImageView)findViewById(R.id.rotaryImage);
        rotaryImage.setOnTouchListener(touchListener);
        inputButton = findViewById(R.id.inputSel);
        listeningButton = findViewById(R.id.listening);
        videoButton = findViewById(R.id.videoMode);
        statusButton = findViewById(R.id.status);
        bdpButton = findViewById(R.id.bdp);
        toneButton = findViewById(R.id.tone);
        inputButton.setOnClickListener(this);
        listeningButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);
        statusButton.setOnClickListener(this);
        bdpButton.setOnClickListener(this);
        toneButton.setOnClickListener(this);
        activeArcColor = getResources().getColor(R.color.color_arcview);
        inactiveArcColor = getResources().getColor(R.color.color_arcview_volume_off);
        // The first zone is marked powered, hidden, ready, active and locked before any device
        // message arrives, so its controls can start enabled.
        units[0].setPowered(true);
        units[0].setHidden(true);
        units[0].setReady();
        units[0].setActive();
        units[0].setLocked();
        units[0].setMuteEnabled(true);
        units[1].setMuteEnabled(true);
        units[2].setMuteEnabled(true);
        units[3].setMuteEnabled(false);
    }

    /* (non-Javadoc)
     * @see jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            return onBackNavigate();
        default:
            return super.onKeyDown(keyCode, event);
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onPause()
     */
    @Override
    public void onPause() {
        // Detaching from every zone means that callbacks arriving while paused do not touch this
        // activity's views.
        for (int i = 0; i < units.length; i++) {
            units[i].setListener((ZoneChangeListener)null);
            units[i].setZoneListener((ZoneUpdateListener)null);
        }

        super.onPause();
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();

        // Ready flags restart at false on each resume, so onZoneUpdated waits for fresh reports
        // from all powered zones.
        unitReady = new boolean[units.length];
        for (int i = 0; i < units.length; i++) {
            unitReady[i] = false;
            units[i].setListener(this);
            units[i].setZoneListener(this);
        }
        // Remote mode reads a separate saved key. A saved mode of 1 removes the BDP button from
        // the layout (View.GONE).
        connectPrefs = getSharedPreferences("CONNECTINFO", 0);
        boolean isDemoMode = DeviceController.getInstance().isRemoteMode();
        if (!isDemoMode) {
            selectMode = connectPrefs.getInt("SelectMode", 0);
        } else {
            selectMode = connectPrefs.getInt("SelectModeDemo", 0);
        }
        if (selectMode == 1) {
            bdpButton.setVisibility(View.GONE);
        } else {
            bdpButton.setVisibility(View.VISIBLE);
        }
        // Requests the RGC text and each zone's power before the STU and AUA queries. It then
        // draws the current zone from whatever state is already held.
        DeviceController.getInstance().requestRgc();
        for (int i = 0; i < units.length; i++) {
            units[i].requestPower();
        }
        DeviceController.getInstance().sendStuQuery();
        DeviceController.getInstance().requestAua();
        refreshZone(currentUnit);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each listed view is cast to ScalableLayout. Any exception, such as a missing view or a
        // different view type, is swallowed so that the rest are still notified.
        int[] controls = controlIds;
        if (controls != null) {
            for (int i = 0; i < controls.length; i++) {
                try {
                    ((ScalableLayout)findViewById(controls[i])).onActivityStart();
                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    protected void onStop() {
        // Notifies the same views as onStart before the base onStop runs, skipping any that throw.
        int[] controls = controlIds;
        if (controls != null) {
            for (int i = 0; i < controls.length; i++) {
                try {
                    ((ScalableLayout)findViewById(controls[i])).onActivityStop();
                } catch (Exception e) {

                }

            }
        }
        super.onStop();
    }

}
