/*
 * Turns finger drags around a round dial into steps. It measures the touch angle about the view
 * centre, and once the angle has moved far enough from the last applied one, it rotates the dial
 * image by that amount and scrolls the activity by a whole number of steps. Only touches inside a
 * circle of radius 0.4 × width are handled.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.MotionEvent;
import android.view.View;

final class DialRotationListener implements View.OnTouchListener {
    /**
     * Angle, in radians, at which the last step was applied; it is not updated on small moves, so
     * they add up.
     */
    private double lastAngle;
    final ControlActivity activity;

    DialRotationListener(ControlActivity controlActivity) {
        activity = controlActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        float width = view.getWidth();
        float height = view.getHeight();
        float dx = event.getX() - width / 2.0F;
        float dy = event.getY() - height / 2.0F;
        float radius = width * 0.4F;
        float distanceSq = dx * dx + dy * dy;
        // touches outside the dial circle are not consumed
        boolean outside = distanceSq > radius * radius;
        if (outside == false) {
            // acos gives 0..π and the sign is negative when dy > 0 (below the centre, since screen
            // y grows downward), so the angle lies in (-π, π] with counterclockwise positive.
            double angle = (dy > 0.0F ? -1 : 1) * Math.acos(dx / Math.sqrt(distanceSq));
            double delta;
            // 0 is ACTION_DOWN and 2 is ACTION_MOVE; up and cancel change nothing.
            switch (event.getAction()) {
                case 0:
                    lastAngle = angle;
                    break;
                case 2:
                    // Wraps delta into (-π, π] so that crossing the ±π seam is not read as a
                    // near-full turn: last 3.1 and now -3.1 give 6.2, which becomes about -0.083.
                    delta = (lastAngle - angle) % 6.283185307179586D;
                    if (delta > 3.141592653589793D) {
                        delta -= 6.283185307179586D;
                    } else if (delta <= -3.141592653589793D) {
                        delta += 6.283185307179586D;
                    }
                    // The threshold is the square of 0.3366 rad (about 19.3°), the same as the
                    // step size below, so every applied move scrolls at least one step; for
                    // example delta 0.7 scrolls 2 steps.
                    if (delta * delta >= 0.1132990301145462D) {
                        lastAngle = angle;
                        activity.rotaryImage.rotateBy((float) Math.toDegrees(delta));
                        activity.scrollBy((int) (delta / 0.3365992128846207D));
                    }
                    break;
                default:
                    break;
            }
        }
        return !outside;
    }
}
