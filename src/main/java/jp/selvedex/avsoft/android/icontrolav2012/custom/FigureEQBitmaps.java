/*
 * Groups the high, mid and low bitmap sets of a FigureEQView with one shared background, so that
 * they are loaded and released together.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

final class FigureEQBitmaps {

    final FigureEQView view;
    private Bitmap background;
    private FigureEQBitmapSet[] segments;

    FigureEQBitmaps(FigureEQView view) {
        this.view = view;
        // The view's three style sets are read once here, so they must already be assigned when
        // this runs, and reassigning them on the view later is not seen.
        this.segments = new FigureEQBitmapSet[]{view.styleHigh, view.styleMid, view.styleLow};
    }

    FigureEQBitmaps(FigureEQView view, byte marker) {
        this(view);
    }

    public final Bitmap getBackground() {
        return this.background;
    }

    public final void loadBitmaps() {
        Resources localResources = view.getContext().getResources();
        // With no Resources, nothing is decoded and every getter keeps returning what it held
        // before.
        if (localResources != null) {
            for (int i = 0; i < this.segments.length; i++) {
                this.segments[i].loadBitmaps(localResources);
            }
            // Background drawable resource.
            this.background = BitmapFactory.decodeResource(localResources, 2130838146);
            return;
        }
    }

    public final void releaseBitmaps() {
        for (int i = 0; i < this.segments.length; i++) {
            this.segments[i].recycleAll();
        }
        if (this.background != null) {
            this.background.recycle();
            this.background = null;
        }
    }
}
