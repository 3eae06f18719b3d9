/*
 * Bundles a Zone payload with an enabled flag and integer mode, all public and mutable after
 * construction.
 */
package jp.selvedex.avsoft.android.icontrolav2012.core;

public final class CommandRequest {
	public Zone payload;
	public boolean enabled;
	public int mode;
		
	public CommandRequest(Zone payload, int mode){
		this(payload, true, mode);
	}

	public CommandRequest(Zone payload, boolean enabled){
		this(payload, enabled, 0);
	}
	
	/**
	 * Only the public constructors reach this, so a caller sets either mode (enabled true) or
	 * enabled (mode 0), never both.
	 */
	private CommandRequest(Zone payload, boolean enabled, int mode){
		this.payload = payload;
		this.enabled = enabled;
		this.mode = mode;
	}
}
