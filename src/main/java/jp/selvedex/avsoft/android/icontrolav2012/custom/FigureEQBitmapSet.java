/*
 * Holds the bitmaps for one equalizer segment: one center image plus four knob, three ring and
 * three track images, decoded from resource ids given at construction. The getters return null
 * until loadBitmaps runs, and recycleAll frees every bitmap and resets its slot to null, so a
 * later loadBitmaps can fill them again.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

final class FigureEQBitmapSet {

    private Bitmap center;
    private int centerResId;
    private int[] knobResIds;
    /**
     * These slot counts, not the id arrays, set how many ids loadBitmaps reads, so the knob, ring
     * and track id arrays must hold at least four, three and three entries respectively.
     */
    private Bitmap[] knobs = new Bitmap[4];
    private int[] ringResIds;
    private Bitmap[] rings = new Bitmap[3];
    private int[] trackResIds;
    private Bitmap[] tracks = new Bitmap[3];

    FigureEQBitmapSet(int paramInt, int[] paramArrayOfInt1, int[] paramArrayOfInt2, int[] paramArrayOfInt3) {
        this.centerResId = paramInt;
        this.knobResIds = paramArrayOfInt1;
        this.ringResIds = paramArrayOfInt2;
        this.trackResIds = paramArrayOfInt3;
    }

    private static void recycleBitmaps(Bitmap[] bitmaps) {
        // Null slots are skipped and freed ones are cleared, so a second call recycles nothing
        // twice.
        for (int i = 0; i < bitmaps.length; i++) {
            if (bitmaps[i] != null) {
                bitmaps[i].recycle();
                bitmaps[i] = null;
            }
        }
    }

    final Bitmap getCenter() {
        return this.center;
    }

    final Bitmap getKnob(int paramInt) {
        return this.knobs[paramInt];
    }

    final void loadBitmaps(Resources paramResources) {
        this.center = BitmapFactory.decodeResource(paramResources, this.centerResId);
        for (int i = 0; i < this.knobs.length; i++) {
            this.knobs[i] = BitmapFactory.decodeResource(paramResources, this.knobResIds[i]);
        }
        for (int i = 0; i < this.rings.length; i++) {
            this.rings[i] = BitmapFactory.decodeResource(paramResources, this.ringResIds[i]);
        }
        for (int i = 0; i < this.tracks.length; i++) {
            this.tracks[i] = BitmapFactory.decodeResource(paramResources, this.trackResIds[i]);
        }
    }

    final Bitmap getRing(int paramInt) {
        return this.rings[paramInt];
    }

    final void recycleAll() {
        if (this.center != null) {
            this.center.recycle();
            this.center = null;
        }
        recycleBitmaps(this.knobs);
        recycleBitmaps(this.rings);
        recycleBitmaps(this.tracks);
    }

    final Bitmap getTrack(int paramInt) {
        return this.tracks[paramInt];
    }
}
