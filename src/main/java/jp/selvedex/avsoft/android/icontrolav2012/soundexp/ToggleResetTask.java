package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

/**
 * Task that deactivates the listener of an UndoRedoToggle.
 */
final class ToggleResetTask implements Runnable {
	
	final UndoRedoToggle owner;
	
	
	ToggleResetTask(UndoRedoToggle toggle) {
		owner = toggle;
	}
	
	/**
	 * This runs on the activity handler 300 ms after the last toggle tap and relies on
	 * owner.listener being set at that time.
	 */
	@Override
	public final void run() {
		owner.listener.setActive(false);
	}
}
