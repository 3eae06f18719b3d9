/*
 * Tests ClientConnection against two kinds of peer: a bare ServerSocket that the test writes to by
 * hand, and a StandInDevice. Each line the connection delivers reaches the lines queue through a
 * MessageListener whose InfoListener adds event.info.deviceName. next() therefore reads the raw
 * lines in order. setUp builds a new connection for each test, and tearDown disconnects it.
 */
package jp.selvedex.avsoft.android.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.StandInDevice;

public class ClientConnectionTest {
	/**
	 * Holds each delivered line in arrival order. A blocking queue lets lines be added from
	 * another thread while the test waits in poll.
	 */
	private final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
	private ClientConnection connection;

	@Before
	public void setUp() {
		MessageListener sink = new MessageListener();
		sink.setListener(new InfoListener() {
			public void onInfo(InfoEvent event) {
				// deviceName carries the whole raw line, including its CR LF, as the asserts below
				// show.
				lines.add(event.info.deviceName);
			}
		});
		connection = new ClientConnection(new StatusNotifier(), sink, "02:00:00:00:00:01", "AndroidClient");
	}

	@After
	public void tearDown() {
		connection.disconnect();
	}

	/**
	 * Waits up to 3 s and returns null on timeout, so a missing line fails as an assert against
	 * null instead of hanging.
	 */
	private String next() throws InterruptedException {
		return lines.poll(3, TimeUnit.SECONDS);
	}

	/** Reads one CR-ended command the way a device does. */
	private static String readCommand(InputStream in) throws Exception {
		StringBuilder sb = new StringBuilder();
		// Reads bytes up to the CR and leaves the CR out of the result.
		for (int c = in.read(); c != '\r'; c = in.read()) {
			sb.append((char) c);
		}
		return sb.toString();
	}

	@Test
	public void linesEndOnlyAfterCrAndLfAndStalePartsAreDropped() throws Exception {
		// Port 0 lets the system pick a free port; a backlog of 1 is enough for the one
		// connection.
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		connection.connect("127.0.0.1", server.getLocalPort());
		Socket device = server.accept();
		// On connect, the client first sends CON with the MAC and client name given in setUp.
		assertEquals("CON 02:00:00:00:00:01 AndroidClient", readCommand(device.getInputStream()));
		OutputStream out = device.getOutputStream();

		out.write("PWR0\r".getBytes("UTF8"));
		out.flush();
		// A CR alone does not end a line, so nothing arrives within 300 ms until the LF follows.
		assertNull(lines.poll(300, TimeUnit.MILLISECONDS));
		out.write("\nVOL0".getBytes("UTF8"));
		// The LF completes PWR0, while VOL0 stays pending and joins the later 81 to form VOL081.
		assertEquals("PWR0\r\n", next());
		out.write("81\r\n".getBytes("UTF8"));
		assertEquals("VOL081\r\n", next());

		// a partial line older than a second is dropped
		out.write("MUT".getBytes("UTF8"));
		// 1300 ms is past the one-second limit, so MUT is discarded and FN04 arrives alone.
		Thread.sleep(1300);
		out.write("FN04\r\n".getBytes("UTF8"));
		assertEquals("FN04\r\n", next());
		device.close();
		server.close();
	}

	/** A stand-in device on 127.0.0.1 with every port free-chosen. */
	private static StandInDevice startDevice() throws Exception {
		// Setting each port property to 0 makes the device choose free ports. stopDevice clears
		// the same five names, so no port setting carries over to the next test.
		for (String p : new String[] { "ssdp", "avr.http", "bdp.http", "avr.tcp", "bdp.tcp" }) {
			System.setProperty("standin." + p + ".port", "0");
		}
		StandInDevice device = new StandInDevice();
		device.start();
		return device;
	}

	private static void stopDevice(StandInDevice device) {
		device.stop();
		for (String p : new String[] { "ssdp", "avr.http", "bdp.http", "avr.tcp", "bdp.tcp" }) {
			System.clearProperty("standin." + p + ".port");
		}
	}

	@Test
	public void powerOnThenQueryReadsTheNewStateBack() throws Exception {
		StandInDevice device = startDevice();
		try {
			// connect returns true once the device accepts, and the device's first line is CON.
			assertEquals(true, connection.connect("127.0.0.1", device.avrTcpPort));
			assertEquals("CON\r\n", next());
			connection.send("?P");
			// ?P first answers PWR1; after PO it is PWR0, and VU gives VOL082. The later ?P and ?V
			// must read back these changed values.
			assertEquals("PWR1\r\n", next());
			connection.send("PO");
			assertEquals("PWR0\r\n", next());
			connection.send("VU");
			assertEquals("VOL082\r\n", next());
			connection.send("?P");
			assertEquals("PWR0\r\n", next());
			connection.send("?V");
			assertEquals("VOL082\r\n", next());
		} finally {
			stopDevice(device);
		}
	}

	@Test
	public void listQueryAndSelectChangeWhatTheDeviceAnswers() throws Exception {
		StandInDevice device = startDevice();
		try {
			assertEquals(true, connection.connect("127.0.0.1", device.avrTcpPort));
			assertEquals("CON\r\n", next());
			// ?GAI answers with one GBI, GCI and GDI line, then one GEI line per entry: here three
			// entries, six lines in all.
			connection.send("?GAI");
			assertEquals("GBI03\r\n", next());
			assertEquals("GCI0111100\"Stand-in Media\"\r\n", next());
			assertEquals("GDI000010000300003\r\n", next());
			assertEquals("GEI01001\"Music\"\r\n", next());
			assertEquals("GEI02001\"Favorites\"\r\n", next());
			assertEquals("GEI03002\"Intro\"\r\n", next());
			// Selecting 02 makes the answer name Favorites and list two tracks. Sending 02GFI
			// again changes it to a single entry, Track Five.
			connection.send("02GFI");
			assertEquals("GBI02\r\n", next());
			assertEquals("GCI0111110\"Favorites\"\r\n", next());
			assertEquals("GDI000010000200002\r\n", next());
			assertEquals("GEI01002\"Track Four\"\r\n", next());
			assertEquals("GEI02002\"Track Five\"\r\n", next());
			connection.send("02GFI");
			assertEquals("GBI04\r\n", next());
			assertEquals("GCI0201010\"\"\r\n", next());
			assertEquals("GDI000010000100001\r\n", next());
			assertEquals("GEI01020\"Track Five\"\r\n", next());
		} finally {
			stopDevice(device);
		}
	}
}
