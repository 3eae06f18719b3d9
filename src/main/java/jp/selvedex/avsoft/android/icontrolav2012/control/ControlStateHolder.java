/*
 * Holds one mutable static int, index, which starts at 0 and is shared by all code in the package.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

final class ControlStateHolder {
    
	public static int index;
	
	static {
		index = 0;
	}

}
