/*
 * Relays accelerometer callbacks to one replaceable listener. register() swaps both the
 * SensorManager and the listener, first unregistering this relay from the previous manager; each
 * callback reads the current listener once into a local and forwards only when it is non-null.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

final class SensorRelay implements SensorEventListener {

    private SensorEventListener listener;
    private SensorManager sensorManager;

    public final void register(SensorManager sensorManager,
            SensorEventListener listener) {
        // Passing null for either argument only drops the old registration; no new registration is
        // made.
        if (this.sensorManager != null && this.listener != null) {
            this.sensorManager.unregisterListener(this);
        }

        this.sensorManager = sensorManager;
        this.listener = listener;

        if (sensorManager != null && listener != null) {
            // Uses the first accelerometer the manager lists, so at least one must be present.
            sensorManager.registerListener(this, sensorManager
                    .getSensorList(Sensor.TYPE_ACCELEROMETER).get(0),
                    SensorManager.SENSOR_DELAY_GAME);
        }

    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        SensorEventListener target = listener;
        if (target != null) {
            target.onAccuracyChanged(sensor, accuracy);
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        SensorEventListener target = listener;
        if (target != null) {
            target.onSensorChanged(event);
        }
    }

}
