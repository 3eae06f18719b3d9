/*
 * Finishes setup on the UI thread once the background looper exists. It gives every item the
 * resources, loads the undo/redo icons, then starts drawing on that looper.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.content.res.Resources;
import android.os.Looper;

final class LooperReadyRunnable implements Runnable
{
    final SoundExpThread thread;
    
    LooperReadyRunnable(SoundExpThread thread)
    {
        this.thread = thread;
    }
    
    @Override
    public final void run()
    {
        Looper looper = thread.getLooper();
        
        // Does nothing when the activity's soundThread is no longer this looper's thread or items
        // is null, so a replaced thread starts no drawing.
        if (thread.activity.soundThread != null && looper != null && thread.activity.soundThread == looper.getThread() && thread.activity.items != null)
        {
            Resources res = thread.activity.getResources();
            
            for (int i = 0; i < thread.activity.items.length; i++)
                thread.activity.items[i].applyResources(res);
            
            thread.activity.undoRedo.loadIcons(res);
            thread.activity.onDone().startDrawing(looper);
        }
    }
}
