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

        activity.unsetButton();
        activity.device.refresh();

        // With items present, clear each dirty flag and wake up unless the reset button is still
        // checked. Otherwise resend all three levels and call requestRgc.
        if (activity.items != null) {
            for (int i = 0; i < activity.items.length; i++) {
                SoundExpItem item = activity.items[i];
                item.setFlag(false);
            }

            CompoundButton button = (CompoundButton) activity
                    .findViewById(R.id.sound_btn_sound_reset);
            if (!button.isChecked()) {
                activity.wakeUp();
            }
        } else {
            LevelItem levelItem =
                    (LevelItem) activity.levelItem1.getSetting();
            levelItem.sendLevel();
            levelItem =
                    (LevelItem) activity.levelItem2.getSetting();
            levelItem.sendLevel();
            levelItem =
                    (LevelItem) activity.levelItem3.getSetting();
            levelItem.sendLevel();
            DeviceController.getInstance().requestRgc();
        }

        // Pending control changes are applied once, then cleared so a later run does not apply
        // them again.
        if (activity.currentControl != null) {
            activity.currentControl.applyChanges();
            activity.currentControl = null;
        }
    }

    private final SoundExpActivity activity;

}
