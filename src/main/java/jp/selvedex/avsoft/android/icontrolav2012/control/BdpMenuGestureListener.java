/*
 * Turns flings and scrolls on the menu into a choice among four item views of BdpMenuActivity
 * through selectItemView. Each callback picks the dominant axis, then requires a minimum movement
 * before choosing: right gives fourthItemView, left thirdItemView, up firstItemView and down
 * secondItemView. The boolean result tells GestureDetector whether the event was used.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The Gesture Listener Class.
 *
 */
final class BdpMenuGestureListener extends GestureDetector.SimpleOnGestureListener {
	
	final BdpMenuActivity activity;
	
	BdpMenuGestureListener(final BdpMenuActivity activity) {
		super();
		this.activity = activity;
	}
	
	/**
	 * The Callback function.
	 *
	 * @param e1 The detected event.
	 * @param e2 The detected event.
	 * @param velocityX The x-velocity.
	 * @param velocityY The y-velocity.
	 *
	 * @return If handled, return true; else false.
	 */
	@Override
	public final boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
		
		// A fling counts only if the finger travelled more than 30 px along the winning axis; e.g.
		// velocityX 900, velocityY 200 and deltaX -45 selects thirdItemView.
		final float FLIP_DISTANCE = 30.0f;
		boolean result = false;
		
		// Deltas are truncated to whole pixels before the threshold test, so a travel of 30.9
		// becomes 30 and fails.
		final int deltaX = (int) (e2.getX() - e1.getX());
		final int deltaY = (int) (e2.getY() - e1.getY());
		
		final float absX = Math.abs(velocityX);
		final float absY = Math.abs(velocityY);
		if (absX > absY) {
			Log.d("DEBUG", "onFling");
			if (Math.abs(deltaX) > FLIP_DISTANCE) {
				result = true;
				
				// Direction comes from the sign of the velocity, while the axis comes from
				// comparing speeds; equal speeds, including both zero, fall into the vertical
				// branch.
				if (velocityX > 0) {
					Log.d("DEBUG", "onFling right");
					
					BdpMenuActivity.selectItemView(this.activity, this.activity.fourthItemView);
					
				} else {
					Log.d("DEBUG", "onFling left");
					
					BdpMenuActivity.selectItemView(this.activity, this.activity.thirdItemView);
				}
			}
			
		} else {
			if (Math.abs(deltaY) > FLIP_DISTANCE) {
				result = true;
				
				if (velocityY < 0) {
					Log.d("DEBUG", "onFling up");
					
					BdpMenuActivity.selectItemView(this.activity, this.activity.firstItemView);
					
				} else {
					Log.d("DEBUG", "onFling down");
					
					BdpMenuActivity.selectItemView(this.activity, this.activity.secondItemView);
				}
			}
		}
		
        return result;
	}
	
	@Override
	public final boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
		
		// The distances are the movement since the previous scroll event, old position minus new,
		// so their signs run opposite to the finger: distanceX -20 with distanceY 5 means a move
		// right and selects fourthItemView.
		final float FLIP_DISTANCE = 15.0f;
		boolean result = false;
		
		if (Math.abs(distanceX) > Math.abs(distanceY)) {
			
			if (Math.abs(distanceX) > FLIP_DISTANCE) {
				result = true;
				
				if (distanceX < 0) {
					BdpMenuActivity.selectItemView(this.activity, this.activity.fourthItemView);
					
					Log.d("DEBUG", "onScroll right");
					
				} else {
					BdpMenuActivity.selectItemView(this.activity, this.activity.thirdItemView);
					
					Log.d("DEBUG", "onScroll left");
				}
			}
			
		} else {
			
			if (Math.abs(distanceY) > FLIP_DISTANCE) {
				result = true;
				
				// A positive distanceY means the finger moved up.
				if (distanceY > 0) {
					BdpMenuActivity.selectItemView(this.activity, this.activity.firstItemView);
					
					Log.d("DEBUG", "onScroll up");
					
				} else {
					BdpMenuActivity.selectItemView(this.activity, this.activity.secondItemView);
					
					Log.d("DEBUG", "onScroll down");
				}
			}
		}

		return result;
	}
}
