/*
 * Stores a new view size, sets that size as every node's center, then calls onExit on every state;
 * allItems may be null but states may not.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import java.util.Iterator;

/**
 * Task to set the size and reposition of the view.
 */
final class SizeChangeTask implements Runnable {
	
	final SoundExpViewBase owner;
	
	private final int width, height;
	
	SizeChangeTask(SoundExpViewBase owner, int width, int height) {
		this.owner = owner;
		this.width = width;
		this.height = height;
	}
	
	@Override
	public final void run() {
		owner.viewWidth = width;
		owner.viewHeight = height;
	
		Iterator<SoundNode> it = owner.allItems == null ? null
				: owner.allItems.iterator();
		while (it != null && it.hasNext()) {
			SoundNode item = it.next();
			// For a ChildComponent this sets its group's touchX and touchY, so fillBounds then
			// limits layout to the whole view.
			item.setCenter(width, height);
		}
		for (int i = 0; i < owner.states.length; i++) {
			ViewState state = owner.states[i];
			state.onExit();
			
		}
	}
}
