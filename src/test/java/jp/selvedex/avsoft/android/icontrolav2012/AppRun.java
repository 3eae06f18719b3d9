package jp.selvedex.avsoft.android.icontrolav2012;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;
import jp.selvedex.avsoft.android.icontrolav2012.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav2012.start.StartingActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import standin.StandInDevice;

/**
 * The host's part in the tests: starts the stand-in device on 127.0.0.1, points the UPnP search at
 * it, launches the app from its launcher activity and runs the main looper in step with real time
 * while the app's own threads talk to the device.
 */
public final class AppRun {
    private AppRun() {
    }

    /** The stand-in on free ports (the app reads them from SSDP and the description). */
    public static StandInDevice startDevice() throws Exception {
        for (String p : new String[] {"ssdp", "avr.http", "bdp.http", "avr.tcp", "bdp.tcp"}) {
            System.setProperty("standin." + p + ".port", "0");
        }
        StandInDevice device = new StandInDevice();
        device.start();
        System.setProperty("upnp.search.address", "127.0.0.1:" + device.ssdpPort);
        return device;
    }

    public static StartingActivity launch() {
        reportTask();
        ActivityController<StartingActivity> c = Robolectric.buildActivity(StartingActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        return c.get();
    }

    /** The host reports the app's task, with the launcher activity at its root. */
    private static void reportTask() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), StartingActivity.class);
        task.topActivity = task.baseActivity;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    /** Runs the main looper until the condition holds, at most timeoutMs (20 s or more) of real time. */
    public static void runUntil(long timeoutMs, Callable<Boolean> condition) throws Exception {
        // A loaded or small machine runs the app's threads slower: every wait has at least 20 s.
        long wait = Math.max(timeoutMs, 20000);
        long end = System.currentTimeMillis() + wait;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("condition not met within " + wait + " ms");
    }

    /** Runs until the activity starts another one, and builds that one as the host would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected, long timeoutMs) throws Exception {
        final Intent[] started = new Intent[1];
        runUntil(timeoutMs, () -> {
            Intent i;
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(expected.getName())) {
                    started[0] = i;
                }
            }
            return started[0] != null;
        });
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    private static PortalActivity portal;

    /**
     * The portal reached from the start screen connected to the stand-in AVR (start it first); the
     * first call in a test JVM goes through the start, later ones return the same portal.
     */
    public static PortalActivity connectedPortal() throws Exception {
        if (portal == null) {
            StartingActivity start = launch();
            ((CheckBox) start.findViewById(R.id.avr)).setChecked(true);
            click(start, R.id.btnConnect);
            portal = next(start, PortalActivity.class, 30000);
        }
        return portal;
    }

    /** The portal reached from the start screen's Demo button, with no device. */
    public static PortalActivity demoPortal() throws Exception {
        if (portal == null) {
            StartingActivity start = launch();
            click(start, R.id.btnDemo);
            portal = next(start, PortalActivity.class, 5000);
        }
        return portal;
    }

    public static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        if (v == null) {
            fail("no view " + activity.getResources().getResourceEntryName(id));
        }
        v.performClick();
    }

    /**
     * Draws the activity's window once, as the host's display does on each frame (Robolectric
     * draws nothing by itself); views whose animation steps in onDraw need it.
     */
    public static void draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(),
                    root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** The host's accelerometer, as a phone has one (added once, before a screen lists its sensors). */
    public static Sensor accelerometer() {
        SensorManager m = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        if (m.getSensorList(Sensor.TYPE_ACCELEROMETER).isEmpty()) {
            shadowOf(m).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        }
        return m.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0);
    }

    /** The phone is tilted: the accelerometer reports x, y, z (m/s²) to the listeners registered. */
    public static void tilt(Sensor sensor, float x, float y, float z) {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(new float[] {x, y, z}).setTimestamp(System.nanoTime()).build());
    }

    /** Tilts the host: one accelerometer reading to every registered listener. */
    public static void tilt(float x, float y, float z) {
        tilt(accelerometer(), x, y, z);
    }

    /**
     * As next(), for an activity built in an earlier test of the same class: it starts activities
     * through the instrumentation it was attached to, which the host swaps for each test, and the
     * host's task report is reset for each test too.
     */
    public static <T extends Activity> T nextFromEarlier(Activity from, Class<T> expected, long timeoutMs)
            throws Exception {
        final Object host = org.robolectric.shadow.api.Shadow.extract(
                org.robolectric.util.ReflectionHelpers.getField(from, "mInstrumentation"));
        final Intent[] started = new Intent[1];
        runUntil(timeoutMs, () -> {
            Intent i;
            while ((i = org.robolectric.util.ReflectionHelpers.callInstanceMethod(host, "getNextStartedActivity")) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(expected.getName())) {
                    started[0] = i;
                }
            }
            return started[0] != null;
        });
        reportTask();
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** The settings screen as the user reaches it: the portal's Control button, then the header's settings button. */
    public static jp.selvedex.avsoft.android.icontrolav2012.setting.SettingActivity settings(PortalActivity portal) throws Exception {
        click(portal, R.id.control);
        Activity control = next(portal, jp.selvedex.avsoft.android.icontrolav2012.control.ControlActivity.class, 5000);
        click(control, R.id.header_menu_setting);
        return next(control, jp.selvedex.avsoft.android.icontrolav2012.setting.SettingActivity.class, 5000);
    }
}
