/*
 * Runnable that passes the activity's current accelX and gravity values to setTouchPoint on the
 * object returned by onDone when it runs.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

final class ApplySettingRunnable implements Runnable
{
    final SoundExpActivity activity;
    
    ApplySettingRunnable(SoundExpActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void run()
    {
        activity.onDone().setTouchPoint(activity.accelX, activity.gravity);
    }
}
