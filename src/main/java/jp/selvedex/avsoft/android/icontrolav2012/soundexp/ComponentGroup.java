/*
 * Lays out and hit-tests the TouchHandler elements attached to one ChildComponent. layout gets
 * element positions from the subclass, merges the rectangle each element reports, keeps the merged
 * content inside the fillBounds region, then shifts every element by the same amount. moveFollow
 * reads the frame and content size that layout leaves behind, so it needs a prior layout. Touches
 * go to elements by circular hit tests, and activeIndex carries the target from one event to the
 * next.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.Log;

public abstract class ComponentGroup {
	
	/** The active element in the component group. */
	int activeIndex;
	/** The region the component group is kept within. */
	protected RectF bounds;
	/** ParentComponent */
	ChildComponent parentComponent;
	/** Elements */
	TouchHandler[] elements;
	
	/** Absolute properties of each element in the component group. */
	Transform[] elementBounds;
	/** The touch position of the move */
	protected float touchX;
	/**
	 * touchX and touchY are written by ChildComponent.setCenter, and fillBounds uses them as the
	 * right and bottom edges of the layout region.
	 */
	protected float touchY;
	
	/** The dimensions of the entire component group. */
	private RectF contentRect;
	/** Temporary rectangle used for layout. */
	private RectF tmpRect;
	/** The position of the parent node. */
	private Transform origin;
	/**
	 * The content offset, frame center and content size are computed in layout and read by
	 * moveFollow.
	 */
	private float offsetX, offsetY;
	private float frameX, frameY;
	private float contentWidth, contentHeight;
	
	void onReset() {
	}
	
	/**
	 * The default region runs from 0,0 to the last center set through setCenter; width and height
	 * are not used here.
	 */
	protected void fillBounds(float width, float height, RectF outRect) {
		outRect.left = 0;
		outRect.right = touchX;
		outRect.top = 0;
		outRect.bottom = touchY;
	}
	
	void onUpdate() {
	}
	
	ComponentGroup(TouchHandler[] elements) {
		this.parentComponent = null;
		this.bounds = new RectF();
		this.origin = new Transform();
		this.contentRect = new RectF();
		this.tmpRect = new RectF();
		this.activeIndex = -1;
		this.elements = elements;
		this.elementBounds = new Transform[elements.length];
		for (int i = 0; i < elementBounds.length; i++) {
			elementBounds[i] = new Transform();
		}
	}
	
	/** Returns the index of the element whose circle contains the point, or -1. */
	private int findElementAt(float x, float y) {
		for (int i = 0; i < elementBounds.length; i++) {
			Transform props = elementBounds[i];
			// scale is treated as a diameter: scale 40 gives radius 20 and radiusSq 400. The first
			// element in index order that contains the point wins.
			float radiusSq = props.scale * props.scale / 4.0f;
			float dx = props.x - x;
			float dy = props.y - y;
			if (dy * dy + dx * dx <= radiusSq) {
				return i;
			}
		}
		return -1;
	}
	
	/** Routes a touch event to the element under it (or to the active one). */
	void routeTouch(TouchEvent event) {
		int index;
		switch (event.getPointerId()) {
		// Pointer id 0 always repeats the hit test; any other id keeps the previous target and
		// hit-tests only when there is none.
		case 0:
			index = findElementAt(event.getX(), event.getY());
			break;
		default:
			index = activeIndex;
			if (index < 0) {
				index = findElementAt(event.getX(), event.getY());
			}
			break;
		}
		if (index < 0) {
			event.setTarget(null, null);
		} else {
			event.setTarget(elements[index], elementBounds[index]);
		}
		// Stored even when -1, so a miss clears the remembered target.
		activeIndex = index;
	}
	
	/** Routes the event inside the group, then posts it for phase 1 like ViewState.onTouch. */
	static void handleTouch(ComponentGroup group, TouchEvent event) {
		group.routeTouch(event);
		event.phase = 1;
		event.view.post(event);
	}
	
	final TouchHandler getFirstElement() {
		// Throws ArrayIndexOutOfBoundsException for a group built with an empty array.
		return elements[0];
	}
	

	/**
	 * @param absoluteProps
	 */
	abstract void positionElements(Transform[] absoluteProps);
	
	final void drawAll(Canvas canvas) {
		int i = 0;
		for (; i < elements.length; i++) {
			if (elements[i] != null) {
				// Each element after the first is drawn highlighted before its plain draw; element
				// 0 gets only the plain draw, and null slots are skipped.
				if (i != 0) {
					elements[i].drawHighlighted(canvas, elementBounds[i], true);
				}
				elements[i].draw(canvas, elementBounds[i]);
			}
		}
	}
	
	/** Update poosition. */
	public final void layout(Transform props, Transform absProps) {
		origin.copyFrom(props);
		positionElements(elementBounds);
		// Element 0 fills contentRect first on every call, so the merge never carries over from an
		// earlier layout.
		elements[0].layout(elementBounds[0], contentRect);
		for (int i = 1; i < elementBounds.length; i++) {
			elements[i].layout(elementBounds[i], tmpRect);
			if (tmpRect.left < contentRect.left)
				contentRect.left = tmpRect.left;
			if (tmpRect.right > contentRect.right)
				contentRect.right = tmpRect.right;
			if (tmpRect.top < contentRect.top)
				contentRect.top = tmpRect.top;
			if (tmpRect.bottom > contentRect.bottom)
				contentRect.bottom = tmpRect.bottom;
		}
		contentWidth = contentRect.right - contentRect.left;
		contentHeight = contentRect.bottom - contentRect.top;
		// With no clamping, the frame becomes origin minus this offset, and element 0 lands
		// exactly on origin.
		offsetX = elementBounds[0].x - (contentRect.left + contentRect.right)
				/ (float) 2;
		offsetY = elementBounds[0].y - (contentRect.top + contentRect.bottom)
				/ (float) 2;
		Log.d("pioneer", "mDrawable(" + contentWidth + "," + contentHeight
				+ ")");
		
		// get the boundaries of containing region
		RectF bounds = this.bounds;
		fillBounds(contentRect.width(), contentRect.height(), bounds);
		// constrain center point to keep drawable within
		// these bounds
		float newCenterX = origin.x - offsetX;
		float newCenterY = origin.y - offsetY;
		float cL = newCenterX - contentRect.width() / 2;
		float cT = newCenterY - contentRect.height() / 2;
		float cR = cL + contentRect.width();
		float cB = cT + contentRect.height();
		// Example: content width 100, bounds 0..300 and newCenterX 20 give cL -30, so frameX
		// becomes 50. The left check comes first, so content wider than the bounds sticks to the
		// left edge.
		if (cL < bounds.left) {
			frameX = bounds.left + contentRect.width() / 2;
		} else if (cR > bounds.right) {
			frameX = bounds.right - contentRect.width() / 2;
		} else {
			frameX = newCenterX;
		}
		if (cT < bounds.top) {
			frameY = bounds.top + contentRect.height() / 2;
		} else if (cB > bounds.bottom) {
			frameY = bounds.bottom - contentRect.height() / 2;
		} else {
			frameY = newCenterY;
		}
		Log.d("pioneer", "mFrameXY(" + frameX + "," + frameY + ")");
		
		// update the element transforms
		float offsetX = frameX + this.offsetX - elementBounds[0].x;
		float offsetY = frameY + this.offsetY - elementBounds[0].y;
		for (int i = 0; i < elementBounds.length; i++) {
			Transform elementProps = elementBounds[i];
			elementProps.x += offsetX;
			elementProps.y += offsetY;
			Log.d("pioneer", "absProps = " + elementProps.x + ","
					+ elementProps.y);
		}
		absProps.copyFrom(elementBounds[0]);
	}
	
	public void moveFollow(SoundNode owner, Transform fromProps,
			Transform outProps) {
		// Example: content 60 by 80 gives frameRadius 50. With the frame on origin and fromProps
		// at offset (3,4), outProps moves by (30,40). When fromProps sits on origin, normalDist is
		// 0 and the result is NaN.
		float frameRadius = (float) Math.sqrt(contentWidth * contentWidth
				+ contentHeight * contentHeight)/ (float) 2;
		float cx = frameX - origin.x;
		float cy = frameY - origin.y;
		float distance = frameRadius + (float) Math.sqrt(cx * cx + cy * cy);
		float distX = fromProps.x - origin.x;
		float distY = fromProps.y - origin.y;
		float normalDist = (float) Math.sqrt(distX * distX + distY * distY);
		outProps.copyFrom(fromProps);
		outProps.x += distance * distX / normalDist;
		outProps.y += distance * distY / normalDist;
	}
	
	protected final ChildComponent getParent() {
		return parentComponent;
	}
	
	protected final TouchHandler[] getElements() {
		return elements;
	}
}
