/*
 * Stands in for the outside UPnP library's control point (org.cybergarage.d.e.a.a.a), the class
 * that device/DeviceFinder extends. Members called only, plus the start, search and stop that
 * DeviceFinder hands on: a real SSDP M-SEARCH over UDP, and a real HTTP fetch and parse of the
 * description XML at each answer's LOCATION. The search goes to the setting upnp.search.address
 * (host:port, a system property), by default the standard multicast group 239.255.255.250:1900.
 */
package org.cybergarage.d.e.a.a;

import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.cybergarage.d.f_2;
import org.cybergarage.d.g;
import org.cybergarage.e.b;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class a {
	public static final String SEARCH_ADDRESS = "upnp.search.address";
	public static final String DEFAULT_SEARCH_ADDRESS = "239.255.255.250:1900";

	private DatagramSocket socket = null;
	private final g devices = new g();

	/** Starts the control point: opens the UDP socket that answers come back to and a thread reading them. */
	public boolean a() {
		if (this.socket != null) {
			return true;
		}
		final DatagramSocket s;
		try {
			s = new DatagramSocket();
		} catch (IOException e) {
			return false;
		}
		this.socket = s;
		Thread receiver = new Thread("SSDPReceiver") {
			@Override
			public void run() {
				receive(s);
			}
		};
		receiver.setDaemon(true);
		receiver.start();
		return true;
	}

	/** The devices found since the last search. */
	public g b() {
		synchronized (this.devices) {
			g copy = new g();
			copy.addAll(this.devices);
			return copy;
		}
	}

	/** Forgets the devices found so far and sends an M-SEARCH; the receiving thread collects the answers. */
	public void c() {
		if (!a()) {
			return;
		}
		synchronized (this.devices) {
			this.devices.clear();
		}
		String address = System.getProperty(SEARCH_ADDRESS, DEFAULT_SEARCH_ADDRESS);
		int colon = address.lastIndexOf(':');
		String request = "M-SEARCH * HTTP/1.1\r\n" + "HOST: " + address + "\r\n"
				+ "MAN: \"ssdp:discover\"\r\n" + "MX: 3\r\n" + "ST: upnp:rootdevice\r\n" + "\r\n";
		byte[] data = request.getBytes(StandardCharsets.US_ASCII);
		try {
			InetAddress host = InetAddress.getByName(address.substring(0, colon));
			this.socket.send(new DatagramPacket(data, data.length, host, Integer.parseInt(address.substring(colon + 1))));
		} catch (IOException e) {
			System.err.println("M-SEARCH failed: " + e);
		}
	}

	/** Stops the control point: closes the socket, which ends the receiving thread. */
	public void d() {
		if (this.socket != null) {
			this.socket.close();
			this.socket = null;
		}
	}

	private void receive(DatagramSocket s) {
		byte[] buf = new byte[2048];
		while (!s.isClosed()) {
			DatagramPacket packet = new DatagramPacket(buf, buf.length);
			try {
				s.receive(packet);
			} catch (IOException e) {
				break;
			}
			String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.ISO_8859_1);
			String location = header(text, "LOCATION");
			String usn = header(text, "USN");
			if (location == null || usn == null || !text.startsWith("HTTP/1.1 200")) {
				continue;
			}
			f_2 device = fetch(location, usn);
			if (device == null) {
				continue;
			}
			synchronized (this.devices) {
				for (int i = 0; i < this.devices.size(); i++) {
					if (usn.equals(this.devices.get(i).n())) {
						this.devices.remove(i);
						break;
					}
				}
				this.devices.add(device);
			}
		}
	}

	private static String header(String text, String name) {
		for (String line : text.split("\r\n")) {
			int colon = line.indexOf(':');
			if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
				return line.substring(colon + 1).trim();
			}
		}
		return null;
	}

	/** Reads the description XML at location; null when it cannot be had or holds no device. */
	private static f_2 fetch(String location, String usn) {
		HttpURLConnection con = null;
		try {
			con = (HttpURLConnection) new URL(location).openConnection();
			con.setConnectTimeout(3000);
			con.setReadTimeout(3000);
			InputStream in = con.getInputStream();
			NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getElementsByTagName("device");
			in.close();
			if (list.getLength() == 0) {
				return null;
			}
			return new f_2(location, usn, new b((Element) list.item(0)));
		} catch (Exception e) {
			System.err.println("description " + location + " failed: " + e);
			return null;
		} finally {
			if (con != null) {
				con.disconnect();
			}
		}
	}
}
