/*
 * Turns a tap on a row of the tuner channel list into a preset command string, sends it through
 * DeviceController and logs the same string.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;
import android.widget.AdapterView;

import jp.selvedex.avsoft.android.icontrolav2012.base.AppLog;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;

final class ChannelItemClickListener implements AdapterView.OnItemClickListener {
    final InputTunerActivity activity;

    ChannelItemClickListener(InputTunerActivity tunerActivity) {
        activity = tunerActivity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // position maps to a band letter and a preset number within that band
        char band = (char) (position / InputTunerActivity.channelsPerBand + InputTunerActivity.bandStart);
        int number = position % InputTunerActivity.channelsPerBand + InputTunerActivity.firstNumber;
        // "%c0%d" writes the band letter, a literal 0 and then the number, so band 'B' with number
        // 4 gives "B04", and with number 12 gives "B012".
        DeviceController.getInstance().sendPrCommand(String.format("%c0%d", new Object[]{Character.valueOf(band), Integer.valueOf(number)}));
        AppLog.info("xyz InputTunerActivity OnItemClickListener" + String.format("%c0%d", new Object[]{Character.valueOf(band), Integer.valueOf(number)}));
    }
}
