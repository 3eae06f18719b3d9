/*
 * Node that stands in for a whole ComponentGroup: it passes the group's first element to
 * SoundNode, registers itself as the group's parent, copies each new center into the group's
 * touchX and touchY, and hands its drawing to that first element.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.graphics.Canvas;

abstract class ChildComponent extends SoundNode {
	
	final SoundExpViewBase owner;
	
	private ComponentGroup group;
	CircleBody component;
	
	
	final ComponentGroup getGroup() {
		return group;
	}
	
	
	ChildComponent(SoundExpViewBase view, ComponentGroup group) {
		super(view, group.getFirstElement());
		owner = view;
		this.group = group;
		group.parentComponent = this;
		
	}
	

	@Override
	final void setCenter(float x, float y) {
		super.setCenter(x, y);
		if (group != null) {
			group.touchX = x;
			group.touchY = y;
		}
		
	}
	
	final void drawTimed(Canvas canvas, Transform props, long time) {
		if (group !=null)
			group.getFirstElement().drawAnimated(canvas, props, time);
		
	}
	
	@Override
	final void draw(Canvas canvas, Transform props, boolean highlighted) {
		if (group != null) {
			group.getFirstElement().drawHighlighted(canvas, props, highlighted);
		}
	}
}
