/*
 * Writes log messages under one fixed tag, with each severity gated by a bit in level: 0x1 info,
 * 0x2 debug, 0x4 warn, 0x8 error.
 */
package jp.selvedex.avsoft.android.icontrolav2012.base;

import android.util.Log;

/**
 * Application log driver.
 */
public final class AppLog {
	
	// /////////////////////////////////////////////
	// MEMBERS
	
    private static int level = 0xFFFF;
    
    // /////////////////////////////////////////////
    // METHODS

    public static void reset() {
    	// 0xFFFF sets all four bits, so every severity is logged again.
    	level = 0xFFFF;
    }
    
    public static void info(String message) {
        if ((level & 0x0001) != 0) {
            Log.i("iControlAV2", message);
        }
    }
    
    public static void debug(String message) {
        if ((level & 0x0002) != 0) {
            Log.d("iControlAV2", message);
        }
    }
    
    public static void warn(String message) {
        if ((level & 0x0004) != 0) {
            Log.w("iControlAV2", message);
        }
    }
    
    public static void error(String message) {
        if ((level & 0x0008) != 0) {
            Log.e("iControlAV2", message);
        }
    }
}
