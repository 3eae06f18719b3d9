/*
 * Holds an int that increment only raises; TimeoutWatcher reads it through getCount.
 */
package jp.selvedex.avsoft.android.server;

final class Counter {
    private int count = 0;
    
    public final void increment() { count++; }
    public final int getCount() { return count; }
}
