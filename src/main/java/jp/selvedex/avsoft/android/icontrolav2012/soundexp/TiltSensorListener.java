/*
 * Copies accelerometer readings into the activity: the negated x axis into accelX and the y axis
 * into gravity; accuracy changes are ignored.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class TiltSensorListener implements SensorEventListener {

    TiltSensorListener(SoundExpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        activity.accelX = -event.values[0];
        activity.gravity = event.values[1];
    }

    private final SoundExpActivity activity;
}
