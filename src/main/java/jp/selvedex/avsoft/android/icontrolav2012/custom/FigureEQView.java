/*
 * Draws and edits a nine-band graphic equalizer in which each band is a column of 25 discrete
 * levels; the user either drags one band's marker or sweeps a free-hand stroke across bands to set
 * several at once. Geometry is scaled from a 320x374 reference layout by setDimensions and turned
 * into per-level y positions by initBands, and onSizeChanged rebuilds both before starting the
 * intro. A single state field, advanced by onTouchEvent and by onDraw as the inherited mAnimator
 * counts frames, decides what is drawn. Callers read and write levels through getLevels and
 * setLevels, and the Refreshable listener hears about each finished edit.
 */
package jp.selvedex.avsoft.android.icontrolav2012.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.concurrent.ConcurrentLinkedQueue;

import jp.selvedex.avsoft.android.icontrolav2012.base.AppLog;

public class FigureEQView extends EmphasisView {

	/**
	 * onDraw and onTouchEvent do nothing while this is false, so the owner must set it before the
	 * view draws or reacts.
	 */
	public boolean active = false;

	private boolean sizeInitialized;

	private Refreshable listener = null;

	
	/**
	 * Animation states held in the state field; onDraw moves ENTER to LEAVE_INIT and both LEAVE
	 * variants to TOUCH_MARK_EXIST, while touches set MOVE and TOUCH_MARK_NEW.
	 */
	private static final int FE_ENTER = 0;
	private static final int FE_MOVE = 2;
	private static final int FE_TOUCH_MARK_EXIST = 1;	
	private static final int FE_TOUCH_MARK_NEW = 3;
	private static final int FE_LEAVE = 4;
	
	private static final int FE_LEAVE_INIT = 5;
	
	/**
	 * -1 until setEntering(true) first runs; onDraw skips all drawing in that state.
	 */
	private int state = -1;
	
	/**
	 * Index into bands of the marker being dragged, or -1 when no single band is held.
	 */
	int selectedBand = -1;

	/**
	 * The following lengths are in view pixels, derived in setDimensions from the current size.
	 */
	float bandWidth;

	float levelStep;

	float gapHeight;

	private float sliderTravel;

	float centerY2;

	float[] levelY;

	float[] columnX;

	float viewWidth;

	float rectTop;

	float rectBottom;

	/**
	 * Vertical band where touches count; y outside it is clamped to its edges rather than ignored.
	 */
	private RectF touchArea;

	private EqColumn[] bands;

	private static final int BANDS_COUNT = 9;

	/**
	 * Levels run from 0 (top) to 2 * LEVELS_MAX (bottom), with LEVELS_MAX as the center.
	 */
	private static final int LEVELS_MAX = 12;

	private static final int LEVELS_COUNT = 2 * LEVELS_MAX + 1;


	/**
	 * Bitmap sets shared by bands: the first three bands use styleLow, the next three styleMid,
	 * the last three styleHigh.
	 */
	FigureEQBitmapSet styleLow = new FigureEQBitmapSet(
			2130838169,
			new int[] { 
					2130837608,
					2130837609,
					2130837610,
					2130837611 },
			new int[] { 
					2130837599,
					2130837600,
					2130837601 },
			new int[] { 
					2130837620,
					2130837621,
					2130837622 });

	FigureEQBitmapSet styleMid = new FigureEQBitmapSet(
			2130838168,
			new int[] { 
					2130837612,
					2130837613,
					2130837614,
					2130837615 },
			new int[] { 
					2130837602,
					2130837603,
					2130837604 },
			new int[] { 
					2130837623,
					2130837624,
					2130837625 });

	FigureEQBitmapSet styleHigh = new FigureEQBitmapSet(
			2130838170,
			new int[] { 
					2130837616,
					2130837617,
					2130837618,
					2130837619 },
			new int[] { 
					2130837605,
					2130837606,
					2130837607 },
			new int[] { 
					2130837626,
					2130837627,
					2130837628 });

	private Paint strokePaint;

	private Path path = new Path();

	private Paint fillPaint;

	private FigureEQBitmaps dotRenderer;

	/**
	 * Previous point of a free-hand stroke, used as the start of each segment tested against the
	 * bands.
	 */
	private PointF lastPoint;

	/**
	 * Holds at most four PointF values, oldest first, drawn as a fading trail behind the stroke.
	 */
	private ConcurrentLinkedQueue recentPoints;
	
	public FigureEQView(Context context) {
		super(context);
		
		path.reset();

		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setStrokeWidth(4);
		strokePaint.setStyle(Paint.Style.STROKE);
		
		sizeInitialized = false;

		fillPaint = new Paint();
		fillPaint.setAlpha(0xFF);
		fillPaint.setColor(Color.BLACK);
		fillPaint.setStyle(Paint.Style.FILL);
		
		// Uses the reference size until onSizeChanged supplies the real one.
		setDimensions(320, 374);
		
		initBands();
		dotRenderer = new FigureEQBitmaps(this);
		lastPoint = new PointF();
		recentPoints = new ConcurrentLinkedQueue<PointF>();
	}

	/**
	 * Marks blocks in every band whose column the segment from lastPoint to (x, y) crosses.
	 */
	private void applyDragRange(float x, float y) {
		if (lastPoint == null)
			return;

		// The width is split into ten columns; for viewWidth 320, x = 40 gives column 1 and x =
		// 200 gives column 6.
		int startColumn = (int)((lastPoint.x * 10) / viewWidth);
		int endColumn = (int)((x * 10) / viewWidth);
		
		// A point exactly on the right edge would give column 10, so it is pulled back into column
		// 9.
		if (endColumn == 10)
			endColumn--;
		
		if (startColumn == 10 )
			startColumn--;
		
		int start = Math.min(endColumn, startColumn);
		int end = Math.max(endColumn, startColumn);
		
		// Only segments spanning at least one column boundary are tested; with columns 1 and 6,
		// bands 1 through 5 get hitBlock, the end column itself excluded.
		if (end - start > 0) {
            AppLog.debug(String.format("PathBlock start(%f,%f)\tend(%f,%f)", lastPoint.x, lastPoint.y, x, y));
    		AppLog.debug(String.format("PathBlock startColumn \t%d\tendColumn\t%d\t", start, end));
			if (start>=0 && start < bands.length && end >0 && end <= bands.length) {
				for (int i = start; i < end; i++)
					bands[i].hitBlock(lastPoint.x, lastPoint.y, x, y);
			}
		}		
	}

	/**
	 * Scales every length from the 320x374 reference; at that size levelStep is 10, gapHeight 2,
	 * sliderTravel 137, centerY2 205, rectTop 68 and rectBottom 342.
	 */
	private void setDimensions(int width, int height) {
		bandWidth    = width * 13 / 320.0f;
		levelStep    = height * (154 - 144) / ((float) 374);
		gapHeight    = height * 2 / ((float) 374);
		sliderTravel = height * 137 / ((float) 374);
		viewWidth    = width;
		centerY2     = height * (148 + 57) / ((float) 374);
		rectTop      = height * 68 / ((float) 374);
		rectBottom   = height * 342 / ((float) 374);
		
		touchArea = new RectF(0, rectTop, viewWidth, rectBottom);
	}
	
	/**
	 * Drops the oldest point before adding once four are held, so the trail never exceeds four.
	 */
	private void addRecentPoint(PointF p) {
		if (recentPoints.size() == 4)
			recentPoints.poll();
		
		recentPoints.offer(p);
		
	}
	
	/**
	 * Coordinates are truncated to int before the test, so fractional positions right at an edge
	 * count by their integer part.
	 */
	private boolean isInside(float x, float y) {
		return touchArea.contains((int) x, (int) y);
	}

	private void initBands() {
		// level positions for the reference height of 374
		columnX = new float[LEVELS_COUNT];
		// columnX uses the fixed reference value 205 and 10-pixel steps with 2-pixel gaps, not the
		// scaled lengths.
		columnX[LEVELS_MAX] = 205.0f;
		
		for(int idx = 0; idx < LEVELS_MAX; idx++) {
			float dx = (2 * idx + 1) * 10.0f / 2.0f + idx * 2.0f;
			columnX[LEVELS_MAX - idx - 1] = 205.0f - dx;
			columnX[LEVELS_MAX + idx + 1] = dx + 205.0f;
		}
		
		levelY = new float[LEVELS_COUNT];
		// The center level sits at centerY2; each step away adds levelStep plus one gapHeight.
		levelY[LEVELS_MAX] = centerY2;
		
		for(int lvl = 0; lvl < LEVELS_MAX; lvl++) {
			// At height 374, lvl 0 gives dy 5 (levels 11 and 13 at 200 and 210) and lvl 11 gives
			// 10 * 23 / 2 + 22 = 137, putting level 0 at 68 and level 24 at 342, the touch area
			// edges.
			float dy = levelStep * (lvl * 2 + 1) / 2 + gapHeight * lvl;
			levelY[LEVELS_MAX - lvl - 1] = centerY2 - dy;
			levelY[LEVELS_MAX + lvl + 1] = centerY2 + dy;
		}

		// Creates new EqColumn objects, so calling this again, as onSizeChanged does, replaces any
		// levels held before.
		bands = new EqColumn[BANDS_COUNT];

		bands[0] = new EqColumn(this, 0, styleLow);
		bands[1] = new EqColumn(this, 1, styleLow);
		bands[2] = new EqColumn(this, 2, styleLow);
		bands[3] = new EqColumn(this, 3, styleMid);
		bands[4] = new EqColumn(this, 4, styleMid);
		bands[5] = new EqColumn(this, 5, styleMid);
		bands[6] = new EqColumn(this, 6, styleHigh);
		bands[7] = new EqColumn(this, 7, styleHigh);
		bands[8] = new EqColumn(this, 8, styleHigh);
	}

	private void notifyListener() {
		if (listener != null) 
			listener.refresh();
	}

	/**
	 * commitBlock runs on every band, turning blocks marked during a gesture or a preset into
	 * their stored level.
	 */
	private void resetBands() {
		for(EqColumn band: bands)
			if (band != null)
				band.commitBlock();
	}
	
	@Override
	public final void init(Context context) {
		super.init(context);
		
		// Stops any running animation and returns it to 12 frames before the intro may start
		// again.
		mAnimator.stop();
		mAnimator.setFrameCount(12);
		
		// Before the first size change, levelY and the real dimensions are not yet known, so the
		// intro waits for onSizeChanged.
		if (sizeInitialized)
			setEntering(true);
	}
	
	public final void setListener(Refreshable l) {
		listener = l;
	}

	@Override
	public final void setEntering(boolean isFromRight) {
		super.setEntering(isFromRight);
		
		if (isFromRight) {
			state = FE_ENTER;
			
			mAnimator.setDirection(1);
			mAnimator.setFrameCount(18);
			
			selectedBand = -1;
			
			// The intro curve starts at band 0's center at level 2, the same level the switch
			// below gives band 0.
			path.moveTo(bands[0].getCenterX(), levelY[2]);
			
			if (bands != null && bands.length != 0) {
				for (int index = 0, count = bands.length; index < count; index++) {
			    	int level;
			    	
			    	// Presets a rising curve from level 2 on the first band to level 22 on the
			    	// last two, which onDraw traces one band per frame.
			    	switch (index) {
			    	case 0: level =  2; break;
			    	case 1: level =  3; break;
			    	case 2:	level =  5; break;
			    	case 3: level =  9; break;
			    	case 4: level = 14; break;
			    	case 5: level = 18; break;
			    	case 6: level = 21; break;				    	
			    	case 7: level = 22; break;
			    	case 8: level = 22; break;
			    	default: level = 0;
			    		break;
			    	}
			    	
			    	bands[index].setCurBlock(level);
				}
			}
		}
		
		// The animator restarts even when isFromRight is false, keeping the current state.
		mAnimator.start();
	}
	
	/**
	 * Reuses result when it has exactly one slot per band, otherwise allocates a new array; null
	 * bands leave their slot untouched.
	 */
	public final int[] getLevels(int[] result) {
		
		final int length = bands.length;
		
		if (result == null || result.length != length) {
            result = new int[length];
		}
		
		for (int i = 0; i < length; i++) {
			EqColumn band = bands[i];
			if (band != null)
				result[i] = band.getLatestBlock();
		}
		
		return result;
	}
	

	@Override
	protected final void initResources(Context context) {
		super.initResources(context);

		dotRenderer.loadBitmaps();
	}

	/**
	 * Returns false for a null or empty array; each entry i goes to bands[i], so levels must not
	 * hold more entries than there are bands.
	 */
	public final boolean setLevels(int[] levels) {		
		boolean result = false;
		
		if (levels != null && levels.length != 0) {
			result = true;
			
			for (int i = 0, count = levels.length; i < count; i++) {
				EqColumn band = bands[i];
				if (band != null)
					band.setLatestBlock(levels[i]);
			}
		}
				
		return result;
	}

	@Override
	public final void release() {
		super.release();
		
		if (path != null)
			path.reset();
			
		if (recentPoints != null)
			recentPoints.clear();
		
		if (dotRenderer != null)
			dotRenderer.releaseBitmaps();
		
	}

	/**
	 * Plays the same six-frame leave animation as startFadeOut but keeps the bands' levels.
	 */
	@Override
	public final void restart(Context context) {
		// restart leave animation here
		
		mAnimator.setDirection(1);
    	
    	state = FE_LEAVE;
    	mAnimator.setFrameCount(6);
    	
    	mAnimator.restart();		
	}

	/**
	 * Moves every band's latest level to the center level, then plays the six-frame leave
	 * animation that ends by committing it.
	 */
	public final void startFadeOut() {
	
		for (EqColumn band : bands) {
			if (band != null)
				band.setLatestBlock(LEVELS_MAX);
		}

		mAnimator.setDirection(1);
    	
    	state = FE_LEAVE;
    	mAnimator.setFrameCount(6);
    	
    	mAnimator.restart();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// Nothing is drawn until setEntering has set a state and the owner has set active.
		if (-1 == state || !active)
			return;
		
		int w = canvas.getWidth();
		int h = canvas.getHeight();
		int tPeroid;
		int tCount;
		if (mAnimator != null) {
			tPeroid = mAnimator.getCount();
			tCount = mAnimator.getLoops();
		} else {
			tPeroid = 0;
			tCount = 0;
		}
		
		
		if(state == FE_ENTER) {
			// Frames count up to 18 per loop, so index equals the frame number in the first loop;
			// frames 0 to 8 each add one band.
			int index = tCount * 18 + tPeroid;
			if(index >= 0 && index < bands.length) {
		    	int level = bands[index].getCurBlock();
		    	float x = bands[index].getCenterX();
		    	float y = levelY[level];
		    	
		    	// Band 0 only moves the pen; each later band draws a segment to its preset point
		    	// and keeps one trail point at the newest position.
		    	if(index != 0)
		    	{
		    		path.lineTo(x, y);
		    		recentPoints.poll();
		    	}
		    	
				path.moveTo(x, y);
				recentPoints.offer(new PointF(x,y));
			}
		}
		
		// While a marker is held, the selected band's center bitmap is stretched across the full
		// width at the band's current level.
		if (FE_TOUCH_MARK_NEW == state && this.selectedBand != -1) {
			Bitmap touchBmp = null;
			EqColumn touchBand;

			touchBand = bands[selectedBand];
			if (touchBand != null)
				touchBmp = touchBand.bitmaps.getCenter();
			
			if (touchBmp != null) {
				int level = touchBand.getCurBlock();
				if (level >= 0 && level < levelY.length) {
					int hC = touchBmp.getHeight();
			    	int wC = touchBmp.getWidth();
			    	
					Rect src = new Rect(0, 0, wC, hC);
					RectF dst = new RectF(0, levelY[level] - hC / 2.0f, getWidth(), levelY[level] + hC);
					canvas.drawBitmap(touchBmp, src, dst, null);
				}
			}
		}
		
    	final int length = bands.length;

    	for (int i = 0; i < length; i++) {
    		EqColumn band = bands[i];
    		if (band != null) {
	    		band.drawBlocks(canvas, state);
    			band.drawAnimated(canvas, tPeroid, tCount, state);
    		}
    	}
    	
    	int alpha = 0xff;

    	// Over the six leave frames alpha falls linearly; frame 3 of loop 0 gives 255 - 127.5,
    	// truncated to 127.
    	if (FE_LEAVE == state)
			alpha =  (int) (0xff - (0xff)  * (tPeroid / 6.0 + tCount) / 1);
		else if(state == FE_ENTER) {
			
			int index = tCount * 18 + tPeroid;
			// Frames past the last band take the second formula with a negative divisor.
			if(index >= 0 && index < bands.length) 	alpha = 0xff;
			else alpha = (int)((double)(index - 18) / (bands.length - 18) * 0xff); 
		}
    	
    	if(FE_MOVE == state || FE_LEAVE == state || state == FE_ENTER)
    	{
			strokePaint.setARGB(alpha, 0x08, 0x78, 0xbe);
			strokePaint.setShadowLayer(6.0f, 0.0f, 0.0f, Color.argb(alpha, 0x12, 0x82, 0xc8));
	    	canvas.drawPath(path,strokePaint );
    	}
    	
    	// Black bars cover everything above and below the level range; at 374 high they end at y
    	// 61 and start at y 349.
    	canvas.drawRect(0, 0, viewWidth, centerY2 - sliderTravel - levelStep / 2.0f - gapHeight, fillPaint);
    	canvas.drawRect(0, (centerY2 + sliderTravel + levelStep / 2.0f) +gapHeight, viewWidth, h, fillPaint);
    	
    	if(FE_MOVE == state || FE_LEAVE == state || state == FE_ENTER)
    	
    	{	// draw the recent points
	    	Bitmap circle = dotRenderer.getBackground();
	    	if(recentPoints.size() > 0 && circle != null)
	    	{
	    		Paint cPaint = new Paint();
	    		
	    		PointF point;
	    		Object[] points = recentPoints.toArray();
	    		int j = points.length;
	    		
	    	
	    		Rect textRect = new Rect(0, 0, circle.getWidth(), circle.getHeight());
	    		RectF dstRect = new  RectF();
	    		
	    		// latest point has i = 1, older ones 2, 3, ...
	    		for(int i=1; i<=j; i++)
	    		{
	    			point = (PointF)points[j-i];
	    			
	    			if(point == null)
	    				continue;
	    			
	    			// Newest point has i = 1, so alpha factors run 0.8, 0.6, 0.4, 0.2 across a
	    			// four-point trail.
	    			int alphaC = (int)(alpha*(1 - 0.2*i));
	    			// Size factors are 1, then 1 - 1/8 = 0.875, 1 - 1/7 about 0.857, 1 - 1/6 about
	    			// 0.833.
	    			float scale = (i==1)?(1.0f):(1.0f - 1.0f/(10-i));
	    			// The dot is 32 by 32 at the reference size, scaled with the view's actual
	    			// width and height.
	    			float sc =  32 * getWidth()/((float)320);
	    			float sh =  32 * getHeight()/((float)374);
	    			
	    			
	    			dstRect.set	 (point.x - sc * scale / 2,
	    						  point.y - sh * scale / 2,
	    						  point.x + sc * scale / 2,
	    						  point.y + sh * scale / 2);
	    			
	    			cPaint.setAlpha(alphaC);
	    			
	    			canvas.drawBitmap(circle, textRect, dstRect, cPaint);
	    		}
	    	}
    	}
		
    	// Transitions are checked after drawing, when the animator reaches the last frame of its
    	// first loop.
    	switch (state) {
    	case FE_LEAVE:
    		// At the end of a leave the stroke and trail are cleared, bands are committed and a
    		// 12-frame reverse animation starts in the idle state.
    		if (tPeroid == 6 && tCount == 0) {
            	path.rewind();
            	recentPoints.clear();
            	
    			resetBands();
    			mAnimator.setDirection(-1);
    			state = FE_TOUCH_MARK_EXIST;
    			mAnimator.setFrameCount(12);
    			mAnimator.restart();
    		}
    		break;
        	
            case FE_ENTER:
        		// After the 18 intro frames, a six-frame fade of the intro curve follows.
        		if (tPeroid == 3 * 6 && tCount == 0) {
        			mAnimator.setDirection(1);
        			state = FE_LEAVE_INIT;
        			mAnimator.setFrameCount(6);
        			
        			mAnimator.restart();
        		}
    		break;
    		
    	case FE_LEAVE_INIT:
    		if (tPeroid == 6 && tCount == 0) {
            	path.rewind();
            	recentPoints.clear();
            	
    			resetBands();
    			mAnimator.setDirection(-1);
    			state = FE_TOUCH_MARK_EXIST;
    			mAnimator.setFrameCount(12);
    			mAnimator.restart();
    		}
    		break;
    		
    	default:
    		break;
    	}		
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldW, int oldH) {
		setDimensions(w, h);
		
		// Level positions depend on the new height, so the bands are rebuilt after the dimensions.
		initBands();

		// Only the first size change starts the intro; later ones rebuild geometry without
		// replaying it.
		if (!sizeInitialized) {
			sizeInitialized = true;
			setEntering(true);
		}
	}

    @Override
    public boolean onTouchEvent(MotionEvent me) {	
		// Every event is consumed, but none changes anything during the intro, while inactive, or
		// without an animator.
		if (FE_ENTER == state || FE_LEAVE_INIT == state || mAnimator == null || active == false ) 
			return true;
    
		if (me.getAction() == MotionEvent.ACTION_DOWN) {
    		mAnimator.stop();
					
            // A touch during the leave fade finishes it at once so the new gesture starts from
            // committed levels.
            if (FE_LEAVE == state) {
            	path.rewind();
            	recentPoints.clear();
            	resetBands();
            }
 
            float x = me.getX();
            float y = me.getY();
            
            // Y is clamped to the touch area while x is left as given.
            if (!isInside(x, y)) {
                if(y < touchArea.top)
                	y = touchArea.top;
                else if(y > touchArea.bottom)
                	y = touchArea.bottom;
            }
            
        	path.rewind();
        	recentPoints.clear();

            AppLog.info(String.format("FigureEQView TouchDown x*y: %f*%f",  x, y));

			// Picks the column under x and tests that band's block, falling back to the band on
			// its left; for viewWidth 320, x = 100 gives column 3, then band 2 if band 3 misses.
			int band = (int)((x * 10) / viewWidth);
            
            // Column 10, reached only at x equal to viewWidth, exceeds the band count and selects
            // nothing.
            if(band < 0 || band > bands.length)
            	band = -1;
            else if(band == 0)
            {
            	if(!bands[band].isSelectedBlock(x, y))
            		band = -1;
            }
            else if(band == bands.length)
            {
            	if(bands[band - 1].isSelectedBlock(x, y))
            		band--;
            	else
            		band = -1;
            }
            else if(!bands[band].isSelectedBlock(x, y))
            {
            	if(bands[band - 1].isSelectedBlock(x, y))
            		band--;
            	else
            		band = -1;
            }            
            
            // A hit starts a single-band drag; a miss starts a free-hand stroke at the touch
            // point.
            if (band != -1) {
                selectedBand = band;
				state = FE_TOUCH_MARK_NEW;
            }
            else
            {
            	lastPoint.set(x, y);
				path.moveTo(x, y);
				addRecentPoint(new PointF(x,y));
				
            	state = FE_MOVE;
            }
    	}
		// ACTION_MOVE
		else if (MotionEvent.ACTION_MOVE == me.getAction()) {
			float x = me.getX();
			float y = me.getY();
			// Dragging moves only the held band to the finger's y; x is ignored.
			if (FE_TOUCH_MARK_NEW == state) {
				if (selectedBand >= 0 && selectedBand < bands.length) {
					EqColumn cCol = bands[selectedBand];
					if (cCol != null)
						cCol.dragBy(y);
				}
			}
			else if(FE_MOVE == state) {
	            if (!isInside(x, y)) {
	                if(y < touchArea.top)
	                	y = touchArea.top;
	                else if(y > touchArea.bottom)
	                	y = touchArea.bottom;
	            }
				// Blocks are marked before lastPoint moves, so the segment runs from the previous
				// point to this one.
				applyDragRange(x, y);
				lastPoint.set(x, y);

				path.lineTo(x, y);
				path.moveTo(x, y);
				addRecentPoint(new PointF(x,y));

				AppLog.info(String.format("FigureEQView MoveEvent x*y: %f*%f",  x, y));
			}
		}
		// ACTION_UP or ACTION_CANCEL
		else if (MotionEvent.ACTION_UP == me.getAction() || MotionEvent.ACTION_CANCEL == me.getAction()) {
			
			// Releasing a held marker runs the 12-frame reverse animation and tells the listener
			// the levels changed.
			if (FE_TOUCH_MARK_NEW == state) {
				state = FE_TOUCH_MARK_EXIST;
                mAnimator.setDirection(-1);
                selectedBand = -1;
                mAnimator.setFrameCount(12);
                mAnimator.restart();
                notifyListener();
				}
			else if(FE_MOVE == state) {
                mAnimator.setDirection(1);
                state = FE_LEAVE;
                mAnimator.setFrameCount(6);
                mAnimator.restart();
                notifyListener();
			}
			AppLog.info(String.format("FigureEQView MoveEvent TouchUp"));
		}

        // Redraws after every accepted event, whatever its action.
        invalidate();

        return true;
    }

}
