/*
 * Streams a byte payload over a connected socket on its own thread. It computes a table-driven CRC
 * over the whole payload, writes the payload in 1024-byte chunks, then writes the CRC low byte
 * first. Every write goes through writeChunk, and a short result aborts the remaining writes.
 * Progress goes to the MessageListener as ConnectionInfo updates, and the final report's done flag
 * says whether everything was written.
 */
package jp.selvedex.avsoft.android.server;

import java.io.IOException;
import java.net.Socket;

public final class SendThread extends Thread {
	ClientConnection owner;
	Socket socket;
	byte[] payload;
	StatusNotifier listener;
	MessageListener eventSink;
	ConnectionInfo info = new ConnectionInfo();
	int chunkSize;

	public SendThread(ClientConnection owner, Socket socket, StatusNotifier listener, MessageListener eventSink, byte[] payload) {
		this.owner = owner;
		this.socket = socket;
		this.listener = listener;
		this.eventSink = eventSink;
		this.payload = payload;
		this.info.address = this.socket.getInetAddress().toString();
		this.info.port = this.socket.getPort();
		this.info.connected = true;
		this.info.state = 1;
		this.chunkSize = 1024;
	}
	/**
	 * Returns length once a write succeeds, or 0 if the socket is unconnected or after 10 failures
	 * 20 ms apart; callers compare the result with length.
	 */
	private int writeChunk(byte[] chunk, int offset, int length) {
		if (this.socket.isConnected()) {
			boolean sent = false;
			int retry = 0;
			do {
				try {
					this.socket.getOutputStream().write(chunk, offset, length);
					sent = true;
					return length;
				} catch (IOException e) {
					try {
						sleep(20L);
					} catch (InterruptedException e1) {
						/*empty*/
					}
					++ retry;
					if (retry == 10) {
						sent = true;
						return 0;
					}
					sent = false;
				}
			} while (!sent);
		}
		return 0;
	}
	@Override
	public final void run() {
		//Calc CRC
		CrcCalculator calculator = new CrcCalculator(this.eventSink, this.info);
		byte[] checkSum = new byte[2];
		boolean success = true;
		if (this.socket.isConnected()) {
			byte[] bytes = this.payload;
			int length = this.payload.length;
			calculator.info.state = 1;
			calculator.info.total = length;
			calculator.info.message = "Calcurating CRC...";
			int crc = calculator.initialCrc;
			while (length-- > 0) {
				// The index walks the payload from first to last byte as length counts down; for 3
				// bytes it reads indexes 0, 1, 2.
				crc = calculator.crcTable[(crc ^ bytes[this.payload.length - length - 1]) & 0xff] ^ crc >> 8;
				if (calculator.eventSink != null) {
					calculator.info.percent = 0;
					calculator.eventSink.fireInfo(calculator.info);
				}
				if (!calculator.info.connected) {
					break;
				}
			}
			crc = crc ^ 0xffff;
			int chunkCount, lastChunkSize;
			// For example, 2500 bytes give 2 full chunks and a 452-byte tail; exactly 1024 bytes
			// give no full chunk and a 1024-byte tail, since the test is strictly greater.
			if (this.payload.length > this.chunkSize) {
				chunkCount = this.payload.length / this.chunkSize;
				lastChunkSize = this.payload.length % this.chunkSize;
			} else {
				chunkCount = 0;
				lastChunkSize = this.payload.length;
			}
			this.info.total = this.payload.length;
			int sent = 0;
			int position = 0;
			int c;
			for (c = 0; c < chunkCount; c++) {
				if (writeChunk(this.payload, position, this.chunkSize) == this.chunkSize) {
					sent += this.chunkSize;
					position += this.chunkSize;
				} else {
					success = false;
					break;
				}
				// Reports on chunk 0 and then every 256 chunks; the long cast keeps sent*100 from
				// overflowing int once sent passes about 21 MB.
				if ((c & 0xff) == 0) {
					this.info.sent = sent;
					this.info.done = true;
					this.info.percent = (int) (((long) this.info.sent * 100) / this.info.total);
					this.info.message = "Sending Sata...";
					if (this.eventSink != null) {
						this.eventSink.fireInfo(this.info);
					}
				}
			}
			if (success) {
				//remaining chunk
				if (lastChunkSize > 0) {
					if (writeChunk(this.payload, position, lastChunkSize) == lastChunkSize) {
						sent += lastChunkSize;
					} else {
						success = false;
					}
				}
				if (success) {
					checkSum[0] = (byte) (crc & 0xFF);          // Little-Endian
					checkSum[1] = (byte) ((crc >> 8) & 0xFF);
					if (writeChunk(checkSum, 0, 2) == 2) {
						sent += 2;//crc
					} else {
						success = false;
					}
				}
			}
			this.info.sent = sent;
			this.info.done = success;
			// sent now includes the two CRC bytes; an empty payload sends only the CRC and reports
			// 100 rather than dividing by zero.
			this.info.percent = this.info.total == 0 ? 100 : (int) (((long) this.info.sent * 100) / this.info.total);
			this.info.message = "Send End...";
			if (this.eventSink != null) {
				this.eventSink.fireInfo(this.info);
			}
		}
	}
}
