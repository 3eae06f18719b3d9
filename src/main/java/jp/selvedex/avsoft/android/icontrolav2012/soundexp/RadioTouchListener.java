/*
 * Turns a touch on a label button into a setting value.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.view.MotionEvent;
import android.view.View;

final class RadioTouchListener implements View.OnTouchListener
{
    private final int index;
    
    final VirtualSpRadioBinder binder;
    
    RadioTouchListener(VirtualSpRadioBinder binder, int index)
    {
        this.binder = binder;
        this.index = index;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        // Only ACTION_UP applies a value, using the button's position as that value; while
        // soundSetting is null nothing is applied.
        if (event.getAction() == MotionEvent.ACTION_UP && binder.soundSetting != null)
            binder.soundSetting.applyValue(index);
        
        // Returning true consumes every event, so the view's own touch handling never runs.
        return true;
    }
}
