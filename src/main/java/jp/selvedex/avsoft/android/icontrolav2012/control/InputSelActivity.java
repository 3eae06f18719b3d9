/*
 * Lists the inputs for the zone that ControlActivity currently holds and sets the chosen input on
 * that zone. Items arrive through onItemsLoaded, and the base class's status callbacks update the
 * selected item, the title and the shared adapter, then post a refresh runnable. Every device
 * message first goes to the base handler and dispatchMessage. Code 38 then refreshes the playback
 * state, and code 44 shows or hides a popup button whose label takes over the title. onResume
 * reads the saved mode that decides whether the BDP item gets a click listener.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.common.InputActivity;
import jp.selvedex.avsoft.android.icontrolav2012.common.InputItem;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.InputSource;
import jp.selvedex.avsoft.android.icontrolav2012.core.Zone;
import jp.selvedex.avsoft.android.icontrolav2012.setting.SettingActivity;

public class InputSelActivity extends InputActivity
    implements AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {
    ListView listView;
    private TextView titleView;
    InputItem selectedItem;
    private InputSelAdapter itemAdapter;
    private Handler handler;
    /**
     * Replaced wholesale by onItemsLoaded and walked by onStatusChanged.
     */
    List items = new ArrayList();
    /**
     * False when the saved mode is 1. It is read by createItemListener for code 25.
     */
    boolean modeEnabled = true;
    InputSource playbackState = InputSource.fromIndex(0);
    /**
     * Removed and reposted on each selection report, so only one refresh is pending at a time.
     */
    private Runnable refreshTask = new ScrollToSelectedRunnable(this);
    /**
     * Set while the popup button shows. While it is set, setTitle ignores its argument and shows
     * this label.
     */
    private String pendingTitle = null;

    // Click listener for an item, chosen by its code; null when the item has none.
    static View.OnClickListener createItemListener(InputSelActivity activity, InputItem item) {
        View.OnClickListener listener;
        switch (item.getCode()) {
            case 2:
                listener = new TunerNavigateListener(activity, item);
                break;
            case 17:
            case 26:
            case 38:
            case 40:
            case 41:
            case 44:
            case 45:
                listener = new ContentNavigateListener(activity, item);
                break;
            // Code 25 gets a listener only while modeEnabled is true. Otherwise it takes the null
            // default.
            case 25:
                if (activity.modeEnabled) {
                    listener = new BdpNavigateListener(activity, item);
                    break;
                }
                // falls through when the mode is disabled
            default:
                listener = null;
                break;
        }
        return listener;
    }

    /**
     * For example, with pendingTitle "DMR", setTitle("TV") still shows "DMR". A null argument with
     * no pending title leaves the text unchanged.
     */
    private void setTitle(String str) {
        if (pendingTitle != null) {
            titleView.setText(pendingTitle);
        } else if (str != null) {
            titleView.setText(str);
        }
    }

    /**
     * Stores the label as pendingTitle so later title updates keep it. The open animation plays
     * only when the popup is not already VISIBLE, so a repeated message does not restart it.
     */
    private void showActionButton(String label, View.OnClickListener action) {
        Button button = (Button)findViewById(R.id.product);
        button.setText(label);
        button.setOnClickListener(action);
        pendingTitle = label;
        setTitle(label);
        View popup = findViewById(R.id.productpop);
        if (popup.getVisibility() != 0) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.productopen);
            popup.setVisibility(0);
            popup.startAnimation(anim);
        }
    }

    static void requestZoneInput(Zone zone) {
        zone.requestVolume();
    }

    // Whether the item can be chosen for the current zone.
    static boolean isItemSelectable(InputSelActivity activity, InputItem item) {
        // All of these must hold. The item must be active for the current zone, not enabled, and
        // have no previous link. For zone id 4, the code must not be 12 and the item or its next
        // must be extended. When the zone is unconnected but playback is valid, the item or its
        // next must be special.
        return item.isActiveFor(ControlActivity.getCurrentUnit()) && !item.isEnabled() && item.getPrev() == null
            && (ControlActivity.getCurrentUnit().getId() != 4
                || item.getCode() != 12 && (item.isExtended() || item.getNext() != null && item.getNext().isExtended()))
            && (!(!ControlActivity.getCurrentUnit().isConnected() && activity.playbackState.isValid())
                || item.isSpecial() || item.getNext() != null && item.getNext().isSpecial());
    }

    static void updateItem(InputItem item) {
        item.release();
    }

    static void performSelect(InputSelActivity activity, InputItem item) {
        activity.selectItem(item);
    }

    /**
     * While the popup shows, the first action of the content source for the already selected
     * item's code runs, not the argument's. The clicked item is then set to the current zone's id.
     */
    private void selectItem(InputItem inputItem) {
        Zone activeZone = ControlActivity.getCurrentUnit();
        if (getMessageText()) {
            ContentSource source = ContentSource.findByCode(selectedItem.getCode());
            if (source != null) {
                source.onFirstAction();
            }
        }
        inputItem.setValue(activeZone.getId());
    }

    static void openContent(InputSelActivity activity) {
        if (ContentSource.findByCode(activity.selectedItem.getCode()) == null) {
            ContentSource.findByCode(26);
        }
        // Sets transition type -2 and opens the content screen.
        setTransitionType(-2);
        activity.startActivityWithTransition(ContentActivity.class);
    }

    /**
     * Creates the adapter lazily on first use, so the list and every callback share one instance.
     */
    final InputSelAdapter getIconView() {
        if (itemAdapter == null) {
            itemAdapter = new InputSelAdapter(this, (byte)0);
        }
        return itemAdapter;
    }

    /**
     * True while the popup is VISIBLE.
     */
    final boolean getMessageText() {
        View popup = findViewById(R.id.productpop);
        return popup.getVisibility() == 0;
    }

    /**
     * Clears pendingTitle first so the selected item's name can take the title back. The popup is
     * hidden (View.GONE) with the close animation only if it is currently visible.
     */
    private void updateProductStatusDialog() {
        pendingTitle = null;
        if (selectedItem != null) {
            setTitle(selectedItem.getName());
        }
        View popup = findViewById(R.id.productpop);
        if (popup.getVisibility() == 0) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.productclose);
            popup.setVisibility(8);
            popup.startAnimation(anim);
        }
    }
    
    /* (non-Javadoc)
     * @see jp.selvedex.avsoft.android.icontrolav2012.common.InputActivity#handleConnectMessage(android.os.Message)
     */
    @Override
    public final void handleConnectMessage(Message msg) {
        // Both run before the local switch for every message code.
        super.handleConnectMessage(msg);
        dispatchMessage(msg);

        switch (msg.what) {
        case 38:
            playbackState = (InputSource)msg.obj;
            InputSource playbackSelection = playbackState;
            Zone activeZone = ControlActivity.getCurrentUnit();
            // The current zone is asked for its mute state, and so is zone id 1 when it is not the
            // current zone.
            activeZone.requestMute();
            if (activeZone.getId() != 1) {
                Zone mainZone = Zone.fromId(1);
                mainZone.requestMute();
            }
            getIconView().invalidate();
            break;
        case 44: {
            String displayStateData = (String)msg.obj;
            // Parsed with -1 as the default. Value 10 shows an "AirPlay" button, 11 shows a "DMR"
            // button, and anything else, including unparsable text, hides the popup.
            int displayState = parseIntOrDefault(displayStateData, -1);
            switch (displayState) {
            case 10:
                showActionButton("AirPlay", new ToggleEditListener(this));
                break;
            case 11:
                showActionButton("DMR", new ToggleEditModeListener(this));
                break;
            default:
                updateProductStatusDialog();
                break;
            }
            break;
        }
        }
    }

    /* (non-Javadoc)
     * @see jp.selvedex.avsoft.android.icontrolav2012.common.InputActivity#onStatusChanged(jp.selvedex.avsoft.android.icontrolav2012.core.Zone)
     */
    @Override
    protected final void onStatusChanged(Zone zone) {
        // For zone id 1, every item is relinked, and each item active for that zone gets a
        // runnable posted on the UI thread. The list is redrawn only when the zone is the current
        // one.
        if (zone.getId() == 1) {
            Iterator itr = items.iterator();
            while (itr.hasNext()) {
                InputItem item = (InputItem)itr.next();
                item.linkTo(null, this);
                if (item.isActiveFor(zone)) {
                    runOnUiThread(new InputSelItemRunnable(this, item));
                }
            }
        }

        if (zone == ControlActivity.getCurrentUnit()) {
            getIconView().invalidate();
            runOnUiThread(new InputSourceRefreshRunnable(this, zone));
        }
    }

    /* (non-Javadoc)
     * @see jp.selvedex.avsoft.android.icontrolav2012.common.InputActivity#onItemStatusChanged(jp.selvedex.avsoft.android.icontrolav2012.common.InputItem, jp.selvedex.avsoft.android.icontrolav2012.core.Zone)
     */
    @Override
    public final void onItemStatusChanged(InputItem item, Zone zone) {
        // Reports for other zones are ignored. Code 17 triggers the GAI query and any other code
        // the GAH request.
        if (zone == ControlActivity.getCurrentUnit()) {
            if (item.getCode() == 17) {
                DeviceController.getInstance().sendGaiQuery();
            } else {
                DeviceController.getInstance().requestGah();
            }
            // Removing and reposting the task means a burst of reports yields one refresh after
            // the last of them.
            handler.removeCallbacks(refreshTask);
            // Only a change of selection invalidates the adapter and closes the popup, which
            // restores the item's name as the title.
            if (selectedItem != item) {
                selectedItem = item;
                getIconView().notifyDataSetInvalidated();
                updateProductStatusDialog();
                if (selectedItem != null) {
                    setTitle(selectedItem.getName());
                }
            }
            handler.post(refreshTask);
        }
    }

    /* (non-Javadoc)
     * @see jp.selvedex.avsoft.android.icontrolav2012.common.InputActivity#onItemsLoaded(java.util.List)
     */
    @Override
    protected final void onItemsLoaded(List list) {
        // The STU query is sent so that status reports arrive for the new items.
        items = list;
        DeviceController.getInstance().sendStuQuery();
    }

    /* (non-Javadoc)
     * @see jp.selvedex.avsoft.android.icontrolav2012.common.InputActivity#onItemSelected(jp.selvedex.avsoft.android.icontrolav2012.common.InputItem)
     */
    @Override
    public final void onItemSelected(InputItem item) {
        // The list always redraws, but the title changes only when the reported item is the
        // current selection.
        getIconView().notifyDataSetInvalidated();
        if (selectedItem == item) {
            setTitle(item.getName());
        }
    }

    /* (non-Javadoc)
     * @see jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity#onBackNavigate()
     */
    @Override
    protected final boolean onBackNavigate() {
        // Finishes with transition type 3 and reports the key as handled.
        setTransitionType(3);
        finishWithTransition();
        return true;
    }

    /* (non-Javadoc)
     * @see jp.selvedex.avsoft.android.icontrolav2012.common.InputActivity#wakeUp()
     */
    @Override
    public final void wakeUp() {
        getIconView().invalidate();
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

    /* (non-Javadoc)
     * @see android.widget.RadioGroup.OnCheckedChangeListener#onCheckedChanged(android.widget.RadioGroup, int)
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {}

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentWithTitle(R.layout.input_sel, "INPUT SELECT");
        setStateDisplay(1);
        // The handler is created here on the UI thread, so refreshTask runs on the UI thread.
        handler = new Handler();
        listView = (ListView)findViewById(R.id.iconList);
        listView.setItemsCanFocus(true);
        listView.setAdapter(getIconView());
        listView.setOnItemClickListener(this);
        titleView = (TextView)findViewById(R.id.title);

        TextView zoneLabel = (TextView)findViewById(R.id.zone);
        // The zone label is set once at creation from the current zone.
        zoneLabel.setText(ControlActivity.getCurrentUnit().getName());
    }

    /* (non-Javadoc)
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Maps the clicked position to its adapter item and selects it for the current zone.
        InputItem item = (InputItem)getIconView().getItem(position);
        selectItem(item);
    }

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
     * @see android.app.Activity#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();
        onDone();
        SharedPreferences prefs = getSharedPreferences("CONNECTINFO", 0);
        // Reads the same saved keys as ControlActivity, so a mode of 1 hides the BDP button there
        // and removes the BDP listener here.
        boolean isRemoteMode = DeviceController.getInstance().isRemoteMode();
        int deviceMode = 0;
        if (!isRemoteMode) {
            deviceMode = prefs.getInt("SelectMode", 0);
        } else {
            deviceMode = prefs.getInt("SelectModeDemo", 0);
        }

        if (deviceMode == 1) {
            modeEnabled = false;
        } else {
            modeEnabled = true;
        }
    }

    /* (non-Javadoc)
     * @see jp.selvedex.avsoft.android.icontrolav2012.common.InputActivity#disconnect()
     */
    @Override
    public final void disconnect() {
        // Redraws the list so items reflect the lost connection.
        getIconView().invalidate();
    }
}
