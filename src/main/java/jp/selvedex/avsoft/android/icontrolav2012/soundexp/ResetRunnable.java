/*
 * Runnable that resynchronizes SoundExpActivity: it marks the activity active and requests the
 * volume, then takes one of two branches depending on whether the activity holds an items array,
 * and finally commits any pending control change.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.widget.CompoundButton;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;

final class ResetRunnable implements Runnable {

    ResetRunnable(SoundExpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        SoundExpActivity.markActive(activity);
        activity.device.requestVolume();

        // With items present, every item loses its highlight and wakeUp() runs if the sound_exp
        // toggle is unchecked; otherwise the three virtual items' settings must be LevelItem
        // instances, since each is cast and resends its level before the Rgc request.
        if (activity.items != null) {
            for (int i = 0; i < activity.items.length; i++) {
                KnobGroup item = activity.items[i];
                item.setHighlighted(false);
            }

            CompoundButton button = (CompoundButton) activity
                    .findViewById(R.id.sound_exp);
            if (!button.isChecked()) {
                activity.wakeUp();
            }
        } else {
            LevelItem levelItem =
                    (LevelItem) activity.virtualSurroundBassItem.getSetting();
            levelItem.sendLevel();
            levelItem =
                    (LevelItem) activity.virtualHeightItem.getSetting();
            levelItem.sendLevel();
            levelItem =
                    (LevelItem) activity.virtualWideItem.getSetting();
            levelItem.sendLevel();
            DeviceController.getInstance().requestRgc();
        }

        // Applied once and then cleared, so a later run does not apply the same control again.
        if (activity.currentControl != null) {
            activity.currentControl.applyChanges();
            activity.currentControl = null;
        }
    }

    private final SoundExpActivity activity;

}
