/*
 * Reads one client socket on its own thread and splits the stream into messages of two kinds. STX
 * (0x02) frames have a header that parseHeaderByte decodes byte by byte, and text lines end with
 * CR and LF. Each message's text is stored in the shared ConnectionInfo, then passed to onMessage
 * and to handleCommand, which answers BIN and BINFIN through the ClientConnection. A
 * TimeoutWatcher, started when a read finds nothing buffered, drops a partial message once its
 * count reaches 20; terminate ends the loop from another thread.
 */
package jp.selvedex.avsoft.android.server;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public final class MessageReceiver extends Thread {
	
	// [Common]
	Socket socket;
	StatusNotifier disconnectListener;
	MessageListener listener;
	PacketEncoder headerListener;
	
	// [Receiver] 
	/** メッセージ一時領域 */
	ConnectionInfo message = new ConnectionInfo();
	TimeoutWatcher timeout = new TimeoutWatcher();
	
	// [Service]
	String binPath;
	boolean running = true;
	public DiscoveryConnector binTransfer;
	ClientConnection sender;
	byte[] binBytes = null;

	public MessageReceiver(ClientConnection sender, Socket socket,
			StatusNotifier disconnectListener, MessageListener listener, PacketEncoder messageListener) {
		
		this.sender = sender;
		this.socket = socket;
		this.disconnectListener = disconnectListener;
		this.listener = listener;
		this.headerListener = messageListener;
		
		this.message.address = this.socket.getInetAddress().toString().replace("/", "");
		
		this.message.port = this.socket.getPort();
		this.message.connected = true;
		
		this.binPath	= null;
		this.binTransfer = null;
	}
	
	/** ソケット通信ストリームを終了する */
	public final void terminate() {
		// shutdownInput makes the blocked read return -1, so run reports the disconnect and closes
		// the socket; if it throws, timeout.stop is skipped.
		try {
			this.running = false;
			socket.shutdownInput();
			timeout.stop();
		} catch (IOException e) {
		}
	}
	
	/** メッセージ受信スレッド */
	@Override
	public final void run() {
		
		SessionState session = new SessionState();
		byte[] buf = new byte[256];
		byte[] msg = new byte[512];
		// bht is 0xff while inside an STX frame. Otherwise bit 0x01 records a CR, bit 0x10 records
		// an LF, and 0x11 ends a line.
		byte bht = 0;
		int  idx = 0;

		try {
			InputStream in = socket.getInputStream();
			while (running) {
				try {
					int readBytes = in.read(buf);
					// When the stream has ended, listeners see connected set to false, and the
					// thrown IOException then closes the socket and leaves the loop.
					if (readBytes <= 0) {
						message.connected = false;
						if (disconnectListener != null) {
							disconnectListener.fireStatus(message);
						}
						throw new IOException();
					}
					// 受信開始時はタイムアウト監視を起動する
					if (idx == 0) {
						timeout.start();
					} else if (timeout.getCount() >= 20) {
						// The timeout is checked once per read, not per byte, so a stale partial
						// message is dropped only when the next chunk arrives.
						timeout.stop();
						session.reset();
						idx = 0;
						bht = 0;
						System.out.println("Rx timeout err");
					}
					
					for (int i = 0; i < readBytes; i++) {
						if (idx >= msg.length) {
							// 受信バッファ超過時は破棄して再同期する
							timeout.stop();
							session.reset();
							for (int fill = 0; fill < msg.length; fill++) {
								msg[fill] = 0;
							}
							idx = 0;
							bht = 0;
							System.out.println("Rx overflow err");
						}
						msg[idx] = buf[i];
						if (idx == 0 && msg[0] == 2) {
							// STX 受信
							session.status = msg[0];
							bht = (byte)0xff;
						}
						else if (bht == (byte)0xff) {
							if (parseHeaderByte(session, idx, msg)) {
								timeout.stop();
								if (session.param > 0) {
									System.out.println("Header parse error : " + session.param);
								}
								if (headerListener != null) {
									headerListener.getReceiveBytes();
								}
								
								// Clamped because session.length is a short that can be negative
								// or larger than the payload buffer.
								final int headerLength = Math.max(0, Math.min(session.length, session.buffer.length));
								message.deviceName = new String(session.buffer, 0, headerLength, "UTF8");
								
								if (listener != null ) {
									listener.onMessage(message);
								}
								System.out.println(message.deviceName);
								
								handleCommand(message.deviceName);
								

								// バッファクリア
								for (int fill = 0; fill < idx; fill++) {
									msg[fill] = 0;
								}
								session.reset();
								idx = 0;
								bht = 0;
								continue;
							}
						} else {
							// These bits are not cleared until a line ends, so an LF anywhere
							// after a CR ends the line. The line keeps its CR and LF, which
							// handleCommand strips.
							if(buf[i] == 0x0D) { bht |= 0x01; }
							if(buf[i] == 0x0A) { bht |= 0x10; }
							if(bht == 0x11) {
								idx++;
								timeout.stop();
								message.deviceName = new String(msg, 0, idx, "UTF8");
								if (listener != null ) {
									listener.onMessage(message);
								}
								System.out.println(message.deviceName);
								
								handleCommand(message.deviceName);

								// バッファクリア
								for (int fill = 0; fill < idx; fill++) {
									msg[fill] = 0;
								}
								idx = 0;
								bht = 0;
								continue;
							}
						}
						idx++;
					}

				} catch (IOException e) {
					timeout.stop();
					this.socket.close();
					break;
				}
			}
		} catch (IOException e) {
			timeout.stop();
			System.err.println(e);
		}
	}

	private void handleCommand(String message) {
		
		// After every CR LF pair is removed, the text must equal a command exactly. BIN replies
		// BINFIN when there is no path, the file cannot be read, or the connection fails.
		message = message.replaceAll("\r\n", "");
		
		if (message.compareTo("CON") == 0) {
			System.out.println("Received CON");
		} else if (message.compareTo("ERR") == 0) {
			System.out.println("Received ERR");
		} else if (message.compareTo("BIN") == 0) {
			System.out.println("Received BIN");
			
			if (binPath != null) {
				binBytes = readFile(binPath);
				
				if (binBytes != null) {
					binTransfer = new DiscoveryConnector(sender, listener, binBytes);
					
					if (!binTransfer.connect(this.message.address)) {
						// 接続失敗
						sender.send("BINFIN");
					}
				} else {
					sender.send("BINFIN");
				}
			} else {
				sender.send("BINFIN");
			}
			
			
		} else if (message.compareTo("BINFIN") == 0) {
			System.out.println("Received BINFIN");
			
			// BINFIN closes any open transfer and is sent back whether or not a transfer existed.
			if (binTransfer != null) {
				binTransfer.disconnect();
			}
			
			sender.send("BINFIN");
		} else {
			System.out.println("Unkown " + message);
		}
	}

	/** ヘッダを1バイトずつパースし、フレームの終端に達したら true を返す */
	private static boolean parseHeaderByte(SessionState session, final int index, final byte[] data) {
		boolean contFlg = true;
		// At index 1, bit 7 is the compress flag and the low seven bits are the type; indexes 2
		// and 3 form a big-endian length, so 0x00 0x05 gives 5.
		final byte valueByte = data[index];
		
		// ヘッダ情報をパースし、バッファに溜め込む
		if (index == 1) {
			// bit7:compress, bit6-0:data type
			boolean compressData = (((valueByte & 0x80) >> 7) == 1) ? true : false;
			session.ready = compressData;
			session.type = (byte) (valueByte & 0x7f);
		} else if (index == 2) {
			// payload length H 1byte
			session.length = (short)(((short)valueByte<<8) & 0xff00);
		} else if (index == 3) {
			// payload length L 1byte
			session.length |= (short)(valueByte & 0xff);
		} else if (index == session.length + session.type + 2) {
			// With bit 7 clear, the frame ends at index length+type+2, so type 0 and length 3 end
			// at index 5. With bit 7 set, this byte becomes flags, and the frame ends at index
			// length+type+flags+2.
			if (session.ready == true) {
				session.flags = valueByte;
			} else {
				contFlg = false;
			}
		} else if (index == session.length + session.type + session.flags + 2) {
			if (session.ready == true) {
				session.command = valueByte;
				// 受信電文のバイト単位のXOR加算チェック結果と比較
				byte checkSum = 0;
				// XORs every byte from index 0 through length+type+2, bounded by the array. A
				// mismatch sets param 2, which run prints but still delivers.
				final int len = Math.min(session.length + session.type + 3, data.length);
				for (int i = 0; i < len; i++) {
					checkSum ^= data[i];
				}
				if (checkSum != session.command) {
					session.param = 2;
				}
			} else {
				session.param = 1;
			}
			contFlg = false;
		} else {
			// buffering payload
			if (session.extra >= 0 && session.extra < session.buffer.length) {
				session.buffer[session.extra++] = valueByte;
			}
		}
		return !contFlg;
	}
	
	private static byte[] readFile(final String path) {
		final File f = new File(path);
		// The array is sized from File.length(), so an empty file gives an empty array. A missing
		// file fails on open and returns null, as does any read error.
		final byte[] content = new byte[(int)f.length()];
		
		try {
			final FileInputStream in = new FileInputStream(f);
			final DataInputStream reader = new DataInputStream(in);
			
			try {
				reader.readFully(content);
			} finally {
				reader.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		
		return content;
	}
}
