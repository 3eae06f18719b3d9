/*
 * Playback screen panel. onInit installs the layout and resets the start flags. onStateChanged
 * maps pageCount to playMode, starts the one-second timer for modes 1 to 3, and calls
 * updateControls, which repaints the indicator and attaches fresh touch handlers by touch level.
 * Track changes either fill the next empty text slot or resync elapsedSeconds from an m:ss value,
 * which ProgressTimerTask advances each second. The five animation groups start together once
 * after init, a state change, and either code 17 or a touch-level event.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2012.base.AnimationGroup;
import jp.selvedex.avsoft.android.icontrolav2012.base.RepeatingTask;
import jp.selvedex.avsoft.android.icontrolav2012.base.ViewRef;

public final class PlaybackControlPanel extends PanelController {

    /**
     * Text slots filled in order by onTrackChanged; a slot counts as used while its tag is
     * non-null.
     */
    private static final int[] timeViewIds = {2131165312,
            2131165313, 2131165314};

    private ItemGroup state;
    /**
     * Set by onInit and cleared when the animation groups start, so they start at most once per
     * init.
     */
    private boolean initialized = false;
    /**
     * Set by any state change after onInit.
     */
    private boolean stateReceived;
    private boolean pending;
    private View indicator;
    TextView timeText;
    /**
     * Shown by ProgressTimerTask and resynced from track entries of kind 23.
     */
    int elapsedSeconds = 0;
    /**
     * Takes values 0 to 4 from onStateChanged. 1 counts seconds in ProgressTimerTask, 2 and 3
     * blank the time text, and 0 and 4 make the timer stop itself.
     */
    int playMode;

    /**
     * Field initializers run after the PanelController constructor, so getActivity() already
     * returns the activity here. Each group pairs an animation resource with the views it drives;
     * RepeatLevelButton chooses level 2 by playMode instead of standby.
     */
    private AnimationGroup[] controls = {
            new AnimationGroup(getActivity(), 2130968589,
                    createLevelTarget(2131165317)),
            new AnimationGroup(getActivity(), 2130968590,
                    new ViewRef[]{createLevelTarget(2131165318),
                    createLevelTarget(2131165321)}),
            new AnimationGroup(getActivity(), 2130968591,
                    new ViewRef[]{createLevelTarget(2131165319),
                    new RepeatLevelButton(this)}),
            new AnimationGroup(getActivity(), 2130968592,
                    new ViewRef[]{createLevelTarget(2131165323),
                    createLevelTarget(2131165320)}),
            new AnimationGroup(getActivity(), 2130968593,
                    createLevelTarget(2131165324))};

    /**
     * Ticks every 1000 ms, running ProgressTimerTask each time.
     */
    RepeatingTask timer = new RepeatingTask(1000L, new ProgressTimerTask(this));

    public PlaybackControlPanel(final ContentActivity activity) {
        super(activity);
    }

    /**
     * Returns minutes * 60 + seconds for text like " 3:07 ", which gives 187. Null, text with no
     * colon, or unparsable parts give -1. Only the first colon splits the text, so "1:02:03" fails
     * on "02:03" and returns -1.
     */
    private static int parseTime(final String value) {
        int result = -1;
        if (null != value) {
            final String src = value.trim();
            final int delimiter = src.indexOf(':');
            if (-1 != delimiter) {
                try {
                    final int minutes = Integer.valueOf(src.substring(0, delimiter));
                    final int seconds = Integer.valueOf(src.substring(delimiter + 1));
                    result = (minutes * 60) + seconds;
                } catch (final NumberFormatException e) {
                }
            }
        }
        return result;
    }

    private void updateControls(final ContentSource controller, final int level) {
        //画面中央の楽曲情報欄の状態表示を変更
        indicator.setVisibility(View.VISIBLE);
        // Special mode gives level 4. Otherwise, modes other than 0 and 4 give 3 in standby or 1
        // out of it, and modes 0 and 4 give 2 in standby or 0 out of it.
        if (isSpecialMode()) {
            //背景状態指定
            indicator.getBackground().setLevel(4);
        } else {
            if (0 != playMode && 4 != playMode) {
                indicator.getBackground().setLevel(isStandbyMode() ? 3 : 1);
            } else {
                indicator.getBackground().setLevel(isStandbyMode() ? 2 : 0);
            }
        }

        // New handler objects replace the listeners on every update, and Play and Stop are
        // attached at any level.
        findView(2131165320).setOnTouchListener(new PlayTouchHandler(this,
                this));
        findView(2131165324).setOnTouchListener(new StopTouchHandler(this, this));

        // Touch level 2 detaches the seek, skip, track, repeat and play/pause handlers, leaving
        // those views with no listener.
        findView(2131165317).setOnTouchListener(
                (level == 2) ? (View.OnTouchListener) null : new SeekBackTouchHandler(this, this, controller));
        findView(2131165319).setOnTouchListener(
                (level == 2) ? (View.OnTouchListener) null : new SkipTouchHandler(this, this, controller));

        // When isCD holds (code 17 or level 1), previous-track is detached and next-track and
        // repeat are attached; otherwise it is the reverse.
        final boolean isCD = controller.getCode() == 17 || level == 1;

        findView(2131165318).setOnTouchListener(
                (level == 2 || isCD) ? (View.OnTouchListener) null
                        : new PrevTrackTouchHandler(this, this, controller));
        findView(2131165321).setOnTouchListener(
                (level == 2 || !isCD) ? (View.OnTouchListener) null
                        : new NextTrackTouchHandler(this, this, controller));
        findView(2131165323).setOnTouchListener(
                (level == 2 || !isCD) ? (View.OnTouchListener) null : new RepeatTouchHandler(this, this,
                        controller));
        findView(2131165322).setOnTouchListener(
                (level == 2) ? (View.OnTouchListener) null : new PlayPauseTouchHandler(this,
                        getActivity(), controller));

        //アニメーションをまとめて開始
        if (initialized && stateReceived
                && ((getActivity().getCurrentCode() == 17) || pending)) {
            // Clearing the flag first makes the groups start only once until the next onInit.
            initialized = false;
            for (int i = 0; i < controls.length; i++) {
                controls[i].start();
            }
        }
    }

    private ViewRef createLevelTarget(final int viewId) {
        return new LevelIndicatorButton(this, viewId);
    }

    /**
     * Clears the time text and every slot, including the tags, so later track entries refill from
     * the first slot.
     */
    final void resetDisplay() {
        timeText.setText(null);
        clearTimeViews();
    }

    private void clearTimeViews() {
        for (int i = 0; i < timeViewIds.length; i++) {
            ((TextView) findView(timeViewIds[i])).setText(null);
            ((TextView) findView(timeViewIds[i])).setTag(null);
        }
    }

    /**
     * Message text 2 is special mode, which takes priority over every other level choice here.
     */
    final boolean isSpecialMode() {
        return (getActivity().getMessageText() == 2);
    }

    /**
     * Standby needs message text 0 and current code 17 together.
     */
    final boolean isStandbyMode() {
        return getActivity().getMessageText() == 0 && getActivity().getCurrentCode() == 17;
    }

    @Override
    protected final void onStateChanged(final ItemGroup state) {
        stateReceived = true;
        // Maps pageCount 2 to mode 1, 3 to 0, 4 to 2, 5 to 3 and 6 to 4; other values keep the
        // previous playMode. The timer is started only for modes 1, 2 and 3.
        switch (state.pageCount) {
            case 2:
                playMode = 1;
                timer.postStart();
                break;
            case 3:
                playMode = 0;
                break;
            case 4:
                playMode = 2;
                timer.postStart();
                break;
            case 5:
                playMode = 3;
                timer.postStart();
                break;
            case 6:
                playMode = 4;
                break;
            default:
                break;
        }

        // The message text is passed as the touch level.
        final ContentSource controller = getActivity().getIconView();
        if (null != controller) {
            updateControls(controller, getActivity().getMessageText());
        }
    }

    @Override
    protected final void onTrackChanged(final ItemGroup state, final int pos,
                                        final boolean active) {
        // track info
        final ItemEntry entry = state.getEntry(pos);
        // Kinds 20, 21, 22 and 32 carry text for the slots, kind 23 carries a time, and every
        // other kind is ignored.
        boolean getText = true;

        String text;
        switch (entry.getIconResId()) {
            case 20:
            case 21:
            case 22:
            case 32:
                text = entry.getLabel();
                break;
            case 23:
                getText = false;
                final int entryConversion = parseTime(entry.getLabel());
                if (entryConversion >= 0) {
                    final int diffSeconds = entryConversion - elapsedSeconds;
                    // Resyncs only when the difference is 2 s or more in either direction. For
                    // example, label "1:05" (65) against elapsed 64 gives 1, so 64 is kept;
                    // against 62 it gives 9, so 65 is set.
                    if ((diffSeconds * diffSeconds) >= 4) {
                        elapsedSeconds = entryConversion;
                    }
                    // The timer is restarted even when the elapsed value was kept.
                    timer.postStart();
                }
                text = null;
                break;
            default:
                getText = false;
                text = null;
                break;
        }

        if (getText) {
            // Writes into the first slot with no tag and stops. When all three slots are taken,
            // the text is dropped. A null label becomes "", so the tag is still non-null and the
            // slot counts as used.
            for (int i = 0; i < timeViewIds.length; i++) {
                final TextView view = (TextView) findView(timeViewIds[i]);
                if (null == view.getTag()) {

                    if (null == text) {
                        text = "";
                    }

                    view.setTag(text);
                    view.setText((String) view.getTag());
                    break;
                }
            }
        }
    }

    @Override
    protected final void onListChanged(final ItemGroup state, final boolean active) {
        // A new list empties the slots so the next entries fill them from the start.
        clearTimeViews();
    }

    @Override
    protected final void onShow() {
        // Showing the panel stops counting, clears the time and slots, and returns every animation
        // group to its start.
        timer.postStop();
        resetDisplay();

        for (int i = 0; i < controls.length; i++) {
            controls[i].reset();
        }
        super.onShow();
    }

    @Override
    protected final void onTouchLevel(final int level) {
        // Lets updateControls start the animation groups even when the current code is not 17.
        pending = true;
        final ContentSource controller = getActivity().getIconView();
        if (null != controller) {
            updateControls(controller, level);
        }
    }

    @Override
    public final void onInit() {
        final ContentActivity activity = getActivity();
        state = activity.onDone();

        activity.setContentLayout(2130903054);

        timeText = (TextView) findView(2131165315);
        indicator = findView(2131165316);
        // findView works against the layout set just above, so these lookups must follow it.
        resetDisplay();

        // Re-arms the one-time animation start for the next state change.
        initialized = true;
        stateReceived = false;
        pending = false;
    }
}
