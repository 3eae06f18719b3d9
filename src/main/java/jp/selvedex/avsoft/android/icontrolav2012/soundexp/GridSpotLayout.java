/*
 * Positions one spot in a four-column grid of square spots. The spot size comes from the view's
 * smaller side, and the spot's index chooses its cell.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

final class GridSpotLayout extends ChildComponent
{
    final SoundExpActivity activity;
    
    /**
     * Zero-based cell number: index % 4 gives the column and index / 4 gives the row.
     */
    private final int index;

    GridSpotLayout(SoundExpActivity activity, SoundExpViewBase base, ComponentGroup group, int index)
    {
        super(base, group);
        this.activity = activity;
        this.index = index;
    }
    
    @Override
    final void setTransform(Transform transform)
    {
        // scale is 26.25% of the smaller side, for example 126 for a 480 x 800 view; alpha reuses
        // the same number, so y is also scaled by it.
        transform.scale = (width < height ? width : height) * 0.2625f;
        transform.alpha = transform.scale;
        transform.x = width * activity.centerX;
        transform.y = transform.alpha * activity.centerY;
    }

    @Override
    final void applyTransform(Transform transform)
    {
        float minor = width < height ? width : height;
        final float unit = minor * 2f / 17f;
        
        final float margin = 1f * unit / 10f;
        final float offsetY = height / 2f - 3f * unit - margin * 3f / 2f;
        
        // Four spots per row, rows stacked from offsetY
        transform.scale = 2f * unit;
        transform.alpha = transform.scale;
        // With smaller side 510 and height 850, unit is 60, margin 6 and offsetY 236; index 5
        // lands in column 1, row 1, at x 192 and y 362.
        transform.x = margin + unit + (index % 4) * (2f * unit + margin);
        transform.y = (unit * 2f + margin) * (index / 4) + offsetY;
    }
}
