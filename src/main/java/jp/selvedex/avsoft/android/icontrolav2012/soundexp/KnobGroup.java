/*
 * Groups one or more SoundExpItem knobs and registers itself as their listener. The first knob is
 * laid out large at the origin, with up to three smaller ones around it. Edits are tracked in two
 * phases. onReset posts RefreshTask, which shows the control, sets running and snapshots each
 * value into minLevel. onUpdate posts FinishTask, whose applyChanges compares the snapshots with
 * current values and, if any differ, stores the old and new values and registers the group with
 * undoRedo. The remaining methods pass the same call on to every item.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.content.res.Resources;
import android.graphics.RectF;

/**
 * A group of knobs.
 */
final class KnobGroup extends ComponentGroup {
    final SoundExpActivity activity;

    private Runnable refreshTask;
    private Runnable finishTask;

    KnobGroup(SoundExpActivity activity, TouchHandler item) {
        // This is a convenience for a group holding a single knob.
        this(activity, new TouchHandler[] { item });
    }
    
    KnobGroup(SoundExpActivity activity, TouchHandler[] items) {
        super(items);

        refreshTask = new RefreshTask(this);
        finishTask = new FinishTask(this);

        this.activity = activity;

        // Every item must be a SoundExpItem, or the cast throws ClassCastException.
        for (int i = 0; i < items.length; i++) {
            ((SoundExpItem) items[i]).listener = this;
        }
    }

    @Override
    void onReset() {
        activity.runOnUiThread(refreshTask);
    }
    
    @Override
    protected void fillBounds(float newWidth, float newHeight, RectF bounds) {
        // With one element or none, the bounds fill touchX by touchY less a margin of 5/320 of the
        // smaller side. For example, 640 x 960 gives a margin of 10.
        if (getElements().length <= 1) {
            // A single knob fills the view, less a small margin.
            float size = (touchX < touchY ? touchX : touchY) * 5 / 320;
            bounds.left = size;
            bounds.top = size;
            bounds.right = touchX - size;
            bounds.bottom = touchY - size;
        } else {
            float centerX = touchX;
            float centerY = touchY;
            // With several elements, the requested box is centred. For example, touchX 640 and
            // newWidth 400 give left 120 and right 520.
            bounds.left = (centerX - newWidth) / 2;
            bounds.top = (centerY - newHeight) / 2;
            bounds.right = bounds.left + newWidth;
            bounds.bottom = bounds.top + newHeight;
        }
    }

    void applyResources(Resources r) {
        TouchHandler[] elements = getElements();
        for (int i = 0; i < elements.length; i++) {
            ((SoundExpItem)elements[i]).loadResources(r);
        }
    }

    @Override
    public void moveFollow(SoundNode node, Transform source, Transform dest) {
        if (node instanceof ChildComponent) {
            super.moveFollow(node, source, dest);
        } else {
            // Nodes that are not ChildComponents copy the source transform, shifted right by one
            // scale.
            dest.copyFrom(source);
            dest.x += dest.scale;
        }
    }

    void setActive(boolean active) {
        ((SoundExpItem)getElements()[0]).setHighlighted(active);
    }

    @Override
    void positionElements(Transform[] layout) {
        // Determine the base radius.
        float radius = (touchX < touchY ? touchX : touchY) * 60.0f / 320.0f;

        for (int i = 0; i < layout.length; i++) {
            if (i == 0) {
                // The first knob sits at the origin.
                layout[i].scale = radius * 2.0f;
                layout[i].x = layout[i].y = 0;
            } else {
                // The other knobs are drawn smaller around the first one.
                layout[i].scale = radius * 2.0f * 0.8f;
                // Index 1 goes to the left, 2 below that, and 3 below the first knob. Indices
                // above 3 match no case and keep their previous x and y.
                switch (i) {
                    case 1:
                        layout[i].x = radius * -2.8f;
                        layout[i].y = 0;
                        break;
                    case 2:
                        layout[i].x = radius * -2.8f;
                        layout[i].y = radius * 2.8f;
                        break;
                    case 3:
                        layout[i].x = 0;
                        layout[i].y = radius * 2.8f;
                        break;
                }
            }
            layout[i].alpha = layout[i].scale;
            // Each knob reports its own rotation in degrees.
            layout[i].rotation = ((SoundExpItem)getElements()[i]).rotation();
        }
    }

    @Override
    void onUpdate() {
        // The finish runs on the UI thread, like the refresh posted by onReset.
        activity.runOnUiThread(finishTask);
    }

    /**
     * Set the flag on all items in this group.
     */
    void setHighlighted(boolean hl) {
        TouchHandler[] elements = getElements();
        for (int i = 0; i < elements.length; i++) {
            ((SoundExpItem)elements[i]).setFlag(hl);
        }
    }

    /**
     * Copy the current values into the start values.
     */
    void commitValues() {
        TouchHandler[] elements = getElements();
        for (int i = 0; i < elements.length; i++) {
            SoundSetting setting = ((SoundExpItem)elements[i]).getSetting();
            // minLevel holds the value at the start of the edit, and applyChanges compares against
            // it.
            setting.minLevel = setting.getValue();
        }
    }

    /**
     * Apply any changes that were made and update the screen filter.
     */
    void applyChanges() {
        boolean hasChanges = false;
        TouchHandler[] items = getElements();
        for (int i = 0; i < items.length; i++) {
            SoundSetting setting = ((SoundExpItem)items[i]).getSetting();
            // A change to any single item is enough to commit the whole group.
            if (setting.minLevel != setting.getValue()) {
                hasChanges = true;
            }
        }

        if (hasChanges) {
            // Commit updated values.
            for (int i = 0; i < items.length; i++) {
                SoundSetting setting = ((SoundExpItem)items[i]).getSetting();
                // maxLevel takes the start value and centerLevel the new one. This depends on
                // commitValues having set minLevel, or a stale start value is stored.
                setting.maxLevel = setting.minLevel;
                setting.centerLevel = setting.getValue();
            }
            // The group is registered with undoRedo only when something changed.
            activity.undoRedo.setListener(this);
        }
    }

    /**
     * Put all items into mode B.
     */
    void resetAll() {
        // resetAll, refreshAll, saveAll, restoreAll and cancelAll each make one call on every
        // element, in array order.
        TouchHandler[] items = getElements();
        for (int i = 0; i < items.length; i++) {
            ((SoundExpItem)items[i]).applyModeB();
        }
    }

    /**
     * Put all items into mode C.
     */
    void refreshAll() {
        TouchHandler[] items = getElements();
        for (int i = 0; i < items.length; i++) {
            ((SoundExpItem)items[i]).applyModeC();
        }
    }

    /**
     * Put items into mode D.
     */
    void saveAll() {
        TouchHandler[] items = getElements();
        for (int i = 0; i < items.length; i++) {
            ((SoundExpItem)items[i]).applyModeD();
        }
    }

    /**
     * Put all items into their current mode.
     */
    void restoreAll() {
        TouchHandler[] items = getElements();
        for (int i = 0; i < items.length; i++) {
            ((SoundExpItem)items[i]).applyCurrent();
        }
    }

    /**
     * Release the resources of all items.
     */
    void cancelAll() {
        TouchHandler[] items = getElements();
        for (int i = 0; i < items.length; i++) {
            ((SoundExpItem)items[i]).releaseResources();
        }
    }
}
