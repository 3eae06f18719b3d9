package jp.selvedex.avsoft.android.server;

import java.util.EventListener;

/**
 * Source of the bytes PacketEncoder hands out for sending and receiving.
 */
public abstract interface CodecListener extends EventListener {
	public abstract byte[] encode();

	public abstract byte[] decode();
}
