/*
 * Holds one shared set of layout settings as a lazily created singleton: resource ids for width,
 * height, margin and padding, plus a mode and a column count. A setter called anywhere changes
 * what every later getter returns.
 */
package jp.selvedex.avsoft.android.icontrolav2012.common;

public final class LayoutConfig {
	
    // /////////////////////////////////
    // MEMBERS
	
	private int widthRes = 0;
	private int heightRes = 0;
	private int marginRes = 0;
	private int paddingRes = 0;
	private int mode = 0;
	private int columns = 0;
	
	private static LayoutConfig instance;
	
    // /////////////////////////////////////////////
    // METHODS

	private LayoutConfig() {
			// Defaults are fixed resource ids, mode 0 and two columns.
			widthRes = 2131165588;
			heightRes = 2131165596;
			marginRes = 2131165604;
			paddingRes = 2131165616;
			mode = 0;
			columns = 2;
	}

	/**
	 * Synchronized so that two threads calling at the same first moment still get one instance.
	 */
	public static synchronized LayoutConfig getInstance() {
		if (instance == null) {
			instance = new LayoutConfig();
		}
		return instance;
	}
	
	public final void setWidthRes(int resId) {
		widthRes = resId;
	}
	
	public final int getWidthRes() {
		return widthRes;
	}
	
	public final void setHeightRes(int resId) {
		heightRes = resId;
	}
	
	public final int getHeightRes() {
		return heightRes;
	}
	
	public final void setMarginRes(int resId) {
		marginRes = resId;
	}
	
	public final int getMarginRes() {
		return marginRes;
	}
	
	public final void setColumns(int count) {
		columns = count;
	}
	
	public final int getColumns() {
		return columns;
	}
	
	public final void setPaddingRes(int resId) {
		paddingRes = resId;
	}
	
	public final int getPaddingRes() {
		return paddingRes;
	}
	
	public final void setMode(int mode) {
		this.mode = mode;
	}
	
	public final int getMode() {
		return mode;
	}
	
}
