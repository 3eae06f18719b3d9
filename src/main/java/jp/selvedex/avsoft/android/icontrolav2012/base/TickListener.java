package jp.selvedex.avsoft.android.icontrolav2012.base;

/**
 * PeriodicTicker calls this once per tick, before it invalidates its view.
 */
public interface TickListener {
	/**
	 * Callback method for ticking some event.
	 */
	public void onTick();
}
