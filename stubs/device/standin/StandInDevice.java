/*
 * Stands in for the network AV receiver (AVR) and Blu-ray player (BDP) that the app controls; no
 * such device is at hand, and it is not rebuilt. It answers an SSDP M-SEARCH, serves each
 * device's description XML over HTTP and speaks the text protocol over TCP (commands end with CR,
 * replies with CR LF), keeping the state the commands change and answering every query from it.
 * The content side (network, USB/iPod, SiriusXM lists) browses a small library of folders and
 * tracks, with a selected row and one playing track that the keys play, pause, stop and skip.
 * Settings (system properties; a port of 0 takes any free port, read back from the fields):
 * standin.address (127.0.0.1), standin.ssdp.port (1900), standin.avr.http.port (8080),
 * standin.bdp.http.port (38400), standin.avr.tcp.port (8102), standin.bdp.tcp.port (8103),
 * standin.avr.model (AVR_MODEL), standin.avr.uuid (AVR_UUID).
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public final class StandInDevice {
	public static final String AVR_UUID = "5f9ec1b3-ed59-11bb-8000-020000000101";
	public static final String BDP_UUID = "5f9ec1b3-ed59-11bc-8000-020000000102";
	public static final String AVR_NAME = "Stand-in AVR";
	public static final String AVR_MODEL = "AVR-STANDIN";

	/** Replies to the commands that carry no value: command, reply key, new value. */
	private static final String[][] SWITCHES = {
		{ "PO", "PWR", "0" }, { "PF", "PWR", "1" }, { "APO", "APR", "0" }, { "APF", "APR", "1" },
		{ "BPO", "BPR", "0" }, { "BPF", "BPR", "1" }, { "ZEO", "ZEP", "0" }, { "ZEF", "ZEP", "1" },
		{ "MO", "MUT", "0" }, { "MF", "MUT", "1" }, { "Z2MO", "Z2MUT", "0" }, { "Z2MF", "Z2MUT", "1" },
		{ "Z3MO", "Z3MUT", "0" }, { "Z3MF", "Z3MUT", "1" },
	};
	/** Volume steps: command, reply key, step, highest value, format. */
	private static final String[][] STEPS = {
		{ "VU", "VOL", "1", "185", "%03d" }, { "VD", "VOL", "-1", "185", "%03d" },
		{ "ZU", "ZV", "1", "81", "%02d" }, { "ZD", "ZV", "-1", "81", "%02d" },
		{ "YU", "YV", "1", "81", "%02d" }, { "YD", "YV", "-1", "81", "%02d" },
	};
	/** "<value><code>" commands, longest codes first: code, reply key. */
	private static final String[][] SETTERS = {
		{ "ZEA", "ZEA" }, { "ZGA", "ZGA" }, { "ZGB", "ZGB" }, { "ZGC", "ZGC" }, { "ZGE", "ZGE" }, { "ZHE", "ZHE" },
		{ "SSC", "SSC" }, { "VSB", "VSB" }, { "VHT", "VHT" }, { "VWD", "VWD" }, { "VDP", "VDP" }, { "ATA", "ATA" },
		{ "ATC", "ATC" }, { "ATD", "ATD" }, { "ATE", "ATE" }, { "ATG", "ATG" }, { "ATH", "ATH" }, { "ATI", "ATI" },
		{ "ATV", "ATV" }, { "ATB", "ATB" }, { "SST", "SST" }, { "SSX", "SSX" }, { "SSA", "SSA" }, { "ILV", "ILV" },
		{ "STU", "STU" }, { "VTB", "VTB" }, { "VTC", "VTC" }, { "VTD", "VTD" }, { "VTE", "VTE" }, { "VTF", "VTF" },
		{ "VTG", "VTG" }, { "VTH", "VTH" }, { "VTI", "VTI" }, { "VTJ", "VTJ" }, { "VTK", "VTK" }, { "VTL", "VTL" },
		{ "VTM", "VTM" }, { "VTN", "VTN" }, { "VTO", "VTO" }, { "VTP", "VTP" }, { "VTQ", "VTQ" }, { "VTR", "VTR" },
		{ "VTS", "VTS" }, { "FN", "FN" }, { "ZS", "Z2F" }, { "ZT", "Z3F" }, { "SR", "SR" }, { "TO", "TO" },
		{ "BA", "BA" }, { "TR", "TR" }, { "PQ", "PQ" }, { "IS", "IS" }, { "PR", "PR" },
	};
	/** Queries whose reply key is not the query itself. */
	private static final String[][] QUERY_KEYS = {
		{ "P", "PWR" }, { "AP", "APR" }, { "BP", "BPR" }, { "V", "VOL" }, { "M", "MUT" }, { "Z2M", "Z2MUT" },
		{ "Z3M", "Z3MUT" }, { "F", "FN" }, { "ZS", "Z2F" }, { "ZT", "Z3F" }, { "L", "LM" },
	};
	/** The listening mode (LM) a device reports for each mode set (SR) the app sends: SR, LM. */
	private static final int[] LISTENING = {
		3, 527, 4, 528, 5, 1025, 6, 1025, 7, 1537, 8, 1793, 10, 257, 50, 769, 100, 513, 101, 513, 102, 515,
		103, 514, 104, 517, 105, 516, 106, 518, 107, 522, 109, 524, 110, 523, 112, 525, 116, 519, 117, 521,
		118, 520, 151, 1281, 152, 2177,
	};
	/** The state a fresh device starts with: reply key, value. */
	private static final String[] START = {
		"PWR", "1", "APR", "1", "BPR", "1", "ZEP", "1", "VOL", "081", "ZV", "40", "YV", "40",
		"MUT", "1", "Z2MUT", "1", "Z3MUT", "1", "FN", "04", "Z2F", "04", "Z3F", "04", "ZEA", "04",
		"SR", "0005", "LM", "0101", "TO", "1", "ZGA", "1", "BA", "06", "TR", "06", "ZGB", "50", "ZGC", "50",
		"ZGEL__", "50", "ZGER__", "50", "ZHEL__", "50", "ZHER__", "50", "PQ", "0", "SSA", "0", "STU", "00",
		"IS", "0", "VSB", "0", "VHT", "0", "VWD", "0", "VDP", "0", "ATA", "0", "ATC", "0", "ATD", "0", "ATE", "0",
		"ATG", "0", "ATH", "0", "ATI", "0", "ATV", "0", "SST", "0", "SSX", "0",
		"VTB", "1", "VTC", "0", "VTD", "0", "VTE", "50", "VTF", "0", "VTG", "0", "VTH", "50", "VTI", "50",
		"VTJ", "50", "VTK", "50", "VTL", "50", "VTM", "50", "VTN", "50", "VTO", "50", "VTP", "50", "VTQ", "50",
		"VTR", "0", "VTS", "0", "VTA", "000000000011000000000000000000",
		"VST", "1012111112131093000010000111111011000000000",
		"RGC", "111111112111111112111000000000", "AST", "0502111110001000000000000111111011000000000",
		"ILV", "5050505050505050505050505050505050", "ATB", "0050505050505050505050",
		"RGF", "11101200001011020211110001111001010000000100110000",
		"RGH", "01001200001000020200000000100000010000000000000000",
		"RGI", "01001200001000020200000000100000010000000000000000",
		"RGJ", "01001200001000020200000000100000010000000000000000",
		"AUA", "00000000000000000000000000000000000000000000000000", "GHH", "00", "PR", "A01",
		"TQA1", "\"STAND-IN FM\"", "TQA2", "\"STAND-IN AM\"", "TQB1", "\"STAND-IN NEWS\"",
		"RGD", "<1><AVR>", "SSO", "\"" + AVR_NAME + "\"",
	};

	/** The library: each folder's name, then its rows; a row ending in "/" opens that folder. */
	private static final String[][] FOLDERS = {
		{ "Stand-in Media", "Music/", "Favorites/", "Intro" },
		{ "Music", "Track One", "Track Two", "Track Three" },
		{ "Favorites", "Track Four", "Track Five" },
	};
	/** Rows a list page holds at most. */
	private static final int PAGE = 8;

	public final String address;
	public int ssdpPort, avrHttpPort, bdpHttpPort, avrTcpPort, bdpTcpPort;
	/** The AVR's model name and uuid, as its description and SSDP answer give them. */
	public final String avrModel, avrUuid;
	/** The AVR's state by reply key; "BDP" holds the last command the BDP got; "MSG", while set, is
	 * the message the content side shows in place of its page (a source still loading). */
	public final Map<String, String> state = new HashMap<String, String>();
	private DatagramSocket ssdp;
	private HttpServer avrHttp, bdpHttp;
	private ServerSocket avrTcp, bdpTcp;
	private final List<Socket> clients = new ArrayList<Socket>();
	/** The content side: list letter (I, H, S), folder shown, its first row on the page, selected row. */
	private char list = 'H';
	private int folder, first = 1, row;
	/** The playing track (folder, row; row 0 none), its screen (0 stopped, 2 play, 3 pause, 4 ff,
	 * 5 rew), the time its elapsed seconds started from, the seconds held while paused. */
	private int playFolder, playRow, play;
	private long since;
	private int held;
	/** True while the list, not the play screen, is what the device shows. */
	private boolean listShown = true;

	public StandInDevice() {
		address = System.getProperty("standin.address", "127.0.0.1");
		ssdpPort = Integer.getInteger("standin.ssdp.port", 1900);
		avrHttpPort = Integer.getInteger("standin.avr.http.port", 8080);
		bdpHttpPort = Integer.getInteger("standin.bdp.http.port", 38400);
		avrTcpPort = Integer.getInteger("standin.avr.tcp.port", 8102);
		bdpTcpPort = Integer.getInteger("standin.bdp.tcp.port", 8103);
		avrModel = System.getProperty("standin.avr.model", AVR_MODEL);
		avrUuid = System.getProperty("standin.avr.uuid", AVR_UUID);
		for (int i = 0; i < START.length; i += 2) {
			state.put(START[i], START[i + 1]);
		}
	}

	public synchronized void start() throws IOException {
		InetAddress host = InetAddress.getByName(address);
		avrTcp = new ServerSocket(avrTcpPort, 5, host);
		avrTcpPort = avrTcp.getLocalPort();
		bdpTcp = new ServerSocket(bdpTcpPort, 5, host);
		bdpTcpPort = bdpTcp.getLocalPort();
		avrHttp = serveDescription(host, avrHttpPort, description(true));
		avrHttpPort = avrHttp.getAddress().getPort();
		bdpHttp = serveDescription(host, bdpHttpPort, description(false));
		bdpHttpPort = bdpHttp.getAddress().getPort();
		ssdp = new DatagramSocket(new InetSocketAddress(host, ssdpPort));
		ssdpPort = ssdp.getLocalPort();
		final DatagramSocket s = ssdp;
		daemon("StandInSsdp", new Runnable() { public void run() { answerSearches(s); } });
		accept(avrTcp, true);
		accept(bdpTcp, false);
	}

	public synchronized void stop() {
		if (ssdp == null) {
			return;
		}
		ssdp.close();
		avrHttp.stop(0);
		bdpHttp.stop(0);
		try {
			avrTcp.close();
			bdpTcp.close();
			synchronized (clients) {
				for (Socket c : clients) {
					c.close();
				}
			}
		} catch (IOException e) {
			/* closing anyway */
		}
		ssdp = null;
	}

	public static void main(String[] args) throws Exception {
		StandInDevice device = new StandInDevice();
		device.start();
		System.out.println("stand-in device on " + device.address + ": SSDP " + device.ssdpPort + ", AVR http "
				+ device.avrHttpPort + " tcp " + device.avrTcpPort + ", BDP http " + device.bdpHttpPort + " tcp "
				+ device.bdpTcpPort);
		Thread.sleep(Long.MAX_VALUE);
	}

	public String description(boolean avr) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
				+ "<root xmlns=\"urn:schemas-upnp-org:device-1-0\" xmlns:av=\"urn:schemas-standin-org:av\">\n"
				+ "<specVersion><major>1</major><minor>0</minor></specVersion>\n" + "<device>\n"
				+ "<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType>\n"
				+ "<friendlyName>" + (avr ? AVR_NAME : "Stand-in BDP") + "</friendlyName>\n"
				+ "<manufacturer>Stand-in</manufacturer>\n"
				+ "<modelName>" + (avr ? avrModel : "BDP-STANDIN") + "</modelName>\n"
				+ "<UDN>uuid:" + (avr ? avrUuid : BDP_UUID) + "</UDN>\n"
				+ "<av:X_ipRemoteReady>1</av:X_ipRemoteReady>\n"
				+ "<av:X_ipRemoteTcpPort>" + (avr ? avrTcpPort : bdpTcpPort) + "</av:X_ipRemoteTcpPort>\n"
				+ "</device>\n" + "</root>\n";
	}

	private static HttpServer serveDescription(InetAddress host, int port, final String xml) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 5);
		server.createContext("/description.xml", exchange -> {
			byte[] body = xml.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=\"utf-8\"");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	private static void daemon(String name, Runnable body) {
		Thread t = new Thread(body, name);
		t.setDaemon(true);
		t.start();
	}

	/** Answers each M-SEARCH with one reply per device, LOCATION being its description. */
	private void answerSearches(DatagramSocket s) {
		byte[] buf = new byte[2048];
		while (!s.isClosed()) {
			DatagramPacket packet = new DatagramPacket(buf, buf.length);
			try {
				s.receive(packet);
				if (!new String(buf, 0, packet.getLength(), StandardCharsets.ISO_8859_1).startsWith("M-SEARCH")) {
					continue;
				}
				for (int i = 0; i < 2; i++) {
					String uuid = (i == 0) ? avrUuid : BDP_UUID;
					int port = (i == 0) ? avrHttpPort : bdpHttpPort;
					byte[] reply = ("HTTP/1.1 200 OK\r\n" + "CACHE-CONTROL: max-age=1800\r\n" + "EXT:\r\n"
							+ "LOCATION: http://" + address + ":" + port + "/description.xml\r\n"
							+ "SERVER: StandIn/1.0 UPnP/1.0\r\n" + "ST: upnp:rootdevice\r\n"
							+ "USN: uuid:" + uuid + "::upnp:rootdevice\r\n" + "\r\n").getBytes(StandardCharsets.US_ASCII);
					s.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
				}
			} catch (IOException e) {
				return;
			}
		}
	}

	private void accept(final ServerSocket server, final boolean avr) {
		daemon(avr ? "StandInAvr" : "StandInBdp", new Runnable() {
			public void run() {
				while (!server.isClosed()) {
					try {
						final Socket client = server.accept();
						synchronized (clients) {
							clients.add(client);
						}
						daemon("StandInClient", new Runnable() { public void run() { talk(client, avr); } });
					} catch (IOException e) {
						return;
					}
				}
			}
		});
	}

	/** Reads commands ended by CR (an LF is skipped) and writes each reply line with CR LF in one write. */
	private void talk(Socket client, boolean avr) {
		try {
			InputStream in = client.getInputStream();
			OutputStream out = client.getOutputStream();
			StringBuilder command = new StringBuilder();
			int c;
			while ((c = in.read()) != -1) {
				if (c == '\n') {
					continue;
				}
				if (c != '\r') {
					command.append((char) c);
					continue;
				}
				List<String> replies = avr ? answer(command.toString()) : accept(command.toString());
				command.setLength(0);
				for (String reply : replies) {
					out.write((reply + "\r\n").getBytes(StandardCharsets.UTF_8));
				}
			}
		} catch (IOException e) {
			/* the app closed the link */
		} finally {
			try {
				client.close();
			} catch (IOException e) {
				/* closed */
			}
		}
	}

	/** The BDP keeps the last command it got and answers only CON. */
	private List<String> accept(String command) {
		List<String> replies = new ArrayList<String>();
		if (command.startsWith("CON")) {
			replies.add("CON");
		} else if (command.length() > 0) {
			synchronized (state) {
				state.put("BDP", command);
			}
		}
		return replies;
	}

	/** The AVR's replies to one command, built from its state after the command changed it. */
	public List<String> answer(String command) {
		List<String> replies = new ArrayList<String>();
		synchronized (state) {
			if (command.startsWith("CON")) {
				replies.add("CON");
			} else if (command.matches("\\?GA[IHS]|\\d\\dGF[IHS]|\\d{5}GG[IHS]|\\d\\d(IP|NW|SI)|KOF")) {
				browse(command, replies);
			} else if (command.equals("?TQ")) {
				for (String key : new TreeSet<String>(state.keySet())) {
					if (key.startsWith("TQ")) {
						replies.add(key + state.get(key));
					}
				}
			} else if (command.startsWith("?")) {
				String key = command.substring(1);
				for (String[] q : QUERY_KEYS) {
					if (q[0].equals(key)) {
						key = q[1];
					}
				}
				String value = state.get(key);
				if (value == null && key.matches("RGB\\d\\d")) {
					value = "0INPUT " + key.substring(3);
				} else if (value == null && key.matches("SSC\\d{4}")) {
					value = "00";
				} else if (value == null && key.matches("SSG\\d\\d")) {
					value = "0";
				}
				if (value != null) {
					replies.add(key + value);
				}
			} else if (command.startsWith("0RGB") || command.matches(".*1RGB\\d\\d")) {
				String key = "RGB" + command.substring(command.length() - 2);
				if (command.startsWith("0RGB")) {
					state.remove(key);
					replies.add(key + "0INPUT " + key.substring(3));
				} else {
					state.put(key, "1" + command.substring(0, command.length() - 6));
					replies.add(key + state.get(key));
				}
			} else {
				for (String[] s : SWITCHES) {
					if (s[0].equals(command)) {
						state.put(s[1], s[2]);
						replies.add(s[1] + s[2]);
						return replies;
					}
				}
				for (String[] s : STEPS) {
					if (s[0].equals(command)) {
						int v = Integer.parseInt(state.get(s[1])) + Integer.parseInt(s[2]);
						v = Math.max(0, Math.min(Integer.parseInt(s[3]), v));
						state.put(s[1], String.format(s[4], v));
						replies.add(s[1] + state.get(s[1]));
						return replies;
					}
				}
				for (String[] s : SETTERS) {
					if (command.endsWith(s[0]) && command.length() > s[0].length()) {
						String key = s[1];
						String value = command.substring(0, command.length() - s[0].length());
						if (key.equals("ZGE") || key.equals("ZHE")) {
							key += value.substring(0, Math.min(3, value.length()));
							value = value.substring(Math.min(3, value.length()));
						} else if (key.equals("SSC")) {
							key += value.substring(0, Math.min(4, value.length()));
							value = value.substring(Math.min(4, value.length()));
						}
						state.put(key, value);
						replies.add(key + value);
						if (key.equals("SR")) {
							for (int i = 0; i < LISTENING.length; i += 2) {
								if (LISTENING[i] == Integer.parseInt(value)) {
									state.put("LM", String.format("%04x", LISTENING[i + 1]));
								}
							}
							replies.add("LM" + state.get("LM"));
						}
						return replies;
					}
				}
			}
		}
		return replies;
	}

	/** Runs one list or key command on the content side and answers with the page now shown. */
	private void browse(String c, List<String> replies) {
		if (c.endsWith("IP")) {
			list = 'I';
		} else if (c.endsWith("NW") || c.endsWith("SI")) {
			list = 'H';
		} else if (!c.equals("KOF")) {
			list = c.charAt(c.length() - 1);
		}
		String[] f = FOLDERS[folder];
		int n = c.matches("\\d+G..") ? Integer.parseInt(c.substring(0, c.length() - 3)) : 0;
		if (c.matches("\\d+GF.") && n >= 1 && first + n - 1 < f.length) {
			row = first + n - 1;
			if (f[row].endsWith("/")) {
				folder = folderOf(f[row].substring(0, f[row].length() - 1));
				first = 1;
				row = 0;
				listShown = true;
			} else {
				start(folder, row);
			}
		} else if (c.matches("\\d+GG.")) {
			first = Math.max(1, Math.min(n, f.length - 1));
			listShown = true;
		} else if (c.equals("31NW") || c.equals("18IP") || c.equals("23SI")) {
			if (!listShown) {
				listShown = true;
			} else if (folder != 0) {
				row = Arrays.asList(FOLDERS[0]).indexOf(f[0] + "/");
				folder = 0;
				first = 1;
			}
		} else if ((c.equals("10NW") || c.equals("00IP")) && playRow != 0) {
			if (play == 3) {
				since = System.currentTimeMillis() - held * 1000L;
				play = 2;
			} else if (play == 0) {
				start(playFolder, playRow);
			}
			listShown = false;
		} else if ((c.equals("11NW") || c.equals("01IP")) && play != 0) {
			held = elapsed();
			play = 3;
		} else if (c.equals("20NW") || c.equals("02IP")) {
			play = 0;
			listShown = true;
		} else if (c.matches("12NW|03IP|13NW|04IP|11SI") && play != 0) {
			int next = playRow + (c.matches("12NW|03IP") ? -1 : 1);
			String[] p = FOLDERS[playFolder];
			if (next >= 1 && next < p.length && !p[next].endsWith("/")) {
				start(playFolder, next);
			} else {
				start(playFolder, playRow);
			}
		} else if ((c.equals("05IP") || c.equals("06IP")) && play != 0) {
			play = c.equals("05IP") ? 5 : 4;
		} else if (c.equals("KOF") && play > 3) {
			play = 2;
		}
		page(replies);
	}

	private static int folderOf(String name) {
		for (int i = 0; i < FOLDERS.length; i++) {
			if (FOLDERS[i][0].equals(name)) {
				return i;
			}
		}
		return 0;
	}

	private void start(int inFolder, int atRow) {
		playFolder = inFolder;
		playRow = atRow;
		play = 2;
		since = System.currentTimeMillis();
		listShown = false;
	}

	private int elapsed() {
		return play == 0 ? 0 : play == 3 ? held : (int) ((System.currentTimeMillis() - since) / 1000);
	}

	/** The page shown: count, screen (type, flags, title), range, then one line per row; a message
	 * page is type 00 with one line. */
	private void page(List<String> replies) {
		char x = list;
		if (state.get("MSG") != null) {
			replies.add("GB" + x + "01");
			replies.add("GC" + x + "0000100\"" + FOLDERS[folder][0] + "\"");
			replies.add("GD" + x + "000010000100001");
			replies.add("GE" + x + "01000\"" + state.get("MSG") + "\"");
		} else if (!listShown && play != 0) {
			int s = elapsed();
			replies.add("GB" + x + "04");
			// SiriusXM (input 40) says in flag 4 that it has a next channel to offer.
			boolean next = "40".equals(state.get("FN")) && playRow + 1 < FOLDERS[playFolder].length;
			replies.add(String.format("GC%c%02d01%c10\"\"", x, play, next ? '1' : '0'));
			replies.add("GD" + x + "000010000100001");
			replies.add("GE" + x + "01020\"" + FOLDERS[playFolder][playRow] + "\"");
			replies.add(String.format("GE%c02023\"%d:%02d\"", x, s / 60, s % 60));
			replies.add("GE" + x + "03022\"" + FOLDERS[playFolder][0] + "\"");
			replies.add("GE" + x + "04021\"Stand-in Artist\"");
		} else {
			String[] f = FOLDERS[folder];
			int last = Math.min(f.length - 1, first + PAGE - 1);
			replies.add(String.format("GB%c%02d", x, last - first + 1));
			replies.add("GC" + x + "01111" + (folder == 0 ? "0" : "1") + "0\"" + f[0] + "\"");
			replies.add(String.format("GD%c%05d%05d%05d", x, first, last, f.length - 1));
			for (int i = first; i <= last; i++) {
				boolean dir = f[i].endsWith("/");
				replies.add(String.format("GE%c%02d%d%02d\"%s\"", x, i - first + 1, i == row ? 1 : 0, dir ? 1 : 2,
						dir ? f[i].substring(0, f[i].length() - 1) : f[i]));
			}
		}
		if (x == 'H') {
			replies.add("GHH" + state.get("GHH"));
		}
	}
}
