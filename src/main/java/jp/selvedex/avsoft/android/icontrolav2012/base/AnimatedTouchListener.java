package jp.selvedex.avsoft.android.icontrolav2012.base;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Plays an animation on the target view when a touch on a view is released.
 */
public class AnimatedTouchListener implements View.OnTouchListener, Animation.AnimationListener {

    // /////////////////////////////////
    // MEMBERS
    
    private int viewId;
	/**
	 * Looked up by getView on first use, then cached.
	 */
	private View view;
	private int animationRes;
	private Animation animation;
	private Activity activity;

    // /////////////////////////////////
    // CALLBACKS
    
    /**
     * Called on touch-down.
     * @param listener
     * @param touchView
     * @return Whether you have processed everything around touch-down action.
     */
    protected boolean onPressed(AnimatedTouchListener listener, View touchView) {
    	return false;
    }

    /**
     * Called on touch-up, before the release animation starts.
     * @param touchView
     * @return Whether you have processed everything around touch-up action.
     */
    protected boolean onReleased(View touchView) {
    	return false;
    }

    /**
     * Executes after the release animation has finished.
     * @param listener
     */
    protected void onAnimationFinished(AnimatedTouchListener listener) {
    }

    // /////////////////////////////////////////////
    // METHODS

    public AnimatedTouchListener(Activity activity, int targetId) {
        this.viewId = targetId;
        // Fixed animation resource, loaded once on the first release.
        this.animationRes = 2130968594;
        this.activity = activity;
    }
    

    /**
     * When this method is called first, it obtains the target view with findViewById method.
     * And the view object is the member field of the instance.
     */
    public final View getView() {
    	// The lookup waits for first use, so the listener can be built before the target exists in
    	// the layout.
    	if (view == null) {
    		view = activity.findViewById(viewId);
    	}
    	return view;
    }
    
    // /////////////////////////////////////////////
    // INHERITED ANIMATION LISTENER METHODS

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    	// Fires after every release animation ends, since one Animation instance is reused.
    	onAnimationFinished(this);
    }

    // /////////////////////////////////////////////
    // INHERITED TOUCH LISTENER METHOD
    
    @Override
    public boolean onTouch(View ReleasedView, MotionEvent event) {
    	boolean retValue = false;

        // Only down and up are handled. Other actions, such as cancel, play no animation and
        // return false.
        switch (event.getAction()) {
        	case MotionEvent.ACTION_DOWN:
        		retValue = onPressed(this, ReleasedView);
       			break;
			
        	case MotionEvent.ACTION_UP:
        		// The animation runs whatever onReleased returns. Its result only sets the return
        		// value.
        		retValue = onReleased(ReleasedView);
                View targetView = getView();

                if (animation == null) {
                	// Created and given this listener once. Later releases restart the same
                	// instance.
                	animation = AnimationUtils.loadAnimation(activity, animationRes);
                	animation.setAnimationListener(this);
                }
                targetView.startAnimation(animation);
       			break;
        }
        return retValue;
    }
}
