/*
 * Background handler thread for the activity.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.os.HandlerThread;

final class SoundExpThread extends HandlerThread
{
    final SoundExpActivity activity;
    
    SoundExpThread(SoundExpActivity activity, String name)
    {
        super(name);
        this.activity = activity;
    }
    
    @Override
    protected final void onLooperPrepared()
    {
        // onLooperPrepared runs on this background thread, so the setup work is handed to the UI
        // thread.
        activity.runOnUiThread(new LooperReadyRunnable(this));
    }
}
