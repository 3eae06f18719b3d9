/*
 * Routes touch events by pointer id and by whether the icon view is in its equalizer state.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.util.Log;

final class TouchModeListener implements TouchCallback
{
    final SoundExpActivity activity;
    
    TouchModeListener(SoundExpActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onEvent(SoundExpViewBase iconView, ViewState state, TouchEvent event)
    {
        // In equalizer state only pointer id 1 acts: it clears the selection, resets the dial and
        // redraws a frame.
        if (iconView.isEqualizerState(state))
        {
            Log.d("pioneer", "touch mode feature");
            
            switch (event.getPointerId())
            {
                case 1:
                    SoundExpActivity.requestSelect(activity, null);
                    activity.resetDial();
                    iconView.drawFrame();
                default:
                    break;
            }
        }
        else
        {
            Log.d("pioneer", "touch mode others");
            // Outside equalizer state, every event clears the selection before the pointer id is
            // checked.
            SoundExpActivity.requestSelect(activity, null);
            
            switch (event.getPointerId())
            {
                // Pointer id 0 pauses and id 1 resumes and resets the dial; other ids only clear
                // the selection.
                case 0:
                    iconView.pause();
                    break;
                case 1:
                    iconView.resume();
                    activity.resetDial();
                default:
                    break;
            }
        }
    }
}
