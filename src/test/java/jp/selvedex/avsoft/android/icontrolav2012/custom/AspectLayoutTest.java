package jp.selvedex.avsoft.android.icontrolav2012.custom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A layout drawn for a 640x480 base, shown in a 320x320 space: it keeps the base's aspect and
 * places its children in base units scaled to the size it gets.
 */
@RunWith(RobolectricTestRunner.class)
public class AspectLayoutTest {

    @Test
    public void fitsTheBaseAspectAndScalesChildPlaces() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AspectLayout layout = new AspectLayout(activity, Robolectric.buildAttributeSet().build());
        // what baseWidth="640" baseHeight="480" give in XML
        layout.baseWidth = 640;
        layout.baseHeight = 480;
        layout.hasBaseWidth = true;
        layout.hasBaseHeight = true;

        // layout_x_start="100" layout_x_end="300" layout_y_dimension="120" layout_y_gravity="fitEnd"
        ScalableLayoutParams params = new ScalableLayoutParams();
        params.x.start = 100;
        params.x.end = 300;
        params.x.hasStart = true;
        params.x.hasEnd = true;
        params.y.dimension = 120;
        params.y.hasDimension = true;
        params.y.gravity = 2;
        View child = new View(activity);
        layout.addView(child, params);

        layout.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.AT_MOST));
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());

        assertEquals(320, layout.getWidth());
        assertEquals(240, layout.getHeight());
        assertEquals(50, child.getLeft());
        assertEquals(150, child.getRight());
        assertEquals(180, child.getTop());
        assertEquals(240, child.getBottom());
    }
}
