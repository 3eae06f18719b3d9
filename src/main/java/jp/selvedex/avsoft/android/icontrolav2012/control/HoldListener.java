/*
 * Two-callback contract; HighlightTouchListener calls press() when a touch ends with ACTION_UP.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

interface HoldListener {

    /**
     * 押下
     */
    void press();
    
    void release();
}
