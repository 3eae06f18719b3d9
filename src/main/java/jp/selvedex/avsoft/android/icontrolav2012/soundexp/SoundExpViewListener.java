/*
 * Reacts to state changes of the icon view, with the running flag deciding most branches. Leaving
 * the auto-play state can pause the view and schedule a resume, show or pop away the setup button,
 * and check the activity box. Leaving the default state checks the sound box, and leaving the
 * equalizer state resumes the view.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;

import jp.selvedex.avsoft.android.icontrolav2012.R;

final class SoundExpViewListener implements ValueChangeListener
{
    final SoundExpActivity activity;

    SoundExpViewListener(SoundExpActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onValueChange(SoundExpViewBase iconView, ViewState oldState, ViewState newState, boolean running)
    {
        if (iconView.isAutoPlayState(oldState))
        {
            if (newState != null && !running)
            {
                iconView.pause();
                // After 800 ms DelayedHideRunnable resumes the view, so a non-null new state while
                // not running gives only a short pause.
                activity.handler.postDelayed(new DelayedHideRunnable(this, iconView), 800);
            }
            
            if (iconView.isDefaultState(newState))
            {
                View settingCallButton = activity.findViewById(R.id.soundSetupCall);
                
                if (running)
                    settingCallButton.setVisibility(View.VISIBLE);
                else
                {
                    // The pop_back animation starts before the view is set to GONE, so it plays as
                    // the button leaves.
                    settingCallButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.pop_back));
                    settingCallButton.setVisibility(View.GONE);
                }
            }
            
            if (!running)
            {
                // Check the box without firing its listener
                CompoundButton checkBox = (CompoundButton)activity.findViewById(R.id.sound_exp_activity);
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(true);
                checkBox.setOnCheckedChangeListener(activity.activityCheckListener);
            }
        }
        
        if (iconView.isDefaultState(oldState) && !running)
        {
            // Same listener swap for the sound box; its restored listener is the activity's
            // soundExpCheckListener.
            CompoundButton checkBox = (CompoundButton)activity.findViewById(R.id.sound_exp_check);
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(true);
            checkBox.setOnCheckedChangeListener(activity.soundExpCheckListener);
        }
        
        if (iconView.isEqualizerState(oldState) && !running)
            iconView.resume();
    }
}
