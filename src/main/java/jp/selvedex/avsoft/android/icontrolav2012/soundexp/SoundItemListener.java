package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

/**
 * Receives a sound item.
 */
public interface SoundItemListener {

	/**
	 * @param item the sound item
	 */
	public void onItemSelected(SoundItemBase item);
}
