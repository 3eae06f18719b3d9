/*
 * Places a single control square at the right edge, three quarters the size of a grid spot.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

final class RowLayout extends ControllerLayer
{
    final SoundExpActivity activity;
    
    /**
     * Always 0, so applyTransform puts the square on the first grid row, at offsetY.
     */
    private final int index;
    
    RowLayout(SoundExpActivity activity, SoundExpViewBase base, TouchHandler touchHandler)
    {
        super(base, touchHandler);
        this.activity = activity;
        this.index = 0;
    }
    
    @Override
    final void setTransform(Transform transform)
    {
        final float minor = width < height ? width : height;
        // With a smaller side of 480, scale is 94.5, x is width minus 47.25 and y is height minus
        // 252 minus 47.25.
        transform.scale = minor * 0.2625f * 3f / 4f;
        transform.alpha = transform.scale;
        transform.x = width - transform.scale / 2f;
        transform.y = height - minor * 2f * 0.2625f - transform.alpha / 2f;
    }

    @Override
    final void applyTransform(Transform transform)
    {
        float minor = width < height ? width : height;
        final float unit = minor * 2f / 17f;
        
        final float margin = 1f * unit / 10f;
        final float offsetY = height / 2f - 3f * unit - margin * 3f / 2f;
        
        // Uses the same unit and offsetY as GridSpotLayout; with unit 60 the square is 90 wide and
        // centred 45 from the right edge.
        transform.scale = 2f * unit * 3f / 4f;
        transform.alpha = transform.scale;
        transform.x = width - transform.scale / 2f;
        transform.y = (unit * 2f + margin) * index + offsetY;
    }
}
